/*
 * Looks up the device advertising ID through Google Play services and returns it in index 0 of a
 * string array that the caller owns, so the array needs at least one slot.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import sdk.core.support.util.LogReporter;

public class AdvertisingIdFetcher implements Runnable {

    final Context context;

    final String[] ids;

    public AdvertisingIdFetcher(Context context, String[] ids) {
        this.context = context;
        this.ids = ids;
    }

    public void run() {
        try {
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // A null or empty ID is stored as an empty string, so a successful run never leaves
            // the slot null; on an exception the catch only logs and the slot keeps its old value.
            ids[0] = TextUtils.isEmpty(idInfo.getId()) ? "" : idInfo.getId();
            LogReporter.logInfo(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)0x95), StringDecryptor.decrypt(new byte[]{}, (byte)0x95, new byte[]{}) + this.ids);
        } catch (Exception e) {
            LogReporter.logDebug(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)0x95), e.getMessage());
        }
    }
}
