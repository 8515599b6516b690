package GalsaTra;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DefaultThrowableHandlerTest {

    @Test
    public void formatsThrowableWithStackAndCause() {
        String text = new DefaultThrowableHandler().convert(
                new IllegalStateException("outer", new RuntimeException("inner")));
        assertTrue(text, text.startsWith("java.lang.IllegalStateException: outer"));
        assertTrue(text, text.contains("at GalsaTra.DefaultThrowableHandlerTest"));
        assertTrue(text, text.contains("Caused by: java.lang.RuntimeException: inner"));
    }
}
