package melroRex.sliderModemPointer.deArrayNetwork;

import android.app.Activity;

/** The back key: asks, in DialogHelper's dialog, whether to leave the app. */
public class BackPressHandler {
    private static final BackPressHandler instance = new BackPressHandler();

    public static BackPressHandler getInstance() {
        return instance;
    }

    public void handleBack(Activity activity) {
        DialogHelper.getInstance().showDialog(activity);
    }
}
