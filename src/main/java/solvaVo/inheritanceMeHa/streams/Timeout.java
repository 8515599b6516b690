package solvaVo.inheritanceMeHa.streams;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * How long an operation may take: a timeout for each operation and a deadline for all of them.
 */
public class Timeout {
    private long timeoutNanos;
    private boolean hasDeadline;
    private long deadlineNanoTime;

    /**
     * Sets how long each operation may wait; 0 waits without limit.
     */
    public Timeout timeout(long timeout, TimeUnit unit) {
        timeoutNanos = unit.toNanos(timeout);
        return this;
    }

    public long timeoutNanos() {
        return timeoutNanos;
    }

    /**
     * Sets the time after which no operation may start.
     */
    public Timeout deadline(long duration, TimeUnit unit) {
        hasDeadline = true;
        deadlineNanoTime = System.nanoTime() + unit.toNanos(duration);
        return this;
    }

    /**
     * Throws if the thread was interrupted or the deadline has passed.
     */
    public void throwIfReached() throws IOException {
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
