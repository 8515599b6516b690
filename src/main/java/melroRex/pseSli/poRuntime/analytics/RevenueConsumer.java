/*
 * Passes each revenue record to AnalyticsSession.trackRevenue, which drops it while the SDK has
 * not started.
 */
package melroRex.pseSli.poRuntime.analytics;

import java.util.function.Consumer;

class RevenueConsumer implements Consumer<RevenueInfo> {
		@Override
		public void accept(RevenueInfo revenueInfo) {
				AnalyticsSession.trackRevenue(revenueInfo);
		}
}
