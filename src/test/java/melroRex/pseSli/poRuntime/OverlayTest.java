/*
 * Drives qualParallelAss's layout and overlay animations on a Robolectric MainActivity. Counters
 * are hooked into its ready listener and refreshable callback. Each show or hide is followed by a
 * second of main-looper time, so the animations finish before views and counters are checked.
 */
package melroRex.pseSli.poRuntime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;

import melroRex.sliderModemPointer.deArrayNetwork.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    private Activity activity;
    /**
     * One-element arrays let the lambdas set in setUp increment the counts.
     */
    private final int[] ready = new int[1];
    private final int[] refreshed = new int[1];

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        qualParallelAss.readyListener = () -> ready[0]++;
        qualParallelAss.refreshable = () -> refreshed[0]++;
        // Clears the animation flag so state from an earlier test does not carry over.
        qualParallelAss.animationStarted = false;
    }

    private static void play() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void layoutFadesInWithItsContentAndOutOffTheScreen() {
        FrameLayout layout = new FrameLayout(activity);
        TextView content = new TextView(activity);
        // After the fade-in, the content must be attached to the layout and the layout must be
        // visible.
        qualParallelAss.showLayout(layout, content);
        play();
        assertSame(layout, content.getParent());
        assertEquals(View.VISIBLE, layout.getVisibility());

        // Hiding with true must call the refreshable once and detach the layout.
        qualParallelAss.hideLayout(layout, true);
        play();
        assertEquals(1, refreshed[0]);
        assertNull(layout.getParent());
    }

    @Test
    public void overlayReadiesOnceAndLeavesWithTheDereferencedView() {
        View cover = new View(activity);
        qualParallelAss.showOverlay(cover);
        play();
        View badge = new View(activity);
        badge.setTag("badge");
        qualParallelAss.rootLayout.addView(badge);
        // Dereferencing by tag removes the tagged view, and the checks below expect it to take the
        // overlay away too, clearing overlayView.
        new QueueOwner().dereference("badge");
        play();
        assertNull(badge.getParent());
        assertNull(cover.getParent());
        assertNull(qualParallelAss.overlayView);
        // The ready listener fires exactly once across the whole show and removal.
        assertEquals(1, ready[0]);
    }

    @Test
    public void overlayFadesInWithNoReadyListener() {
        // Without a ready listener, the overlay must still attach to the root layout.
        qualParallelAss.readyListener = null;
        View cover = new View(activity);
        qualParallelAss.showOverlay(cover);
        play();
        assertSame(qualParallelAss.rootLayout, cover.getParent());
    }
}
