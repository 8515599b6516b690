/*
 * Lazy-holder singleton: the JVM creates the shared MessageDispatcher the first time INSTANCE is
 * accessed.
 */
package melroRex.pseSli.poRuntime.forwardingOperator;

class DispatcherHolder {

	static final MessageDispatcher INSTANCE = new MessageDispatcher();

	private DispatcherHolder() {
	}
}
