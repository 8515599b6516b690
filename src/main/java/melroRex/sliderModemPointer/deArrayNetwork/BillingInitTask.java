/*
 * Runnable that sets up billing. It turns on BillingHelper's debug and auto-connect flags and
 * reads three SKUs into ServiceManager's static fields. It then registers the monthly SKU as
 * in-app and the yearly one as a subscription, loads the billing key and starts a connection with
 * a PurchaseManager listener. Every step uses ServiceManager.activity.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import melroRex.sliderModemPointer.billing.BillingHelper;
import melroRex.sliderModemPointer.support.logging.EventLogger;

class BillingInitTask implements Runnable {
    BillingInitTask() {
    }

    @Override
    public void run() {
        EventLogger.logVerbose(ServiceManager.logTag(), StringDecryptor.decryptByteFirst((byte) 24, new byte[]{}, new byte[]{}));
        try {
            BillingHelper.setDebugMode(true);
            BillingHelper.setAutoConnect(true);
            ServiceManager.skuMonthly = BillingHelper.readSku(StringDecryptor.decrypt(new byte[]{}, (byte) 24, new byte[]{}));
            ServiceManager.skuYearly = BillingHelper.readSku(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 24));
            ServiceManager.skuLifetime = BillingHelper.readSku(StringDecryptor.decrypt(new byte[]{}, (byte) 24, new byte[]{}));
            BillingHelper.addInAppSku(ServiceManager.skuMonthly);
            BillingHelper.addSubsSku(ServiceManager.skuYearly);
            // Both steps read ServiceManager.activity, so it must be set before this task runs.
            ServiceManager.billingKey = ServiceManager.loadBillingKey(ServiceManager.activity);
            ServiceManager.billing = BillingHelper.getInstance().setListener(ServiceManager.activity, new PurchaseManager(ServiceManager.activity)).startConnection(ServiceManager.activity);
        } catch (Exception exception) {
            // A throw at any step reports -1 and the message, which may be null; static fields
            // assigned before that step keep their new values.
            ServiceManager.notifyError(-1, exception.getMessage());
        }
    }
}
