package sdk.core.support.util;

import melroRex.pseSli.poRuntime.network.http.Request;

import sdk.net.api.config.Config;
import sdk.net.api.config.Interceptor;

/**
 * A config made of an interceptor: the builder's config in place before it applies first.
 */
class InterceptorAdapter implements Config {
    private final Config previous;
    private final Interceptor interceptor;

    InterceptorAdapter(RequestBuilder builder, Interceptor interceptor) {
        this.previous = builder.config;
        this.interceptor = interceptor;
    }

    @Override
    public Request apply(Request request) {
        return interceptor.intercept(previous != null ? previous.apply(request) : request);
    }
}
