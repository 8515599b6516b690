/*
 * Declares one static native method with no arguments; it is implemented in native code rather
 * than in Java.
 */
package melroRex.pseSli.poRuntime;

public class associatedRobust {
	public static native void microDa();
}
