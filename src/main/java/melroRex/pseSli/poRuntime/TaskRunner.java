/*
 * Single-method interface for handing a Runnable to an implementer to run.
 */
package melroRex.pseSli.poRuntime;

public interface TaskRunner {
	void post(Runnable runnable);
}
