package converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringConverterTest {

    @Test
    public void convertsBundlesAndIntents() {
        Bundle inner = new Bundle();
        inner.putInt("n", 2);
        Bundle bundle = new Bundle();
        bundle.putBundle("inner", inner);
        assertEquals("{inner={n=2}}", new BundleStringConverter().accept(bundle));

        Intent intent = new Intent("act.SHOW").putExtra("k", "v");
        String text = new IntentStringConverter().convert(intent);
        assertTrue(text, text.contains("act.SHOW") && text.endsWith("{k=v}"));
        assertTrue(new IntentStringConverter().convert(new Intent()).endsWith("{}"));
    }
}
