/*
 * A Runnable that calls GameActivityState.pause() when run, keeping the MainActivity it was built
 * with in a field.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import melroRex.sliderModemPointer.scrollExPar.GameActivityState;

class DeferredInitTask implements Runnable {
    final MainActivity activity;
    DeferredInitTask(MainActivity activity) { this.activity = activity; }
    @Override
    public void run() { GameActivityState.pause(); }
}
