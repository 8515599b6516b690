/*
 * Runs the Bundle, Intent and Throwable converters on Robolectric, which supplies Android's Bundle
 * and Intent classes, and checks the strings they produce.
 */
package converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import GalsaTra.DefaultThrowableHandler;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringConverterTest {

    @Test
    public void convertsBundlesIntentsAndThrowables() {
        Bundle inner = new Bundle();
        inner.putInt("n", 2);
        Bundle bundle = new Bundle();
        bundle.putBundle("inner", inner);
        // A nested bundle must print recursively in braces, not through the inner Bundle's own
        // toString.
        assertEquals("{inner={n=2}}", new BundleStringConverter().accept(bundle));

        String text = new IntentStringConverter().convert(new Intent("act.SHOW").putExtra("k", "v"));
        // The action must appear in the text, and the extras must close it.
        assertTrue(text, text.contains("act.SHOW") && text.endsWith("{k=v}"));
        // An intent without extras still ends with an empty pair of braces.
        assertTrue(new IntentStringConverter().convert(new Intent()).endsWith("{}"));

        text = new DefaultThrowableHandler().convert(new IllegalStateException("outer", new RuntimeException("inner")));
        // The trace must start with the exception's class and message, followed by a frame from
        // this test, and must list the cause under Caused by.
        assertTrue(text, text.startsWith("java.lang.IllegalStateException: outer\n\tat converter.StringConverterTest"));
        assertTrue(text, text.contains("Caused by: java.lang.RuntimeException: inner"));
    }
}
