package melroRex.sliderModemPointer.scrollExPar;

import android.content.Context;

import sdk.core.support.util.LogReporter;

import solvaVo.inheritanceMeHa.overProgressTe.ActivityContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each lifecycle step of the activity to the components registered for it
 * (ComponentRegistry), and reports the step through ActivityContext's log.
 */
public class LifecycleDispatcher {
    private static final String TAG = "LifecycleDispatcher";
    private static final List<Component> components = new CopyOnWriteArrayList<>();

    /** A part that follows the activity's lifecycle: it takes the steps it needs. */
    public interface Component {
        default void onStart() {
        }

        default void onRestart(Context context) {
        }

        default void onResume() {
        }

        default void onPause() {
        }

        default void onStop() {
        }

        default void onDestroy() {
        }
    }

    public static void register(Component component) {
        components.add(component);
    }

    public static void onStart() {
        report("onStart");
        for (Component component : components) {
            component.onStart();
        }
    }

    public static void onRestart(Context context) {
        report("onRestart");
        for (Component component : components) {
            component.onRestart(context);
        }
    }

    public static void onResume() {
        report("onResume");
        for (Component component : components) {
            component.onResume();
        }
    }

    public static void onPause() {
        report("onPause");
        for (Component component : components) {
            component.onPause();
        }
    }

    public static void onStop() {
        report("onStop");
        for (Component component : components) {
            component.onStop();
        }
    }

    /** The last step: the components are let go. */
    public static void onDestroy() {
        report("onDestroy");
        for (Component component : components) {
            component.onDestroy();
        }
        components.clear();
    }

    private static void report(String step) {
        LogReporter.logInfo(TAG, step);
        ActivityContext.log(TAG, step);
    }
}
