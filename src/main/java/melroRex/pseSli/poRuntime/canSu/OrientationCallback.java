/*
 * Declares a no-argument callback for orientation changes.
 */
package melroRex.pseSli.poRuntime.canSu;

public interface OrientationCallback {

    void onOrientationChanged();
}
