/*
 * On a level start, clears AnalyticsSession's tracked-event counter so gated events can be sent
 * again.
 */
package melroRex.pseSli.poRuntime.analytics;

import java.util.function.Consumer;

class LevelStartConsumer implements Consumer<Integer> {
		@Override
		public void accept(Integer levelIndex) {
				AnalyticsSession.resetCounter();
		}
}
