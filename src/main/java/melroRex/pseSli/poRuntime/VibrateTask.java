/*
 * Plays the recorded pattern at once through the system Vibrator. It drops any pending delayed
 * vibration, closes the pattern once, copies it to an array and computes totalDuration for the
 * repeating part. It then cancels the current vibration, starts the new one either once or
 * repeating from repeatStart, and stamps lastVibrateTime.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import android.app.Activity;
import android.os.Vibrator;

import melroRex.sliderModemPointer.support.logging.EventLogger;

class VibrateTask implements Runnable {
    final Activity activity;
    final boolean repeat;
    VibrateTask(Activity activity, boolean repeat){
        this.activity = activity;
        this.repeat = repeat;
    }
    @Override
    public void run(){
      try{
          if (qualParallelAss.pendingVibration != null) {
              qualParallelAss.handler.removeCallbacks(qualParallelAss.pendingVibration);
          }

          if (qualParallelAss.pattern != null) {
              // Read before the closing pair is added; it is used only when repeat is true.
              int repeatIndex = qualParallelAss.repeatStart;
              
              // close the pattern once before it is played
              if (!qualParallelAss.patternEnded) {
				  qualParallelAss.pattern.add(qualParallelAss.firstTime);
				  qualParallelAss.pattern.add((long)0);
				  qualParallelAss.patternEnded = true;
			  }
  
              // The Vibrator reads alternating off/on durations starting with an off time, so
              // [0,100,50,200,30,0] means wait 0, buzz 100, wait 50, buzz 200, wait 30, buzz 0.
              long[] patternArray = new long[qualParallelAss.pattern.size()];
              qualParallelAss.totalDuration = 0;
              for(int i=0; i<qualParallelAss.pattern.size(); i++) {
                  patternArray[i] = qualParallelAss.pattern.get(i);
                  qualParallelAss.totalDuration += qualParallelAss.pattern.get(i);
              }

              // Entries before repeatStart are removed from the total, leaving one repeat cycle;
              // with repeatStart 2, 380 becomes 280.
              for (int i=0; i<qualParallelAss.repeatStart; i++) {
                  qualParallelAss.totalDuration -= patternArray[i];
              }

              try {
                  Vibrator vibrator = (Vibrator) activity.getSystemService(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)(162)));
                  vibrator.cancel(); // stop any running vibration first
                  // Passing -1 plays the pattern once; otherwise the index must be below the array
                  // length, or the Vibrator throws, and the outer catch only logs it.
                  vibrator.vibrate(patternArray, (!repeat? -1 : repeatIndex));
              }
              catch(NullPointerException e){
                EventLogger.logDebug(StringDecryptor.decryptByteFirst((byte)(162), new byte[]{}, new byte[]{}), e.getMessage());
              }
              // Wall-clock time in milliseconds at which playback was requested.
              qualParallelAss.lastVibrateTime = System.currentTimeMillis();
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
