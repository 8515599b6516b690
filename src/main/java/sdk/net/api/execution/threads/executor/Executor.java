package sdk.net.api.execution.threads.executor;

/**
 * Runs the calls that an ApiClient makes.
 */
public interface Executor {
    void execute(Runnable call);
}
