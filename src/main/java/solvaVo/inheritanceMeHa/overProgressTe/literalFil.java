/*
 * Audio-focus and sound-request glue for the engine. requestFocus and abandonFocus fetch the
 * AudioManager and register or drop the shared AudioFocusListener, whose focus changes become
 * queued engine tasks. Abandoning also queues FocusReleasedTask whether or not the release was
 * granted. playSound and panSound forward requests to the UI thread of EngineHostActivity's
 * current activity, and do nothing when there is none. haGuDe is a native entry point taking an
 * int focus value.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

import app.buildinfo.StringDecryptor;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import sdk.core.support.util.LogReporter;

class literalFil {
    /**
     * Same value as AudioManager.STREAM_MUSIC (3); requestFocus passes it as the stream type.
     */
    private static final int STREAM_MUSIC = 3;
    static final int FOCUS_NONE = 0;
    static final int FOCUS_GAIN = 1;
    static final int FOCUS_LOSS_TRANSIENT = 2;
    private static final String TAG;
    /**
     * One instance is used by both request and abandon, because abandonAudioFocus only releases
     * focus held by the same listener object that requested it.
     */
    private static AudioManager.OnAudioFocusChangeListener focusListener;

    static {
        TAG = "literalFil";
        focusListener = new AudioFocusListener();
    }

    static boolean requestFocus(Context context) {
        AudioManager am = (AudioManager)context.getSystemService(StringDecryptor.decryptWithKeyFirst(new byte[] {}, new byte[] {}, (byte)83));
        // True only for AUDIOFOCUS_REQUEST_GRANTED; any other result returns false.
        return am.requestAudioFocus(focusListener, STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    static void abandonFocus(Context context) {
        AudioManager am = (AudioManager)context.getSystemService(StringDecryptor.decryptWithKeyFirst(new byte[] {}, new byte[] {}, (byte)83));
        if (am.abandonAudioFocus(focusListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            LogReporter.logVerbose(TAG, StringDecryptor.decryptWithByteKey((byte)83, new byte[] {}, new byte[] {}));
        } else {
            LogReporter.logDebug(TAG, StringDecryptor.decryptWithKeyFirst(new byte[] {}, new byte[] {}, (byte)83));
        }
        // Queued after both outcomes above, so the engine is told of the release even when
        // abandoning was not granted.
        EngineHostActivity.queueEvent(new FocusReleasedTask());
    }

    // The engine's sound calls: a named sound played count times, delay ms apart, and its pan; each on the UI thread
    static void playSound(String name, int count, int delay, float volume, boolean looping) {
        final Activity activity = EngineHostActivity.getInstance();
        // With no current activity the request is dropped without any log or error.
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new PlaySoundTask(name, count, delay, volume, looping));
    }

    static void panSound(String name, int pan) {
        final Activity activity = EngineHostActivity.getInstance();
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new PanTask(name, pan));
    }

    static native void haGuDe(int focus);
}
