/*
 * Provides helpers for sizing, compressing, scaling, rotating and recycling bitmaps. Scaling and
 * rotation build a Matrix and pass it to Bitmap.createBitmap with filtering on, producing a new
 * bitmap. A null input is returned unchanged. compressBitmap is the only helper here that recycles
 * its input, and only when it returns a scaled copy.
 */
package torroTec.clonParallel.vysnho.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

public class BitmapUtils
{
    /*
      * inJustDecodeBounds=true
      */
    public static BitmapFactory.Options calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        final int height        = options.outHeight;
        final int width         = options.outWidth;
        int       inSampleSize  = 1;
        // Subsamples only when the image is larger than 400 tall or 450 wide and also exceeds the
        // request in some dimension. For example, a 1200x1600 image requested at 300x400 gives
        // round(1600/400)=4 and round(1200/300)=4, so inSampleSize is 4.
        if ((height > 400 || width > 450) && (height > reqHeight || width > reqWidth))
        {
            final int heightRatio = Math.round((float) height / reqHeight);
            final int widthRatio  = Math.round((float) width / reqWidth);
            // Takes the smaller ratio, so the dimension needing less reduction sets the factor.
            // For a 300-wide, 500-tall image requested at 250x250, the ratios are 2 and 1, and 1
            // is used.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        options.inSampleSize = inSampleSize;
        // Clears the bounds-only flag so the returned options decode real pixels.
        options.inJustDecodeBounds = false;
        return options;
    }


    /**
     * 按照目标大小压缩
     */
    public static Bitmap compressBitmap(Bitmap bitmap, double target)
    {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The PNG-encoded byte count, in whole kilobytes, is the measure compared with target.
        bitmap.compress(Bitmap.CompressFormat.PNG,70, bos);

        final byte[] buffer = bos.toByteArray();
        final int  size = buffer.length/1024;
        // Dividing each side by sqrt(ratio) cuts the pixel count by about ratio. For example, 400
        // KB against a target of 100 gives ratio 4, so 1000x800 becomes 500x400.
        double  ratio = size / target;
        if (ratio > 1)
        {
            double width  = bitmap.getWidth()/Math.sqrt(ratio);
            double height = bitmap.getHeight()/Math.sqrt(ratio);
            final Bitmap scaled = scale(bitmap, width, height);
            // The input is recycled once the smaller copy exists, so callers must use only the
            // returned bitmap.
            recycle(bitmap);
            return scaled;
        }
        return bitmap;
    }

    /**
     * 按照指定宽高进行缩放
     */
    public static Bitmap scale(Bitmap bitmap, double width, double height)
    {
        Bitmap               result = bitmap;
        // A null bitmap or a zero target width or height skips scaling and returns the input as
        // is.
        if ((null != result) && (0.0D != width) && (0.0D != height))
        {
            float    sourceWidth  = result.getWidth();
            float    sourceHeight = result.getHeight();
            Matrix   matrix       = new Matrix();
            // Factors are target over source size; for example, a 200-wide bitmap scaled to 100
            // gets an x factor of 0.5.
            matrix.postScale((float)width/sourceWidth, (float)height/sourceHeight);
            result = Bitmap.createBitmap(result, 0, 0, (int)sourceWidth, (int)sourceHeight, matrix, true);
        }
        return result;
    }

    public static Bitmap scale(Bitmap bitmap, Matrix matrix)
    {
        Bitmap               result = bitmap;
        if ((null != result) && (null != matrix))
        {
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
        }
        return result;
    }

    /**
     * 按照指定宽高缩放比例进行缩放
     * @param floatX		宽度方向缩放比例
     * @param floatY		高度方向缩放比例
     */
    public static Bitmap scale(Bitmap bitmap, float floatX, float floatY)
    {
        Bitmap               result = bitmap;
        if (null != result)
        {
            Matrix   matrix  = new Matrix();

            matrix.postScale(floatX, floatY);
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
        }
        return result;
    }

    /**
     * 按照指定宽高缩放比例进行缩放
     * @param scale		宽高缩放比例
     */
    public static Bitmap scale(Bitmap bitmap, float scale)
    {
        if (null != bitmap)
        {
            // Applies the same factor to both axes.
            return scale(bitmap, scale, scale);
        }
        return bitmap;
    }

    /**
     * 旋转bitmap
     */
    public static Bitmap rotate(int degrees, Bitmap bitmap)
    {
        Bitmap        result    		 = bitmap;
        if (null != bitmap)
        {
            Matrix   matrix = new Matrix();
            matrix.postRotate(degrees);
            // createBitmap sizes the result to the rotated bounds, so a 90-degree turn swaps width
            // and height.
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
        }
        return result;
    }

    /**
     * 安全回收bitmap
     */
    public static void recycle(Bitmap bitmap)
    {
        // The isRecycled check makes repeated calls on the same bitmap harmless.
        if (null != bitmap && !bitmap.isRecycled())
        {
            bitmap.recycle();
        }
    }
}
