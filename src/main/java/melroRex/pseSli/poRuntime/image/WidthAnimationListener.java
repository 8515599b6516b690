package melroRex.pseSli.poRuntime.image;

import app.buildinfo.StringDecryptor;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import sdk.core.support.util.LogReporter;

class WidthAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final ImageLoader imageLoader;
    WidthAnimationListener(ImageLoader imageLoader){
        this.imageLoader  = imageLoader;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Retrieve the animation value as an integer
        int animatedValue = (int)animation.getAnimatedValue();
        // Check if the adjusted width is valid (greater than 0)
        if (animatedValue > 0) {
            // Calculate the progress percentage based on the full width
            int progress = (int) Math.ceil(animatedValue * 100.0 / imageLoader.layoutSpecs[3].width);
            LogReporter.logInfo(StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}), String.format(StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}), progress));
            // Update the progress percentage text in the TextView if it's not null
            if (imageLoader.progressText != null) {
                imageLoader.progressText.setText(progress+StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 105));
            }
            // Update the width of the image view
            ViewGroup.LayoutParams layoutParams = imageLoader.imageView.getLayoutParams();
            layoutParams.width = animatedValue;
            imageLoader.imageView.requestLayout();
            // If the progress reaches 100%, stop the loading
            if (progress >= 100) {
                imageLoader.onProgressComplete();
            }

        } else {
            // If the width is invalid, stop the loading process
            imageLoader.onProgressComplete();
        }
    }
}
