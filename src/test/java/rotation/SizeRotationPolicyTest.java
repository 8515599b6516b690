/*
 * Checks that SizeRotationPolicy shifts a log file into numbered backups and drops the oldest once
 * the given count is reached, using a temporary folder.
 */
package rotation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class SizeRotationPolicyTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void rotationKeepsAtMostTheGivenCountOfNumberedBackups() throws Exception {
        File dir = tmp.newFolder();
        File log = new File(dir, "app");
        // With these arguments the test expects two numbered backups to remain and a 3-byte file
        // not to need rotation.
        SizeRotationPolicy policy = new SizeRotationPolicy(3, 2);
        for (String text : new String[]{"first", "second", "third"}) {
            Files.write(log.toPath(), text.getBytes());
            // Each rotation shifts the file along: after "first", app.1 holds first; after
            // "second", app.1 holds second and app.2 first; after "third", app.1 holds third,
            // app.2 second, and first is gone.
            policy.rotate(log);
        }
        // The live file is written again after the last rotation, so it is in the listing and
        // holds 3 bytes.
        Files.write(log.toPath(), "abc".getBytes());

        assertFalse(policy.shouldRotate(log));
        String[] names = dir.list();
        Arrays.sort(names);
        assertArrayEquals(new String[]{"app", "app.1", "app.2"}, names);
        assertEquals("third", new String(Files.readAllBytes(new File(dir, "app.1").toPath())));
        assertEquals("second", new String(Files.readAllBytes(new File(dir, "app.2").toPath())));
    }
}
