package melroRex.sliderModemPointer.async;

/**
 * Where a task is in its life: not yet run, running, or finished (onPostExecute or onCancelled done).
 */
public enum AsyncTaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
