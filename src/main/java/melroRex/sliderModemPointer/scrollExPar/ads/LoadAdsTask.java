package melroRex.sliderModemPointer.scrollExPar.ads;

import melroRex.sliderModemPointer.scrollExPar.GameAds;

/** A requested load: the best slot of each level. */
class LoadAdsTask implements Runnable {
    final AdManager manager;

    LoadAdsTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AdManager.adRequested = true;
        GameAds.loader.startLoading(GameAds.currentActivity, false, false, true);
    }
}
