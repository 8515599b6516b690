/*
 * Runs one unit of background work on an executor and reports progress and the result through a
 * shared static callback handler. executeOnExecutor moves the status from PENDING to RUNNING,
 * calls onPreExecute on the calling thread, stores the params in the worker and submits the
 * future; both the worker (TaskWorker) and the future (TaskFuture) hold a reference to this task.
 * Results reach the handler through postResult, and finish then calls either onCancelled or
 * onPostExecute and marks the task FINISHED. The cancelled flag is shared: cancel sets it, while
 * publishProgress and finish read it. An instance can be executed only once.
 */
package melroRex.sliderModemPointer.async;

import app.buildinfo.StringDecryptor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTask<Params, Progress, Result> {
    private static final int CORE_POOL_SIZE = 5;
    static final int MESSAGE_POST_RESULT = 0x1;
    static final int MESSAGE_POST_PROGRESS = 0x2;
    private static final int MAXIMUM_POOL_SIZE = 128;
    /**
     * Threads above the core count of 5 end after 1 idle second.
     */
    private static final int KEEP_ALIVE_SECONDS = 1;
    private static final CallbackHandler sHandler = new CallbackHandler();
    /**
     * The queue holds 8 tasks. With 5 core threads busy and 8 tasks queued, the 14th submission
     * starts a sixth thread. Once 128 threads are busy and the queue is full, ThreadPoolExecutor
     * rejects further tasks.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<Runnable>(8);
    private static final ThreadFactory sThreadFactory = new TaskThreadFactory();

    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
            KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);
    /**
     * volatile, so an executor set through setDefaultExecutor is seen by other threads that call
     * execute afterwards.
     */
    private static volatile Executor sDefaultExecutor = THREAD_POOL_EXECUTOR;
    public static final Executor SERIAL_EXECUTOR = new DefaultSerialExecutor();

    private final AtomicBoolean mCancelled = new AtomicBoolean();
    /**
     * Package-private so that TaskFuture.done can read it; while it is false, done posts the
     * result itself.
     */
    final AtomicBoolean mTaskInvoked = new AtomicBoolean();
    private volatile AsyncTaskStatus mStatus = AsyncTaskStatus.PENDING;

    private final WorkerCallable<Params, Result> mWorker = new TaskWorker(this);
    private final FutureTask<Result> mFuture = new TaskFuture(this, mWorker);

    public static void execute(final Runnable runnable) {
        sDefaultExecutor.execute(runnable);
    }

    protected abstract Result doInBackground(final Params... params);

    public static void setDefaultExecutor(final Executor executor) {
        sDefaultExecutor = executor;
    }

    public final AsyncTaskStatus getStatus() {
        return mStatus;
    }

    protected void onCancelled(final Result result) {
        // no default behavior
    }

    public final boolean isCancelled() {
        return mCancelled.get();
    }

    protected void onPreExecute() {
    }

    public final AsyncTask<Params, Progress, Result> execute(final Params... params) {
        return executeOnExecutor(sDefaultExecutor, params);
    }

    public final AsyncTask<Params, Progress, Result> executeOnExecutor(final Executor exec, final Params... params) {
        // Only PENDING gets past this check. A second call on the same instance throws before
        // onPreExecute runs.
        if (mStatus != AsyncTaskStatus.PENDING) {
            switch (mStatus) {
                case RUNNING: throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}, (byte) -92));
                case FINISHED: throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}, (byte) -92));
                default:
                    break;
            }
        }

        mStatus = AsyncTaskStatus.RUNNING;

        onPreExecute();

        // The params are set before the future is submitted, so the worker already holds them when
        // the executor runs it.
        mWorker.params = params;
        exec.execute(mFuture);

        return this;
    }

    protected void onProgressUpdate(final Progress... values) {
    }

    public final boolean cancel(final boolean mayInterruptIfRunning) {
        // The flag is set even when the future has already completed and cancel returns false, so
        // a later finish still goes to onCancelled.
        mCancelled.set(true);
        return mFuture.cancel(mayInterruptIfRunning);
    }

    protected final void publishProgress(final Progress... values) {
        // Progress published after cancel is dropped, not queued.
        if (!isCancelled()) {
            sHandler.obtainMessage(MESSAGE_POST_PROGRESS, new AsyncTaskResult(this, values))
                    .sendToTarget();
        }
    }

    public final Result get() throws InterruptedException, ExecutionException {
        return mFuture.get();
    }

    public final Result get(final long timeout, final TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return mFuture.get(timeout, unit);
    }

    /**
     * Returns its argument unchanged so that a caller can post the result and return it in one
     * step.
     */
    final Result postResult(final Result result) {
        sHandler.obtainMessage(MESSAGE_POST_RESULT, new AsyncTaskResult(this, result))
                .sendToTarget();
        return result;
    }

    final void finish(final Result result) {
        if (isCancelled()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
        // The status changes only after the callback returns, so getStatus still reports RUNNING
        // inside onPostExecute or onCancelled.
        mStatus = AsyncTaskStatus.FINISHED;
    }

    protected void onPostExecute(final Result result) {
    }
}
