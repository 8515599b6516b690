/*
 * Integer codes for a job's lifecycle states. The values are not contiguous: they run 1 to 7, then
 * jump to 10 and 11, so a range check over 1..11 would also accept 8 and 9.
 */
package melroRex.pseSli.poRuntime.forwardingOperator;

public class JobState {
	/**
	 * 初始状态
	 */
	public static final int STATE_PENDING = 1;
	
	/**
	 * 处理状态
	 */
	public static final int STATE_QUEUED = 2;
	
	/**
	 * 运行状态
	 */
	public static final int STATE_RUNNING = 3;
	
	/**
	 * 暂停状态
	 */
	public static final int STATE_PAUSED = 4;
	
	/**
	 * 完成状态
	 */
	public static final int STATE_DONE = 5;
	
	/**
	 * 失败状态
	 */
	public static final int STATE_FAILED = 6;
	
	/**
	 * 取消状态
	 */
	public static final int STATE_CANCELLED = 7;

	/**
	 * 超时状态
	 */
	public static final int STATE_TIMEOUT = 10;

	/**
	 * 重试状态
	 */
	public static final int STATE_RETRY = 11;

	
}
