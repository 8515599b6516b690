package melroRex.sliderModemPointer.scrollExPar.ads;

import android.app.Activity;

import melroRex.pseSli.poRuntime.config.Strings;
import melroRex.sliderModemPointer.scrollExPar.SlotConsumer;

import mediation.sdk.core.slot.AdSlot;

class LevelSevenConsumer extends SlotConsumer {
    final Activity activity;final int level;final boolean force ;final String placement;
    LevelSevenConsumer(int level, boolean force, String placement, Activity activity){
        super();
        this.activity=activity;
        this.level=level;
        this.force=force;
        this.placement=placement;
    }

    @Override
    public void accept(AdSlot slot) {
        AdLoader.loadSlot(slot, level,force,placement,activity,  7, Strings.currentConfig());
    }
}
