package melroRex.sliderModemPointer.async;

/**
 * The serial executor over the tasks' thread pool.
 */
class DefaultSerialExecutor extends SerialExecutor {
    DefaultSerialExecutor() {
        super(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
