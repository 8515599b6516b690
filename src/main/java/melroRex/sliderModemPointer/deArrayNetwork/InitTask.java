package melroRex.sliderModemPointer.deArrayNetwork;

/** The first startup task: sets up the activity's services. */
class InitTask implements Runnable {
    final MainActivity activity;

    InitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onSetupComplete();
    }
}
