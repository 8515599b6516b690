package melroRex.pseSli.poRuntime;

class ShowStatusTask implements Runnable {
    final String title;

    ShowStatusTask(String title) {
        this.title = title;
    }

    public void run() {
        paGlobal.ensureInit();
        paGlobal.dialogBuilder.setTitle(this.title);
    }
}
