/*
 * Contract for an input handler: it is set up with init(Context), given a GestureListener, fed key
 * and touch events, and told of pause, resume and destroy. The constants are event codes numbered
 * 1000 to 1022 with no gaps. EVENT_BEGIN repeats EVENT_START's value rather than adding a new
 * code.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

public interface GestureHandler {
    public static final int EVENT_START = 1000;
    public static final int EVENT_END = 1001;

    public static final int EVENT_DRAG = 1002;
    public static final int EVENT_TAP = 1003;
    public static final int EVENT_SWIPE_RIGHT = 1004;
    public static final int EVENT_SWIPE_DOWN = 1005;
    public static final int EVENT_PAUSE = 1006;
    public static final int EVENT_RESUME = 1007;
    public static final int EVENT_COMBO = 1008;
    public static final int EVENT_CUSTOM_1009 = 1009;

    public static final int EVENT_HIT = 1010;
    public static final int EVENT_MISS = 1011;
    public static final int EVENT_SLIDE = 1012;
    public static final int EVENT_SWIPE_UP = 1013;
    public static final int EVENT_SWIPE_LEFT = 1014;

    public static final int EVENT_LONG_PRESS = 1015;
    public static final int EVENT_FLICK = 1016;
    public static final int EVENT_DRAG_END = 1017;
    public static final int EVENT_DRAG_CANCEL = 1018;
    public static final int EVENT_PINCH = 1019;
    public static final int EVENT_ZOOM = 1020;
    public static final int EVENT_ROTATE = 1021;
    public static final int EVENT_RESET = 1022;
    /**
     * Because EVENT_BEGIN equals 1000, a switch cannot list both it and EVENT_START as separate
     * case labels, since the compiler rejects duplicate constants.
     */
    public static final int EVENT_BEGIN = EVENT_START;


    void init(Context context);
    void setListener(GestureListener listener);

    boolean onKey(KeyEvent event);
    boolean onTouch(MotionEvent event);

    void onPause();
    void onResume();
    void onDestroy();
}
