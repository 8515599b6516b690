package solvaVo.inheritanceMeHa.overProgressTe;

class PanTask implements Runnable {
    final String name;
    final int panValue;

    PanTask(String s, int i) {
        this.name = s;
        this.panValue = i;
    }

    @Override
    public void run() {
        enuPaRaise.panDea(name, panValue);
    }
}
