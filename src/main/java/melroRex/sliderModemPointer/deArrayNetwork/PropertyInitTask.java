package melroRex.sliderModemPointer.deArrayNetwork;

import melroRex.sliderModemPointer.scrollExPar.propertyIter;

/** Runs the property initialisation of {@code propertyIter}. */
class PropertyInitTask implements Runnable {
        final MainActivity activity;

        PropertyInitTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            propertyIter.initialize();
        }
    }
