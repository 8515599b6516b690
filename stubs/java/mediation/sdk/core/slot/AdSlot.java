/*
 * Stand-in for the mediation SDK's ad slot: no ad network is reached. A slot holds the state
 * it is given (name, enabled, retry limit, score per level, whether the network fills it) and
 * answers from it: a load fills the slot when the network has an ad, else counts a retry.
 */
package mediation.sdk.core.slot;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AdSlot extends vendor.sdk.ads.timing.AdSlot {

    private final String name;
    private final boolean enabled;
    private final int maxRetries;
    private final Map<Integer, Double> scores = new HashMap<>();
    private boolean filled;
    private boolean loaded;
    private int retryCount;
    private int loads;

    public AdSlot(String name, boolean enabled, int maxRetries, boolean filled) {
        this.name = name;
        this.enabled = enabled;
        this.maxRetries = maxRetries;
        this.filled = filled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public Double getScore(int level) {
        return scores.get(level);
    }

    public void setScore(int level, double score) {
        scores.put(level, score);
    }

    /** Whether the network has an ad for this slot. */
    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public void load(Activity activity) {
        loads++;
        if (filled) {
            loaded = true;
        } else {
            retryCount++;
        }
    }

    public void reload(Activity activity) {
        loaded = false;
        load(activity);
    }

    public boolean isLoaded(Activity activity) {
        return loaded;
    }

    /** How many loads were asked of this slot. */
    public int loads() {
        return loads;
    }

    public void destroy() {
        loaded = false;
    }
}
