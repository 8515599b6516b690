package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import app.buildinfo.StringDecryptor;
import engine.NativeEngine;
import melroRex.sliderModemPointer.core.storage.KeyValueStores;
import melroRex.sliderModemPointer.deArrayNetwork.MainActivity;
import sdk.core.support.util.LogReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start: launches MainActivity on Robolectric, its Android host here, takes it
 * through its lifecycle and the back key's exit dialog, and prints what it logged and what reached
 * the engine. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        // The log needs a session id, which a first start cannot make (its alphabet is a hidden
        // string): the start stores one where LogReporter looks for it, so that the log runs.
        LogReporter.appContext = RuntimeEnvironment.getApplication();
        KeyValueStores.open(StringDecryptor.decryptWithByteFirst((byte) 0x37, new byte[]{}, new byte[]{}))
                .putString(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 0x37), "start");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Android creates, starts and resumes a launched activity in one go; its startup tasks run after.
        step("create, start, resume", () -> controller.create().start().resume());
        step("pause", controller::pause);
        step("stop", controller::stop);
        step("restart, resume", () -> controller.restart().resume());
        step("back key", () -> controller.get().dispatchKeyEvent(
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("exit dialog shown: " + dialog.isShowing());
        step("exit dialog: positive button", () -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        System.out.println("activity finishing: " + controller.get().isFinishing());
        step("pause, stop, destroy", () -> controller.pause().stop().destroy());
        System.out.println("== engine calls\n" + NativeEngine.calls());
    }

    private static void step(String name, Runnable action) {
        System.out.println("== " + name);
        action.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }
}
