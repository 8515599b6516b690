package melroRex.pseSli.poRuntime.analytics;

import java.util.function.Consumer;

class EventDataConsumer implements Consumer<RevenueInfo> {
		@Override
		public void accept(RevenueInfo revenueInfo) {
				AnalyticsSession.trackRevenue(revenueInfo);
		}
}
