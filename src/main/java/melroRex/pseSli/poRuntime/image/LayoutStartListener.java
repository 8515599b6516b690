/*
 * One-shot layout listener that restarts the ImageLoader's loading animation after the container
 * view's next layout pass completes, and logs the restart.
 */
package melroRex.pseSli.poRuntime.image;

import app.buildinfo.StringDecryptor;

import android.view.ViewTreeObserver;

import sdk.core.support.util.LogReporter;

class LayoutStartListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ImageLoader imageLoader;
    LayoutStartListener(ImageLoader imageLoader){
        this.imageLoader= imageLoader;
    }
    // Restarts the loading animation once the layout is done
    @Override
    public void onGlobalLayout() {
        // Removing itself first keeps this from running again on every later layout pass of the
        // container.
        imageLoader.containerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // A running animation is stopped so that the following start begins it afresh.
        if(imageLoader.loadingAnimation.isRunning())
            imageLoader.loadingAnimation.stop();
        LogReporter.logInfo(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 93), StringDecryptor.decodeKeyFirst((byte) 93, new byte[]{}, new byte[]{}));
        imageLoader.loadingAnimation.start();
    }
}
