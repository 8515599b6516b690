/*
 * Exercises the project's AsyncTask and SerialExecutor. Sum adds its first two arguments in the
 * background, publishes the first as progress, and records progress, result and cancellation in
 * seen. The first test checks that these callbacks reach the main thread in order and that a
 * finished task cannot run again. The second test checks that SerialExecutor runs tasks one at a
 * time, in the order they were submitted, under the context class loader that was current when the
 * executor was made.
 */
package melroRex.sliderModemPointer.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncTaskTest {
    /**
     * A CopyOnWriteArrayList is used because pool threads add to it while the test thread reads
     * it.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();

    private class Sum extends AsyncTask<Integer, Integer, Integer> {
        @Override
        protected Integer doInBackground(Integer... values) {
            publishProgress(values[0]);
            return values[0] + values[1];
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            seen.add("progress " + values[0]);
        }

        @Override
        protected void onPostExecute(Integer result) {
            seen.add("result " + result);
        }

        @Override
        protected void onCancelled(Integer result) {
            seen.add("cancelled " + result);
        }
    }

    @Test
    public void runsInBackgroundAndDeliversOnMainThread() throws Exception {
        Sum task = new Sum();
        // get blocks for up to five seconds waiting for the background sum, 1 + 2 = 3.
        assertEquals(3, (int) task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, 1, 2).get(5, TimeUnit.SECONDS));
        Sum cancelled = new Sum();
        // Cancelled before execute, this task contributes only "cancelled null": there is no
        // progress and no result from it, and onCancelled receives null.
        cancelled.cancel(false);
        cancelled.execute(1, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("progress 1", "result 3", "cancelled null"), seen);
        // task has reached FINISHED, and a second execute on it throws IllegalStateException.
        assertEquals(AsyncTaskStatus.FINISHED, task.getStatus());
        assertThrows(IllegalStateException.class, () -> task.execute(1, 2));
    }

    @Test
    public void serialExecutorRunsInOrderWithCreatorsClassLoader() throws Exception {
        // An empty loader whose only use is to be told apart from the test thread's own loader.
        ClassLoader loader = new URLClassLoader(new URL[0]);
        ClassLoader before = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(loader);
        ExecutorService pool = Executors.newFixedThreadPool(3);
        // The executor is made while loader is the context class loader, and the pool's threads
        // must report that loader in each task.
        SerialExecutor serial = new SerialExecutor(pool);
        Thread.currentThread().setContextClassLoader(before);
        for (int i = 3; i > 0; i--) {
            long pause = i * 10; // the first waits longest: only running one at a time keeps the order
            serial.execute(() -> {
                try {
                    Thread.sleep(pause);
                } catch (InterruptedException ignored) {
                }
                // The flag is true when the task ran under the loader captured when the executor
                // was constructed.
                seen.add(pause + " " + (Thread.currentThread().getContextClassLoader() == loader));
            });
        }
        // This is queued last, so it runs after the three tasks; the test relies on it shutting
        // the pool down, because awaitTermination returns true only after shutdown once all tasks
        // have finished.
        serial.execute(() -> new AutoShutdownExecutor(pool).finalize());
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of("30 true", "20 true", "10 true"), seen);
    }
}
