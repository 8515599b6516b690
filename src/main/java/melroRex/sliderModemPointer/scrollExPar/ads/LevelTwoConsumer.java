package melroRex.sliderModemPointer.scrollExPar.ads;

import android.app.Activity;

import melroRex.pseSli.poRuntime.config.Strings;
import melroRex.sliderModemPointer.scrollExPar.SlotConsumer;

import mediation.sdk.core.slot.AdSlot;

class LevelTwoConsumer extends SlotConsumer {
    LevelTwoConsumer(int index, boolean retried, String maxScoreSlotName, Activity activity) {
        super();
        this.activity = activity;
        this.index = index;
        this.retried = retried;
        this.maxScoreSlotName = maxScoreSlotName;
    }


    final Activity activity;
    final int index;
    final boolean retried ;
    final String maxScoreSlotName;
    @Override
    public void accept(AdSlot slot) {
        AdLoader.loadSlot(slot, index,retried,maxScoreSlotName,activity,  2, Strings.currentConfig());
    }

}
