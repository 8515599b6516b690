/*
 * Two file helpers: ensureDirectory creates a path together with any missing parent folders, and
 * readTextFile loads a whole file into a String decoded with a charset name from StringDecryptor.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

import app.buildinfo.StringDecryptor;

import sdk.core.support.util.LogReporter;

import java.io.File;
import java.io.FileInputStream;

public class FileUtils {
    private static String TAG = StringDecryptor.decryptWithByteKey((byte)-44, new byte[]{}, new byte[]{});

    public static void ensureDirectory(String path){
        File file = new File(path);
        if(!file.exists()){
            file.mkdirs();
        }
    }

    public static String readTextFile(String path){
        File file = new File(path);
        if (!file.exists()){
            // A missing file gives null with no log entry, while an exception gives null after its
            // message is logged under TAG.
            return null;
        }

        try{
            FileInputStream inputStream = new FileInputStream(file);
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);

            inputStream.close();

            return new String(bytes, StringDecryptor.decrypt(new byte[]{}, (byte)-44, new byte[]{}));
        }
        catch (Exception e){
            LogReporter.logDebug(TAG, e.getMessage());
        }

        return null;
    }
}
