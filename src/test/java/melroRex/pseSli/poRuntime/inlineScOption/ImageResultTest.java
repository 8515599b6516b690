/*
 * Feeds MainActivity activity results for the crop, camera and gallery request codes, and checks
 * through NativeEngine's recorded calls which path each one passes on as a raArr call. A cancelled
 * crop must add no call. The second test writes a 2000×1000 picture and checks that
 * compressImageFile leaves it 1000 pixels wide.
 */
package melroRex.pseSli.poRuntime.inlineScOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.buildinfo.StringDecryptor;
import engine.NativeEngine;
import melroRex.sliderModemPointer.deArrayNetwork.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageResultTest {

    @Test
    public void croppedShotAndPickedImagePathsReachTheEngine() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent crop = new Intent();
        // startActivityForResult records the request code, so receiveResult can route the answer
        // back to it.
        activity.startActivityForResult(crop, parallelOnlBusiness.REQUEST_CROP_IMAGE);
        // The crop result carries no data, so the path is taken from pendingCropPath, which must
        // be set before the result arrives.
        parallelOnlBusiness.pendingCropPath = "/sdcard/crop.jpg";
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        // NativeEngine.calls() is a running log of calls, so endsWith checks only the latest one.
        assertTrue(NativeEngine.calls().endsWith("raArr /sdcard/crop.jpg\n"));

        // the camera names its file under the code's own (hidden) key
        Intent camera = new Intent();
        activity.startActivityForResult(camera, parallelOnlBusiness.REQUEST_CAMERA);
        Intent shot = new Intent().putExtra(StringDecryptor.decrypt(new byte[]{}, (byte) 0x77, new byte[]{}), "/sdcard/shot.jpg");
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, shot);
        assertTrue(NativeEngine.calls().endsWith("raArr /sdcard/shot.jpg\n"));

        // a picked image with no readable path reaches the engine as an empty one, as the camera's does
        Intent pick = new Intent();
        activity.startActivityForResult(pick, parallelOnlBusiness.REQUEST_GALLERY_PICK);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        assertTrue(NativeEngine.calls().endsWith("raArr \n"));

        // Takes a snapshot of the log before the cancelled crop; RESULT_CANCELED must leave the
        // log unchanged.
        String before = NativeEngine.calls();
        activity.startActivityForResult(crop, parallelOnlBusiness.REQUEST_CROP_IMAGE);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_CANCELED, null);
        assertEquals(before, NativeEngine.calls());
    }

    @Test
    public void compressedPhotoKeepsAUsableSize() throws Exception {
        String photo = RuntimeEnvironment.getApplication().getCacheDir() + "/photo.jpg";
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The file is written as PNG despite its .jpg name; decodeFile reads it by its
            // content.
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        parallelOnlBusiness.compressImageFile(photo, 80);
        // compressImageFile(photo, 80) rewrites the file in place, and the 2000-wide picture must
        // come back 1000 wide.
        assertEquals(1000, BitmapFactory.decodeFile(photo).getWidth());
    }
}
