/*
 * Wraps one fixed AdLoader.startLoading call as a Task, so it can be queued and run later with the
 * loader and activity given at construction.
 */
package melroRex.sliderModemPointer.scrollExPar.ads;

import android.app.Activity;

import mediation.sdk.core.slot.Task;

class AdLoadTask implements Task {
    AdLoadTask(AdLoader loader,Activity activity){
        this.loader=loader;
        this.activity=activity;
    }

    final AdLoader loader;
    final Activity activity;

    @Override
    public void run() {
        loader.startLoading(activity,false ,false,true);
    }

}
