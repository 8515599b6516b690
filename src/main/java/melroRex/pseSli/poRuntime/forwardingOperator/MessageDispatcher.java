/*
 * Process-wide dispatcher that turns postMessage calls into Handler messages on the main looper.
 * DispatchCallback then delivers each message's what code and payload to every registered
 * MessageListener on the main thread. getInstance returns the one shared instance, and addListener
 * builds the listener list lazily on its first call.
 */
package melroRex.pseSli.poRuntime.forwardingOperator;

import app.buildinfo.StringDecryptor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import sdk.core.support.util.LogReporter;

import java.util.ArrayList;
import java.util.List;

public class MessageDispatcher {
	private static final String logTag = "";
	private Handler handler;
	/**
	 * Package-private so that DispatchCallback can read it. It stays null until the first
	 * addListener call, which is why removeListener and DispatchCallback check for null.
	 */
	List<MessageListener> listeners;

	public static MessageDispatcher getInstance() {
		return DispatcherHolder.INSTANCE;
	}


	/**
	 * 移除监听器
	 */
	public boolean removeListener(MessageListener listener) {
		if (listener != null && listeners != null) {
			return listeners.remove(listener);
		}
		return false;
	}

	/**
	 * 添加监听器
	 */
	public boolean addListener(MessageListener listener) {
		if (listeners == null) {
			listeners = new ArrayList<>();
		}

		// A null listener is logged and refused with false, after the list has already been
		// created.
		if (listener == null) {
			LogReporter.logInfo(logTag, StringDecryptor.decrypt(new byte[]{}, (byte) 120, new byte[]{}));
			return false;
		}
		// contains uses equals, so a listener equal to one already registered is refused and false
		// is returned.
		if (listeners.contains(listener)) {
			return false;
		}
		return listeners.add(listener);
	}

	/**
	 * 发送消息
	 */
	public void postMessage(int what, Object dto) {
		if (handler != null) {
			// obtainMessage reuses a pooled Message bound to this handler, so sendMessage queues
			// it on the main looper.
			Message msg = handler.obtainMessage();
			msg.what = what;
			msg.obj = dto;
			handler.sendMessage(msg);
		} else {
			LogReporter.logDebug(logTag, StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 120));
		}
	}

	MessageDispatcher() {

		// Building the handler on the main looper makes onMessage run on the main thread,
		// whichever thread called postMessage.
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper(), new DispatchCallback(this));
		}
	}


}
