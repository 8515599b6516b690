package melroRex.pseSli.poRuntime;

class SetTitleTask implements Runnable {
    final String label;

    SetTitleTask(String label) {
        this.label = label;
    }

    public void run() {
        paGlobal.ensureInit();
        paGlobal.dialogBuilder.setPositiveButton(this.label, new ChoiceClickListener(this));
    }
}
