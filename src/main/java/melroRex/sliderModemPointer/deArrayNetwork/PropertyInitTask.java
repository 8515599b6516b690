/*
 * Wraps the static GameActivityState.resume() call in a Runnable so it can be queued and then run
 * on whatever thread executes it.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import melroRex.sliderModemPointer.scrollExPar.GameActivityState;

/** Runs {@code GameActivityState.resume()}: the engine's queued events run. */
class PropertyInitTask implements Runnable {
        final MainActivity activity;

        PropertyInitTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            GameActivityState.resume();
        }
    }
