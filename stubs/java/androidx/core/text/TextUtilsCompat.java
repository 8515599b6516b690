/*
 * Stand-in for androidx.core's TextUtilsCompat (androidx.core comes only as an AAR):
 * the layout direction of a locale, as the platform gives it.
 */
package androidx.core.text;

import android.text.TextUtils;

import java.util.Locale;

public final class TextUtilsCompat {

    private TextUtilsCompat() {
    }

    public static int getLayoutDirectionFromLocale(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
