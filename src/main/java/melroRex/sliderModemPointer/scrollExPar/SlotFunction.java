package melroRex.sliderModemPointer.scrollExPar;

import java.util.function.Function;

import mediation.sdk.core.slot.AdSlot;

/**
 * A value worked out from an ad slot, such as its score.
 */
public abstract class SlotFunction implements Function<AdSlot, Double> {
    @Override
    public abstract Double apply(AdSlot slot);
}
