/*
 * Adds a negative button with the stored label to the shared dialog builder, after ensuring
 * paGlobal is initialized.
 */
package melroRex.pseSli.poRuntime;

class NegativeButtonTask implements Runnable {
    final String label;

    NegativeButtonTask(String label) {
        this.label = label;
    }

    public void run() {
        paGlobal.ensureInit();
        paGlobal.dialogBuilder.setNegativeButton(this.label, new CancelClickListener(this));
    }
}
