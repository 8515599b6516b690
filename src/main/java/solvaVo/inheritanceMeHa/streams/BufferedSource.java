package solvaVo.inheritanceMeHa.streams;

import java.io.IOException;

/**
 * A source that keeps a buffer, so that it can be read whole.
 */
public interface BufferedSource extends Source {

    /**
     * Reads every byte until the source is exhausted.
     */
    byte[] readByteArray() throws IOException;

    String readUtf8() throws IOException;
}
