/*
 * Tests scaling, rotation and size-bounded compression on in-memory ARGB_8888 bitmaps, checking
 * the output dimensions and whether the source gets recycled.
 */
package torroTec.clonParallel.vysnho.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest
{
    @Test
    public void scalesAndRotates()
    {
        final Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);

        final Bitmap sized = BitmapUtils.scale(bitmap, 50.0D, 20.0D);
        assertEquals(50, sized.getWidth());
        assertEquals(20, sized.getHeight());

        // A factor of 0.5 halves each side, so 100x40 becomes 50x20.
        final Bitmap half = BitmapUtils.scale(bitmap, 0.5f);
        assertEquals(50, half.getWidth());
        assertEquals(20, half.getHeight());

        // A quarter turn swaps the sides, so 100x40 becomes 40x100.
        final Bitmap rotated = BitmapUtils.rotate(90, bitmap);
        assertEquals(40, rotated.getWidth());
        assertEquals(100, rotated.getHeight());
    }

    @Test
    public void compressScalesDownToTargetAndRecyclesSource()
    {
        // random pixels keep the PNG near its raw 160 KB
        final int[] pixels = new int[200 * 200];
        final Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++)
        {
            // OR with 0xFF000000 sets the alpha byte so every pixel is opaque, and the fixed seed
            // 1 gives the same pixels on each run.
            pixels[i] = random.nextInt() | 0xFF000000;
        }
        final Bitmap bitmap = Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);

        // A limit of 1000 leaves the bitmap as it is: the same instance comes back and is not
        // recycled.
        assertSame(bitmap, BitmapUtils.compressBitmap(bitmap, 1000));
        assertFalse(bitmap.isRecycled());

        // A limit of 40 forces a scale-down; the source is recycled, and the result is expected to
        // stay square and to be between 90 and 199 pixels wide.
        final Bitmap compressed = BitmapUtils.compressBitmap(bitmap, 40);
        assertTrue(bitmap.isRecycled());
        assertTrue(compressed.getWidth() < 200 && compressed.getWidth() >= 90);
        assertEquals(compressed.getWidth(), compressed.getHeight());
    }
}
