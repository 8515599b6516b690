/*
 * Sets the shared dialog builder's title to the stored text, after making sure paGlobal is
 * initialized.
 */
package melroRex.pseSli.poRuntime;

class SetTitleTask implements Runnable {
    final String title;

    SetTitleTask(String title) {
        this.title = title;
    }

    public void run() {
        paGlobal.ensureInit();
        paGlobal.dialogBuilder.setTitle(this.title);
    }
}
