/*
 * Checks two audio paths under Robolectric: audio focus changes passed to AudioFocusListener turn
 * into haGuDe calls that NativeEngine records, and a sound started through literalFil plays
 * through SoundBank's player, keeps its pan when played again and is removed once it ends.
 * Main-looper tasks are run with the shadow looper before each check.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import engine.NativeEngine;
import melroRex.sliderModemPointer.deArrayNetwork.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    @Test
    public void focusChangesReachTheEngine() {
        // The final check uses endsWith, so calls recorded before this test do not affect it.
        NativeEngine.calls();
        EngineHostActivity.prepare();
        AudioFocusListener listener = new AudioFocusListener();
        // These are AudioManager's focus codes for loss, transient loss, loss with ducking, gain
        // and transient gain; the check covers the last four haGuDe calls they lead to.
        for (int change : new int[]{-1, -2, -3, 1, 2}) {
            listener.onAudioFocusChange(change);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NativeEngine.calls().endsWith("haGuDe 0\nhaGuDe 2\nhaGuDe 2\nhaGuDe 1\n"));
    }

    @Test
    public void engineSoundPlaysItsTimesKeepsItsPanAndIsLetGoAtItsEnd() {
        Robolectric.buildActivity(MainActivity.class).setup();
        String name = "/sdcard/hit.ogg";
        // Robolectric's media player needs info for each data source: here a 500 ms sound that
        // prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(name), new ShadowMediaPlayer.MediaInfo(500, 0));
        literalFil.playSound(name, 2, 100, 0.8f, false);
        // Pan 50 keeps the right volume at 0.8 and halves the left to 0.4.
        literalFil.panSound(name, 50);
        shadowOf(Looper.getMainLooper()).idle();
        SoundPlayer sound = SoundBank.players.get(name);
        MediaPlayer first = sound.player;
        assertTrue(first.isPlaying());
        assertEquals(0.4f, shadowOf(first).getLeftVolume(), 0.001f);
        assertEquals(0.8f, shadowOf(first).getRightVolume(), 0.001f);

        // played again: a new player, still panned
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MediaPlayer second = sound.player;
        assertNotSame(first, second);
        assertTrue(second.isPlaying());
        assertEquals(0.4f, shadowOf(second).getLeftVolume(), 0.001f);
        assertEquals(0.8f, shadowOf(second).getRightVolume(), 0.001f);

        // A second is past the 500 ms sound, so the player is back to idle and SoundBank no longer
        // holds it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SoundPlayer.STATE_IDLE, sound.currentState);
        assertNull(SoundBank.players.get(name));
    }
}
