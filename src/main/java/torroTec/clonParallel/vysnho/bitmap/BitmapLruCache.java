/*
 * LRU cache of bitmaps keyed by string, where each entry's size is its pixel byte count in whole
 * kilobytes, so the capacity is in kilobytes too.
 */
package torroTec.clonParallel.vysnho.bitmap;

import android.graphics.Bitmap;

import torroTec.clonParallel.common.cache.MemoryCache;

/**
 * 以KB计算大小的bitmap LRU缓存
 */
public class BitmapLruCache extends MemoryCache<String, Bitmap>
{
    public BitmapLruCache(BitmapCache owner, int cacheSize)
    {
        super(cacheSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap)
    {
        // Integer division rounds down: a 10x10 ARGB_8888 bitmap has 400 bytes and counts as 0 KB.
        return bitmap.getByteCount() / 1024;
    }
}
