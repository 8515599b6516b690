/*
 * Final class with no members and a private constructor, so it cannot be instantiated.
 */
package melroRex.sliderModemPointer.deArrayNetwork.kasy6;

public final class EmptyResHolder {
    private EmptyResHolder() {
    }
}
