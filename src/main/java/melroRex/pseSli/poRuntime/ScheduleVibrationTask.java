/*
 * Schedules playback of the recorded pattern instead of starting it at once. It closes the
 * pattern, copies it to an array, computes totalDuration for the repeating part, and then posts a
 * DelayedVibrateTask with that array on the shared handler after the given delay. Any pending
 * delayed vibration is dropped first, so that at most one is queued.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import android.app.Activity;
import android.os.Handler;

import melroRex.sliderModemPointer.support.logging.EventLogger;

class ScheduleVibrationTask implements Runnable {
  final Activity activity;
  final boolean repeat;
  final long delay;
  ScheduleVibrationTask(Activity activity, boolean repeat, long delay){
    this.activity = activity;
    this.repeat = repeat;
    this.delay = delay;
  }

  @Override
  public void run(){
      try{
          if(qualParallelAss.pendingVibration != null){
            qualParallelAss.handler.removeCallbacks(qualParallelAss.pendingVibration);
          }

          // With no recorded pattern, nothing is scheduled.
          if(qualParallelAss.pattern != null){
              // close the pattern once before it is played
              if(!qualParallelAss.patternEnded) {
                  qualParallelAss.pattern.add(qualParallelAss.firstTime);
                  qualParallelAss.pattern.add((long) 0);
                  qualParallelAss.patternEnded = true;
              }

              long[] patternArray = new long[qualParallelAss.pattern.size()];
              qualParallelAss.totalDuration = 0;
              // Sums every entry; for example, [0,100,50,200,30,0] sums to 380.
              for(int i=0; i<qualParallelAss.pattern.size(); i++) {
                  patternArray[i] = qualParallelAss.pattern.get(i);
                  qualParallelAss.totalDuration += qualParallelAss.pattern.get(i);
              }

              // Entries before repeatStart are subtracted, leaving the length of one repeat cycle;
              // with repeatStart 2, 380-100-0 = 280.
              for(int i=0; i<qualParallelAss.repeatStart; i++) {
                  qualParallelAss.totalDuration -= patternArray[i];
              }

              // Created lazily; new Handler() binds to the calling thread's Looper, so this must
              // run on a thread that has one.
              if (qualParallelAss.handler == null) {
                  qualParallelAss.handler = new Handler();
              }

              if(qualParallelAss.pendingVibration != null){
                qualParallelAss.handler.removeCallbacks(qualParallelAss.pendingVibration);
              }

              // The task gets a copied array, so touches recorded after this point don't change
              // the scheduled pattern.
              qualParallelAss.pendingVibration = new DelayedVibrateTask(this, patternArray);
              // The delay is in milliseconds on the handler's thread.
              qualParallelAss.handler.postDelayed(qualParallelAss.pendingVibration, delay);
          }
      }
      catch(Exception e){
        EventLogger.logDebug(StringDecryptor.decryptByteFirst((byte)(162), new byte[]{}, new byte[]{}),
          StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)(162)) + e.getMessage()
        );
        EventLogger.logDebug(StringDecryptor.decryptByteFirst((byte)(162), new byte[]{}, new byte[]{}), e.getMessage());
      }
  }
}
