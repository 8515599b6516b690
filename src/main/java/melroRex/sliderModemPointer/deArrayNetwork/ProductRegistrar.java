/*
 * Registers one product id in ServiceManager's shared billing lists when run. Ids ending in a
 * fixed StringDecryptor suffix lose that suffix and go into tokenProductIds. All other ids go into
 * directProductIds. The list that changed is then saved through BillingHelper.saveProductIds under
 * its own key.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import sdk.core.support.util.LogReporter;
import melroRex.sliderModemPointer.billing.BillingHelper;

class ProductRegistrar implements Runnable {
    final String addProductId;

    ProductRegistrar(String addProductId) {
        this.addProductId = addProductId;
    }

    @Override
    public void run() {
        // Billing must exist and be ready. Otherwise the failure goes to onAddProductError with
        // code -1 and no id is registered.
        if (ServiceManager.billing == null || !ServiceManager.billingReady) {
            ServiceManager.onAddProductError(-1, StringDecryptor.decrypt((byte) 24, new byte[]{}, new byte[]{}));
            return;
        }

        LogReporter.logWarning(ServiceManager.logTag(), StringDecryptor.unmask(new byte[]{}, (byte) 24, new byte[]{}) + addProductId);

        if (addProductId.endsWith(StringDecryptor.unmask(new byte[]{}, (byte) 24, new byte[]{}))) {
            // The suffix is cut off by its length, so only the part before it is stored.
            String productId = addProductId.substring(0, addProductId.length() - StringDecryptor.unmask(new byte[]{}, (byte) 24, new byte[]{}).length());
            // This contains check keeps duplicates out of the list and skips the save when the id
            // is already known.
            if (!ServiceManager.tokenProductIds.contains(productId)) {
                ServiceManager.tokenProductIds.add(productId);
                BillingHelper.saveProductIds(StringDecryptor.unmask(new byte[]{}, (byte) 24, new byte[]{}), ServiceManager.tokenProductIds);
            }
        } else {
            if (!ServiceManager.directProductIds.contains(addProductId)) {
                ServiceManager.directProductIds.add(addProductId);
                BillingHelper.saveProductIds(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 24), ServiceManager.directProductIds);
            }
        }
    }
}
