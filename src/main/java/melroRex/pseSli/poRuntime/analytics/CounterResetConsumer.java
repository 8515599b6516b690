/*
 * Ignores the index it receives and only asks AnalyticsSession to reset its counter.
 */
package melroRex.pseSli.poRuntime.analytics;

import java.util.function.Consumer;

class CounterResetConsumer implements Consumer<Integer> {
		@Override
		public void accept(Integer index) {
				AnalyticsSession.resetCounter();
		}
}
