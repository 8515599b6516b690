package melroRex.sliderModemPointer.async;

import java.lang.reflect.Array;

/**
 * ArrayUtils contains some methods that you can call to find out the most
 * efficient increments by which to grow arrays.
 */
public class ArrayUtils {
    private ArrayUtils() {
        // This class is no instanceable
    }

    /**
     * Number of buckets in the cache of empty arrays.
     */
    private static final int CACHE_SIZE = 73;

    private static Object[] EMPTY_ARRAY = new Object[0];

    private static Object[] ARRAY_CACHE = new Object[CACHE_SIZE];

    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }

        return need;
    }

    public static int idealBooleanArraySize(int need) {
        return idealByteArraySize(need);
    }

    public static int idealCharArraySize(int need) {
        return idealByteArraySize(need * 2) / 2;
    }

    public static int idealIntArraySize(int need) {
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealFloatArraySize(int need) {
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealObjectArraySize(int need) {
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealShortArraySize(int need) {
        return idealByteArraySize(need * 2) / 2;
    }

    public static int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }

    public static boolean prefixEquals(byte[] array1, byte[] array2,
                                       int length) {
        if (array1 == array2) {
            return true;
        }
        if (array1 == null || array2 == null || array1.length < length
                || array2.length < length) {
            return false;
        }
        for (int index = 0; index < length; index++) {
            if (array1[index] != array2[index]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns an empty array of the specified type.  The intent is that
     * it will return the same empty array every time to avoid reallocation,
     * although this is not guaranteed.
     */
    public static <T> T[] emptyArray(Class<T> kind) {
        if (kind == Object.class) {
            return (T[]) EMPTY_ARRAY;
        }

        int bucket = ((System.identityHashCode(kind) / 8) & 0x7FFFFFFF) % CACHE_SIZE;
        Object cache = ARRAY_CACHE[bucket];

        if (cache == null || cache.getClass().getComponentType() != kind) {
            cache = Array.newInstance(kind, 0);
            ARRAY_CACHE[bucket] = cache;
        }

        return (T[]) cache;
    }

    public static boolean contains(int[] array, int value) {
        for (int i : array) {
            if (i == value) {
                return true;
            }
        }

        return false;
    }

    public static <T> boolean contains(T[] array, T value) {
        for (T i : array) {
            if (i == null) {
                if (value == null) {
                    return true;
                }
            } else if (value != null) {
                if (i.equals(value)) {
                    return true;
                }
            }
        }

        return false;
    }
}
