/*
 * Stores bitmaps as compressed files in one directory and maps each key to its file path in an
 * access-ordered map, so iteration starts at the least recently used entry. put writes a file only
 * for a key that is not yet mapped, records it with addEntry, then trims. When a key is unknown,
 * get, getBytes and containsKey try the path derived from it and adopt any file found there.
 * getFilePath builds every path from the directory, a version prefix and the URL-encoded key.
 * entryCount and totalSize follow the map and the summed file lengths; compound changes lock the
 * entries map.
 */
package melroRex.sliderModemPointer.async;

import app.buildinfo.StringDecryptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import sdk.core.support.util.LogReporter;
import sdk.core.support.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * In the scenario of multi-process, you should ensure each process has one {@see DiskBitmapCache}
 * instance at most.
 */
@SuppressLint("NamingConventionWarning")
public final class DiskBitmapCache {

    /**
     * Passed to makeVersionKey as the version code, so a new value changes every derived file
     * name, and files written under the old value are no longer found by lookup.
     */
    static final String CACHE_VERSION = StringDecryptor.decode((byte) 44,
            new byte[]{},
            new byte[]{});
    private static final String LOG_TAG = StringDecryptor.decode((byte) 44,
            new byte[]{},
            new byte[]{});
    private static final int BUFFER_SIZE = 8192;
    private static final int INITIAL_CAPACITY = 32;
    private static final float LOAD_FACTOR = 0.75f;
    private static final int EVICT_BATCH_SIZE = 4;
    private static final FilenameFilter CACHE_FILE_FILTER = new PrefixFilenameFilter();

    /**
     * Static, so all instances share it: each constructor overwrites it, and the static
     * getFilePath reads it. While it is null, makeVersionKey returns a random prefix, so each call
     * yields a different path.
     */
    static Context appContext;

    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private int quality;
    private final File directory;
    private long maxSize;
    /**
     * Access order (true) moves an entry to the end on get and put, so iterator().next() gives the
     * least recently used entry, which trimToSize evicts first. Single calls are synchronized by
     * the wrapper; multi-step sequences lock on entries itself.
     */
    private final Map<String, String> entries = Collections.synchronizedMap(
            new LinkedHashMap<String, String>(INITIAL_CAPACITY, LOAD_FACTOR, true)
    );
    private final int bufferSize = BUFFER_SIZE;
    private int entryCount = 0;
    /**
     * Bytes, summed from the file lengths recorded at add time and reduced on eviction.
     */
    private int totalSize = 0;

    /**
     * Create a DiskBitmapCache instance out of the specified directory.
     *
     * Caution: The directory should be used solely by DiskBitmapCache only.
     *
     * @param namespace
     *            The cache directory name.
     *
     */
    public DiskBitmapCache(String namespace, Context context) {
        // The default limit is 16 * 1024 * 1024 = 16777216 bytes.
        this(namespace, 16 * 1024 * 1024L, context);
    }

    /**
     * Returns the hex digest of the package name, or an empty string if hashing throws.
     */
    public static String getPackageHash(Context context) {
        try {
            return hexDigest(context.getPackageName());
        } catch (Exception e) {
            LogReporter.logDebug(LOG_TAG, e.getMessage());
        }

        return "";
    }

