/*
 * Holds a request whose method, url and body are fixed at construction. Headers are added through
 * the chainable header(), kept in the order they were first added.
 */
package melroRex.pseSli.poRuntime.network.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP request: method, url, headers and body.
 */
public class Request {
    private final String method;
    private final String url;
    private final String body;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String method, String url, String body) {
        this.method = method;
        this.url = url;
        this.body = body;
    }

    /**
     * A repeated name replaces the earlier value. getHeaders returns this same live map.
     */
    public Request header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
