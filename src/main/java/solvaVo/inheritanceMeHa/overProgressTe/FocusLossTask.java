package solvaVo.inheritanceMeHa.overProgressTe;

// Focus lost for good: the engine holds none: tells the engine.
class FocusLossTask implements Runnable {
    final AudioFocusListener owner;

    FocusLossTask(AudioFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        literalFil.haGuDe(literalFil.FOCUS_NONE);
    }
}
