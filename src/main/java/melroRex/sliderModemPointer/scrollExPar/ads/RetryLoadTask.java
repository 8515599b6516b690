package melroRex.sliderModemPointer.scrollExPar.ads;

import melroRex.sliderModemPointer.scrollExPar.GameAds;

/** One retry while no slot is ready: every slot at both levels, then the next retry if any is left. */
class RetryLoadTask implements Runnable {
    final AdManager manager;
    final int retryTimes;

    RetryLoadTask(AdManager manager, int retryTimes) {
        this.manager = manager;
        this.retryTimes = retryTimes;
    }

    @Override
    public void run() {
        if (manager.hasReadyAd()) return;
        GameAds.loader.startLoading(GameAds.currentActivity, true, true, true);
        if (retryTimes > 1) manager.retryLoad(retryTimes - 1);
    }
}
