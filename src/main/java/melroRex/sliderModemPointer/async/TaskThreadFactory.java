package melroRex.sliderModemPointer.async;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the pool's threads after the task class, numbered in the order they are made.
 */
class TaskThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, AsyncTask.class.getSimpleName() + " #" + count.getAndIncrement());
    }
}
