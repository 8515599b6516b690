/*
 * Captures the caller's access control context at construction and later runs the wrapped callable
 * under that context through an ExceptionActionRunner built from this object.
 */
package melroRex.sliderModemPointer.async;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.concurrent.Callable;

/**
 * Runs a callable with the access control context captured when it was created.
 */
final class PrivilegedCallable<T> implements Callable<T> {
    final Callable<T> callable;
    final private AccessControlContext accessControlContext;
    /**
     * The context is captured here, at construction, not when call runs.
     */
    PrivilegedCallable(final Callable<T> task) {
        callable = task;
        accessControlContext = AccessController.getContext();
    }

    @Override
    public T call() throws Exception {
        try {
            return (T) AccessController.doPrivileged(
                    new ExceptionActionRunner(this), accessControlContext);
        } catch (PrivilegedActionException e) {
            // Unwraps the PrivilegedActionException, so the caller sees the checked exception the
            // work itself threw.
            throw e.getException();
        }
    }
}
