/*
 * Sends two requests through RequestBuilder to a loopback server from the JDK's
 * com.sun.net.httpserver and checks both sides. The server records each request's X-Test header
 * and body and answers 200 "fine" on /ok or 500 "broken" otherwise; the handler puts each result
 * or error into a queue that the test reads with a timeout. The first request carries an
 * interceptor that adds the header, the second does not.
 */
package sdk.core.support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import handlers.ResponseHandler;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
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
        // Port 0 lets the system choose a free port; it is read back when the base URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A request without the header gives null here, which is why the second record starts
            // with "null ".
            received.add(exchange.getRequestHeaders().getFirst("X-Test") + " " + new String(exchange.getRequestBody().readAllBytes()));
            boolean ok = exchange.getRequestURI().getPath().equals("/ok");
            // A length of 0 tells the server to send the body chunked, with no fixed size.
            exchange.sendResponseHeaders(ok ? 200 : 500, 0);
            exchange.getResponseBody().write((ok ? "fine" : "broken").getBytes());
            exchange.close();
        });
        server.start();
        // A blocking queue lets the test wait up to 5 s for each answer, whichever thread delivers
        // it.
        BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        ResponseHandler handler = new ResponseHandler() {
            public void onResult(Request request, String result) {
                answers.add(result);
            }

            public void onError(Request request, int errorCode, String errorMessage) {
                answers.add(errorCode + " " + errorMessage);
            }
        };
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        new RequestBuilder("/ok").setBaseUrl(base).setHandler(handler)
                .setInterceptor(request -> request.header("X-Test", "yes")).build().send(3, "tag", "hello");
        assertEquals("fine", answers.poll(5, TimeUnit.SECONDS));
        new RequestBuilder("/fail").setBaseUrl(base).setHandler(handler).build().send(6, "tag", "oops");
        // The 500 status and the body "broken" reach onError as errorCode and errorMessage.
        assertEquals("500 broken", answers.poll(5, TimeUnit.SECONDS));
        server.stop(0);

        // The first record is "yes " followed by the body; dropping those 4 characters leaves the
        // JSON with the code and value passed to send.
        JSONObject record = new JSONObject(received.get(0).substring(4));
        assertEquals(3, record.getInt("code"));
        assertEquals("hello", record.getString("value"));
        assertTrue(received.get(0).startsWith("yes ") && received.get(1).startsWith("null "));
    }
}
