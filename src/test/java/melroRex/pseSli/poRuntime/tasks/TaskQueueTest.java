/*
 * Checks the static TaskQueue, which is drained on the main looper, through submit,
 * submitWhenReady, pause, resume and isReady. Its state carries over between tests, so each test
 * starts from a resumed, drained queue. ran records each task's name in the order the tasks run.
 */
package melroRex.pseSli.poRuntime.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The queue's rules that the app's startup rests on: order, pause and deferral, stop on failure. */
@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {
    private final List<String> ran = new ArrayList<>();

    private Runnable task(String name) {
        return () -> ran.add(name);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * resume followed by idle leaves the queue empty and running before each test, whatever the
     * previous test left behind.
     */
    @Before
    public void drain() {
        TaskQueue.resume();
        idle();
    }

    @Test
    public void runsEnabledTasksByPriorityThenTheOthersInTheirOrder() {
        // The expected run order is the plain submit first, then the enabled task, then the two
        // tasks that are not enabled in the order they were submitted, even though "last" has the
        // lower number.
        TaskQueue.submitWhenReady(task("later"), 5, false, true);
        TaskQueue.submitWhenReady(task("last"), 1, false, true);
        TaskQueue.submitWhenReady(task("40"), 40, true, true);
        TaskQueue.submit(task("1"), 1);
        // Nothing has run before the looper is idled, so the queue is not ready yet.
        assertFalse(TaskQueue.isReady());
        idle();
        assertEquals(Arrays.asList("1", "40", "later", "last"), ran);
        assertTrue(TaskQueue.isReady());
    }

    @Test
    public void pauseSetsCancellableTasksAsideAndResumeRunsThemFirst() {
        TaskQueue.pause();
        // While the queue is paused the cancellable task is held back, and the plain submit still
        // runs.
        TaskQueue.submitWhenReady(task("cancellable"), 5, true, true);
        TaskQueue.submit(task("kept"), 1);
        idle();
        // This task is submitted after the looper has already run during the pause; it waits too,
        // and after resume it runs behind the set-aside task.
        TaskQueue.submit(task("came later"), 2);
        idle();
        assertEquals(Arrays.asList("kept"), ran);
        assertFalse(TaskQueue.isReady());
        TaskQueue.resume();
        idle();
        assertEquals(Arrays.asList("kept", "cancellable", "came later"), ran);
    }

    @Test
    public void aFailingTaskStopsTheQueueUntilItIsStartedAgain() {
        TaskQueue.submitWhenReady(task("after"), 2, true, false);
        TaskQueue.submit(() -> {
            throw new IllegalStateException("fails");
        }, 1);
        // The task's exception comes out of idle wrapped in a RuntimeException, with the original
        // exception as its cause.
        RuntimeException failure = assertThrows(RuntimeException.class, TaskQueueTest::idle);
        assertEquals("fails", failure.getCause().getMessage());
        // Idling again runs nothing: after the failure the queue keeps "after" without running it.
        idle();
        assertEquals(new ArrayList<String>(), ran);
        assertFalse(TaskQueue.isReady());
        // A new submit starts the queue again, so "after" runs first and then "again".
        TaskQueue.submit(task("again"), 3);
        idle();
        assertEquals(Arrays.asList("after", "again"), ran);
    }
}
