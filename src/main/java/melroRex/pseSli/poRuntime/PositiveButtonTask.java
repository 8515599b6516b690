/*
 * Sets the shared dialog builder's positive button to the stored label, with a
 * ChoiceClickListener, after paGlobal.ensureInit.
 */
package melroRex.pseSli.poRuntime;

class PositiveButtonTask implements Runnable {
    final String label;

    PositiveButtonTask(String label) {
        this.label = label;
    }

    public void run() {
        paGlobal.ensureInit();
        paGlobal.dialogBuilder.setPositiveButton(this.label, new ChoiceClickListener(this));
    }
}
