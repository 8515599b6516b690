/*
 * Receives ad impression records and hands each one's payload to the analytics SDK call for its ad
 * platform, then logs a debug line. The SDK instance comes from the shared AnalyticsSession. A
 * platform that matches neither decoded name is dropped with no call and no log.
 */
package melroRex.pseSli.poRuntime.analytics;

import app.buildinfo.StringDecryptor;

import com.tenjin.android.TenjinSDK;

import sdk.core.support.util.LogReporter;

import java.util.function.Consumer;

class AdImpressionConsumer implements Consumer<AdImpressionInfo> {
		@Override
		public void accept(AdImpressionInfo adInfo) {
				// The instance is used without a null check, so a matching impression must only
				// arrive after AnalyticsSession holds an SDK; otherwise the eventAdImpression call
				// throws a NullPointerException, as does a null platform in the equals calls
				// below.
				TenjinSDK sdk = AnalyticsSession.getSdk();
                // Forward the impression to the Tenjin method matching the ad platform
                if (adInfo.platform.equals(StringDecryptor.decryptWithByteKey((byte) 74, new byte[]{},
                        new byte[]{}))) {
                        sdk.eventAdImpressionAppLovin(adInfo.adData);
                        LogReporter.logDebug(StringDecryptor.decryptWithByteKey((byte) 74, new byte[]{},
                                new byte[]{}), StringDecryptor.decryptWithKeyFirst(new byte[]{},
                                new byte[]{},
                                (byte) 74
                        ));
                } else if (adInfo.platform.equals(StringDecryptor.decryptWithByteKey((byte) 74, new byte[]{},
                        new byte[]{}))) {
                        sdk.eventAdImpressionTopOn(adInfo.adData);
                        LogReporter.logDebug(StringDecryptor.decryptWithByteKey((byte) 74, new byte[]{},
                                new byte[]{}), StringDecryptor.decrypt(new byte[]{}, (byte) 74,
                                new byte[]{}
                        ));
                }
        }
}
