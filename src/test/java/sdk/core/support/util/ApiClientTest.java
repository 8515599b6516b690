package sdk.core.support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import handlers.ResponseHandler;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import melroRex.pseSli.poRuntime.network.http.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void postsRecordsAndHandsOnAnswers() throws Exception {
        List<String> received = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Test") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean ok = exchange.getRequestURI().getPath().equals("/ok");
            byte[] body = (ok ? "fine" : "broken").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        List<String> answers = new CopyOnWriteArrayList<>();
        Semaphore done = new Semaphore(0);
        ResponseHandler handler = new ResponseHandler() {
            @Override
            public void onResult(Request request, String result) {
                answers.add(result);
                done.release();
            }

            @Override
            public void onError(Request request, int errorCode, String errorMessage) {
                answers.add(errorCode + " " + errorMessage);
                done.release();
            }
        };
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            new RequestBuilder("/ok").setBaseUrl(base).setHandler(handler)
                    .setInterceptor(request -> request.header("X-Test", "yes")).build().send(3, "tag", "hello");
            assertTrue(done.tryAcquire(5, TimeUnit.SECONDS));
            new RequestBuilder("/fail").setBaseUrl(base).setHandler(handler).build().send(6, "tag", "oops");
            assertTrue(done.tryAcquire(5, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
        assertEquals(List.of("fine", "500 broken"), answers);
        String[] first = received.get(0).split(" ", 3);
        assertEquals("POST", first[0]);
        assertEquals("yes", first[1]);
        JSONObject record = new JSONObject(first[2]);
        assertEquals(3, record.getInt("code"));
        assertEquals("hello", record.getString("value"));
        assertTrue(received.get(1).startsWith("POST null "));
    }
}
