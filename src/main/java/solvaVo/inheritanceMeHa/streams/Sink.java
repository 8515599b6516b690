package solvaVo.inheritanceMeHa.streams;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Receives a stream of bytes.
 */
public interface Sink extends Closeable, Flushable {

    /**
     * Removes {@code byteCount} bytes from {@code source} and writes them.
     */
    void write(Buffer source, long byteCount) throws IOException;

    Timeout timeout();
}
