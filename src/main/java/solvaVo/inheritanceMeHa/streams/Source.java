package solvaVo.inheritanceMeHa.streams;

import java.io.Closeable;
import java.io.IOException;

/**
 * Supplies a stream of bytes.
 */
public interface Source extends Closeable {

    /**
     * Removes up to {@code byteCount} bytes from this source and appends them to {@code sink}.
     * Returns the number of bytes read, or -1 once the source is exhausted.
     */
    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();
}
