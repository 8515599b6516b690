/*
 * A FutureTask that passes its outcome to the task's postResult when it completes, but only while
 * the task's invoked flag is false.
 */
package melroRex.sliderModemPointer.async;

import app.buildinfo.StringDecryptor;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class TaskFuture extends FutureTask {

        final AsyncTask task;

        TaskFuture(AsyncTask task, Callable callable) {
            super(callable);
            this.task = task;
        }

        @Override
        protected void done() {
            try {
                // When mTaskInvoked is true, no result is posted from here.
                if (!task.mTaskInvoked.get())
                    task.postResult(get());
            } catch (InterruptedException ie) {
            } catch (ExecutionException e) {
                // A failure inside the callable is rethrown from done, on the executor thread,
                // with the original cause kept.
                throw new RuntimeException(StringDecryptor.decode((byte) 41,
                        new byte[]{},
                        new byte[]{}), e.getCause());
            } catch (CancellationException e) {
                // On cancellation, null is posted so the handler still receives a result even
                // though none was computed. An interruption posts nothing.
                if (!task.mTaskInvoked.get())
                    task.postResult(null);
            }
        }
    }
