/*
 * Static helpers that move bytes and text between streams, files, app-specific external storage,
 * assets and bitmaps. The text readers all end in readStreamToString, which also closes the
 * stream. The write and copy helpers release their streams through closeQuietly in a finally
 * block. getDir creates folders under the external files directory of LogReporter's application
 * context, and getDirPath and createFile build on it. Many failures are rethrown as
 * RuntimeException, while readBytes, readStreamToString, saveBitmap and createFile report them
 * through their return value or ignore them.
 */
package sdk.core.support.util;

import app.buildinfo.StringDecryptor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public final class FileUtils {
  /**
   * Creates the directory chain first, then returns early if the file already exists, so repeated
   * calls with the same dirPath and name never overwrite it. Data is copied in 1024-byte chunks,
   * and a failure is rethrown as RuntimeException after both streams are closed.
   */
  public static void writeBytesToFile(byte[] data, String dirPath, String name ) {
    File dir = new File(dirPath);
    dir.mkdirs();

    File outputFile = new File(dirPath, name);
    InputStream in = new ByteArrayInputStream(data);
    if(outputFile.exists()){
      return;
    }
    OutputStream out = null;
    try {
      outputFile.createNewFile();
      out = new FileOutputStream(outputFile);
      int c;
      byte[] buffer = new byte[1024];
      while (-1 != (c = in.read(buffer))) {
        out.write(buffer, 0, c);
      }
      out.flush();
    } catch (Exception e) {
      throw new RuntimeException(FileUtils.class.getClass().getName(), e);
    } finally {
      closeQuietly(in, out);
    }
  }

  /**
   * Returns null for a null stream. Otherwise it copies chunks of up to 100 bytes until read
   * returns 0 or -1. An IOException just ends the copy and returns what was read so far, and the
   * stream is left open for the caller.
   */
  public static final byte[] readBytes(InputStream inputStream) {
    if (inputStream == null) {
      return null;
    }

    ByteArrayOutputStream output = new ByteArrayOutputStream();
    byte[] buffer = new byte[100];

    try {
      int i = 0;
      while ( (i = inputStream.read(buffer, 0, 100)) > 0) {
        output.write(buffer, 0, i);
      }
    } catch (IOException e) {
    }

    return output.toByteArray();
  }

  /**
   * Writes PNG through an 8192-byte buffer; PNG is lossless, so Bitmap.compress ignores the
   * quality value 70. Returns false for a null bitmap or a path that cannot be opened, and
   * otherwise whatever compress reports.
   */
  public static boolean saveBitmap(Bitmap bitmap, String path)  {
    if (bitmap == null) {
      return false;
    }    
    BufferedOutputStream os = null;
    try {
      os = new BufferedOutputStream(new FileOutputStream(path), 8192);
      return bitmap.compress(Bitmap.CompressFormat.PNG, 70, os);
    } catch (FileNotFoundException e) {
      return false;
    } finally {
      closeQuietly(os);
    }
  }

  /**
   * Both branches read the first row of a column named by a decrypted string and wrap its value as
   * a File. From API 11 the CursorLoader runs synchronously through loadInBackground on the
   * calling thread. Only that cursor is closed here, because managedQuery cursors are managed by
   * the activity.
   */
  @SuppressLint("NewApi")
  public static File getFileFromUri(Activity activity, Uri contentUri) {
    Cursor cursor = null;
    String path = null;
    File file = null;

    int column_index;
    // CursorLoader is only available from API level 11
    if (DeviceInfo.getSdkInt() < Build.VERSION_CODES.HONEYCOMB) {
      cursor = activity.managedQuery(contentUri, new String[] {}, null, null, null);
      column_index = cursor.getColumnIndexOrThrow(StringDecryptor.decrypt(new byte[] {}, (byte) 76, new byte[] {}));
      cursor.moveToFirst();
      path = cursor.getString(column_index);
      file = new File(path);
    } else {
      CursorLoader loader = new CursorLoader(activity, contentUri, new String[] {}
          , null, null, null);
      cursor = loader.loadInBackground();
      column_index = cursor.getColumnIndexOrThrow(StringDecryptor.decrypt(new byte[] {}, (byte) 76, new byte[] {}));
      cursor.moveToFirst();
      path = cursor.getString(column_index);
      cursor.close();
      file = new File(path);
    }

    return file;
  }

  public static String getDirPath(String fileName) {
    return getDir(fileName).getAbsolutePath();
  }

  /**
   * Builds the external files directory plus the separator, fileName and a trailing separator,
   * then calls mkdirs so the folder exists on return. For "logs", File normalisation drops the
   * trailing separator, so getDirPath returns that directory followed by /logs.
   */
  public static File getDir(String fileName) {
    StringBuilder sb = new StringBuilder();
    sb.append(LogReporter.getAppContext().getExternalFilesDir(null).getAbsolutePath());
    sb.append(File.separator);
    sb.append(fileName);
    sb.append(File.separator);
    File path = new File(sb.toString());
    path.mkdirs();
    return path;
  }

  /**
   * Tolerates a null or empty array and skips null entries. An IOException from close is rethrown
   * as RuntimeException, which stops the loop, so closeables after the failing one are not closed.
   */
  public static void closeQuietly(Closeable... closeables) {
    if (closeables == null) {
      return;
    }
    if (closeables.length <= 0) {
      return;
    }
    for (Closeable closeable : closeables){
      if (closeable != null) {
        try {
          closeable.close();
        } catch (IOException e) {
          throw new RuntimeException(FileUtils.class.getClass().getName(), e);
        }
      }
    }
  }

  /**
   * A failure to open the file becomes a RuntimeException whose message puts fileName between two
   * decrypted fragments. Reading and closing are left to readStreamToString.
   */
  public static String readFileToString(String fileName){
    InputStream is = null;
    try {
      is = new FileInputStream(fileName);
    } catch (Exception e) {
      throw new RuntimeException(FileUtils.class.getName() + StringDecryptor.decryptByteLast(new byte[] {}, new byte[] {}, (byte) 76) + fileName + StringDecryptor.decrypt(new byte[] {}, (byte) 76, new byte[] {}));
    }
    return readStreamToString(is);
  }

  /**
   * Reads line by line and appends '\n' after each line, so "\r\n" endings become "\n" and a
   * non-empty result always ends in a newline; for example "a\r\nb" yields "a\nb\n". Any read
   * error returns null, and the non-null input stream is closed in every case.
   */
  public static String readStreamToString(InputStream inputstream) {
    if (inputstream == null) {
      return null;
    }
    BufferedReader br = null;
    StringBuilder sbResult = null;
    try {
      br = new BufferedReader(new InputStreamReader(inputstream));
      String temp = null;
      sbResult = new StringBuilder();
      while ((temp = br.readLine()) != null) {
        sbResult.append(temp).append('\n');
      }
    }  catch (Exception e) {
      sbResult = null;
    } finally {
      closeQuietly(inputstream);
    }
    return sbResult != null ? sbResult.toString() : null;
  }

  /**
   * equals is called on the decrypted constant, so a null state simply yields false.
   */
  public static boolean isExternalStorageMounted() {
    String state = Environment.getExternalStorageState();
    if (StringDecryptor.decryptByteFirst((byte) 76, new byte[] {}, new byte[] {}).equals(state)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * getDirPath makes sure the folder exists before the file is created. An existing file is
   * returned unchanged, and an IOException is ignored, so the returned File may not exist.
   */
  public static File createFile(String folderName, String fileName) {
    String path = FileUtils.getDirPath(folderName);
    File targetFile = new File(path, fileName);
    try {
      targetFile.createNewFile();
    } catch (IOException e) {
    }
    return targetFile;
  }

  /**
   * Follows the same error and reading pattern as readFileToString, but opens the name from the
   * context's assets.
   */
  public static String readAssetToString(Context context, String assetFileName) {
    InputStream inputStream = null;
    try {
      inputStream = context.getResources().getAssets().open(assetFileName);
    } catch (Exception e) {
      throw new RuntimeException(FileUtils.class.getName() + StringDecryptor.decryptByteFirst((byte) 76, new byte[] {}, new byte[] {}) + assetFileName + StringDecryptor.decrypt(new byte[] {}, (byte) 76, new byte[] {}));
    }
    return readStreamToString(inputStream);
  }

  /**
   * Does nothing when source is missing or target is null. Otherwise it creates the target if
   * needed and opens it without append, which truncates any existing content. The data is copied
   * through file channels, and failures become RuntimeException after both streams are closed.
   */
  public static void copyFile(File source, File target)
  {
    if (source == null || !source.exists()) {
      return;
    }
    if (target == null) {
      return;
    }
    FileInputStream is = null;
    FileOutputStream os = null;
    try {
      if (!target.exists()) {
        target.createNewFile();

      }
      is = new FileInputStream(source);
      os = new FileOutputStream(target);
	  
      copyChannel(is, os);
     
	} catch (Exception e) {
      throw new RuntimeException(FileUtils.class.getClass().getName(), e);
	} finally {
	  closeQuietly(is, os);
	}
  }
  /**
   * Copies from position 0 for the source size at the moment of the call, in a single transferTo.
   * The channels are not closed here; closing the streams in copyFile releases them.
   */
  public static void copyChannel(FileInputStream is, FileOutputStream os)
    throws IOException
      {
    FileChannel isc = is.getChannel();
    FileChannel osc = os.getChannel();
    isc.transferTo(0L, isc.size(), osc);
  }
}
