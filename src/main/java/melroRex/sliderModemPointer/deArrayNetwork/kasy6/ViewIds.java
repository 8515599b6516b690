/*
 * Holds twelve int IDs. Each decimal value equals the hex suffix of its name, and all of them
 * start with 0x7f06.
 */
package melroRex.sliderModemPointer.deArrayNetwork.kasy6;

public final class ViewIds {
    /**
     * Example: 0x7f060074 is 0x7f060000 + 116 = 2131099764.
     */
    public static int viewId7f060074 = 2131099764;

    public static int viewId7f0601ce = 2131100110;

    public static int viewId7f060052 = 2131099730;

    public static int viewId7f060073 = 2131099763;

    public static int viewId7f0601cf = 2131100111;

    public static int viewId7f060075 = 2131099765;

    public static int viewId7f0600d5 = 2131099861;

    public static int viewId7f06019a = 2131100058;

    public static int viewId7f060051 = 2131099729;

    public static int viewId7f060072 = 2131099762;

    public static int viewId7f060076 = 2131099766;

    public static int viewId7f060175 = 2131100021;

    /**
     * The private constructor keeps the class from being instantiated, so its fields are reached
     * only statically.
     */
    private ViewIds() {
    }
}
