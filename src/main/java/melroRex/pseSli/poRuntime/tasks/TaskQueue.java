package melroRex.pseSli.poRuntime.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Runs the app's tasks one at a time on the main thread, each through a TaskRunner, in the order
 * of PriorityTask: the enabled tasks by priority, then the others in the order they came.
 * While a pause is requested, a cancellable task is set aside (deferredTasks) and the queue waits
 * until resume() puts those tasks first again. A task that fails stops the queue until submit()
 * starts it again. The queue is ready once it has started and run all that it was given.
 */
public class TaskQueue {

	static final TaskQueue instance = new TaskQueue();

	/** Tasks set aside while the queue was paused. */
	static final List<PriorityTask> deferredTasks = new ArrayList<>();

	final PriorityQueue<PriorityTask> tasks = new PriorityQueue<>();
	volatile boolean cancelRequested;
	volatile boolean paused;
	volatile boolean stopped;
	private boolean started;
	private boolean running;
	private PriorityTask current;

	/** Queues an enabled task and starts the queue. */
	public static void submit(Runnable runnable, int priority) {
		synchronized (instance) {
			if (instance.stopped) {
				instance.stopped = false;
				instance.running = false;
			}
			instance.started = true;
		}
		instance.add(new PriorityTask(runnable, priority, true, false, false));
	}

	/** Queues a task: it runs when the started queue comes to it. */
	public static void submitWhenReady(Runnable runnable, int priority, boolean enabled, boolean cancellable) {
		instance.add(new PriorityTask(runnable, priority, enabled, cancellable, false));
	}

	/** Queues a task, behind the enabled ones, after delayMillis. */
	public static void submitDelayed(final Runnable runnable, long delayMillis, final boolean cancellable) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				submitWhenReady(runnable, 0, false, cancellable);
			}
		}, delayMillis);
	}

	public static boolean isReady() {
		synchronized (instance) {
			return instance.started && !instance.stopped && !instance.running && instance.tasks.isEmpty();
		}
	}

	/** Asks the queue to hold its cancellable tasks. */
	public static void pause() {
		instance.cancelRequested = true;
	}

	/** Ends a pause: the tasks set aside run first. */
	public static void resume() {
		synchronized (instance) {
			instance.cancelRequested = false;
			if (!instance.paused) {
				return;
			}
			instance.paused = false;
			instance.tasks.addAll(deferredTasks);
			deferredTasks.clear();
			instance.running = false;
		}
		instance.runNext();
	}

	void add(PriorityTask task) {
		synchronized (this) {
			tasks.add(task);
		}
		runNext();
	}

	void onTaskFinished() {
		synchronized (this) {
			current.setDone(true);
			running = false;
		}
		runNext();
	}

	/** Has the first task in order run next, taken when its turn comes. */
	private synchronized void runNext() {
		if (!started || stopped || paused || running || tasks.isEmpty()) {
			return;
		}
		running = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				synchronized (TaskQueue.this) {
					current = tasks.poll();
				}
				new TaskRunner(TaskQueue.this, current).run();
			}
		});
	}
}
