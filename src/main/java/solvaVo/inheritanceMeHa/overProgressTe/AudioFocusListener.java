package solvaVo.inheritanceMeHa.overProgressTe;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    // -1: loss, -2: transient loss, -3: transient loss with ducking, 1: gain
    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == -1) {
            objectEncapsulation.queueEvent(new FocusLossTask(this));
        } else if (focusChange == -2) {
            objectEncapsulation.queueEvent(new FocusLossTransientTask(this));
        } else if (focusChange == -3) {
            objectEncapsulation.queueEvent(new FocusDuckTask(this));
        } else if (focusChange == 1) {
            objectEncapsulation.queueEvent(new FocusGainTask(this));
        }
    }
}
