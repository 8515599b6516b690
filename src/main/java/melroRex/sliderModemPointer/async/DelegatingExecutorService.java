/*
 * Wraps an ExecutorService so that callers see only the ExecutorService methods. execute and the
 * lifecycle calls forward directly. submit, invokeAll and invokeAny come from
 * AbstractExecutorService, which builds futures and passes them to execute, so all work runs on
 * the wrapped executor.
 */
package melroRex.sliderModemPointer.async;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * An executor service that hands every call on to another one, showing only its service methods.
 */
class DelegatingExecutorService extends AbstractExecutorService {
    private final ExecutorService executor;

    DelegatingExecutorService(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    @Override
    public void shutdown() {
        executor.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        // Returns the wrapped executor's list of tasks that never started.
        return executor.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return executor.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }
}
