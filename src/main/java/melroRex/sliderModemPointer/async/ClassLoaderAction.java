/*
 * Sets the current thread's context class loader to the one held by the runnable's serial
 * executor, then runs the wrapped runnable and returns null.
 */
package melroRex.sliderModemPointer.async;

import java.security.PrivilegedAction;

/**
 * 动作：先将当前线程的上下文类加载器设为执行器的类加载器，再执行与指定任务关联的可运行程序。
 */
class ClassLoaderAction
        implements PrivilegedAction<Void> {
    final PrivilegedRunnable privilegedRunnable;

    /**
     * 使用指定的高优先级可运行对象初始化新动作
     * @param privilegedRunnable 高优先级可运行
     */
    ClassLoaderAction(PrivilegedRunnable privilegedRunnable) {
        this.privilegedRunnable = privilegedRunnable;
    }

    /**
     * 调用run方法
     * @return 空
     */
    @Override
    public Void run() {
        // The loader is set before the runnable starts and is not restored afterwards, so the
        // thread keeps this loader for any later work.
        Thread.currentThread().setContextClassLoader(privilegedRunnable.serialExecutor.classLoader);
        privilegedRunnable.runnable.run();
        return null;
    }
}
