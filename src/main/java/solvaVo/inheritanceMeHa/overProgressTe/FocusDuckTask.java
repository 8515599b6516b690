package solvaVo.inheritanceMeHa.overProgressTe;

// Focus lost for a while, others may play over us quietly: tells the engine.
class FocusDuckTask implements Runnable {
    final AudioFocusListener owner;

    FocusDuckTask(AudioFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        literalFil.haGuDe(literalFil.FOCUS_LOSS_TRANSIENT);
    }
}
