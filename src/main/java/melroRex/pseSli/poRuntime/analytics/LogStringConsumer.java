/*
 * Passes each received message straight to AnalyticsSession.logMessage.
 */
package melroRex.pseSli.poRuntime.analytics;

import java.util.function.Consumer;

class LogStringConsumer implements Consumer<String> {
		@Override
		public void accept(String logMessage) {
				AnalyticsSession.logMessage(logMessage);
		}
}
