package solvaVo.inheritanceMeHa.overProgressTe;

import android.os.Handler;
import android.os.Looper;

import sdk.core.support.util.LogReporter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sounds by name (the sound file's path): each plays through its own SoundPlayer, at its volume,
 * panned between the left and right channels as last set, also when played again; a player that
 * has played to the end is let go.
 */
final class SoundBank {
    private static final String TAG = "SoundBank";
    static final Map<String, SoundPlayer> players = new HashMap<>();
    private static final Map<String, Float> volumes = new HashMap<>();
    private static final Map<String, Integer> pans = new HashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private SoundBank() {
    }

    // Plays the sound count times, delay ms apart, or from the first time on over and over when looping
    static void playSound(String name, int count, int delay, float volume, boolean looping) {
        volumes.put(name, volume);
        for (int i = 0; i < count; i++) {
            handler.postDelayed(() -> play(name, volume, looping), (long) i * delay);
        }
    }

    // Pans the sound: -100 is the left channel alone, 0 both alike, 100 the right alone
    static void panSound(String name, int pan) {
        pans.put(name, pan);
        SoundPlayer player = players.get(name);
        if (player != null) {
            applyPan(name, player);
        }
    }

    private static void applyPan(String name, SoundPlayer player) {
        int pan = pans.getOrDefault(name, 0);
        float volume = volumes.get(name);
        float left = pan > 0 ? volume * (100 - pan) / 100f : volume;
        float right = pan < 0 ? volume * (100 + pan) / 100f : volume;
        player.setVolume(left, right);
    }

    private static void play(String name, float volume, boolean looping) {
        SoundPlayer player = players.get(name);
        if (player == null) {
            player = new SoundPlayer(players.size(), (playerId, event) -> {
                if (event == SoundPlayer.EVENT_COMPLETED) {
                    players.remove(name);
                }
            });
            players.put(name, player);
        }
        try {
            player.play(name, volume, looping);
            applyPan(name, player);
        } catch (IOException e) {
            LogReporter.logWarning(TAG, name + ": " + e.getMessage());
        }
    }
}
