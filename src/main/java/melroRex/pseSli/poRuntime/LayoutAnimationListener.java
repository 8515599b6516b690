/*
 * Animation callbacks for one frame layout. The start calls the shared ready listener if one is
 * registered. The end marks the layout animation as done and shows the layout with the stored
 * content.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import sdk.core.support.util.LogReporter;

class LayoutAnimationListener implements Animation.AnimationListener {
    final FrameLayout layout;

    LayoutAnimationListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogReporter.logVerbose(StringDecryptor.decryptSeeded((byte)0xa2, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)0xa2));

        qualParallelAss.layoutAnimationDone = true;

        qualParallelAss.showLayout(this.layout, qualParallelAss.layoutContent);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // readyListener can be null when nothing is registered, and then the start callback does
        // nothing.
        if (qualParallelAss.readyListener != null) {
            qualParallelAss.readyListener.onReady();
        }
    }
}
