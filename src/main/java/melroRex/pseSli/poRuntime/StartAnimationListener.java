/*
 * Calls the shared ready listener on the first animation start only. The static animationStarted
 * flag in qualParallelAss guards this, and later starts just log the flag.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import android.view.animation.Animation;

import sdk.core.support.util.LogReporter;

class StartAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        LogReporter.logInfo(StringDecryptor.decryptSeeded((byte)0xa2, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)0xa2) + qualParallelAss.animationStarted);
        // The flag is never reset here, so repeated or restarted animations call onReady again
        // only if other code clears it.
        if (!qualParallelAss.animationStarted) {
            qualParallelAss.animationStarted = true;
            LogReporter.logInfo(StringDecryptor.decryptSeeded((byte)0xa2, new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, (byte)0xa2, new byte[]{}) + qualParallelAss.animationStarted);
            if (qualParallelAss.readyListener != null) {
                qualParallelAss.readyListener.onReady();
            }
        }
    }
}
