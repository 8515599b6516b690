/*
 * Formats Bundles as {key=value, ...}, recursing into nested Bundles, and formats Intents as their
 * toString followed by their extras.
 */
package util;

import android.content.Intent;
import android.os.Bundle;

/**
 * <p>
 * Turns bundles and intents into readable strings.
 * </p>
 */
public final class Stringifier {

    private Stringifier() {
    }

    public static String bundleToString(Bundle bundle) {
        // A null bundle prints as {}, which also covers an Intent without extras.
        if (bundle == null) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            // A length above 1 means an entry already follows the brace, so the separator goes
            // before every entry but the first.
            if (sb.length() > 1) {
                sb.append(", ");
            }
            Object value = bundle.get(key);
            // Nested bundles recurse: an inner bundle holding n=2 prints as {inner={n=2}}.
            sb.append(key).append('=').append(value instanceof Bundle ? bundleToString((Bundle) value) : value);
        }
        return sb.append('}').toString();
    }

    public static String intentToString(Intent intent) {
        return intent.toString() + ' ' + bundleToString(intent.getExtras());
    }
}
