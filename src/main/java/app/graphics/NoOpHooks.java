/*
 * Holds a single static method that does nothing when called.
 */
package app.graphics;

public final class NoOpHooks {

    public static void noOp() {
        // no-op
    }
}
