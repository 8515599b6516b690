package melroRex.pseSli.poRuntime.analytics;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class TrackedEventConsumer implements Consumer<String> {
		@Override
		public void accept(String eventName) {
				if (AdManager.checkEnabled(true)) {
						TenjinSDK tenjinSDK = AdManager.getSdk();
						if (tenjinSDK == null) {
								return;
						}
						tenjinSDK.eventWithName(eventName);
				}
		}
}
