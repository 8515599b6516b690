package melroRex.sliderModemPointer.deArrayNetwork;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

/**
 * Waits for the pending requests that {@link PendingRequestsTask} sent, then reports each product
 * loaded, or the error that stopped them; with none sent, there is nothing to report.
 */
class PendingRequestsWaitTask implements Runnable {
    final PendingRequestsTask task;

    PendingRequestsWaitTask(PendingRequestsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            ServiceManager.latch.await();
        } catch (InterruptedException e) {
            ServiceManager.notifyError(-1, e.getMessage());
            ServiceManager.running = false;
            return;
        }
        ServiceManager.primaryDone = true;
        ServiceManager.secondaryDone = true;
        if (ServiceManager.skuDetailsLoaded) {
            for (SkuDetails details : ServiceManager.skuDetails) {
                ServiceManager.post(new SkuReporter(details));
                // The lifetime product's details fill the screen's header.
                if (details.getSku().equals(ServiceManager.skuLifetime)) {
                    ServiceManager.post(new HeaderTask(details.getTitle(), details.getPrice(), details.getDescription()));
                }
            }
        } else if (!ServiceManager.directProductIds.isEmpty() || !ServiceManager.tokenProductIds.isEmpty()) {
            // Requests were sent, and failed.
            BillingResult result = ServiceManager.lastBillingResult;
            ServiceManager.notifyError(result == null ? -1 : result.getResponseCode(), result == null ? "" : result.getDebugMessage());
        }
        ServiceManager.running = false;
    }
}
