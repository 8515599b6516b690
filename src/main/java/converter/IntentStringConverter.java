/*
 * Converts an Intent to a String by delegating to util.Stringifier.intentToString.
 */
package converter;

import android.content.Intent;

public class IntentStringConverter implements StringConverter<Intent>{
    @Override
    public String convert(Intent intent) {
        return util.Stringifier.intentToString(intent);}}
