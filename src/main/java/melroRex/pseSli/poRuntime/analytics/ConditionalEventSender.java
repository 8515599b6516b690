/*
 * Sends a named event through the shared SDK only when AnalyticsSession.checkEnabled(false) allows
 * it, and skips it silently when no SDK instance exists yet.
 */
package melroRex.pseSli.poRuntime.analytics;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class ConditionalEventSender implements Consumer<String> {
		@Override
		public void accept(String eventName) {
				if (AnalyticsSession.checkEnabled(false)) {
						TenjinSDK tenjinSDK = AnalyticsSession.getSdk();
						if (tenjinSDK == null) {
								return;
						}
						tenjinSDK.eventWithName(eventName);
				}
		}
}
