package melroRex.sliderModemPointer.deArrayNetwork;

import android.app.Activity;
import android.content.Intent;

/**
 * The activity's billing: started by {@link #init}, kept in step with the activity's lifecycle.
 */
public class ServiceManager {
    static Activity activity;

    public static void init(Activity activity) {
        ServiceManager.activity = activity;
    }

    public static void onStart() {
    }

    public static void onStop() {
    }

    public static void onDestroy() {
        activity = null;
    }

    /** Billing takes no activity results: tells the caller that none was handled here. */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
