package melroRex.sliderModemPointer.deArrayNetwork;

/** On the activity's thread: the bought product is shown. */
class PurchaseUiUpdate implements Runnable {
    final PurchaseStateTask task;

    PurchaseUiUpdate(PurchaseStateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        new FacilityTask(task.sku, task.purchase.getPurchaseState()).run();
    }
}
