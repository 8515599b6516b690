/*
 * Holder that cannot be instantiated; the private constructor blocks creating instances.
 */
package melroRex.pseSli.poRuntime;

public final class Utils {
    private Utils() {}
}
