package melroRex.sliderModemPointer.deArrayNetwork;

import melroRex.sliderModemPointer.scrollExPar.LifecycleDispatcher;

/** The activity's start, run once the startup tasks are through. */
class StartTask implements Runnable {
    final MainActivity activity;

    StartTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LifecycleDispatcher.onStart();
        ServiceManager.onStart();
    }
}
