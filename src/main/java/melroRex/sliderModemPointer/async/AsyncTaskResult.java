package melroRex.sliderModemPointer.async;

/**
 * A task and the data it hands to the main thread: its result, or its progress values.
 */
class AsyncTaskResult {
    final AsyncTask task;
    final Object[] data;

    AsyncTaskResult(AsyncTask task, Object... data) {
        this.task = task;
        this.data = data;
    }
}
