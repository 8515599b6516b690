/*
 * A SocketHandle whose timeout action closes the socket it was given, which breaks off any
 * operation blocked on that socket.
 */
package solvaVo.inheritanceMeHa.streams;

import java.net.Socket;
import java.util.logging.Level;

/**
 * Breaks off a timed-out operation by closing its socket.
 */
final class DefaultSocketHandle extends SocketHandle {
    private final Socket socket;

    DefaultSocketHandle(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected void timedOut() {
        try {
            socket.close();
        } catch (Exception e) {
            Streams.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // An AssertionError that Streams.isAssertionErrorFromIo recognises is logged like any
            // other close failure; any other AssertionError is rethrown.
            if (!Streams.isAssertionErrorFromIo(e)) throw e;
            Streams.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }
}
