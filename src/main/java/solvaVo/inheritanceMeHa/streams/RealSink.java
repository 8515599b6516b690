/*
 * Adapts an OutputStream to the Sink interface. A write checks the Timeout first, then takes
 * byteCount bytes out of the Buffer and writes them to the stream. Flush and close go straight to
 * the stream.
 */
package solvaVo.inheritanceMeHa.streams;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A sink that writes to an output stream.
 */
final class RealSink implements Sink {
    private final Timeout timeout;
    private final OutputStream out;

    RealSink(Timeout timeout, OutputStream out) {
        this.timeout = timeout;
        this.out = out;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Fails with InterruptedIOException before any bytes leave the buffer if the thread was
        // interrupted or the deadline has passed.
        timeout.throwIfReached();
        out.write(source.readBytes(byteCount));
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }
}
