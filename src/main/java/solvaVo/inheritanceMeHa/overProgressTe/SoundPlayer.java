/*
 * Wraps one MediaPlayer per play call: play releases any previous player, prepares a new one
 * synchronously on the calling thread, starts it and notifies the listener with EVENT_PLAYING.
 * currentState tracks idle, prepared and playing, and release frees the MediaPlayer and can also
 * reset the target state.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one sound file through a MediaPlayer and tells its listener when it starts and when it
 * has played to the end.
 */
class SoundPlayer {
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_COMPLETED = 5;
    static final int EVENT_PLAYING = 0;
    static final int EVENT_COMPLETED = 3;

    interface StateListener {
        void onStateChanged(int playerId, int event);
    }

    final int playerId;
    final StateListener stateListener;
    int currentState = STATE_IDLE;
    int targetState = STATE_IDLE;
    MediaPlayer player;

    SoundPlayer(int playerId, StateListener stateListener) {
        this.playerId = playerId;
        this.stateListener = stateListener;
    }

    void play(String path, float volume, boolean looping) throws IOException {
        // Releasing first means a replay never leaves two MediaPlayers alive for one SoundPlayer.
        release(false);
        targetState = STATE_PLAYING;
        player = new MediaPlayer();
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        player.setDataSource(path);
        player.setLooping(looping);
        player.setVolume(volume, volume);
        // Blocks the calling thread until the file is ready; an IOException from here or from
        // setDataSource propagates before the listener is told anything.
        player.prepare();
        currentState = STATE_PREPARED;
        player.start();
        currentState = STATE_PLAYING;
        if (stateListener != null) {
            stateListener.onStateChanged(playerId, EVENT_PLAYING);
        }
    }

    void setVolume(float left, float right) {
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    /**
     * Does nothing when no player is held, so it can be called repeatedly; passing true also
     * resets targetState to idle.
     */
    void release(boolean clearTargetState) {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }
}
