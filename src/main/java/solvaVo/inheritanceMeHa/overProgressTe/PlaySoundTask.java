/*
 * Captures the arguments of one playSound call and replays them through SoundBank.playSound when
 * run, so the call can be posted to another thread or queue.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

class PlaySoundTask implements Runnable {
    final String name;
    final int count;
    final int delay;
    final float volume;
    final boolean looping;

    PlaySoundTask(String name, int count, int delay, float volume, boolean looping) {
        this.name = name;
        this.count = count;
        this.delay = delay;
        this.volume = volume;
        this.looping = looping;
    }

    @Override
    public void run() {
        SoundBank.playSound(name, count, delay, volume, looping);
    }
}
