/*
 * Runs one PriorityTask for a TaskQueue, reading and setting that queue's shared flags. If the
 * queue has requested cancellation and the task is cancellable, the task is given priority 0 and
 * added to TaskQueue.deferredTasks instead of running. Otherwise the task's Runnable runs, with
 * its start time and elapsed milliseconds logged. The run then ends with queue.onTaskFinished.
 */
package melroRex.pseSli.poRuntime.tasks;

import app.buildinfo.StringDecryptor;

import sdk.core.support.util.LogReporter;

class TaskRunner implements Runnable {

	final PriorityTask task;
	final TaskQueue queue;

	TaskRunner(TaskQueue queue, PriorityTask task) {
		this.queue = queue;
		this.task = task;
	}

	@Override
	public void run() {
		// On the deferral path the queue is marked paused and onTaskFinished is not called.
		if (queue.cancelRequested && task.isCancellable()) {
			// 当队列要求暂停时 将任务推迟到暂存队列中
			queue.paused = true;
			task.setPriority(0);
			LogReporter.logInfo(StringDecryptor.decrypt(new byte[]{}, (byte) 57, new byte[]{}), StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 57) + task.toString());
			TaskQueue.deferredTasks.add(task);
			return;
		}

		long start = System.currentTimeMillis();
		LogReporter.logInfo(StringDecryptor.decrypt(new byte[]{}, (byte) 57, new byte[]{}),
				StringDecryptor.decryptWithByteFirst((byte) 57, new byte[]{}, new byte[]{}) + start
						 + StringDecryptor.decrypt(new byte[]{}, (byte) 57, new byte[]{}) + task.toString());
		try {
			task.getRunnable().run();
		} catch (Exception e) {
			LogReporter.logDebug(StringDecryptor.decrypt(new byte[]{}, (byte) 57, new byte[]{}), StringDecryptor.decryptWithByteFirst((byte) 57, new byte[]{}, new byte[]{}) + e.getMessage());
			// If a task already marked done throws, the failure is only logged and execution goes
			// on to onTaskFinished. Otherwise the queue is flagged stopped and the wrapped
			// exception skips onTaskFinished. Only Exception is caught, so an Error leaves stopped
			// unset.
			if (!task.isDone()) {
				queue.stopped = true;
				throw new RuntimeException(StringDecryptor.decryptWithByteFirst((byte) 57, new byte[]{}, new byte[]{}), e);
			}
		}

		// Example: a start of 1000 and an end of 1250 log 250 ms.
		long elapsed = System.currentTimeMillis() - start;
		LogReporter.logInfo(StringDecryptor.decrypt(new byte[]{}, (byte) 57, new byte[]{}),
				StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 57) + elapsed
						+ StringDecryptor.decrypt(new byte[]{}, (byte) 57, new byte[]{}) + task.toString());
		queue.onTaskFinished();
	}

}
