/*
 * Handles double taps on a ZoomImageView by toggling between the double-tap scale and the view's
 * initial scale, posting a ZoomStep centred on the tap point.
 */
package melroRex.pseSli.poRuntime.image;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final  ZoomImageView imageView ;

    DoubleTapListener(ZoomImageView imageView){
        this.imageView = imageView;
    }
    // Zooms in to the double-tap scale, or back to the initial scale, around the tapped point
    @Override
    public boolean onDoubleTap(MotionEvent event) {

        // Taps during a running zoom are consumed but ignored, so two ZoomStep chains never run at
        // once on the same matrix.
        if( this.imageView.isAutoScaling )
        return true;

        float x = event.getX();
        float y = event.getY();

        // Below doubleTapScale it zooms in; at or above it, it zooms back out to initScale.
        if( this.imageView.getScale() < ZoomImageView.doubleTapScale)  {
            this.imageView.postDelayed( new ZoomStep( imageView, ZoomImageView.doubleTapScale ,x,y), 16) ;
            this.imageView.isAutoScaling = true;
        }
        else {
            this.imageView.postDelayed( new ZoomStep( imageView , imageView.initScale ,x,y), 16) ;
            this.imageView.isAutoScaling = true;
        }
        return true;
    }
}
