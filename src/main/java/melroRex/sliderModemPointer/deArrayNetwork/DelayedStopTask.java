package melroRex.sliderModemPointer.deArrayNetwork;

import melroRex.directoryReflection.datagramEnumMethod.LifecycleHooks;

/** Runs a moment after the activity stopped: if it did not come back, the app is in the background. */
class DelayedStopTask implements Runnable {
    final MainActivity activity;

    DelayedStopTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.inBackground) {
            LifecycleHooks.sendEvent(LifecycleHooks.EVENT_BACKGROUND, null);
        }
    }
}
