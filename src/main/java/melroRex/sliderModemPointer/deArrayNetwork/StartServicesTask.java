package melroRex.sliderModemPointer.deArrayNetwork;

class StartServicesTask implements Runnable {
        final MainActivity activity;

        StartServicesTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.stopServices();
        }
    }
