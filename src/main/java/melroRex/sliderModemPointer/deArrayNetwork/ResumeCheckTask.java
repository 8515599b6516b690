package melroRex.sliderModemPointer.deArrayNetwork;

/** The activity's restart, run once the startup tasks are through if it is still in front. */
class ResumeCheckTask implements Runnable {
    final MainActivity activity;

    ResumeCheckTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.inBackground) {
            activity.restartServices();
        }
    }
}
