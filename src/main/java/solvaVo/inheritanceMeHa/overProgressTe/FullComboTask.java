package solvaVo.inheritanceMeHa.overProgressTe;

class FullComboTask implements Runnable {
    final String name;
    final int count;
    final int delay;
    final float volume;
    final boolean looping;

    FullComboTask(String s, int i, int j, float f, boolean flag) {
        super();
        this.name = s;
        this.count = i;
        this.delay = j;
        this.volume = f;
        this.looping = flag;
    }

    @Override
    public void run() {
        enuPaRaise.fullCombo(name, count, delay, volume, looping);
    }
}
