/*
 * Reads the wrapped Source through an in-memory Buffer. A read refills the buffer with up to CHUNK
 * bytes only when the buffer is empty. readByteArray and readUtf8 drain the source to its end and
 * return everything buffered. Close and timeout pass straight to the source.
 */
package solvaVo.inheritanceMeHa.streams;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads its source through a buffer.
 */
final class RealBufferedSource implements BufferedSource {
    private static final long CHUNK = 8192;
    private final Buffer buffer = new Buffer();
    private final Source source;

    RealBufferedSource(Source source) {
        this.source = source;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // An empty buffer triggers one refill, and -1 comes back only when the buffer is empty and
        // the source is exhausted; otherwise Buffer.read serves from what is buffered.
        if (buffer.size() == 0 && source.read(buffer, CHUNK) == -1) return -1;
        return buffer.read(sink, byteCount);
    }

    @Override
    public byte[] readByteArray() throws IOException {
        // Reads until the source reports -1, so bytes left in the buffer by earlier read calls
        // stay ahead of the rest.
        while (source.read(buffer, CHUNK) != -1) {
        }
        return buffer.readByteArray();
    }

    @Override
    public String readUtf8() throws IOException {
        return new String(readByteArray(), StandardCharsets.UTF_8);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }
}
