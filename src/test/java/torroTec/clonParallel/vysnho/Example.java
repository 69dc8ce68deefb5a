/*
 * Manual runner under Robolectric that decodes an image file named by system properties to the
 * requested bounds and then caches it and reads it back. It then builds a multipart body from
 * comma-separated name=value pairs plus the image, and prints the raw body to standard output.
 */
package torroTec.clonParallel.vysnho;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import torroTec.clonParallel.vysnho.bitmap.BitmapCache;
import torroTec.clonParallel.vysnho.bitmap.BitmapDecoder;
import torroTec.clonParallel.vysnho.http.RequestParams;

/**
 * mvn -q test -Dtest=Example -Dimage=photo.png -Dwidth=200 -Dheight=150 -Dparams=name=value,city=x
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example
{
    @Test
    public void run() throws Exception
    {
        // Without -Dimage the property is null, and the File constructor throws
        // NullPointerException.
        final File image = new File(System.getProperty("image"));
        final Bitmap bitmap = BitmapDecoder.decodeBitmap(image.getPath(),
                Integer.parseInt(System.getProperty("width", "200")), Integer.parseInt(System.getProperty("height", "150")));
        System.out.println("decoded " + bitmap.getWidth() + "x" + bitmap.getHeight());

        final BitmapCache cache = new BitmapCache();
        cache.put(image.getName(), bitmap);
        // Prints true only if get returns the very instance that was put.
        System.out.println("cached " + image.getName() + ": " + (cache.get(image.getName()) == bitmap));

        final RequestParams params = new RequestParams();
        // The empty default splits into one empty string, which the check below skips, so only the
        // file part is sent.
        for (String pair : System.getProperty("params", "").split(","))
        {
            if (pair.contains("="))
            {
                // Splits at the first '=', so "a=b=c" gives key "a" and value "b=c".
                params.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        params.put("file", new FileInputStream(image), "application/octet-stream");
        params.getEntity().writeTo(System.out);
        System.out.println();
    }
}
