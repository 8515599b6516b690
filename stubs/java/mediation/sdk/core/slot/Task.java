/*
 * Stand-in for the mediation SDK's Task: a unit of ad work the SDK runs.
 */
package mediation.sdk.core.slot;

public interface Task {
    void run();
}
