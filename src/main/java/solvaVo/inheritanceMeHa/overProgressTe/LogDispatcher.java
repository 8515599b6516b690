/*
 * Abstraction that runs Runnable tasks and accepts tag-and-message pairs.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

public interface LogDispatcher {
    void postTask(Runnable task);
    void contextLevel(String tag, String message);
}
