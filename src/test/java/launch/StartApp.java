package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start: launches MainActivity on Robolectric, its Android host here, takes it
 * through its lifecycle and prints what it logged. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(
                "melroRex.sliderModemPointer.deArrayNetwork.MainActivity");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(main);
        step("create", () -> controller.create());
        step("start", () -> controller.start());
        step("resume", () -> controller.resume());
        step("pause", () -> controller.pause());
        step("stop", () -> controller.stop());
        step("destroy", () -> controller.destroy());
    }

    private static void step(String name, Runnable action) {
        System.out.println("== " + name);
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
