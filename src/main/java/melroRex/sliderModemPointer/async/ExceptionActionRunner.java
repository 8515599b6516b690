/*
 * Calls the Callable held by the given PrivilegedCallable and returns its result. Any exception it
 * throws, checked or not, propagates to the caller.
 */
package melroRex.sliderModemPointer.async;

import java.security.PrivilegedExceptionAction;

/**
 * 动作通过运行给定的PrivilegedCallable并将其结果返回。
 */
class ExceptionActionRunner implements PrivilegedExceptionAction {
    final PrivilegedCallable privilegedCallable;
    ExceptionActionRunner(PrivilegedCallable privilegedCallable) {
        this.privilegedCallable = privilegedCallable;
    }
    @Override
    public Object run() throws Exception {
        return privilegedCallable.callable.call();
    }
}
