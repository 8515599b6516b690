/*
 * Callback that the animation listeners call when an animation starts.
 */
package melroRex.pseSli.poRuntime;

public interface ReadyListener {
    void onReady();
}
