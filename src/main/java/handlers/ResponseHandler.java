package handlers;

import melroRex.pseSli.poRuntime.callback.ResultCallback;

/**
 * Receives the answer to each request that an ApiClient sends.
 */
public interface ResponseHandler extends ResultCallback<String> {
}
