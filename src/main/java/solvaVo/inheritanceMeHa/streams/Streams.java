package solvaVo.inheritanceMeHa.streams;

import app.buildinfo.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public final class Streams {
    static final Logger LOGGER = Logger.getLogger(Streams.class.getName());

    private Streams() {
    }

    /**
     * Creates the timeout handle that watches {@code socket}.
     */
    private static SocketHandle socketHandle(
            final Socket socket) {
        return new DefaultSocketHandle(socket);
    }

    static boolean isAssertionErrorFromIo(AssertionError error) {
        return (error.getCause() != null
                && error.getMessage() != null
                && error.getMessage().contains(StringDecryptor.decrypt(new byte[]{}, (byte) 63, new byte[]{})));
    }

    /**
     * Returns a source that reads {@code file}.
     *
     * @throws java.io.FileNotFoundException if {@code file} cannot be opened for reading.
     */
    public static Source sourceFromFile(File file)
            throws FileNotFoundException {
        if (file == null) throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, (byte) 63, new byte[]{}));
        return sourceFromStream(new FileInputStream(file));
    }

    /**
     * Returns a new {@link Buffer}.
     */
    public static Sink buffer() {
        return new Buffer();
    }

    /**
     * Returns a buffered wrapper around {@code source}.
     */
    public static BufferedSource bufferedSource(Source source) {
        return new RealBufferedSource(source);
    }

    /**
     * Returns a source that reads from {@code in}.
     */
    public static Source sourceFromStream(InputStream in) {
        return realSource(in, new Timeout());
    }

    public static Sink sink(File file) throws FileNotFoundException {
        if (file == null) throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, (byte) 63, new byte[]{}));
        return sinkFromStream(new FileOutputStream(file));
    }

    /**
     * Returns a sink that writes to {@code out}, governed by {@code timeout}.
     */
    private static Sink realSink(
            final OutputStream out, final Timeout timeout) {
        if (out == null) throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, (byte) 63, new byte[]{}));
        if (timeout == null) throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, (byte) 63, new byte[]{}));

        return new RealSink(timeout, out);
    }

    @IgnoreJRERequirement
    public static Source sourceFromPath(Path path, OpenOption... options) throws IOException {
        if (path == null) throw new IllegalArgumentException(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 63));
        return sourceFromStream(Files.newInputStream(path, options));
    }

    @IgnoreJRERequirement
    public static Sink sinkToPath(Path path, OpenOption... options) throws IOException {
        if (path == null) throw new IllegalArgumentException(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 63));
        return sinkFromStream(Files.newOutputStream(path, options));
    }

    public static Sink appendingSink(File file) throws FileNotFoundException {
        if (file == null) throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, (byte) 63, new byte[]{}));
        return sinkFromStream(new FileOutputStream(file, true));
    }

    /**
     * Returns a buffered wrapper around {@code sink}.
     */
    public static BufferedSink bufferedSink(Sink sink) {
        return new RealBufferedSink(sink);
    }

    private static Source realSource(
            final InputStream in, final Timeout timeout) {
        if (in == null) throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, (byte) 63, new byte[]{}));
        if (timeout == null) throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, (byte) 63, new byte[]{}));

        return new RealSource(timeout, in);
    }

    /**
     * Returns a sink that writes to {@code out}.
     */
    public static Sink sinkFromStream(OutputStream out) {
        return realSink(out, new Timeout());
    }

    /**
     * Returns a sink that writes to {@code socket}, wrapped by a socket handle that governs its timeouts.
     */
    public static Sink sinkFromSocket(Socket socket) throws IOException {
        if (socket == null) throw new IllegalArgumentException(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 63));
        if (socket.getOutputStream() == null) throw new IOException(StringDecryptor.decrypt(new byte[]{}, (byte) 63, new byte[]{}));

        SocketHandle socketHandle = socketHandle(socket);
        return socketHandle.wrapSink(realSink(socket.getOutputStream(), socketHandle));
    }

    /**
     * Returns a source that reads from {@code socket}, wrapped by a socket handle that governs its timeouts.
     */
    public static Source sourceFromSocket(Socket socket) throws IOException {
        if (socket == null) throw new IllegalArgumentException(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 63));
        if (socket.getInputStream() == null) throw new IOException(StringDecryptor.decryptWithShiftFirst((byte) 63, new byte[]{}, new byte[]{}));

        SocketHandle socketHandle = socketHandle(socket);
        return socketHandle.wrapSource(realSource(socket.getInputStream(), socketHandle));
    }
}
