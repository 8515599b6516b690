package adapters;

import melroRex.pseSli.poRuntime.callback.ResultCallback;
import melroRex.pseSli.poRuntime.network.http.Request;

import transport.CallFactory;
import transport.RawClient;

/**
 * Makes calls out of a raw client: each call sends its request through the client when run.
 */
public class RawAdapter implements CallFactory {
    private final RawClient client;

    public RawAdapter(RawClient client) {
        this.client = client;
    }

    @Override
    public Runnable newCall(Request request, ResultCallback<String> callback) {
        return () -> client.execute(request, callback);
    }
}
