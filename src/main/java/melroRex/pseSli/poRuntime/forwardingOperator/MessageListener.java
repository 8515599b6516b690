/*
 * Receiver contract for MessageDispatcher; through it, onMessage gets the message code and payload
 * on the main thread.
 */
package melroRex.pseSli.poRuntime.forwardingOperator;

public interface MessageListener {
	/**
	 * 消息监听器
	 */
	void onMessage(int what, Object dto);
}
