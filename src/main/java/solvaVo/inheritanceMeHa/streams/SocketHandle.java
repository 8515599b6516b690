/*
 * Enforces per-operation time limits with one shared scheduler thread. wrapSink and wrapSource
 * return decorators whose write, flush and read run through watch, which schedules timedOut to
 * fire after timeoutNanos. Subclasses implement timedOut to break off the stalled operation, and
 * once the timer has fired, watch turns the outcome into a SocketTimeoutException. Close is not
 * watched, and timeout returns this handle so limits are set on it.
 */
package solvaVo.inheritanceMeHa.streams;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A timeout that a watchdog thread enforces: when an operation of a wrapped source or sink runs
 * longer than {@link #timeoutNanos()}, {@link #timedOut()} is called to break it off, and the
 * operation fails with a {@link SocketTimeoutException}.
 */
public abstract class SocketHandle extends Timeout {
    /**
     * A single scheduler serves all instances, so timedOut calls from different handles run one
     * after another; its daemon thread does not keep the JVM alive.
     */
    private static final ScheduledExecutorService WATCHDOG = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, SocketHandle.class.getSimpleName());
        thread.setDaemon(true);
        return thread;
    });

    private interface Operation<T> {
        T run() throws IOException;
    }

    /**
     * Called on the watchdog thread when an operation has run out of time.
     */
    protected abstract void timedOut();

    /**
     * Arms a timer for the operation's duration; a timeoutNanos of 0 arms nothing, so the
     * operation runs without limit.
     */
    private <T> T watch(Operation<T> operation) throws IOException {
        long nanos = timeoutNanos();
        AtomicBoolean expired = new AtomicBoolean();
        // The flag is set before timedOut runs, so watch sees that the timer fired even if
        // timedOut throws.
        ScheduledFuture<?> watch = nanos == 0 ? null : WATCHDOG.schedule(() -> {
            expired.set(true);
            timedOut();
        }, nanos, TimeUnit.NANOSECONDS);
        IOException failure = null;
        T result = null;
        try {
            result = operation.run();
        } catch (IOException e) {
            failure = e;
        } finally {
            if (watch != null) {
                // Cancels without interrupting; if the timer has already run, expired stays true.
                watch.cancel(false);
            }
            // Once the timer has fired, the operation fails with a SocketTimeoutException even if
            // it finished. Its own IOException, if any, becomes the cause.
            if (expired.get()) {
                failure = (IOException) new SocketTimeoutException("timeout").initCause(failure);
            }
        }
        // The failure is rethrown only after the finally block, so the timer is cancelled before
        // the caller sees the exception.
        if (failure != null) throw failure;
        return result;
    }

    public Sink wrapSink(final Sink sink) {
        return new Sink() {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                watch(() -> {
                    sink.write(source, byteCount);
                    return null;
                });
            }

            @Override
            public void flush() throws IOException {
                watch(() -> {
                    sink.flush();
                    return null;
                });
            }

            @Override
            public void close() throws IOException {
                sink.close();
            }

            @Override
            public Timeout timeout() {
                return SocketHandle.this;
            }
        };
    }

    public Source wrapSource(final Source source) {
        return new Source() {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                return watch(() -> source.read(sink, byteCount));
            }

            @Override
            public void close() throws IOException {
                source.close();
            }

            @Override
            public Timeout timeout() {
                return SocketHandle.this;
            }
        };
    }
}
