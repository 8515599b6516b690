/*
 * Records one touch as a pause and a length, appended to the shared pattern list that the
 * vibration tasks later turn into an on/off array. The first pair's pause is kept in firstTime and
 * stored as 0, so playback starts at once. If the pattern was already closed for playback, its
 * closing pair is removed first so that recording can continue.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import melroRex.sliderModemPointer.support.logging.EventLogger;

import java.util.ArrayList;

class RecordTouchTask implements Runnable {
    final int pause, length;

    RecordTouchTask(final int pause, final int length){
        this.pause = pause;
        this.length = length;
    }

    @Override
    public void run(){
        try{
            long pauseTime = pause;
            long vibrateTime = length;
            if (qualParallelAss.pattern == null) {
                qualParallelAss.pattern = new ArrayList<Long>();
            }

            // The closing pair is firstTime followed by 0; removing the last two entries reopens
            // the list, so [0,100,50,200,30,0] becomes [0,100,50,200].
            if (qualParallelAss.patternEnded) { // drop the closing pair added before playback
                qualParallelAss.pattern.remove(qualParallelAss.pattern.size() - 1);
                qualParallelAss.pattern.remove(qualParallelAss.pattern.size() - 1);
                qualParallelAss.patternEnded = false;
            }

            // For example, a first call with (30,100) gives [0,100] with firstTime 30, and a next
            // call with (50,200) gives [0,100,50,200].
            if (qualParallelAss.pattern.size() == 0) {
              qualParallelAss.firstTime = pauseTime;
              qualParallelAss.pattern.add((long) 0);
            } else {
              qualParallelAss.pattern.add(pauseTime);
            }

            qualParallelAss.pattern.add(vibrateTime);


        }
        catch(Exception e) {
          EventLogger.logDebug(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)(166)),
            StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)(166)) + e.getMessage()
          );
          EventLogger.logDebug(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)(166)), e.getMessage());
        }
    }
}
