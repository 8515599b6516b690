package solvaVo.inheritanceMeHa.overProgressTe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import engine.NativeEngine;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    @Test
    public void focusChangesReachTheEngine() {
        NativeEngine.calls();
        objectEncapsulation.prepare();
        AudioFocusListener listener = new AudioFocusListener();
        for (int change : new int[]{-1, -2, -3, 1, 2}) {
            listener.onAudioFocusChange(change);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NativeEngine.calls().endsWith("haGuDe 0\nhaGuDe 2\nhaGuDe 2\nhaGuDe 1\n"));
    }

    @Test
    public void namedSoundPlaysPannedAndIsLetGoAtItsEnd() {
        String name = "/sdcard/hit.ogg";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(name), new ShadowMediaPlayer.MediaInfo(500, 0));
        new FullComboTask(name, 1, 0, 0.8f, false).run();
        shadowOf(Looper.getMainLooper()).idle();
        SoundPlayer sound = enuPaRaise.players.get(name);
        MediaPlayer player = sound.player;
        assertTrue(player.isPlaying());

        new PanTask(name, 50).run();
        assertEquals(0.4f, shadowOf(player).getLeftVolume(), 0.001f);
        assertEquals(0.8f, shadowOf(player).getRightVolume(), 0.001f);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SoundPlayer.STATE_IDLE, sound.currentState);
        assertNull(enuPaRaise.players.get(name));
    }
}
