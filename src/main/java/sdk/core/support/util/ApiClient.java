package sdk.core.support.util;

import handlers.ResponseHandler;

import melroRex.pseSli.poRuntime.network.http.Request;

import sdk.net.api.config.Config;
import sdk.net.api.execution.threads.executor.Executor;

import transport.CallFactory;

/**
 * Sends records (time, code, tag, value) to its url one after another from a worker thread: each
 * goes out as a JSON POST, settled by the config, through a call that the executor runs; the
 * answer goes to the handler.
 */
public class ApiClient {
    private final CallFactory client;
    private final ResponseHandler handler;
    private final Executor executor;
    private final Config config;
    private final String url;
    private final QueueWorker worker = new QueueWorker(this);

    ApiClient(RequestBuilder builder) {
        client = builder.client;
        handler = builder.handler;
        executor = builder.executor;
        config = builder.config;
        url = builder.baseUrl == null ? builder.url : builder.baseUrl + builder.url;
    }

    public void send(int code, String tag, String value) {
        worker.enqueue(new QueueItem(System.currentTimeMillis(), code, tag, value));
        worker.startIfNeeded();
    }

    void dispatch(long time, int code, String tag, String value) {
        String body = new JsonWrapper().put("time", time).put("code", code)
                .putOptional("tag", tag).putOptional("value", value).toString();
        Request request = config.apply(new Request("POST", url, body));
        executor.execute(client.newCall(request, handler));
    }
}
