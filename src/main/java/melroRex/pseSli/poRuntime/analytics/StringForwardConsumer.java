/*
 * Passes each received event name straight to AnalyticsSession.forwardEvent and adds no checks.
 */
package melroRex.pseSli.poRuntime.analytics;

import java.util.function.Consumer;

class StringForwardConsumer implements Consumer<String> {
		@Override
		public void accept(String eventName) {
				AnalyticsSession.forwardEvent(eventName);
		}
}
