/*
 * Builds a BlendModeColorFilter by passing the color int and blend mode straight to its
 * constructor.
 */
package app.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class ColorFilterFactory {

    public static BlendModeColorFilter createBlendModeFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
