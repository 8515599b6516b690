/*
 * Matches ConditionalEventSender except that it calls checkEnabled(true). The event goes out only
 * when that check passes and an SDK instance exists.
 */
package melroRex.pseSli.poRuntime.analytics;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class TrackedEventConsumer implements Consumer<String> {
		@Override
		public void accept(String eventName) {
				if (AnalyticsSession.checkEnabled(true)) {
						TenjinSDK tenjinSDK = AnalyticsSession.getSdk();
						if (tenjinSDK == null) {
								return;
						}
						tenjinSDK.eventWithName(eventName);
				}
		}
}
