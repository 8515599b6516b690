package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import melroRex.sliderModemPointer.billing.BillingHelper;
import melroRex.sliderModemPointer.support.logging.EventLogger;

class BillingInitTask implements Runnable {
    BillingInitTask() {
    }

    @Override
    public void run() {
        EventLogger.logVerbose(PurchaseScreen.logTag(), StringDecryptor.decryptByteFirst((byte) 24, new byte[]{}, new byte[]{}));
        try {
            BillingHelper.setDebugMode(true);
            BillingHelper.setAutoConnect(true);
            PurchaseScreen.skuMonthly = BillingHelper.readSku(StringDecryptor.decrypt(new byte[]{}, (byte) 24, new byte[]{}));
            PurchaseScreen.skuYearly = BillingHelper.readSku(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 24));
            PurchaseScreen.skuLifetime = BillingHelper.readSku(StringDecryptor.decrypt(new byte[]{}, (byte) 24, new byte[]{}));
            BillingHelper.queryProduct(PurchaseScreen.skuMonthly);
            BillingHelper.restorePurchase(PurchaseScreen.skuYearly);
            PurchaseScreen.billingKey = PurchaseScreen.loadBillingKey(PurchaseScreen.appContext);
            PurchaseScreen.billingClient = BillingHelper.getInstance().setListener(PurchaseScreen.appContext, new PurchaseHost(PurchaseScreen.appContext)).startFlow(PurchaseScreen.appContext);
        } catch (Exception exception) {
            PurchaseScreen.reportError(-1, exception.getMessage());
        }
    }
}
