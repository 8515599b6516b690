package melroRex.sliderModemPointer.async;

import java.security.AccessController;

/**
 * Wraps a runnable so that it runs under the access control context
 * of its serial executor.
 */
class PrivilegedRunnable implements Runnable {

    final Runnable runnable;
    final SerialExecutor serialExecutor;

    PrivilegedRunnable(SerialExecutor serialExecutor, Runnable runnable) {
        this.serialExecutor = serialExecutor;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        AccessController.doPrivileged(new ClassLoaderAction(this), serialExecutor.accessControlContext);
    }
}
