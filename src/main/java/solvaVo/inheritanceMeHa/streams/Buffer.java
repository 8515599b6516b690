/*
 * Keeps readable bytes in data from pos (inclusive) to limit (exclusive); reads advance pos and
 * writes append at limit. Space is reclaimed only when a write does not fit, and then the unread
 * bytes are copied to the front of a new array.
 */
package solvaVo.inheritanceMeHa.streams;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Bytes in memory: written at the end, read from the front.
 */
public final class Buffer implements BufferedSource, BufferedSink {
    private byte[] data = new byte[0];
    private int pos;
    private int limit;

    public long size() {
        return limit - pos;
    }

    void write(byte[] bytes, int offset, int count) {
        if (limit + count > data.length) {
            // The new capacity is the larger of twice the old length and the unread bytes plus the
            // new ones; for example, length 8 with 3 unread and 10 incoming gives 16.
            byte[] grown = new byte[Math.max(2 * data.length, limit - pos + count)];
            System.arraycopy(data, pos, grown, 0, limit - pos);
            limit -= pos;
            pos = 0;
            data = grown;
        }
        System.arraycopy(bytes, offset, data, limit, count);
        limit += count;
    }

    byte[] readBytes(long byteCount) {
        // Asking for more bytes than are unread throws before pos moves, so a failed read consumes
        // nothing.
        if (byteCount > size()) throw new IllegalArgumentException("byteCount > size: " + byteCount);
        byte[] out = Arrays.copyOfRange(data, pos, pos + (int) byteCount);
        pos += (int) byteCount;
        return out;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        // Returns -1 when the buffer is empty; otherwise at most byteCount bytes move, so 10
        // requested from 4 unread moves 4 and returns 4.
        if (size() == 0) return -1;
        byte[] bytes = readBytes(Math.min(byteCount, size()));
        sink.write(bytes, 0, bytes.length);
        return bytes.length;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        byte[] bytes = source.readBytes(byteCount);
        write(bytes, 0, bytes.length);
    }

    @Override
    public byte[] readByteArray() {
        return readBytes(size());
    }

    @Override
    public String readUtf8() {
        return new String(readByteArray(), StandardCharsets.UTF_8);
    }

    @Override
    public Buffer write(byte[] bytes) {
        write(bytes, 0, bytes.length);
        return this;
    }

    @Override
    public Buffer writeUtf8(String string) {
        return write(string.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The bytes live only in memory, so flush and close have nothing to do.
     */
    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public Timeout timeout() {
        return new Timeout();
    }
}
