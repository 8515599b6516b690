package melroRex.sliderModemPointer.async;

import java.security.PrivilegedExceptionAction;
import java.util.concurrent.Callable;

/**
 * Wraps a {@see PrivilegedExceptionAction} in a {@see Callable} and returns its result.
 */
class PrivilegedExceptionActionCallable implements Callable<Object> {

    final PrivilegedExceptionAction action;

    PrivilegedExceptionActionCallable(PrivilegedExceptionAction action) {
        this.action = action;
    }

    @Override
    public Object call() throws Exception {
        return action.run();
    }
}
