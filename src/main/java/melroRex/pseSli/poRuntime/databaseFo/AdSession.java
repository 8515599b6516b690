package melroRex.pseSli.poRuntime.databaseFo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad session's record of events, kept in the app's preferences: how often each tracked event
 * came, and the last value of each recorded one. refresh() starts the record again.
 */
public class AdSession {
    private static final String PREFS = "ad_session";
    private static final AdSession instance = new AdSession();
    private Context appContext;

    public static AdSession getInstance() {
        return instance;
    }

    /** Counts one more of the event (category, action). */
    public synchronized void trackEvent(Context context, String category, String action) {
        String key = category + "/" + action;
        SharedPreferences store = open(context);
        int count = store.getInt(key, 0) + 1;
        store.edit().putInt(key, count).apply();
    }

    /** Keeps the value of the event name. */
    public synchronized void recordEvent(Context context, String name, String value) {
        open(context).edit().putString(name, value).apply();
    }

    /** A new session: the events so far are dropped. */
    public synchronized void refresh() {
        if (appContext != null) {
            open(appContext).edit().clear().apply();
        }
    }

    private SharedPreferences open(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
