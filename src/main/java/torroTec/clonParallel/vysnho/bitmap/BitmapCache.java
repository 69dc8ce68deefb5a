/*
 * Keeps decoded bitmaps in memory under string keys, backed by a BitmapLruCache sized at
 * construction.
 */
package torroTec.clonParallel.vysnho.bitmap;

import android.graphics.Bitmap;

import torroTec.clonParallel.common.cache.MemoryCache;

public final class BitmapCache
{
    private MemoryCache<String, Bitmap>         cache;

    public BitmapCache()
    {
        // Uses an eighth of the maximum heap, divided by 1024 first; for example, a 268435456-byte
        // heap gives 262144, then 32768.
        final int cacheSize = (int)(Runtime.getRuntime().maxMemory()/1024)/8;
        createCache(cacheSize);
    }

    public BitmapCache(int cacheSize)
    {
        createCache(cacheSize);
    }

    private void createCache(int cacheSize)
    {
        cache = new BitmapLruCache(this, cacheSize);
    }

    public void put(String key, Bitmap bitmap)
    {
        // Stores only when the key is absent, so an existing entry keeps its first bitmap and a
        // later put for the same key is ignored.
        if (null == get(key))
        {
            cache.put(key, bitmap);
        }
    }

    public Bitmap get(String key)
    {
        return cache.get(key);
    }

}
