/*
 * Supplies the fallback executor, call factory, response handler and config. When no call factory
 * is installed, the fallback wraps the private send, which does a blocking HttpURLConnection
 * exchange and reports to the callback. A status under 400 is reported as a result; any other
 * status, or an IOException, is reported as an error.
 */
package sdk.net.api.defaults;

import adapters.CallFactories;
import adapters.RawAdapter;

import handlers.ResponseHandler;

import melroRex.pseSli.poRuntime.callback.ResultCallback;
import melroRex.pseSli.poRuntime.network.http.Request;

import sdk.core.support.util.FileUtils;
import sdk.core.support.util.LogReporter;
import sdk.net.api.config.Config;
import sdk.net.api.execution.threads.executor.Executor;

import transport.CallFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * What an ApiClient uses where its builder was given nothing: calls run on the sending thread,
 * requests go out through HttpURLConnection (or the installed call factory) unchanged, and answers
 * go to the log.
 */
public final class Defaults {

    private Defaults() {
    }

    public static Executor defaultExecutor() {
        // Runs each call at once, on the thread that calls execute, with no queueing.
        return Runnable::run;
    }

    public static CallFactory defaultClient() {
        CallFactory installed = CallFactories.installed();
        // An installed call factory takes precedence; only when there is none is a new RawAdapter
        // over send built, once per call of this method.
        return installed != null ? installed : new RawAdapter(Defaults::send);
    }

    public static ResponseHandler defaultHandler() {
        return new ResponseHandler() {
            @Override
            public void onResult(Request request, String result) {
                LogReporter.logDebug(request.getUrl(), result);
            }

            @Override
            public void onError(Request request, int errorCode, String errorMessage) {
                LogReporter.logWarning(request.getUrl(), errorCode + " " + errorMessage);
            }
        };
    }

    public static Config defaultConfig() {
        // Identity config: returns the same request object, so nothing is added before sending.
        return request -> request;
    }

    private static void send(Request request, ResultCallback<String> callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod(request.getMethod());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.getBody() != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.getBody().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // A status of 400 or above reads the error stream, which can be null; for example, a
            // 404 with no body ends as onError(request, 404, "").
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : new String(FileUtils.readBytes(in), StandardCharsets.UTF_8);
            FileUtils.closeQuietly(in);
            if (code < 400) {
                callback.onResult(request, body);
            } else {
                callback.onError(request, code, body);
            }
        } catch (IOException e) {
            // A failure to connect, write or read is reported as code -1 with the exception's
            // message, which may be null.
            callback.onError(request, -1, e.getMessage());
        } finally {
            // Disconnect runs on every path, including after an error has been reported.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
