package melroRex.sliderModemPointer.deArrayNetwork;

import melroRex.sliderModemPointer.scrollExPar.propertyIter;

class DeferredInitTask implements Runnable {
    final MainActivity activity;
    DeferredInitTask(MainActivity activity) { this.activity = activity; }
    @Override
    public void run() { propertyIter.init(); }
}
