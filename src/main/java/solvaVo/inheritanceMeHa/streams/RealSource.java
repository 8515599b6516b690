/*
 * Adapts an InputStream to the Source interface, copying at most 8192 bytes per read into the
 * caller's Buffer after checking the Timeout.
 */
package solvaVo.inheritanceMeHa.streams;

import java.io.IOException;
import java.io.InputStream;

/**
 * A source that reads an input stream.
 */
final class RealSource implements Source {
    private final Timeout timeout;
    private final InputStream in;

    RealSource(Timeout timeout, InputStream in) {
        this.timeout = timeout;
        this.in = in;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // A zero-byte request returns 0 at once, with no timeout check and no stream access.
        if (byteCount == 0) return 0;
        timeout.throwIfReached();
        // The cap keeps the int cast in range: a byteCount of 100000 gives an 8192-byte array. A
        // short read from the stream appends only count bytes.
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192)];
        int count = in.read(bytes);
        if (count == -1) return -1;
        sink.write(bytes, 0, count);
        return count;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }
}
