package transport;

import melroRex.pseSli.poRuntime.callback.ResultCallback;
import melroRex.pseSli.poRuntime.network.http.Request;

/**
 * Sends a request at once, on the calling thread, and reports the response's body or its failure.
 */
public interface RawClient {
    void execute(Request request, ResultCallback<String> callback);
}
