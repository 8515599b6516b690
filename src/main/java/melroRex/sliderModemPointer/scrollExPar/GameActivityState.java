package melroRex.sliderModemPointer.scrollExPar;

import android.app.Activity;

import sdk.core.support.util.LogReporter;

import solvaVo.inheritanceMeHa.overProgressTe.EngineHostActivity;

/**
 * The activity the game runs in: while it is in front the engine's queued events run, while it is
 * paused they wait.
 */
public class GameActivityState {
    private static final String TAG = "GameActivityState";
    static Activity activity;

    public static void attach(Activity host) {
        activity = host;
        LogReporter.logInfo(TAG, "attach");
    }

    /** The activity is in front. */
    public static void resume() {
        LogReporter.logInfo(TAG, "resume");
        EngineHostActivity.prepare();
    }

    /** The activity is paused. */
    public static void pause() {
        LogReporter.logInfo(TAG, "pause");
        EngineHostActivity.hold();
    }
}
