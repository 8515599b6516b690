/*
 * A Runnable that, when run, stops the activity's services through MainActivity.stopServices.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

class StopServicesTask implements Runnable {
        final MainActivity activity;

        StopServicesTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.stopServices();
        }
    }
