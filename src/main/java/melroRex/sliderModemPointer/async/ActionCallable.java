/*
 * Adapts a PrivilegedAction into a Callable, so that call runs the wrapped action and hands back
 * whatever its run method returns.
 */
package melroRex.sliderModemPointer.async;

import java.security.PrivilegedAction;
import java.util.concurrent.Callable;

/**
 * 一个调用，当被调用时，运行一个给定的PrivilegedAction对象并返回它的结果
 */
class ActionCallable implements Callable<Object> {
    final PrivilegedAction action;
    ActionCallable(PrivilegedAction action) {
        this.action = action;
    }
    @Override
    public Object call() {
        return action.run();
    }
}
