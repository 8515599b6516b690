/*
 * Wraps an ExecutorService so that the delegate is shut down when the garbage collector finalizes
 * this wrapper.
 */
package melroRex.sliderModemPointer.async;

import java.util.concurrent.ExecutorService;

/**
 * 当作废对象时，用于启动关闭的委托执行器服务子类.
 */
class AutoShutdownExecutor
        extends DelegatingExecutorService {
    AutoShutdownExecutor(ExecutorService e) {
        super(e);
    }
    @Override
    protected void finalize() {
        super.shutdown();
    }
}
