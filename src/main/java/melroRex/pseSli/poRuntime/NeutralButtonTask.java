/*
 * UI-thread task that sets the shared dialog's neutral button label; clicking that button reports
 * result 1 through ClickListener.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import sdk.core.support.util.LogReporter;

class NeutralButtonTask implements Runnable {
    final String label;

    NeutralButtonTask(String label) {
        this.label = label;
    }

    public void run() {
        // dialogBuilder stays null until initDialog runs, so the builder has to be ensured first.
        paGlobal.ensureInit();
        LogReporter.logVerbose(paGlobal.class.getName(), StringDecryptor.decryptSeeded((byte)0xc4, new byte[]{}, new byte[]{}) + this.label);
        paGlobal.dialogBuilder.setNeutralButton(this.label, new ClickListener(this));
    }
}
