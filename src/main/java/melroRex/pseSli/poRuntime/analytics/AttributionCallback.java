/*
 * Handles the attribution reply from the Tenjin SDK. It stamps the reply time, logs the raw map,
 * and copies up to four known attribution fields into ValueStore under their own keys. The fourth
 * field also marks attribution as received, posts an event through qualParallelAss and refreshes
 * the AdSession. If the flag is still unset after that, one event is posted anyway. A failing
 * write for one field is logged and does not stop the later fields, and an outer catch logs
 * anything else.
 */
package melroRex.pseSli.poRuntime.analytics;

import app.buildinfo.StringDecryptor;

import com.tenjin.android.AttributionInfoCallback;

import melroRex.pseSli.poRuntime.databaseFo.AdSession;
import melroRex.pseSli.poRuntime.qualParallelAss;
import sdk.core.support.util.LogReporter;
import melroRex.sliderModemPointer.core.storage.ValueStore;

import java.util.Map;

class AttributionCallback implements AttributionInfoCallback {
    @Override
    public void onSuccess(Map<String, String> map) {
        try {
            // Set before the null check, so even a null reply counts as the latest attribution
            // time.
            AnalyticsSession.lastAttributionTime = System.currentTimeMillis();
            // A null map is logged as an error and ends the call, leaving attributionReceived
            // unchanged and posting no event.
            if (map == null) {
                LogReporter.logError(StringDecryptor.decryptWithByteKey((byte) 55, new byte[]{},
                        new byte[]{}), StringDecryptor.decryptWithKeyFirst(
                        new byte[]{},
                        new byte[]{}, (byte) 55
                ));
                return;
            }
            LogReporter.logDebug(StringDecryptor.decryptWithByteKey((byte) 55, new byte[]{},
                    new byte[]{}), StringDecryptor.decrypt(new byte[]{},
                    (byte) 55, new byte[]{}) +
                    map.toString());
            // Each known attribution field present in the map is persisted under its key
            if (map.containsKey(StringDecryptor.decrypt(new byte[]{},
                    (byte) 55, new byte[]{}))) {
                // Each field has its own try, so a failing write is logged and the remaining
                // fields are still checked.
                try {
                    ValueStore.putString(StringDecryptor.decrypt(new byte[]{}, (byte) 55,
                                    new byte[]{}),
                            map.get(StringDecryptor.decrypt(new byte[]{}, (byte) 55,
                                    new byte[]{})));
                } catch (Exception e) {
                    LogReporter.logError(StringDecryptor.decryptWithByteKey((byte) 55, new byte[]{},
                            new byte[]{}), e.getMessage());
                }
            }
            if (map.containsKey(StringDecryptor.decryptWithKeyFirst(new byte[]{},
                    new byte[]{},
                    (byte) 55))) {
                try {
                    ValueStore.putString(StringDecryptor.decryptWithKeyFirst(new byte[]{},
                            new byte[]{},
                            (byte) 55), map.get(StringDecryptor.decryptWithKeyFirst(new byte[]{},
                            new byte[]{},
                            (byte) 55)));
                } catch (Exception e) {
                    LogReporter.logError(StringDecryptor.decryptWithByteKey((byte) 55, new byte[]{},
                            new byte[]{}), e.getMessage());
                }
            }
            if (map.containsKey(StringDecryptor.decryptWithByteKey((byte) 55, new byte[]{},
                    new byte[]{}))) {
                try {
                    ValueStore.putString(StringDecryptor.decryptWithByteKey((byte) 55, new byte[]{},
                            new byte[]{}), map.get(StringDecryptor.decryptWithByteKey(
                            (byte) 55, new byte[]{},
                            new byte[]{})));
                } catch (Exception e) {
                    LogReporter.logError(StringDecryptor.decryptWithByteKey((byte) 55, new byte[]{},
                            new byte[]{}), e.getMessage());
                }
            }
            if (map.containsKey(StringDecryptor.decryptWithKeyFirst(new byte[]{},
                    new byte[]{}, (byte) 55))) {
                try {
                    // The flag is set before the write, so if putString throws, the catch logs it,
                    // and the fallback below sees the flag already set and posts nothing.
                    AnalyticsSession.attributionReceived = true;
                    ValueStore.putString(StringDecryptor.decryptWithKeyFirst(new byte[]{},
                            new byte[]{},
                            (byte) 55),
                            map.get(StringDecryptor.decryptWithKeyFirst(new byte[]{},
                                    new byte[]{}, (byte) 55))
                    );
                    qualParallelAss.postEvent(StringDecryptor.decryptWithKeyFirst(new byte[]{},
                            new byte[]{}, (byte) 55));
                    // The refresh comes last, so it runs only when both the store and the event
                    // post have succeeded.
                    AdSession.getInstance().refresh();
                } catch (Exception e) {
                    LogReporter.logError(StringDecryptor.decryptWithByteKey((byte) 55, new byte[]{},
                            new byte[]{}), e.getMessage());
                }
            }
            // Fallback for replies without the fourth field: on the first such reply the flag is
            // set and an event is posted. Once the flag is true, later replies post nothing here.
            if (!AnalyticsSession.attributionReceived) {
                AnalyticsSession.attributionReceived = true;
                qualParallelAss.postEvent(StringDecryptor.decryptWithKeyFirst(new byte[]{},
                        new byte[]{},
                        (byte) 55));
            }
        } catch (Exception e) {
            LogReporter.logError(StringDecryptor.decryptWithByteKey((byte) 55, new byte[]{},
                    new byte[]{}), e.getMessage());
        }

    }
}
