package melroRex.sliderModemPointer.async;

import java.util.concurrent.Callable;

/**
 * The background work of a task: a call that holds the parameters it runs with.
 */
abstract class WorkerCallable<Params, Result> implements Callable<Result> {
    Params[] params;
}
