package melroRex.pseSli.poRuntime.inlineScOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.buildinfo.StringDecryptor;
import engine.NativeEngine;
import melroRex.pseSli.poRuntime.qualParallelAss;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageResultTest {

    @Test
    public void croppedAndShotImagePathsReachTheEngine() {
        qualParallelAss.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        parallelOnlBusiness.pendingCropPath = "/sdcard/crop.jpg";
        parallelOnlBusiness.handleActivityResult(parallelOnlBusiness.REQUEST_CROP_IMAGE, Activity.RESULT_OK, null);
        assertTrue(NativeEngine.calls().endsWith("raArr /sdcard/crop.jpg\n"));

        // the camera names its file under the code's own (hidden) key
        Intent shot = new Intent().putExtra(StringDecryptor.decrypt(new byte[]{}, (byte) 0x77, new byte[]{}), "/sdcard/shot.jpg");
        parallelOnlBusiness.handleActivityResult(parallelOnlBusiness.REQUEST_CAMERA, Activity.RESULT_OK, shot);
        assertTrue(NativeEngine.calls().endsWith("raArr /sdcard/shot.jpg\n"));

        String before = NativeEngine.calls();
        parallelOnlBusiness.handleActivityResult(parallelOnlBusiness.REQUEST_CROP_IMAGE, Activity.RESULT_CANCELED, null);
        assertEquals(before, NativeEngine.calls());
    }
}
