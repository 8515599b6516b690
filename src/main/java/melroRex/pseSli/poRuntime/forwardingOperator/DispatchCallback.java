/*
 * Handler callback that passes every message it receives to each listener registered on its
 * MessageDispatcher, with the message's what and obj fields.
 */
package melroRex.pseSli.poRuntime.forwardingOperator;

import android.os.Handler;
import android.os.Message;

class DispatchCallback implements Handler.Callback {
	final MessageDispatcher dispatcher;

	DispatchCallback(MessageDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (dispatcher.listeners != null && !dispatcher.listeners.isEmpty()) {
			for (MessageListener listener : dispatcher.listeners) {
				listener.onMessage(msg.what, msg.obj);
			}
		}
		// Returning false lets the Handler also run its own handleMessage after the listeners have
		// been called.
		return false;
	}

}
