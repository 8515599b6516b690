/*
 * Holds seven int IDs, each the decimal form of the hex in its name, all starting with 0x7f0d.
 */
package melroRex.sliderModemPointer.res;

public final class IntegerIds {
    /**
     * Example: 0x7f0d0051 is 0x7f0d0000 + 81 = 2131558481.
     */
    public static int intId7f0d0051 = 2131558481;

    public static int intId7f0d0048 = 2131558472;

    public static int intId7f0d0050 = 2131558480;

    public static int intId7f0d0052 = 2131558482;

    public static int intId7f0d0045 = 2131558469;

    public static int intId7f0d004f = 2131558479;

    public static int intId7f0d0053 = 2131558483;

    private IntegerIds() {
    }
}
