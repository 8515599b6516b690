package melroRex.sliderModemPointer.scrollExPar;

import java.util.function.Consumer;

import mediation.sdk.core.slot.AdSlot;

/**
 * Work done on each ad slot.
 */
public abstract class SlotConsumer implements Consumer<AdSlot> {
    @Override
    public abstract void accept(AdSlot slot);
}
