/*
 * Runnable that AnalyticsSession.onCreate posts to the main thread. It starts the analytics
 * session for the stored activity.
 */
package melroRex.pseSli.poRuntime.analytics;

import android.app.Activity;

class SessionStarter implements Runnable {
		final Activity activity;

		SessionStarter(Activity activity) {
				this.activity = activity;
		}

		@Override
		public void run() {
				AnalyticsSession.startSession(activity);
		}
}
