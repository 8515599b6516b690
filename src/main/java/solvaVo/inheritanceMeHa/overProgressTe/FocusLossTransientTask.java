package solvaVo.inheritanceMeHa.overProgressTe;

// Focus lost for a while: tells the engine.
class FocusLossTransientTask implements Runnable {
    final AudioFocusListener owner;

    FocusLossTransientTask(AudioFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        literalFil.haGuDe(literalFil.FOCUS_LOSS_TRANSIENT);
    }
}
