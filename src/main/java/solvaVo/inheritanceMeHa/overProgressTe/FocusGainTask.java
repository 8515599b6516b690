/*
 * A Runnable that, each time it runs, passes literalFil.FOCUS_GAIN to literalFil.haGuDe.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

// Focus gained: tells the engine.
class FocusGainTask implements Runnable {
    final AudioFocusListener owner;

    FocusGainTask(AudioFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        literalFil.haGuDe(literalFil.FOCUS_GAIN);
    }
}
