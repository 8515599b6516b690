/*
 * Holds one int ID, equal to the hex in its name.
 */
package melroRex.sliderModemPointer.deArrayNetwork.kasy6;

public final class MiscIds {
    /**
     * Example: 0x7f110058 is 2131820632.
     */
    public static int miscId7f110058 = 2131820632;

    private MiscIds() {
    }
}
