package transport;

import melroRex.pseSli.poRuntime.callback.ResultCallback;
import melroRex.pseSli.poRuntime.network.http.Request;

/**
 * Makes the call that sends a request when an executor runs it.
 */
public interface CallFactory {
    Runnable newCall(Request request, ResultCallback<String> callback);
}
