package melroRex.sliderModemPointer.async;

/**
 * Runs a task's doInBackground and posts its result to the main thread.
 */
class TaskWorker<Params, Result> extends WorkerCallable<Params, Result> {
    final AsyncTask<Params, ?, Result> task;

    TaskWorker(AsyncTask<Params, ?, Result> task) {
        this.task = task;
    }

    @Override
    public Result call() {
        task.mTaskInvoked.set(true);
        return task.postResult(task.doInBackground(params));
    }
}
