package melroRex.pseSli.poRuntime.image;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import melroRex.sliderModemPointer.async.AsyncTask;

/**
 * Loads a picture into an image view that widens, as a loading bar, from nothing to the width of
 * the fourth of its layout specs, with the percentage shown beside it. The loading animation
 * starts once the container is laid out and stops when the bar is full.
 */
public class ImageLoader {
    final Context context;
    final ViewGroup containerView;
    final ImageView imageView;
    final TextView progressText;
    final Animatable loadingAnimation;
    final ViewGroup.LayoutParams[] layoutSpecs;
    private ValueAnimator widthAnimator;

    public ImageLoader(Context context, ViewGroup containerView, ImageView imageView, TextView progressText,
                       Animatable loadingAnimation, ViewGroup.LayoutParams[] layoutSpecs) {
        this.context = context;
        this.containerView = containerView;
        this.imageView = imageView;
        this.progressText = progressText;
        this.loadingAnimation = loadingAnimation;
        this.layoutSpecs = layoutSpecs;
    }

    /**
     * Decodes the picture at {@code path} in the background and widens the bar over {@code duration} ms.
     */
    public void load(final String path, long duration) {
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutStartListener(this));
        final BitmapCallback callback = new BitmapImageListener(this);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        AsyncTask.execute(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            mainHandler.post(() -> callback.onBitmapLoaded(bitmap));
        });
        widthAnimator = ValueAnimator.ofInt(1, layoutSpecs[3].width);
        widthAnimator.setDuration(duration);
        widthAnimator.addUpdateListener(new WidthAnimationListener(this));
        widthAnimator.start();
    }

    void onProgressComplete() {
        widthAnimator.cancel();
        loadingAnimation.stop();
    }
}
