package melroRex.sliderModemPointer.async;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one at a time, in the order they came, on another executor. Each task runs with
 * the class loader and access control context of the thread that made this executor.
 */
class SerialExecutor implements Executor {
    final ClassLoader classLoader;
    final AccessControlContext accessControlContext;
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    SerialExecutor(Executor executor) {
        this.executor = executor;
        this.classLoader = Thread.currentThread().getContextClassLoader();
        this.accessControlContext = AccessController.getContext();
    }

    @Override
    public synchronized void execute(final Runnable runnable) {
        tasks.offer(() -> {
            try {
                new PrivilegedRunnable(this, runnable).run();
            } finally {
                scheduleNext();
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) {
            executor.execute(active);
        }
    }
}
