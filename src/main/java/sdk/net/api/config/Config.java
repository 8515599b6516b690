package sdk.net.api.config;

import melroRex.pseSli.poRuntime.network.http.Request;

/**
 * Settles each request before it is sent (headers and the like).
 */
public interface Config {
    Request apply(Request request);
}
