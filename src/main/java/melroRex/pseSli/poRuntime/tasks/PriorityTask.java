/*
 * Wraps a Runnable with a priority, enabled, cancellable and done flags, and a sequence id taken
 * from a static counter when the task is built. compareTo puts enabled tasks before disabled ones.
 * Among enabled tasks, lower priority numbers come first, and equal priorities fall back to the
 * lower, earlier id. Two tasks compare as equal only when they share an id.
 */
package melroRex.pseSli.poRuntime.tasks;

import app.buildinfo.StringDecryptor;

public class PriorityTask implements Comparable<PriorityTask> {
	/**
	 * 自增id 放置比较时导致倒置
	 */
	private static int sequenceCounter = 0;

	/**
	 * 标记是否完成
	 */
	private boolean done;

	/**
	 * 标记是否可用
	 */
	private boolean enabled;

	/**
	 * 取消标记
	 */
	private boolean cancellable;

	/**
	 * 工作
	 */
	private Runnable runnable;

	/**
	 * 优先级 数字越小 优先级越高
	 */
	private int priority;

	/**
	 * 唯一id
	 */
	private int id;

	public PriorityTask(Runnable runnable, int priority, boolean enabled, boolean cancellable, boolean done) {
		this.runnable = runnable;
		this.priority = priority;
		this.enabled = enabled;
		this.cancellable = cancellable;
		this.done = done;
		// Because of the pre-increment, the first task built gets id 1 and each later task gets
		// the next integer.
		this.id = ++sequenceCounter;
	}


	public boolean isDone() {
		return done;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getId() {
		return id;
	}

	public Runnable getRunnable() {
		return runnable;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setDone(boolean done) {
		this.done = done;
	}

	/**
	 * TaskRunner sets this to 0 when it defers a task, which sorts that task ahead of any task
	 * with a positive priority.
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	@Override
	public int compareTo(PriorityTask other) {
		// Example with both tasks enabled: priorities 2 and 5 give -1. With priority 3 for both
		// and ids 4 and 7, the id-4 task sorts first.
		if (this.isEnabled() && other.isEnabled()) {
			int p1 = getPriority();
			int p2 = other.getPriority();
			if (p1 < p2) {
				return -1;
			} else if (p1 > p2) {
				return 1;
			} else {
				// 按id进行排序
				int id1 = this.getId();
				int id2 = other.getId();
				if (id1 < id2) {
					return -1;
				} else if (id1 > id2) {
					return 1;
				}
				return 0;
			}
		} else if (this.isEnabled() && !other.isEnabled()) {
			// 可用任务排在不可用任务之前
			return -1;
		} else if (!this.isEnabled() && other.isEnabled()) {
			// A disabled task always sorts after an enabled one, whatever their priorities are.
			return 1;
		} else {
			// 按id进行排序
			int id1 = this.getId();
			// When both tasks are disabled, priority is ignored and only creation order decides.
			int id2 = other.getId();
			if (id1 < id2) {
				return -1;
			} else if (id1 > id2) {
				return 1;
			}
			return 0;
		}
	}


	public int getPriority() {
		return priority;
	}

	@Override
	public String toString() {
		// Joins the id, priority, enabled, done and runnable values with separator strings and
		// closes with a brace; TaskRunner's log lines use this text.
		return StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 94) + this.id
				+ StringDecryptor.decryptWithByteFirst((byte) 94, new byte[]{}, new byte[]{}) + this.priority
				+ StringDecryptor.decryptWithByteFirst((byte) 94, new byte[]{}, new byte[]{}) + this.enabled + StringDecryptor.decryptWithByteFirst((byte) 94, new byte[]{}, new byte[]{}) + this.done
				+ StringDecryptor.decryptWithByteFirst((byte) 94, new byte[]{}, new byte[]{}) + this.runnable + "}";

	}


	/**
	 * TaskRunner reads this flag to decide whether a cancellation request defers the task.
	 */
	public boolean isCancellable() {
		return cancellable;
	}


	public void setCancellable(boolean cancellable) {
		this.cancellable = cancellable;
	}
}
