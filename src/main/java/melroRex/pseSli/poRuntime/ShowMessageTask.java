package melroRex.pseSli.poRuntime;

class ShowMessageTask implements Runnable {
    final String label;

    ShowMessageTask(String label) {
        this.label = label;
    }

    public void run() {
        paGlobal.ensureInit();
        paGlobal.dialogBuilder.setNegativeButton(this.label, new CancelClickListener(this));
    }
}
