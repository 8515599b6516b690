package solvaVo.inheritanceMeHa.overProgressTe;

import android.app.Activity;

/** The activity the app runs in now, and the sink that the app's lines are handed on to. */
public final class ActivityContext {
    private static Activity current;
    private static LogSink listener;

    private ActivityContext() {
    }

    public static Activity getCurrent() {
        return current;
    }

    static void setCurrent(Activity activity) {
        current = activity;
    }

    public static void setListener(LogSink sink) {
        listener = sink;
    }

    /** Hands a line on to the sink, when one is set. */
    public static void log(String tag, String msg) {
        LogSink sink = listener;
        if (sink != null) {
            sink.log(tag, msg);
        }
    }
}
