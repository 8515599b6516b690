/*
 * Takes a loaded bitmap, logs it, and shows it in the image view held by the given ImageLoader,
 * wrapping it as a drawable with that loader's context resources.
 */
package melroRex.pseSli.poRuntime.image;

import app.buildinfo.StringDecryptor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import sdk.core.support.util.LogReporter;

class BitmapImageListener implements BitmapCallback {
    final ImageLoader imageLoader;
    BitmapImageListener(ImageLoader imageLoader){
        this.imageLoader = imageLoader;
    }
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is ignored, so the view keeps whatever drawable it already shows.
        if (bitmap != null) {
            LogReporter.logInfo(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 93), StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 93) + bitmap.toString());
            imageLoader.imageView.setImageDrawable(new BitmapDrawable(imageLoader.context.getResources(), bitmap));
        }
    }
}
