/*
 * Single-method hook that AnimationEndListener calls when an animation starts.
 */
package melroRex.pseSli.poRuntime;

public interface Refreshable {
    void refresh();
}
