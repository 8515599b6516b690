/*
 * Runs a vibration that was scheduled for later. It first clears the pending slot, then runs a
 * VibrateTask with the scheduling task's activity and repeat setting.
 */
package melroRex.pseSli.poRuntime;

class DelayedVibrateTask implements Runnable {
    final ScheduleVibrationTask task;
    final long[] pattern;

    DelayedVibrateTask(ScheduleVibrationTask task, long[] pattern) {
        this.task = task;
        this.pattern = pattern;
    }

    @Override
    public void run() {
        qualParallelAss.pendingVibration = null;
        new VibrateTask(this.task.activity, this.task.repeat).run();
    }
}
