package melroRex.sliderModemPointer.scrollExPar.ads;

import android.app.Activity;

import java.util.Map;

import mediation.sdk.core.slot.AdSlot;

import melroRex.sliderModemPointer.scrollExPar.AdMode;
import melroRex.sliderModemPointer.scrollExPar.SlotFunction;
import melroRex.sliderModemPointer.scrollExPar.GameAds;
import sdk.core.support.util.LogReporter;

/**
 * Loads the ad slots at levels 2 and 7: at each level the best-scored slot, or every slot when
 * asked, so long as its score at that level reaches the level's floor in the config.
 */
public class AdLoader {
    static final String LOG_TAG = AdLoader.class.getSimpleName();

    int rounds = 0;

    /**
     * @param allAtTwo   load every slot at level 2, not only the best
     * @param allAtSeven load every slot at level 7, not only the best
     * @param withSeven  load level 7 too
     */
    public void startLoading(Activity activity, boolean allAtTwo, boolean allAtSeven, boolean withSeven) {
        rounds++;
        GameAds.slots.values().forEach(new LevelTwoConsumer(rounds, allAtTwo, bestSlot(new LevelTwoScoreFunction()), activity));
        if (withSeven) {
            GameAds.slots.values().forEach(new LevelSevenConsumer(rounds, allAtSeven, bestSlot(new LevelSevenScoreFunction()), activity));
        }
    }

    /** The name of the slot with the highest score among those that may load, or null when none has one. */
    static String bestSlot(SlotFunction score) {
        String best = null;
        double top = 0;
        for (AdSlot slot : GameAds.slots.values()) {
            Double value = score.apply(slot);
            if (value != null && mayLoad(slot) && (best == null || value > top)) {
                best = slot.getName();
                top = value;
            }
        }
        return best;
    }

    /** A disabled slot loads only when the ad mode is ALL. */
    static boolean mayLoad(AdSlot slot) {
        return slot.isEnabled() || GameAds.getMode() == AdMode.ALL;
    }

    static void loadSlot(AdSlot slot, int round, boolean all, String bestName, Activity activity, int level, Map<String, String> config) {
        if (!mayLoad(slot)) return;
        if (!all && !slot.getName().equals(bestName)) return;
        Double score = slot.getScore(level);
        String floor = config.get(String.valueOf(level));
        if (score == null || (floor != null && score < Double.parseDouble(floor))) return;
        if (slot.isLoaded(activity)) return;
        LogReporter.logInfo(LOG_TAG, round + " " + level + " " + slot.getName());
        slot.load(activity);
    }
}
