/*
 * Keeps decoded bitmaps, keyed by URL, in one LruCache shared through getInstance. Capacity and
 * entry sizes are both counted in kilobytes, and the least recently used entries are evicted once
 * the total would exceed the capacity.
 */
package com.valroto.foxcrm.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * In-memory bitmap cache keyed by URL, sized to an eighth of the VM's memory.
 */
public class CacheUtil {
    private static CacheUtil instance;
    private final LruCache<String, Bitmap> memoryCache;

    private CacheUtil() {
        // Example: a 256 MB maximum heap is 262144 KB, and an eighth of that is a capacity of
        // 32768 KB.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Must use the same unit as cacheSize, kilobytes, or eviction would start far too
                // early or far too late.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized CacheUtil getInstance() {
        if (instance == null) {
            instance = new CacheUtil();
        }
        return instance;
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return memoryCache.get(key);
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // An existing entry is kept, and a second bitmap for the same key is dropped.
        if (getBitmapFromMemCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }
}
