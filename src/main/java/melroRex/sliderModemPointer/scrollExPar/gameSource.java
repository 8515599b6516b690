package melroRex.sliderModemPointer.scrollExPar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

import mediation.sdk.core.slot.AdSlot;

/**
 * The game's ad source: holds the ad slots, runs the ads' work on the main thread and starts
 * the ads with the game.
 */
public class gameSource {

    /** The ad slots by name. */
    public static final Map<String, AdSlot> slots = new LinkedHashMap<>();

    static AdMode mode = AdMode.ENABLED;
    static Handler handler;
    static boolean started = false;

    public static AdMode getMode() {
        return mode;
    }

    public static boolean isEnabled() {
        return mode != AdMode.NONE;
    }

    public static boolean canLoad() {
        return started;
    }

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public static void prepare(Activity activity) {
        handler = new Handler(Looper.getMainLooper());
    }

    public static void start(Activity activity) {
        started = true;
    }
}
