/*
 * Drives ZoomImageView and ImageLoader on a Robolectric activity, moving the main looper's clock
 * forward so their animations can run. The zoom test puts a 50×100 bitmap in a 100×100 view,
 * double-taps twice, and reads back the scale and the picture rectangle mapped through
 * scaleMatrix. The loader test writes a 20×10 PNG to the cache directory, loads it into a bar
 * image, and waits for the decoded picture, the full bar width and 100 percent.
 */
package melroRex.pseSli.poRuntime.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * idleFor moves the main looper's clock forward and runs the delayed posts, such as animation
     * frames, that fall due within that time.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Maps the bitmap's own 50×100 bounds through the view's scaleMatrix, which gives where the
     * picture is drawn in view coordinates.
     */
    private static RectF shown(ZoomImageView view) {
        RectF picture = new RectF(0, 0, 50, 100);
        view.scaleMatrix.mapRect(picture);
        return picture;
    }

    @Test
    public void doubleTapZoomsInAndBackToFit() {
        ZoomImageView view = new ZoomImageView(activity);
        view.setImageBitmap(Bitmap.createBitmap(50, 100, Bitmap.Config.ARGB_8888));
        activity.setContentView(view, new LayoutParams(100, 100));
        idle(10);
        // For a 50×100 bitmap in a 100×100 view, the expected fit scale is 1, with the picture's
        // height filling the view.
        assertEquals(1f, view.initScale, 0.001f);
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 90, 90, 0);
        new DoubleTapListener(view).onDoubleTap(tap);
        // Two seconds lets the zoom animation finish, so isAutoScaling must be false afterwards.
        idle(2000);
        assertEquals(2f, view.getScale(), 0.001f);
        assertFalse(view.isAutoScaling);
        RectF zoomed = shown(view);
        // At scale 2 the picture is 100×200, so once it is placed it must cover the whole 100×100
        // view on every side.
        assertTrue(zoomed.toString(), zoomed.left <= 0 && zoomed.right >= 100 && zoomed.top <= 0 && zoomed.bottom >= 100);

        // A second double tap at scale 2 goes back to the fit scale and puts the picture's centre
        // back at x 50.
        new DoubleTapListener(view).onDoubleTap(tap);
        idle(2000);
        assertEquals(1f, view.getScale(), 0.001f);
        assertEquals(50f, shown(view).centerX(), 0.01f);
    }

    @Test
    public void loaderWidensBarToFullWithPicture() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        ImageView bar = new ImageView(activity);
        TextView percent = new TextView(activity);
        container.addView(bar, new LayoutParams(1, 10));
        container.addView(percent);
        activity.setContentView(container);
        AnimationDrawable loading = new AnimationDrawable();
        loading.addFrame(new ColorDrawable(), 50);
        // Only the fourth entry is set; its 200×10 is the bar size expected once the picture is
        // shown.
        LayoutParams[] specs = {null, null, null, new LayoutParams(200, 10)};
        String picture = activity.getCacheDir() + "/bar.png";
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new ImageLoader(activity, container, bar, percent, loading, specs).load(picture, 300);
        // The loop both sleeps in real time and idles the looper, so work on another thread and
        // the posts it makes back can both advance; it gives up after 100 rounds.
        for (int i = 0; i < 100 && bar.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle(10);
        }
        // Gives any delayed updates queued after the drawable was set time to run.
        idle(500);
        assertEquals(20, ((BitmapDrawable) bar.getDrawable()).getBitmap().getWidth());
        assertEquals(200, bar.getLayoutParams().width);
        assertEquals("100", percent.getText().toString());
        // The loading animation must be stopped once the picture is in.
        assertFalse(loading.isRunning());
    }
}
