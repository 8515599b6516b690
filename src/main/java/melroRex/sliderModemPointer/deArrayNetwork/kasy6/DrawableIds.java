/*
 * Holds int IDs whose decimal values match the hex in their names.
 */
package melroRex.sliderModemPointer.deArrayNetwork.kasy6;

public final class DrawableIds {
    /**
     * Example: 0x7f080281 is 2131231361.
     */
    public static int drawableId7f080281 = 2131231361;

    public static int drawableId7f08028d = 2131231373;

    public static int drawableId7f0800e5 = 2131230949;

    public static int drawableId7f080286 = 2131231366;

    private DrawableIds() {
    }
}
