/*
 * Turns camera, gallery and crop results into a local image path and hands it to the native method
 * raArr. handleActivityResult routes each result by request code; gallery results are resolved
 * from their document or content URI through getPathFromIntent and getDataColumnPath, which query
 * the content resolver of the activity from qualParallelAss. Paths reach raArr either directly or
 * through handleImagePath, and null is turned into the empty string on the way. Helpers also
 * downsample a bitmap from disk, recompress an image file in place as JPEG, and create a file and
 * register it with the media scanner via MediaScanNotifier.
 */
package melroRex.pseSli.poRuntime.inlineScOption;

import app.buildinfo.StringDecryptor;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import melroRex.pseSli.poRuntime.qualParallelAss;
import sdk.core.support.util.LogReporter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

public class parallelOnlBusiness {

    private static final String TAG = parallelOnlBusiness.class.getSimpleName();
    /**
     * Built once, at class initialization, from qualParallelAss.basePath plus a suffix returned by
     * StringDecryptor.
     */
    public static final String storageDirectory = qualParallelAss.basePath + StringDecryptor.decrypt(new byte[]{}, (byte) 0x77, new byte[]{});
    /**
     * Request codes that handleActivityResult compares against to choose how a result is handled.
     */
    public static final int REQUEST_CAMERA = 3011;
    public static final int REQUEST_GALLERY_PICK = 20110;
    public static final int REQUEST_CROP_IMAGE = 10110;
    private static int defaultQuality = 100;
    private static int defaultMaxSize = 100;

    public static void builIni(final int first, final int second) {
    }

