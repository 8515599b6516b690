/*
 * Checks that StartupLogger.refresh lets the engine go: an event queued on EngineHostActivity
 * while it is held does not run, and after refresh it runs and a message reaches
 * qualParallelAss.messageListener.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import melroRex.pseSli.poRuntime.qualParallelAss;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupLoggerTest {

    @Test
    public void refreshPreparesEngineAndTellsIt() throws Exception {
        List<String> ran = new ArrayList<>();
        CountDownLatch told = new CountDownLatch(1);
        // The listener is a static, so the test puts it back to null at the end.
        qualParallelAss.messageListener = (tag, message) -> told.countDown();
        EngineHostActivity.hold();
        EngineHostActivity.queueEvent(() -> ran.add("event"));
        // Running the main looper while held shows the queued event is not run yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.isEmpty());
        new StartupLogger().refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("event"), ran);
        // The latch is counted down by the first message, and the test waits up to 5 s for it.
        assertTrue(told.await(5, TimeUnit.SECONDS));
        qualParallelAss.messageListener = null;
    }
}
