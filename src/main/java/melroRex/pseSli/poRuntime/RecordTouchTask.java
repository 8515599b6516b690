package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import melroRex.sliderModemPointer.support.logging.EventLogger;

import java.util.ArrayList;

class RecordTouchTask implements Runnable {
    final int touchX, touchY;

    RecordTouchTask(final int touchX, final int touchY){
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public void run(){
        try{
            long thisTouchX = touchX;
            long thisTouchY = touchY;
            if (qualParallelAss.pattern == null) {
                qualParallelAss.pattern = new ArrayList<Long>();
            }

            if (qualParallelAss.patternEnded) { // drop the closing pair added before playback
                qualParallelAss.pattern.remove(qualParallelAss.pattern.size() - 1);
                qualParallelAss.pattern.remove(qualParallelAss.pattern.size() - 1);
                qualParallelAss.patternEnded = false;
            }

            if (qualParallelAss.pattern.size() == 0) {
              qualParallelAss.firstTime = thisTouchX;
              qualParallelAss.pattern.add((long) 0);
            } else {
              qualParallelAss.pattern.add(thisTouchX);
            }

            qualParallelAss.pattern.add(thisTouchY);


        }
        catch(Exception e) {
          EventLogger.logDebug(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)(166)),
            StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)(166)) + e.getMessage()
          );
          EventLogger.logDebug(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)(166)), e.getMessage());
        }
    }
}
