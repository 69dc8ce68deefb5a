/*
 * Tests the downsampling bitmap decoder on byte arrays, files, streams and resources, using blank
 * PNGs generated in memory. Each case checks the decoded size. An 800x600 source asked for 200x150
 * is expected at exactly 200x150 from every input kind, a call without bounds keeps the full size,
 * and a 300x300 source asked for 100x100 is returned whole.
 */
package torroTec.clonParallel.vysnho.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapDecoderTest
{
    private static byte[] png(int width, int height)
    {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the output.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

    private static void assertSize(int width, int height, Bitmap bitmap)
    {
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    @Test
    public void decodesBytesFileAndStreamDownsampled() throws Exception
    {
        final byte[] data = png(800, 600);
        final File file = File.createTempFile("decode", ".png");
        // The temp file is removed when the JVM ends, even if an assertion fails first.
        file.deleteOnExit();
        Files.write(file.toPath(), data);

        assertSize(200, 150, BitmapDecoder.decodeBitmap(data, 0, data.length, 200, 150));
        assertSize(200, 150, BitmapDecoder.decodeBitmap(file.getPath(), 200, 150));
        assertSize(200, 150, BitmapDecoder.decodeBitmap(new ByteArrayInputStream(data), 200, 150));
        assertSize(800, 600, BitmapDecoder.decodeBitmap(data, 0, data.length));
    }

    @Test
    public void decodesStreamWithPaddingAndResourceAfterReadingBounds()
    {
        // Null is passed as the padding, and the test expects the decoder to accept it.
        assertSize(200, 150, BitmapDecoder.decodeBitmap(new ByteArrayInputStream(png(800, 600)), null, 200, 150));
        // A platform drawable checks decoding from resources; only a non-null result is asserted,
        // not its size.
        assertNotNull(BitmapDecoder.decodeBitmap(Resources.getSystem(), android.R.drawable.ic_delete, 10, 10));
    }

    @Test
    public void keepsSmallImagesWhole()
    {
        final byte[] data = png(300, 300);
        assertSize(300, 300, BitmapDecoder.decodeBitmap(data, 0, data.length, 100, 100));
    }
}
