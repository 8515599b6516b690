/*
 * Stand-in for the game engine's native side: the Java face of stubs/jni/engine.c,
 * which records each native call that the project makes. calls() gives them, one a line.
 */
package engine;

public final class NativeEngine {

    public static final String LIBRARY = "engine";

    static {
        System.loadLibrary(LIBRARY);
    }

    private NativeEngine() {
    }

    public static native String calls();
}
