/*
 * Maps a slot to the value slot.getScore(2) returns, boxed as Double for SlotFunction.
 */
package melroRex.sliderModemPointer.scrollExPar.ads;

import melroRex.sliderModemPointer.scrollExPar.SlotFunction;

import mediation.sdk.core.slot.AdSlot;

class LevelTwoScoreFunction extends SlotFunction {
    @Override
    public Double apply(AdSlot slot) {
        return slot.getScore(2);
    }
}
