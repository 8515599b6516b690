/*
 * Checks Streams' adapters over files and sockets. A file is written with a truncating sink,
 * extended with an appending sink and read back through a path source; a null file is rejected.
 * Over a loopback socket pair, bytes written through a buffered sink are read from a socket source
 * whose timeout closes the socket when no more data arrives.
 */
package solvaVo.inheritanceMeHa.streams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StreamsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesAndReadsFiles() throws Exception {
        File file = new File(tmp.getRoot(), "a.txt");
        BufferedSink sink = Streams.bufferedSink(Streams.sink(file));
        sink.writeUtf8("héllo ");
        sink.close();
        BufferedSink append = Streams.bufferedSink(Streams.appendingSink(file));
        append.writeUtf8("world");
        append.close();
        // Both writes are read back as one text, so the appending sink added to the file rather
        // than replacing it; "é" round-trips as UTF-8.
        assertEquals("héllo world", Streams.bufferedSource(Streams.sourceFromPath(file.toPath())).readUtf8());
        assertThrows(IllegalArgumentException.class, () -> Streams.sourceFromFile(null));
    }

    @Test
    public void loopbackSocketReadsAndTimesOut() throws Exception {
        // Port 0 picks a free port; the client connects before accept runs, and the backlog of 1
        // holds that connection until it is accepted.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(server.getInetAddress(), server.getLocalPort());
             Socket accepted = server.accept()) {
            BufferedSink out = Streams.bufferedSink(Streams.sinkFromSocket(client));
            // flush pushes the 4 buffered bytes onto the socket; without it the read below would
            // wait for nothing.
            out.writeUtf8("ping").flush();
            Source in = Streams.sourceFromSocket(accepted);
            // Sets 200 ms as the longest a read may wait before the timeout fires.
            in.timeout().timeout(200, TimeUnit.MILLISECONDS);
            Buffer buffer = new Buffer();
            // Asking for up to 64 bytes returns the 4 that were sent.
            assertEquals(4, in.read(buffer, 64));
            assertEquals("ping", buffer.readUtf8());
            // nothing more comes: the watchdog closes the socket
            assertThrows(SocketTimeoutException.class, () -> in.read(buffer, 64));
            assertTrue(accepted.isClosed());
        }
    }
}
