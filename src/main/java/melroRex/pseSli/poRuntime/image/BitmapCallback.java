/*
 * Single-method callback that hands a loaded Bitmap to its receiver.
 */
package melroRex.pseSli.poRuntime.image;

import android.graphics.Bitmap;

interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
