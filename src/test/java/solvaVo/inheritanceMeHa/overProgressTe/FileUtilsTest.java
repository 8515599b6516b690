package solvaVo.inheritanceMeHa.overProgressTe;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void makesDirectoriesAndSkipsMissingFiles() {
        File dir = new File(tmp.getRoot(), "a/b");
        FileUtils.ensureDirectory(dir.getPath());
        assertTrue(dir.isDirectory());
        assertNull(FileUtils.readTextFile(new File(dir, "missing.txt").getPath()));
    }
}
