package melroRex.sliderModemPointer.support.control;

import android.app.Activity;
import android.content.Context;

import solvaVo.inheritanceMeHa.overProgressTe.ActivityContext;

/** Leaving the app: confirmed on the exit dialog, or dispatched from the engine's side. */
public class AppController {
    private static final AppController instance = new AppController();

    public static AppController getInstance() {
        return instance;
    }

    /** The user confirmed leaving. */
    public void onConfirm(Context context) {
        dispatch(context);
    }

    /** Finishes the given activity, or the current one when none is given, on its thread. */
    public void dispatch(Context context) {
        final Context target = context != null ? context : ActivityContext.getCurrent();
        if (target instanceof Activity) {
            final Activity activity = (Activity) target;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
    }
}
