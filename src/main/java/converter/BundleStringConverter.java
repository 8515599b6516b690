/*
 * Converts a Bundle to a String by delegating to util.Stringifier.bundleToString.
 */
package converter;

import android.os.Bundle;

public class BundleStringConverter implements StringConverter<Bundle>{
    @Override
    public String convert(Bundle bundle) {
        return util.Stringifier.bundleToString(bundle);}}