    /**
     * Reads the image at filePath with reduced resolution, encodes it as JPEG at the given
     * quality, and writes the bytes back over the same file.
     */
    public static void compressImageFile(String filePath, int quality) {
        // Decode the file to get its dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight, which the
        // scale factor needs.
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;

        int scaleFactor = 1;
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        // Only the longer side is checked against 1024. For 3000x2000, 3000/1024 = 2.93 truncates
        // to 2, so inSampleSize is 3. A square image or one no larger than 1024 keeps scaleFactor
        // 1, so inSampleSize is still 2.
        if (originalWidth > originalHeight && originalWidth > 1024) {
            scaleFactor = (int) (originalWidth / 1024.0f);
        } else if (originalWidth < originalHeight && originalHeight > 1024) {
            scaleFactor = (int) (originalHeight / 1024.0f);
        }
        options.inSampleSize = scaleFactor + 1;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

        FileOutputStream fileOutputStream;
        try {
            // Replaces the source file's contents with the compressed bytes; an I/O failure is
            // only logged.
            fileOutputStream = new FileOutputStream(new File(filePath));
            fileOutputStream.write(outputStream.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            LogReporter.logDebug(TAG, e.getMessage());
        }
    }

    /**
     * Queries the URI with the given selection and returns the first row's value in the column
     * whose name StringDecryptor supplies. Returns the empty string when the cursor is null or has
     * no rows, or when any step throws.
     */
    private static String getDataColumnPath(Uri uri, String selection) {
        Cursor cursor;
        String path = "";
        Context context = qualParallelAss.getActivity();
        try {
            cursor = context.getContentResolver().query(uri, null, selection, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(StringDecryptor.decrypt(new byte[]{}, (byte) 0x77, new byte[]{}));
                    path = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        } catch (Exception e) {
            LogReporter.logDebug(TAG, e.getMessage());
        }
        return path;
    }

    /**
     * Decodes the file at path, subsampled so that it roughly fits reqWidth by reqHeight. Returns
     * null if decoding throws.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            /* Bitmap.Config RGB_565 and ARGB_8888, they are bitmap pixel formats. */
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(path, options);

            // Retrieve the source image's dimensions and calculate the scaling factor.
            final int imageHeight = options.outHeight;
            final int imageWidth = options.outWidth;
            float widthScale = 0F;
            float heightScale = 0F;
            // Both scales stay 0 when the image already fits; an inSampleSize of 0 or 1 decodes at
            // full size.
            if (imageWidth > reqWidth || imageHeight > reqHeight) {
                widthScale = (float) imageWidth / reqWidth;
                heightScale = (float) imageHeight / reqHeight;
                LogReporter.logDebug(TAG, StringDecryptor.decrypt(new byte[]{}, (byte) 0x77, new byte[]{}) + imageWidth);
                LogReporter.logDebug(TAG, StringDecryptor.decrypt(new byte[]{}, (byte) 0x77, new byte[]{}) + imageHeight);
                LogReporter.logDebug(TAG, StringDecryptor.decrypt(new byte[]{}, (byte) 0x77, new byte[]{}) + reqWidth);
                LogReporter.logDebug(TAG, StringDecryptor.decrypt(new byte[]{}, (byte) 0x77, new byte[]{}) + reqHeight);
            }
            // Decode again with inSampleSize set
            options.inJustDecodeBounds = false;
            float scale = Math.max(widthScale, heightScale);
            LogReporter.logDebug(TAG, StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 0x77) + widthScale);
            LogReporter.logDebug(TAG, StringDecryptor.decryptWithSeed((byte) 0x77, new byte[]{}, new byte[]{}) + heightScale);
            // The larger ratio, truncated, becomes the sample size. For 4000x3000 into 1000x1000,
            // the scales are 4.0 and 3.0, so inSampleSize is 4. For 1500x900, the scales are 1.5
            // and 0.9, which gives 1.
            options.inSampleSize = (int) scale;
            LogReporter.logDebug(TAG, StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 0x77) + scale);
            bitmap = new WeakReference<>(BitmapFactory.decodeFile(path, options)).get();
        } catch (Exception e) {
            LogReporter.logDebug(TAG, e.getMessage());
        }
        return bitmap;
    }

    public static void resetState() {
    }

    /**
     * Resolves a picked image's URI to a file path. Document URIs are matched on their authority,
     * other URIs on their scheme. Returns null when nothing matches, or when the first branch's
     * lookup finds no row.
     */
    private static String getPathFromIntent(Intent data) {
        Uri originalUri;
        Activity activity = qualParallelAss.getActivity();
        String path = null;
        originalUri = data.getData();
        LogReporter.logDebug(TAG, StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 0x77) + originalUri.toString());
        if (DocumentsContract.isDocumentUri(activity, originalUri)) {
            final String wholeID = DocumentsContract.getDocumentId(originalUri);
            if (StringDecryptor.decrypt(new byte[]{}, (byte) 0x77, new byte[]{}).equals(originalUri.getAuthority())) {
                // Takes the part of the document id after the separator. An id without that
                // separator throws here, and the exception reaches the outer catch in
                // handleActivityResult.
                String id = wholeID.split(StringDecryptor.decryptWithSeed((byte) 0x77, new byte[]{}, new byte[]{}))[1];
                String selection = StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 0x77) + id;
                path = getDataColumnPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if (StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 0x77).equals(originalUri.getAuthority())) {
                // Long.valueOf throws NumberFormatException for a non-numeric document id; that
                // too is caught by the caller's outer catch.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecryptor.decrypt(new byte[]{}, (byte) 0x77, new byte[]{})), Long.valueOf(wholeID));
                path = getDataColumnPath(contentUri, null);
            }
        } else if (StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 0x77).equalsIgnoreCase(originalUri.getScheme())) {
            path = getDataColumnPath(originalUri, null);
        } else if (StringDecryptor.decrypt(new byte[]{}, (byte) 0x77, new byte[]{}).equalsIgnoreCase(originalUri.getScheme())) {
            // For this scheme the URI path is used directly, with no query.
            path = originalUri.getPath();
        }
        return path;
    }

    public static void initActivity(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Appends a fixed suffix to filePath, creates an empty file there if none exists, and asks the
     * media scanner to index it. If the file already exists, nothing happens.
     */
    public static void createAndScanFile(Context context, String filePath) {
        File file = new File(filePath + StringDecryptor.decryptWithSeed((byte) 0x77, new byte[]{}, new byte[]{}));
        if (!file.exists()) {
            try {
                file.createNewFile();
                new MediaScanNotifier(context, file);
            } catch (Exception e) {
                LogReporter.logDebug(TAG, e.getMessage());
            }
        }
    }


    public static void handleImageUri(Uri originalUri) {
    }

    /**
     * Maps a null path to the empty string, because the native raArr receives this value.
     */
    public static void handleImagePath(String newPath, boolean isCroppedOriginalUri) {
        raArr(newPath == null ? "" : newPath);
    }

    public static Uri imageUri;

    /**
     * Holds the last camera result path, or the empty string when that result carried none.
     */
    public static String pendingFilePath = "";
    /**
     * Read only by the crop-result branch, so it must hold the crop output path before that result
     * arrives; its starting value is the empty string.
     */
    public static String pendingCropPath = "";

    /**
     * Implemented in native code and receives the final image path.
     */
    public static native void raArr(String picName);

    /**
     * Resolves the intent's URI only through a direct content query, with none of the document
     * handling.
     */
    private static String getPathFromIntentData(Intent data) {
        Uri originalUri;
        originalUri = data.getData();
        LogReporter.logDebug(TAG, StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 0x77) + originalUri.getPath());
        return getDataColumnPath(originalUri, null);
    }

    /**
     * Dispatches an activity result by request code. Results that are not RESULT_OK, and unknown
     * request codes, are ignored. Any exception, such as a null data intent, is logged by the
     * outer catch, and then raArr is not called.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = qualParallelAss.getActivity();
        try {
            LogReporter.logInfo(TAG, StringDecryptor.decryptWithSeed((byte) 0x77, new byte[]{}, new byte[]{}) + resultCode);
            if (requestCode == REQUEST_CAMERA) {
                if (resultCode == Activity.RESULT_OK) {
                    pendingFilePath = data.getStringExtra(StringDecryptor.decrypt(new byte[]{}, (byte) 0x77, new byte[]{}));
                    LogReporter.logDebug(TAG, pendingFilePath);

                    try {
                        // If the extra is missing, new File(null) throws; the inner catch logs it,
                        // and the null check below still sends the empty string to raArr.
                        File file = new File(pendingFilePath);
                        new MediaScanNotifier(activity, file);
                    } catch (Exception e) {
                        LogReporter.logDebug(TAG, e.getMessage());
                    }

                    if (pendingFilePath == null) {
                        pendingFilePath = "";
                    }
                    raArr(pendingFilePath);
                }
            } else if (requestCode == REQUEST_GALLERY_PICK) {
                LogReporter.logInfo(TAG, StringDecryptor.decrypt(new byte[]{}, (byte) 0x77, new byte[]{}));
                if (resultCode == Activity.RESULT_OK) {
                    String path = getPathFromIntent(data);
                    LogReporter.logDebug(TAG, StringDecryptor.decryptWithSeed((byte) 0x77, new byte[]{}, new byte[]{}) + path);
                    handleImagePath(path, false);
                }
            } else if (requestCode == REQUEST_CROP_IMAGE) {
                if (resultCode == Activity.RESULT_OK) {
                    String path;
                    try {
                        // The crop branch ignores the intent and uses the stored pendingCropPath.
                        path = pendingCropPath;
                        LogReporter.logDebug(TAG, StringDecryptor.decrypt(new byte[]{}, (byte) 0x77, new byte[]{}) + path);
                        handleImagePath(path, true);
                    } catch (Exception e) {
                        LogReporter.logDebug(TAG, e.getMessage());
                    }
                }
            }
        }catch (Exception e){
            LogReporter.logDebug(TAG,e.getMessage());
        }
    }

    public static void specificationConstant(final int first, final int second) {

    }
}
