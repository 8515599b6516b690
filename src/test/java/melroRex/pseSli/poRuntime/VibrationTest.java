/*
 * Checks how qualParallelAss builds a vibration pattern from recorded touches, and how a delayed
 * vibration is scheduled and then run on the main looper.
 */
package melroRex.pseSli.poRuntime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;

import melroRex.sliderModemPointer.deArrayNetwork.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VibrationTest {

    @Test
    public void patternAndDurationComeFromRecordedTouches() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Clears the pattern so the touches below start a new one.
        qualParallelAss.pattern = null;
        qualParallelAss.patternEnded = false;
        qualParallelAss.recordTouch(100, 200);
        qualParallelAss.recordTouch(50, 300);
        qualParallelAss.vibrate(false);
        // totalDuration is the sum of the entries: 0+200+50+300+100+0 = 650.
        assertEquals(Arrays.asList(0L, 200L, 50L, 300L, 100L, 0L), qualParallelAss.pattern);
        assertEquals(650, qualParallelAss.totalDuration);

        // a touch after playback goes before the closing pair; the pattern plays after the delay
        qualParallelAss.recordTouch(10, 20);
        // The touch recorded after playback is inserted before the closing 100, 0, raising the
        // total by 30 to 680.
        qualParallelAss.vibrate(false, 500);
        assertEquals(Arrays.asList(0L, 200L, 50L, 300L, 10L, 20L, 100L, 0L), qualParallelAss.pattern);
        assertEquals(680, qualParallelAss.totalDuration);
        // Zeroing the last vibrate time shows below whether the delayed vibration set it again.
        qualParallelAss.lastVibrateTime = 0;
        // At 400 ms the 500 ms delay has not passed, so the vibration is still pending; by 600 ms
        // it has run and cleared itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNotNull(qualParallelAss.pendingVibration);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(qualParallelAss.pendingVibration);
        assertNotEquals(0, qualParallelAss.lastVibrateTime);
    }
}
