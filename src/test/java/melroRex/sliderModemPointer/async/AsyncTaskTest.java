package melroRex.sliderModemPointer.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncTaskTest {

    static class Sum extends AsyncTask<Integer, Integer, Integer> {
        final List<String> seen = new ArrayList<>();

        @Override
        protected Integer doInBackground(Integer... values) {
            int sum = 0;
            for (int value : values) {
                publishProgress(sum += value);
            }
            return sum;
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
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, 1, 2);
        assertEquals(3, (int) task.get(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("progress 1", "progress 3", "result 3"), task.seen);
        assertEquals(AsyncTaskStatus.FINISHED, task.getStatus());
        assertThrows(IllegalStateException.class, () -> task.execute(1));
    }

    @Test
    public void cancelledBeforeRunningReportsCancelled() {
        Sum task = new Sum();
        task.cancel(false);
        task.execute(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancelled null"), task.seen);
    }

    @Test
    public void serialExecutorRunsInOrderWithCreatorsClassLoader() throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[0]);
        ClassLoader before = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(loader);
        ExecutorService pool = Executors.newFixedThreadPool(3);
        SerialExecutor serial = new SerialExecutor(pool);
        Thread.currentThread().setContextClassLoader(before);

        List<String> ran = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            int index = i;
            serial.execute(() -> {
                try {
                    Thread.sleep(10 * (3 - index));
                } catch (InterruptedException ignored) {
                }
                ran.add(index + " " + (Thread.currentThread().getContextClassLoader() == loader));
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("0 true", "1 true", "2 true"), ran);

        new AutoShutdownExecutor(pool).finalize();
        assertTrue(pool.isShutdown());
    }
}
