/*
 * Runs MainActivity through its lifecycle with Robolectric's ActivityController and checks three
 * records: steps, the lifecycle messages that ActivityContext's listener receives; engineEvents,
 * the events queued to EngineHostActivity; and counters kept in the ad_session preferences.
 * TaskQueue stays not ready until the startup tasks from launch have run on the main looper. The
 * last test covers the dialog the back key opens.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melroRex.pseSli.poRuntime.tasks.TaskQueue;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import solvaVo.inheritanceMeHa.overProgressTe.ActivityContext;
import solvaVo.inheritanceMeHa.overProgressTe.EngineHostActivity;
import vendor.sdk.ads.timing.AdSlot;

/** MainActivity's launch, lifecycle and back key, as Android drives them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<String> steps = new ArrayList<>();
    private final List<String> engineEvents = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The ad_session preferences, where the lifecycle hooks write their counters and the name of
     * the last step.
     */
    private static SharedPreferences adSession() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ad_session", 0);
    }

    @Before
    public void freshProcess() {
        // Resumes and drains the static TaskQueue, which an earlier test may have left paused.
        TaskQueue.resume();
        idle();
    }

    // Android creates, starts and resumes a launched activity before its queued work runs.
    private ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).create().start().resume();
    }

    private void watchDispatcher() {
        // Records each lifecycle step name from this call on; steps that happened before it are
        // not seen.
        ActivityContext.setListener((tag, msg) -> steps.add(msg));
    }

    @Test
    public void launchRunsTheStartupTasksThenTheStepsThatCameMeanwhile() {
        // Reset so that the check below shows launch setting a shown time.
        AdSlot.lastShownTime = 0;
        ActivityController<MainActivity> controller = launch();
        // Queued before the looper runs; after idle it has run exactly once.
        EngineHostActivity.queueEvent(() -> engineEvents.add("first"));
        // The startup tasks are queued but have not run, so the queue is not ready.
        assertFalse(TaskQueue.isReady());
        idle();
        assertTrue(TaskQueue.isReady());
        assertNotEquals(0, AdSlot.lastShownTime);
        assertEquals(Arrays.asList("first"), engineEvents);
        // StartTask's onStart went through LogForwarder into the ad session.
        assertEquals("onStart", adSession().getString("LifecycleDispatcher", null));
        controller.pause().stop().destroy();
    }

    @Test
    public void eachLaterStepReachesItsDispatchers() {
        ActivityController<MainActivity> controller = launch();
        idle();
        watchDispatcher();
        controller.pause();
        // Queued while the activity is paused, so it must not run until the activity resumes.
        EngineHostActivity.queueEvent(() -> engineEvents.add("while paused"));
        idle();
        assertTrue(engineEvents.isEmpty());
        controller.stop();
        // Stopping adds one background entry; the looper's clock is moved 200 ms forward so it can
        // be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, adSession().getInt("LifecycleHooks/background", 0));
        controller.restart().resume();
        idle();
        assertEquals(Arrays.asList("while paused"), engineEvents);
        controller.pause().stop().destroy();
        // steps begins at the pause because watchDispatcher was called after launch, and destroy
        // is the last step.
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume", "onPause",
                "onStop", "onDestroy"), steps);
        // The activity is paused twice in this test, so the pause counter reads 2.
        assertEquals(2, adSession().getInt("LifecycleHooks/pause", 0));
        // Destroying the activity ends the process, which ShadowProcess records as killed.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void stepsDuringStartupWaitWhileInTheBackgroundAndReplayInOrder() {
        // The activity is created but not started, so the listener can be set before onStart.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        watchDispatcher();
        controller.start().resume().pause().stop();
        // Three seconds of looper time in the background deliver no step, and startup does not
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(steps.isEmpty());
        assertFalse(TaskQueue.isReady());
        controller.restart().resume();
        idle();
        // After restart and resume, the held steps arrive in the order they happened and are
        // followed by the new ones; onResume and onPause do not appear.
        assertEquals(Arrays.asList("onStart", "onStop", "onRestart", "onStart"), steps);
        assertTrue(TaskQueue.isReady());
        controller.pause().stop().destroy();
    }

    @Test
    public void backKeyAsksWhetherToLeaveAndThePositiveButtonLeaves() {
        ActivityController<MainActivity> controller = launch();
        idle();
        MainActivity activity = controller.get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back opens a dialog; its negative button closes the dialog, and the activity keeps
        // running.
        activity.dispatchKeyEvent(back);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        // A second back opens a new dialog, and its positive button finishes the activity.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
