/*
 * Checks on a Robolectric MainActivity how the orientation classes turn the activity.
 * OrientationListener switches to a landscape side only after the tilt has been held past a
 * debounce. OrientationManager locks to landscape only when setAllowed is false. A turn while
 * locked must keep both the activity and the process alive.
 */
package melroRex.pseSli.poRuntime.canSu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.os.Looper;
import android.os.Process;

import melroRex.sliderModemPointer.deArrayNetwork.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class OrientationTest {
    private ActivityController<MainActivity> controller;
    private Activity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Feeds one accelerometer reading with only x set, then idles the main looper so any posted
     * orientation change is applied.
     */
    private static void tilt(OrientationListener listener, float x) {
        listener.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{x, 0, 0}).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sideHeldPastTheDebounceTurnsTheActivity() throws Exception {
        OrientationListener listener = new OrientationListener(new OrientationHandler(activity));
        listener.setLandscape(true);
        tilt(listener, -9.8f);
        tilt(listener, -9.8f);
        // Two readings in quick succession are not enough: the orientation stays unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        // Waits 600 ms of real time so the next reading falls after the debounce.
        Thread.sleep(600);
        tilt(listener, -9.8f);
        // Held at x = -9.8, the activity turns to reverse landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());

        // the other side must be held anew
        tilt(listener, 9.8f);
        // Two quick readings to the other side leave reverse landscape in place, since that side
        // has not been held long enough.
        tilt(listener, 9.8f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void lockTurnsToLandscapeOnlyWhenNotHeldBack() {
        OrientationManager.setAllowed(true);
        OrientationManager.requestLock(true);
        assertTrue(OrientationManager.isPendingLock());
        // While allowed, a lock request is only held as pending and the orientation is left
        // unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());

        OrientationManager.setAllowed(false);
        OrientationManager.requestLock(true);
        // Once setAllowed is false, the lock request turns the activity to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void lockedTurnKeepsTheActivityAndTheProcess() {
        OrientationManager.setAllowed(false);
        OrientationManager.requestLock(true);
        // the device turns as asked
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        turned.screenWidthDp = activity.getResources().getConfiguration().screenHeightDp;
        turned.screenHeightDp = activity.getResources().getConfiguration().screenWidthDp;
        // Applies a landscape configuration with width and height swapped, as a real turn would
        // produce.
        controller.configurationChange(turned);
        assertSame(activity, controller.get());
        assertFalse(activity.isDestroyed());
        // The same activity instance must survive undestroyed, and the process must not be killed.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
