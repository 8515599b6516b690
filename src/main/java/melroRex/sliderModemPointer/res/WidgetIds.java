/*
 * Holds eighteen int IDs. Each decimal value equals the hex suffix of its name, and all start with
 * 0x7f0a. The fields are public static but not final, so javac does not inline them, and readers
 * see any value assigned at runtime.
 */
package melroRex.sliderModemPointer.res;

public final class WidgetIds {
    /**
     * Example: 0x7f0a02e8 is 0x7f0a0000 + 744 = 2131362536.
     */
    public static int widgetId7f0a02e8 = 2131362536;

    public static int widgetId7f0a02c8 = 2131362504;

    public static int widgetId7f0a0339 = 2131362617;

    public static int widgetId7f0a01f2 = 2131362290;

    public static int widgetId7f0a01f3 = 2131362291;

    public static int widgetId7f0a02c7 = 2131362503;

    public static int widgetId7f0a02cf = 2131362511;

    public static int widgetId7f0a02c9 = 2131362505;

    public static int widgetId7f0a03c9 = 2131362761;

    public static int widgetId7f0a02ce = 2131362510;

    public static int widgetId7f0a02d7 = 2131362519;

    public static int widgetId7f0a02cd = 2131362509;

    public static int widgetId7f0a02cb = 2131362507;

    public static int widgetId7f0a02c6 = 2131362502;

    public static int widgetId7f0a02d0 = 2131362512;

    public static int widgetId7f0a02ca = 2131362506;

    public static int widgetId7f0a02cc = 2131362508;

    public static int widgetId7f0a02d1 = 2131362513;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private WidgetIds() {
    }
}
