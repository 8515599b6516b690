package solvaVo.inheritanceMeHa.overProgressTe;

// Focus given up by the app: the engine holds none.
class FocusReleasedTask implements Runnable {
    @Override
    public void run() {
        literalFil.haGuDe(literalFil.FOCUS_NONE);
    }
}
