package melroRex.sliderModemPointer.scrollExPar.ads;

import android.app.Activity;

import melroRex.sliderModemPointer.scrollExPar.GameAds;

/** The delayed load: runs the loader's task for the activity. */
class DelayedLoadTask implements Runnable {
    final AdManager manager;
    final Activity activity;

    DelayedLoadTask(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        new AdLoadTask(GameAds.loader, activity).run();
    }
}
