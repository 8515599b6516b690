package solvaVo.inheritanceMeHa.overProgressTe;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            objectEncapsulation.queueEvent(new FocusLossTask(this));
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            objectEncapsulation.queueEvent(new FocusLossTransientTask(this));
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            objectEncapsulation.queueEvent(new FocusDuckTask(this));
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            objectEncapsulation.queueEvent(new FocusGainTask(this));
        }
    }
}
