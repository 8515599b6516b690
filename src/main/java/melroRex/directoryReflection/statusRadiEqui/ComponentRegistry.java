/*
 * Ties the game's activity state to the lifecycle. Each call to initialize registers a new
 * anonymous component with LifecycleDispatcher. That component calls GameActivityState.resume on
 * onResume and GameActivityState.pause on onPause.
 */
package melroRex.directoryReflection.statusRadiEqui;

import android.app.Activity;

import melroRex.sliderModemPointer.scrollExPar.LifecycleDispatcher;
import melroRex.sliderModemPointer.scrollExPar.GameActivityState;

/** Registers the app's components that follow the activity's lifecycle with LifecycleDispatcher. */
public class ComponentRegistry {

    public static void initialize(Activity activity) {
        LifecycleDispatcher.register(new LifecycleDispatcher.Component() {
            @Override
            public void onResume() {
                GameActivityState.resume();
            }

            @Override
            public void onPause() {
                GameActivityState.pause();
            }
        });
    }
}
