/*
 * Collects an executor, a call factory, a response handler, a config and URLs through chained
 * setters. build then fills any unset component from Defaults and hands the builder itself to the
 * ApiClient constructor.
 */
package sdk.core.support.util;

import transport.CallFactory;
import transport.RawClient;

import handlers.ResponseHandler;

import sdk.net.api.defaults.Defaults;
import sdk.net.api.execution.threads.executor.Executor;
import sdk.net.api.config.Config;
import sdk.net.api.config.Interceptor;

public class RequestBuilder {

  CallFactory client;

  ResponseHandler handler;

  Executor executor;

  Config config;

  String baseUrl;

  String url;

  public RequestBuilder(String url) {
    this.url = url;
  }

  /**
   * Fills only the fields that are still null, so anything set through a setter before build is
   * kept.
   */
  private void ensureDefaults() {
    if (executor == null) {
      executor = Defaults.defaultExecutor();
    }

    if (client == null) {
      client = Defaults.defaultClient();
    }

    if (handler == null) {
      handler = Defaults.defaultHandler();
    }

    if (config == null) {
      config = Defaults.defaultConfig();
    }
  }

  public ApiClient build() {
    ensureDefaults();
    return new ApiClient(this);
  }

  public RequestBuilder setExecutor(Executor executor) {
    this.executor = executor;
    return this;
  }

  public RequestBuilder setConfig(Config config) {
    this.config = config;
    return this;
  }

  public RequestBuilder setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
    return this;
  }

  /**
   * A RawClient that already implements CallFactory is stored as it is, and any other is wrapped
   * in adapters.RawAdapter. The stored factory is also passed to adapters.CallFactories.install.
   */
  public RequestBuilder setClient(RawClient client) {
    adapters.CallFactories.install(this.client = client instanceof CallFactory ? (CallFactory) client
        : new adapters.RawAdapter(client));
    return this;
  }

  public RequestBuilder setHandler(ResponseHandler handler) {
    this.handler = handler;
    return this;
  }

  /**
   * Wraps the interceptor in an InterceptorAdapter stored as the config. It replaces any config
   * set earlier, and a later setConfig replaces it in turn.
   */
  @Deprecated
  public RequestBuilder setInterceptor(Interceptor interceptor) {
    return setConfig(new InterceptorAdapter(this, interceptor));
  }

}
