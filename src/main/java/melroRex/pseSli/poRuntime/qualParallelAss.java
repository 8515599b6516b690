package melroRex.pseSli.poRuntime;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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

    private static final long FADE_MS = 300;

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
    static boolean removeOnEnd;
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
        postTask(new DeliverMessageTask(tag, message));
    }

    static void deliverMessage(String tag, String message) {
        if (messageListener != null) {
            messageListener.onMessage(tag, message);
        }
    }

    // the engine's quit: the activity is finished on the UI thread
    public static void quit() {
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new TerminateTask());
    }

    static void terminate() {
        if (activity != null) {
            activity.finish();
        }
    }

    public static void showErrorDialog() {
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new ErrorDialogTask());
    }

    // one step of the vibration pattern: the pause before it and how long it vibrates
    public static void recordTouch(int pause, int length) {
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new RecordTouchTask(pause, length));
    }

    public static void vibrate(boolean repeat) {
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new VibrateTask(activity, repeat));
    }

    public static void vibrate(boolean repeat, long delay) {
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new ScheduleVibrationTask(activity, repeat, delay));
    }

    // The overlays below run on the UI thread. The first one shown makes the engine ready.
    public static void showOverlay(View view) {
        rootLayout = activity.findViewById(android.R.id.content);
        overlayView = view;
        rootLayout.addView(view);
        fade(view, 0f, 1f, new StartAnimationListener());
    }

    // fades the layout in, then puts the content into it
    public static void showLayout(FrameLayout layout, View content) {
        if (!layoutAnimationDone) {
            rootLayout = activity.findViewById(android.R.id.content);
            if (layout.getParent() == null) {
                rootLayout.addView(layout);
            }
            layoutContent = content;
            fade(layout, 0f, 1f, new LayoutAnimationListener(layout));
            return;
        }
        layoutAnimationDone = false;
        if (content.getParent() == null) {
            layout.addView(content);
        }
        layout.setVisibility(View.VISIBLE);
    }

    // fades the layout out, then hides it, or takes it off the screen when remove is set
    public static void hideLayout(FrameLayout layout, boolean remove) {
        if (!animationDone) {
            removeOnEnd = remove;
            fade(layout, 1f, 0f, new AnimationEndListener(layout));
            return;
        }
        animationDone = false;
        layout.setVisibility(View.GONE);
        if (remove) {
            rootLayout.removeView(layout);
        }
    }

    // fades out the view placed under reference (its tag); it goes with the overlay
    static void dereference(String reference) {
        View view = rootLayout == null ? null : rootLayout.findViewWithTag(reference);
        if (view != null) {
            fade(view, 1f, 0f, new RemoveViewListener(view));
        }
    }

    private static void fade(View view, float from, float to, Animation.AnimationListener listener) {
        Animation animation = new AlphaAnimation(from, to);
        animation.setDuration(FADE_MS);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
