/*
 * Holds four int IDs, each equal to the hex in its name.
 */
package melroRex.sliderModemPointer.res;

public final class IconIds {
    /**
     * Example: 0x7f080287 is 2131231367.
     */
    public static int iconId7f080287 = 2131231367;

    public static int iconId7f080289 = 2131231369;

    public static int iconId7f08005a = 2131230810;

    public static int iconId7f080288 = 2131231368;

    private IconIds() {
    }
}
