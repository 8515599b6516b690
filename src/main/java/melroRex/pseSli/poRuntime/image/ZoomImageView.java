/*
 * Fits the drawable into the view, centred, on the first global layout where both have a size, and
 * records that fitting scale as initScale. All zoom state lives in scaleMatrix, which getScale
 * reads and checkBorderAndCenter adjusts for the double-tap listener created in the constructor.
 * The layout listener is added on attach and removed on detach, and every touch goes to the
 * gesture detector.
 */
package melroRex.pseSli.poRuntime.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * An image view that fits its picture into itself once laid out, and zooms by double tap: in to
 * doubleTapScale, or back to the fitting scale, step by step around the tapped point.
 */
public class ZoomImageView extends ImageView implements ViewTreeObserver.OnGlobalLayoutListener {
    static final float doubleTapScale = 2.0f;
    final Matrix scaleMatrix = new Matrix();
    /**
     * The fitting scale from onGlobalLayout; until the first fit it stays 1.
     */
    float initScale = 1.0f;
    boolean isAutoScaling;
    /**
     * Set after the first fit so that later layout passes do not refit the picture and throw away
     * the current zoom.
     */
    private boolean fitted;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect under the MATRIX scale type; with any other type the
        // view computes its own matrix.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    // Fits the picture into the view, centred, the first time both have a size
    @Override
    public void onGlobalLayout() {
        Drawable drawable = getDrawable();
        if (fitted || drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        // The smaller ratio makes the whole picture fit. For example, a 2160x1080 picture in a
        // 1080x1920 view gives min(0.5, 1.78) = 0.5, so the width fills the view and the height
        // becomes 540.
        initScale = Math.min(width / drawable.getIntrinsicWidth(), height / drawable.getIntrinsicHeight());
        // Translating first centres the unscaled picture. Scaling about the view's centre then
        // keeps it centred: the left edge at -540 maps to 540 + (-540 - 540) * 0.5 = 0.
        scaleMatrix.setTranslate((width - drawable.getIntrinsicWidth()) / 2, (height - drawable.getIntrinsicHeight()) / 2);
        scaleMatrix.postScale(initScale, initScale, width / 2, height / 2);
        setImageMatrix(scaleMatrix);
        fitted = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true for every event keeps the following events of the gesture coming, and the
        // detector needs them to see a double tap.
        return true;
    }

    float getScale() {
        float[] values = new float[9];
        scaleMatrix.getValues(values);
        // onGlobalLayout scales x and y by the same factor, so the x scale stands for the zoom.
        return values[Matrix.MSCALE_X];
    }

    // Keeps the picture against the view's edges where it is larger than the view, centred where smaller
    void checkBorderAndCenter() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        scaleMatrix.mapRect(rect);
        int width = getWidth();
        int height = getHeight();
        float deltaX = 0;
        float deltaY = 0;
        // Where the picture is wider than the view, an edge gap is closed: mapped left = 100 gives
        // deltaX = -100. Where it is narrower, it is centred: an 800-wide picture with centerX =
        // 300 in a 1080 view gives 540 - 300 = 240.
        if (rect.width() >= width) {
            if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < width) {
                deltaX = width - rect.right;
            }
        } else {
            deltaX = width / 2f - rect.centerX();
        }
        if (rect.height() >= height) {
            if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < height) {
                deltaY = height - rect.bottom;
            }
        } else {
            deltaY = height / 2f - rect.centerY();
        }
        // Only scaleMatrix is moved; nothing here calls setImageMatrix.
        scaleMatrix.postTranslate(deltaX, deltaY);
    }
}
