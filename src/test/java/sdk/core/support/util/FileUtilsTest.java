/*
 * Writes, reads and copies files through FileUtils in the app's "files" folder, checking the text
 * read back and the error for a missing file.
 */
package sdk.core.support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void writesReadsAndCopiesFiles() throws Exception {
        LogReporter.appContext = RuntimeEnvironment.getApplication();
        String dir = FileUtils.getDirPath("files");
        FileUtils.writeBytesToFile("first\nline".getBytes(), dir, "a.txt");
        // A second write to the same name leaves the first content in place, as the read below
        // shows.
        FileUtils.writeBytesToFile("second".getBytes(), dir, "a.txt");
        // readFileToString ends each line with a newline, so "first\nline" reads back with a
        // trailing "\n".
        assertEquals("first\nline\n", FileUtils.readFileToString(dir + "/a.txt"));

        File copy = FileUtils.createFile("files", "b.txt");
        // createFile puts the file in the same folder that getDirPath gives for "files" and
        // creates it on disk.
        assertEquals(new File(dir, "b.txt"), copy);
        assertTrue(copy.exists());
        FileUtils.copyFile(new File(dir, "a.txt"), copy);
        // The copy holds the original bytes, without the newline that readFileToString adds.
        assertEquals("first\nline", new String(FileUtils.readBytes(new FileInputStream(copy))));
        assertThrows(RuntimeException.class, () -> FileUtils.readFileToString(dir + "/missing"));
    }
}
