package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * <p>
 * Empty handlers for deprecated rewarded video events.
 * </p>
 */
public final class RewardedAdDispatcher {

    /**
     * Rewarded video start event; does nothing.
     */
    @Deprecated
    public static void videoStarted(MaxRewardedAdListener listener, MaxAd ad) {
    }

    /**
     * Rewarded video completion event; does nothing.
     */
    @Deprecated
    public static void videoCompleted(MaxRewardedAdListener listener, MaxAd ad) {
    }
}
