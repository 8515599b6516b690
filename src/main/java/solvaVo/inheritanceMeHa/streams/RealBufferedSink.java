/*
 * Gathers written bytes in an in-memory Buffer and hands them to the wrapped Sink only when flush
 * or close runs. The byte-array and UTF-8 writes return this, so calls can be chained. Timeout
 * comes from the wrapped sink.
 */
package solvaVo.inheritanceMeHa.streams;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Collects bytes in a buffer and writes them to its sink on flush and close.
 */
final class RealBufferedSink implements BufferedSink {
    private final Buffer buffer = new Buffer();
    private final Sink sink;

    RealBufferedSink(Sink sink) {
        this.sink = sink;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        buffer.write(source, byteCount);
    }

    @Override
    public BufferedSink write(byte[] data) {
        buffer.write(data);
        return this;
    }

    @Override
    public BufferedSink writeUtf8(String string) {
        return write(string.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void flush() throws IOException {
        // Skips the downstream write when nothing is buffered, so an empty flush only flushes the
        // sink.
        if (buffer.size() > 0) sink.write(buffer, buffer.size());
        sink.flush();
    }

    @Override
    public void close() throws IOException {
        try {
            if (buffer.size() > 0) sink.write(buffer, buffer.size());
        } finally {
            // The sink is closed in finally, so it is closed even when writing the remaining bytes
            // throws.
            sink.close();
        }
    }

    @Override
    public Timeout timeout() {
        return sink.timeout();
    }
}
