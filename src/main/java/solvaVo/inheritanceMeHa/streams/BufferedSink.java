package solvaVo.inheritanceMeHa.streams;

import java.io.IOException;

/**
 * A sink that keeps a buffer: bytes written go out on flush and close.
 */
public interface BufferedSink extends Sink {

    BufferedSink write(byte[] data) throws IOException;

    BufferedSink writeUtf8(String string) throws IOException;
}
