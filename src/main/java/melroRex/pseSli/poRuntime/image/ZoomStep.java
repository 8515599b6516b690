/*
 * Animates a ZoomImageView's scale matrix toward a target by repeated multiplicative steps posted
 * to the view. It then snaps to the exact target and clears the view's isAutoScaling flag, so new
 * double taps are accepted again.
 */
package melroRex.pseSli.poRuntime.image;

// Scales the view step by step every 16 ms until targetScale is reached
class ZoomStep implements Runnable {
    final ZoomImageView view;
    private float scaleStep;
    private float targetScale;
    private float pivotX;
    private float pivotY;
    static final float zoomInFactor = 1.07f;
    static final float zoomOutFactor = 0.93f;

    public ZoomStep(ZoomImageView view, float targetScale, float pivotX, float pivotY) {
        this.view = view;
        this.targetScale = targetScale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;

        // Equal scales pick the zoom-out factor. The first step then ends at 0.93 of the target,
        // and the correction multiplies by about 1.075 to return to it.
        if (view.getScale() < this.targetScale) {
            this.scaleStep = zoomInFactor;
        } else {
            this.scaleStep = zoomOutFactor;
        }
    }

    @Override
    public void run() {
        view.scaleMatrix.postScale(scaleStep, scaleStep, pivotX, pivotY);
        view.checkBorderAndCenter();
        view.setImageMatrix(view.scaleMatrix );
        float currentScale = view.getScale();
        // For example, from 1 toward 2, ten steps reach about 1.967 and the eleventh about 2.105,
        // which ends the loop. The correction then multiplies by about 0.950.
        if ((scaleStep > 1f && currentScale < targetScale) || (scaleStep < 1f && targetScale < currentScale)) {
            view.postDelayed(this, 16);
        } else {
            // Correct the overshoot so the final scale is exactly targetScale
            float scaleCorrection = targetScale / currentScale;
            view.scaleMatrix.postScale(scaleCorrection, scaleCorrection, pivotX, pivotY);
            view.checkBorderAndCenter();
            view.setImageMatrix(view.scaleMatrix );
            view.isAutoScaling = false;
        }
    }
}
