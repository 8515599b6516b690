/*
 * When its animation ends, removes the given view and the shared overlay view from the root
 * layout, then clears the overlay reference.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import android.view.View;
import android.view.animation.Animation;

import sdk.core.support.util.LogReporter;

class RemoveViewListener implements Animation.AnimationListener {
    final View view;

    RemoveViewListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogReporter.logInfo(StringDecryptor.decryptSeeded((byte)0xa2, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)0xa2));

        qualParallelAss.rootLayout.removeView(this.view);
        // The order matters here: the overlay has to be removed while overlayView still points at
        // it.
        qualParallelAss.rootLayout.removeView(qualParallelAss.overlayView);
        qualParallelAss.overlayView = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
