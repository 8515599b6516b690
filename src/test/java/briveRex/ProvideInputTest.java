/*
 * Checks that ProvideInputKt.provideInput passes the input to the builder together with the
 * input's runtime class rather than its declared type, and that it returns the builder.
 */
package briveRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.yandex.yatagan.AutoBuilder;

import org.junit.Test;

public class ProvideInputTest {

    @Test
    public void providesInputUnderItsRuntimeClass() {
        // Records the input and class the builder is given.
        Object[] given = new Object[2];
        AutoBuilder<String> builder = new AutoBuilder<String>() {
            @Override
            public <I> AutoBuilder<String> provideInput(I input, Class<I> inputClass) {
                given[0] = input;
                given[1] = inputClass;
                return this;
            }
        };
        CharSequence input = new StringBuilder("x");
        assertSame(builder, ProvideInputKt.provideInput(builder, input));
        assertSame(input, given[0]);
        // The input is declared as CharSequence but is a StringBuilder, so StringBuilder must be
        // the class passed.
        assertEquals(StringBuilder.class, given[1]);
    }
}
