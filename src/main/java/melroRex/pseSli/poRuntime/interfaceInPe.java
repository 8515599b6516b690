package melroRex.pseSli.poRuntime;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * What the engine's platform side answers: texts in the app's language, the build's platform
 * values, and who hears of the dialogs shown.
 */
public class interfaceInPe {

    public static StateListener stateListener;

    // the string resource of that name, or the name itself where there is none
    public static String localize(String key, Context context) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }

    // the value that the manifest's meta-data gives this build under key
    public static String platSpecialization(String key) {
        Activity activity = qualParallelAss.getActivity();
        if (activity == null) {
            return null;
        }
        try {
            Bundle metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