    /**
     * With no context, or when the digest comes back empty, the prefix is the first 5 characters
     * of a random UUID. Otherwise it is the digest of versionCode plus the package hash. A fixed
     * suffix is appended only in the second branch.
     */
    static String makeVersionKey(Context context, String versionCode) {
        if (context == null) {
            LogReporter.logDebug(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{},
                    (byte) 44));
            return UUID.randomUUID().toString().substring(0, 5); // Random cache key
        } else {
            String prefix = hexDigest(versionCode + getPackageHash(context));

            if (TextUtils.isEmpty(prefix)) {
                prefix = UUID.randomUUID().toString().substring(0, 5);
            }
            prefix += StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 44);
            return prefix;
        }
    }

    private static File getExternalCacheDirectory(Context context) {
        return context.getExternalCacheDir();
    }

    private static boolean isExternalStorageRemovable() {
        return Environment.isExternalStorageRemovable();
    }

    /**
     * A null bitmap returns false and creates no file. The stream is closed in finally even when
     * compress throws. put records the entry only when this returns true.
     */
    private boolean writeBitmap(Bitmap bitmap, final String filePath) throws IOException, FileNotFoundException {
        if (bitmap == null)
            return false;

        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(filePath), bufferSize);
            return bitmap.compress(compressFormat, quality, out);
        } finally {
            FileUtils.closeQuietly(out);
        }
    }

    /**
     * Get the disk cache directory for the given namespace.
     *
     * @param context
     *            The context to use
     *
     * @return The cache dir
     */
    public static File getDiskCacheDir(Context context, String namespace) {
        // Use the internal cache dir only if the storage state differs and
        // the external storage is removable, else the external cache dir
        String cachePath = null;
        // Uses the external cache dir when the storage state equals the given value or when
        // external storage is not removable, and the internal cache dir otherwise.
        if (TextUtils.equals(Environment.getExternalStorageState(), StringDecryptor.decode((byte) 44,
                new byte[]{},
                new byte[]{})) || !isExternalStorageRemovable()) {
            cachePath = getExternalCacheDirectory(context).getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + namespace);
    }

    /**
     * Evicts at most EVICT_BATCH_SIZE (4) entries per call, oldest first, and only while a limit
     * is exceeded. Each file's length is read before deletion. Example: with maxSize 16 MiB,
     * totalSize 17 MiB and 100 KB eldest files, four evictions leave about 16.6 MiB, which stays
     * over the limit until a later put.
     */
    private void trimToSize() {
        int i = 0;
        while (i++ < EVICT_BATCH_SIZE && (entryCount > bufferSize || totalSize > maxSize)) {
            Map.Entry<String, String> eldest = entries.entrySet().iterator().next();
            String path = eldest.getValue();
            File resource = new File(path);
            long valueSize = resource.length();
            entries.remove(eldest.getKey());
            resource.delete();

            entryCount = entries.size();
            totalSize -= valueSize;
        }
    }

    /**
     * Each byte becomes two lowercase hex characters. 0x0A gives "a", padded to "0a", and -1 is
     * masked to 255, giving "ff". The string is encoded with the platform default charset. Any
     * exception yields an empty string.
     */
    public static String hexDigest(String s) {
        try {
            // Create hash
            MessageDigest digest = MessageDigest.getInstance(StringDecryptor.unscramble(new byte[]{}, (byte) 44,
                    new byte[]{}));
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                if (h.length() == 1)
                    hexString.append('0');
                hexString.append(h);
            }
            return hexString.toString();
        } catch (Exception e) {
            LogReporter.logDebug(LOG_TAG, e.getMessage());
        }

        return "";
    }

    /**
     * Deletes only the top-level files accepted by CACHE_FILE_FILTER and does not recurse. A null
     * listing, for example when dir is not a directory, returns quietly.
     */
    private static void deleteContents(File dir) {
        File[] files = dir.listFiles(CACHE_FILE_FILTER);
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            files[i].delete();
        }
    }


    /**
     * The path is the absolute directory, a separator, the version prefix, then the key
     * URL-encoded after a fixed substring is removed. It returns null if the encoding name is
     * unsupported. Because the prefix depends on the static appContext, the result follows the
     * most recently constructed instance.
     */
    public static String getFilePath(File directory, String uniqueName) {
        try {
            return directory.getAbsolutePath() + File.separator + makeVersionKey(appContext, CACHE_VERSION)
                    + URLEncoder.encode(uniqueName.replace(StringDecryptor.decode((byte) 44, new byte[]{},
                    new byte[]{}), ""),
                    StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}, (byte) 44));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public String getFilePath(String uniqueName) {
        return getFilePath(directory, uniqueName);
    }

    /**
     * The quality is passed to Bitmap.compress, which ignores it for PNG, the default format.
     */
    public void setCompressOptions(Bitmap.CompressFormat format, int quality) {
        this.compressFormat = format;
        this.quality = quality;
    }

    /**
     * Returns null when the key is neither mapped nor present on disk. A file found on disk is
     * adopted into the map before it is read. The whole read runs while holding the lock.
     */
    public byte[] getBytes(String key) {
        byte[] data = null;
        FileInputStream in = null;

        synchronized (entries) {
            String path = entries.get(key);
            if (path != null) {
                try {
                    in = new FileInputStream(path);
                } catch (FileNotFoundException e) {
                    // file missing, nothing to open
                }

                data = FileUtils.readBytes(in);
            } else {
                // Maybe it already exists on disk from a previous instance
                String filePath = getFilePath(directory, key);
                File file = new File(filePath);
                if (file.exists() == true) {
                    addEntry(key, filePath);

                    try {
                        in = new FileInputStream(filePath);
                    } catch (FileNotFoundException e) {
                        // file missing, nothing to open
                    }

                    data = FileUtils.readBytes(in);
                }
            }

            FileUtils.closeQuietly(in);
        }

        return data;
    }

    /**
     * Deletes the matching files, then resets the map and both counters under the same lock, so no
     * put can interleave.
     */
    public void clear() {
        synchronized (entries) {
            deleteContents(directory);
            entries.clear();
            entryCount = 0;
            totalSize = 0;
        }
    }

    /**
     * Static: it deletes files only, so a live instance over that directory keeps its map entries
     * and counters.
     */
    public static void clearCache(Context context, String namespace) {
        deleteContents(getDiskCacheDir(context, namespace));
    }

    /**
     * A key that is already mapped is left alone, even if the bitmap differs. An IOException is
     * swallowed and the map is left unchanged.
     */
    public void put(String key, Bitmap data) {
        synchronized (entries) {
            if (entries.get(key) == null) {
                try {
                    String filePath = getFilePath(directory, key);

                    if (true == writeBitmap(data, filePath)) {
                        addEntry(key, filePath);

                        trimToSize();
                    }
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Callers reach this after finding the key unmapped, which keeps totalSize from counting one
     * file twice. The length is read after the write, so it is the size on disk.
     */
    private void addEntry(String key, String file) {
        entries.put(key, file);
        entryCount = entries.size();
        totalSize += new File(file).length();
    }

    /**
     * The first check runs without the lock. A file found on disk is adopted under the lock, and
     * true is returned whether or not the file decodes.
     */
    public boolean containsKey(String key) {
        if (true == entries.containsKey(key)) {
            return true;
        }

        String filePath = getFilePath(directory, key);
        File file = new File(filePath);

        if (true == file.exists()) {
            synchronized (entries) {
                addEntry(key, filePath);
            }

            return true;
        }

        return false;
    }

    /**
     * Returns null when no file exists for the key. For a mapped path, decodeFile itself returns
     * null if the file is missing or not decodable.
     */
    public Bitmap get(String key) {
        synchronized (entries) {
            String filePath = entries.get(key);

            if (filePath == null) {
                // Maybe it already exists on disk from a previous instance
                filePath = getFilePath(directory, key);
                File file = new File(filePath);
                if (true == file.exists()) {
                    addEntry(key, filePath);
                    return BitmapFactory.decodeFile(filePath);
                } else {
                    return null;
                }
            }

            return BitmapFactory.decodeFile(filePath);
        }
    }

    /**
     * The directory comes from FileUtils.getDir, not getDiskCacheDir. The default quality is 70,
     * and the shared static appContext is overwritten.
     */
    public DiskBitmapCache(String nameSpace, long maxSize, Context context) {
        quality = 70;
        directory = FileUtils.getDir(nameSpace);
        this.maxSize = maxSize;
        appContext = context;
    }
}
