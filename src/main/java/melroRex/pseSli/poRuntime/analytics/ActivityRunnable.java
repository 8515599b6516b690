package melroRex.pseSli.poRuntime.analytics;

import android.app.Activity;

class ActivityRunnable implements Runnable {
		final Activity activity;

		ActivityRunnable(Activity activity) {
				this.activity = activity;
		}

		@Override
		public void run() {
				AnalyticsSession.startSession(activity);
		}
}
