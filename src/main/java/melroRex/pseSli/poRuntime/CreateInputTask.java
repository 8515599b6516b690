/*
 * UI-thread task that builds a single-line text field for the shared dialog and attaches it to the
 * dialog builder.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import android.widget.EditText;

import sdk.core.support.util.LogReporter;

class CreateInputTask implements Runnable {
    CreateInputTask() {
    }

    public void run() {
        // The builder must exist before setView, and ensureInit creates it on first use.
        paGlobal.ensureInit();
        // The field is built only once; paGlobal.opRunPr nulls inputView first to force a fresh
        // one.
        if (paGlobal.inputView == null) {
            LogReporter.logVerbose(paGlobal.class.getName(), StringDecryptor.decrypt(new byte[]{}, (byte)0xc4, new byte[]{}));

            paGlobal.inputView = new EditText(qualParallelAss.getActivity());
            ((EditText)paGlobal.inputView).setSingleLine(true);

            paGlobal.dialogBuilder.setView(paGlobal.inputView);
        }
    }
}
