package melroRex.sliderModemPointer.scrollExPar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

import mediation.sdk.core.slot.AdSlot;

import melroRex.pseSli.poRuntime.config.Strings;
import melroRex.sliderModemPointer.scrollExPar.ads.AdLoader;
import melroRex.sliderModemPointer.scrollExPar.ads.AdManager;

import solvaVo.inheritanceMeHa.overProgressTe.GameActivity;

/**
 * The game's ads: holds the ad slots and the activity they load in, runs the ads' work on
 * the main thread, and starts the ads with the game.
 */
public class GameAds {

    /** The ad slots by name. */
    public static final Map<String, AdSlot> slots = new LinkedHashMap<>();
    /** The activity the ads load in. */
    public static GameActivity currentActivity;
    public static AdManager ads;
    public static AdLoader loader;

    static AdMode mode = AdMode.ENABLED;
    static Handler handler;

    public static AdMode getMode() {
        return mode;
    }

    public static boolean isEnabled() {
        return mode != AdMode.NONE;
    }

    /** The slots were set up and there is an activity to load them in. */
    public static boolean canLoad() {
        return AdManager.loaded && currentActivity != null;
    }

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    /**
     * Takes the ad mode from the config, makes the ads manager and loader, and has the manager
     * follow the activity's lifecycle; the slots are released with the activity.
     */
    public static void prepare(Activity activity) {
        handler = new Handler(Looper.getMainLooper());
        mode = AdMode.valueOf(Strings.getConfig(AdMode.class.getSimpleName(), AdMode.ENABLED.name()));
        ads = new AdManager();
        loader = new AdLoader();
        LifecycleDispatcher.register(new LifecycleDispatcher.Component() {
            @Override
            public void onResume() {
                ads.onResume();
            }

            @Override
            public void onPause() {
                ads.onPause();
            }

            @Override
            public void onDestroy() {
                ads.release();
            }
        });
    }

    /** Loads the slots, then more as the settings ask. */
    public static void start(Activity activity) {
        ads.init(activity);
        ads.checkState();
    }
}
