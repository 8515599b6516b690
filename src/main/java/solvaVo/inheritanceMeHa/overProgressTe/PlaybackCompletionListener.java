/*
 * When a MediaPlayer finishes, marks the owning SoundPlayer's current and target state as
 * completed and calls its release(true). It then passes the player id and EVENT_COMPLETED to a
 * state listener if one is set.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final SoundPlayer owner;

    PlaybackCompletionListener(SoundPlayer host) {
        this.owner = host;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.currentState = SoundPlayer.STATE_COMPLETED;
        owner.targetState = SoundPlayer.STATE_COMPLETED;
        owner.release(true);
        // The null check lets a player run with no listener attached.
        if (owner.stateListener != null) {
            owner.stateListener.onStateChanged(owner.playerId, SoundPlayer.EVENT_COMPLETED);
        }
    }
}
