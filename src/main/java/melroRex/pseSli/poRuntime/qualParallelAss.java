package melroRex.pseSli.poRuntime;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The glue between the app and its engine: holds the current activity, runs work on the
 * engine's thread (postTask, postEvent, sendMessage) and keeps the state that the dialog,
 * vibration, orientation and overlay tasks share.
 */
public class qualParallelAss {

    static {
        System.loadLibrary("engine");
    }

    private static Activity activity;

    // the engine's own thread: every call into the engine goes through it, in order
    static final ExecutorService engine = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, qualParallelAss.class.getSimpleName());
        thread.setDaemon(true);
        return thread;
    });

    public static String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    // set while the engine is paused: sensor updates are left alone
    public static boolean suspended;

    // receives the messages and events posted to the engine
    public static MessageListener messageListener;

    // vibration pattern built from recorded touches
    static ArrayList<Long> pattern;
    static boolean patternEnded;
    static long firstTime;
    static long totalDuration;
    static int repeatStart;
    static long lastVibrateTime;
    static Handler handler;
    static Runnable pendingVibration;

    // overlays and their animations
    static FrameLayout rootLayout;
    static View overlayView;
    static View layoutContent;
    static boolean hideOnEnd;
    static boolean animationStarted;
    static boolean animationDone;
    static boolean layoutAnimationDone;
    public static ReadyListener readyListener;
    public static Refreshable refreshable;

    public static void setActivity(Activity current) {
        activity = current;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static Activity getCurrentActivity() {
        return activity;
    }

    public static void postTask(Runnable task) {
        engine.execute(task);
    }

    public static void postEvent(String event) {
        sendMessage(event, "");
    }

    public static void sendMessage(String tag, String message) {
        postTask(new PostfixTask(tag, message));
    }

    static void fiePostfix(String tag, String message) {
        if (messageListener != null) {
            messageListener.onMessage(tag, message);
        }
    }
}
