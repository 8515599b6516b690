/*
 * Turns Android audio-focus changes into engine work. Each of loss, transient loss, duck and gain
 * queues its own task on EngineHostActivity, and the task is given this listener. Any other focus
 * code is ignored.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            EngineHostActivity.queueEvent(new FocusLossTask(this));
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            EngineHostActivity.queueEvent(new FocusLossTransientTask(this));
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            EngineHostActivity.queueEvent(new FocusDuckTask(this));
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            EngineHostActivity.queueEvent(new FocusGainTask(this));
        }
    }
}
