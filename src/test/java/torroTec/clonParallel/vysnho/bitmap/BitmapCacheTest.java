/*
 * Checks that the bitmap cache keeps the first bitmap stored under a key and, once full, drops the
 * entry used least recently.
 */
package torroTec.clonParallel.vysnho.bitmap;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapCacheTest
{
    @Test
    public void putKeepsFirstBitmapAndEvictsLeastRecentlyUsed()
    {
        // 128x128 ARGB_8888 is 64 KB: the cache holds two of them
        final BitmapCache cache = new BitmapCache(128);
        final Bitmap a = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        final Bitmap b = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        final Bitmap c = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        cache.put("a", a);
        cache.put("b", b);
        // The test expects this put to be ignored, because the key already holds a.
        cache.put("a", c);
        assertSame(a, cache.get("a"));

        // Two 64 KB entries are already held, so adding c must evict one; the get of a above made
        // b the older entry, so b goes.
        cache.put("c", c);
        assertNull(cache.get("b"));
        assertSame(a, cache.get("a"));
        assertSame(c, cache.get("c"));
    }
}
