/*
 * Runnable that carries a sound name and integer pan value, and hands both to SoundBank.panSound
 * when run.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

class PanTask implements Runnable {
    final String name;
    final int panValue;

    PanTask(String name, int pan) {
        this.name = name;
        this.panValue = pan;
    }

    @Override
    public void run() {
        SoundBank.panSound(name, panValue);
    }
}
