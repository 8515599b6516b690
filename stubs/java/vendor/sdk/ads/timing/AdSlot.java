/*
 * Stand-in for the ad SDK's slot timing (vendor.sdk.ads.timing): holds the time the last ad
 * was shown, which the app's start sets and the ad cooldown reads. The mediation SDK's
 * slot (mediation.sdk.core.slot.AdSlot) extends it, so both names read the same time.
 */
package vendor.sdk.ads.timing;

public class AdSlot {

    /** When the last ad was shown, or the app started (ms since the epoch). */
    public static long lastShownTime = 0L;

    public static void setStartTime(long time) {
        lastShownTime = time;
    }
}
