/*
 * Sends a named event through the shared SDK and writes a debug log of the name first. Unlike the
 * conditional senders, it makes no enabled check.
 */
package melroRex.pseSli.poRuntime.analytics;

import app.buildinfo.StringDecryptor;

import com.tenjin.android.TenjinSDK;

import sdk.core.support.util.LogReporter;

import java.util.function.Consumer;

class EventNameConsumer implements Consumer<String> {
		@Override
		public void accept(String eventName) {
				TenjinSDK sdk = AnalyticsSession.getSdk();
				// With no SDK instance, the event is dropped and nothing is logged.
				if (sdk != null) {
						LogReporter.logDebug(StringDecryptor.decryptWithByteKey((byte) 74, new byte[]{},
								new byte[]{}), StringDecryptor.decryptWithByteKey((byte) 74, new byte[]{},
								new byte[]{}
                ) + eventName);
                sdk.eventWithName(eventName);
        }
    }
}
