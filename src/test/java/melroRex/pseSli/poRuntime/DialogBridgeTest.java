/*
 * Exercises the dialog bridge in paGlobal and qualParallelAss on a Robolectric MainActivity. A
 * dialog is assembled from successive paGlobal calls whose values turn up as its title, message
 * and button labels, and a button click reaches the native engine. An input field is read back and
 * cleared, and the error dialog finishes the activity only on its positive button. engineDone
 * waits for the engine executor before effects are checked.
 */
package melroRex.pseSli.poRuntime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import engine.NativeEngine;

import melroRex.sliderModemPointer.deArrayNetwork.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogBridgeTest {

    private Activity activity;

    @Before
    public void setUp() {
        // The static fields are reset so one test's state does not carry over to the next.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        paGlobal.needsInit = true;
        paGlobal.inputView = null;
    }

    /**
     * Blocks until an empty task submitted to the engine executor has run; the tests use this as a
     * barrier for work queued before it.
     */
    static void engineDone() throws Exception {
        qualParallelAss.engine.submit(() -> { }).get();
    }

    @Test
    public void clickedButtonCodeReachesTheEngine() throws Exception {
        // The 7 given here comes back in the engine call log together with the clicked button's
        // number.
        paGlobal.sequSpli(7);
        paGlobal.fullConstantCall("Saved game");
        paGlobal.progAssoIt("Load it?");
        paGlobal.definePerMi("Yes");
        paGlobal.creaGuiInte("No");
        paGlobal.maEquivalentRestriction("Later");
        paGlobal.contextLevel();
        engineDone();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Saved game", shadowOf(dialog).getTitle());
        assertEquals("Load it?", shadowOf(dialog).getMessage());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // Clicks the button labelled Later; idling the main looper lets the click's posted work
        // run before the engine is awaited.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        engineDone();
        assertTrue(paGlobal.dialogShown);
        // The log must end with the call carrying 7 and 1 for the neutral button.
        assertTrue(NativeEngine.calls().endsWith("genericSoftware 7 1\n"));
    }

    @Test
    public void typedTextIsReadBackAndClearedForTheNextPrompt() {
        // Creates the input field; daConsole reads back whatever text it currently holds.
        paGlobal.deriParallelCon("name");
        EditText input = (EditText) paGlobal.inputView;
        assertEquals("name", paGlobal.daConsole());
        input.setText("Ann");
        assertEquals("Ann", paGlobal.daConsole());

        // Passing true must empty the field, so the next prompt starts blank.
        paGlobal.opRunPr(true);
        assertEquals("", paGlobal.daConsole());
    }

    @Test
    public void errorDialogLeavesTheAppOnConfirmOnly() throws Exception {
        qualParallelAss.showErrorDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button must only dismiss the dialog and leave the activity running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        qualParallelAss.showErrorDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing is checked only after 800 ms of real time and a second idle of the main
        // looper.
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
