/*
 * Loads each slot it receives by calling AdLoader.loadSlot with the constant 2. The round, all
 * flag, bestName and activity are fixed at construction, while Strings.currentConfig() is read
 * fresh on every accept.
 */
package melroRex.sliderModemPointer.scrollExPar.ads;

import android.app.Activity;

import melroRex.pseSli.poRuntime.config.Strings;
import melroRex.sliderModemPointer.scrollExPar.SlotConsumer;

import mediation.sdk.core.slot.AdSlot;

class LevelTwoConsumer extends SlotConsumer {
    LevelTwoConsumer(int round, boolean all, String bestName, Activity activity) {
        super();
        this.activity = activity;
        this.round = round;
        this.all = all;
        this.bestName = bestName;
    }


    final Activity activity;
    final int round;
    final boolean all ;
    final String bestName;
    @Override
    public void accept(AdSlot slot) {
        AdLoader.loadSlot(slot, round,all,bestName,activity,  2, Strings.currentConfig());
    }

}
