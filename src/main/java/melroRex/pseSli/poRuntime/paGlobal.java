/*
 * Static bridge that builds one Android alert dialog step by step. Most public methods look up the
 * current activity, return silently if there is none, and otherwise post a UI-thread task built
 * from their argument. Tasks call ensureInit before touching the builder, so it is created lazily
 * on the UI thread against the current activity. Entered text is read back through daConsole. A
 * neutral-button click goes through reportResult to the native genericSoftware with the stored
 * code. All state lives in static fields shared by these tasks.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import sdk.core.support.util.LogReporter;

public class paGlobal {

    /**
     * Dialog code that ClickListener reports when the neutral button is clicked.
     */
    static int code;
    /**
     * Null until the first ensureInit call creates it.
     */
    static AlertDialog.Builder dialogBuilder;
    /**
     * Stays false after initDialog has run, so a second builder never replaces the first.
     */
    static boolean needsInit = true;
    /**
     * Text field for the dialog, built by CreateInputTask. When it is null, daConsole returns an
     * empty string.
     */
    static View inputView;
    static boolean dialogShown;

    public static void contextLevel() {
        final Activity activity = qualParallelAss.getActivity();
        // With no current activity nothing is queued, and the call is silently dropped.
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new ShowDialogTask());
    }

    public static void creaGuiInte(String label) {
        final Activity activity = qualParallelAss.getActivity();
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new NegativeButtonTask(label));
    }

    /**
     * Returns the field's current text, or an empty string when no field exists. It reads the
     * EditText directly, and Android expects views to be read on the UI thread.
     */
    public static String daConsole() {
        String inputString = "";
        if (null != inputView) {
            inputString = ((EditText) inputView).getText().toString();

            LogReporter.logVerbose(paGlobal.class.getName(), StringDecryptor.decrypt(new byte[]{}, (byte)0x22, new byte[]{}) + inputString);
        }
        return inputString;
    }

    public static void definePerMi(final String label) {
        final Activity activity = qualParallelAss.getActivity();
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new PositiveButtonTask(label));
    }

    public static void deriParallelCon(final String text) {
        final Activity activity = qualParallelAss.getActivity();
        if (null == activity) {
            return;
        }

        // createInputView queues CreateInputTask before SetTextTask, so the field exists by the
        // time the text task runs.
        if (inputView == null) {
            createInputView();
        }
        activity.runOnUiThread(new SetTextTask(text));
    }

    public static void fullConstantCall(final String title) {
        final Activity activity = qualParallelAss.getActivity();
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new SetTitleTask(title));
    }

    /**
     * NeutralButtonTask sets this label and wires ClickListener, whose click reports code with
     * result 1.
     */
    public static void maEquivalentRestriction(final String label) {
        final Activity activity = qualParallelAss.getActivity();
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new NeutralButtonTask(label));
    }

    private static void initDialog() {
        // Runs at most once. Later calls return here and keep the existing builder.
        if (!needsInit) {
            return;
        }

        LogReporter.logVerbose(paGlobal.class.getName(), StringDecryptor.decrypt(new byte[]{}, (byte)0x22, new byte[]{}));
        dialogBuilder = new AlertDialog.Builder(qualParallelAss.getActivity());

        needsInit = false;

        // A non-cancelable dialog is not dismissed by the back button or by touches outside it, so
        // it closes only through its buttons.
        dialogBuilder.setCancelable(false);
    }

    public static void opRunPr(boolean dismiss) {
        // true replaces the input field with a new one; false does nothing.
        if (true == dismiss) {
            LogReporter.logVerbose(paGlobal.class.getName(), StringDecryptor.decrypt(new byte[]{}, (byte)0x22, new byte[]{}) + dismiss);

            // Nulling the field first lets CreateInputTask pass its null check and build a fresh
            // one.
            inputView = null;
            createInputView();
        }
    }

    public static void progAssoIt(final String message) {
        final Activity activity = qualParallelAss.getActivity();
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new SetMessageTask(message));
    }

    private static void createInputView() {
        final Activity activity = qualParallelAss.getActivity();
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new CreateInputTask());
    }

    static void ensureInit() {
        initDialog();
    }

    public static void sequSpli(int code) {
        // Unlike the other setters, this one is queued through qualParallelAss.postTask instead of
        // the UI thread and does not check for an activity.
        qualParallelAss.postTask(new SetCodeTask(code));
    }

    static void reportResult(int code, int result) {
        LogReporter.logVerbose(paGlobal.class.getName(), StringDecryptor.decryptSeeded((byte)0x22, new byte[]{}, new byte[]{}) + String.valueOf(code) + StringDecryptor.decrypt(new byte[]{}, (byte)0x22, new byte[]{}) + String.valueOf(result));
        // Native code is not called from the click itself; the call is queued as a NativeCallTask.
        qualParallelAss.postTask(new NativeCallTask(code, result));
    }

    // Implemented in native code; receives the dialog result.
    static native void genericSoftware(int code, int result);
}
