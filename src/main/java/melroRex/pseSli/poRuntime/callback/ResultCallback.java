/*
 * Callback for a Request that reports either a typed result or an error code with a message.
 */
package melroRex.pseSli.poRuntime.callback;

import melroRex.pseSli.poRuntime.network.http.Request;

public interface ResultCallback<T> {

    public void onResult(Request request, T result);

    public void onError(Request request, int errorCode, String errorMessage);

}
