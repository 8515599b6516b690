package sdk.net.api.config;

import melroRex.pseSli.poRuntime.network.http.Request;

/**
 * Sees each request before it is sent, and may change it.
 */
public interface Interceptor {
    Request intercept(Request request);
}
