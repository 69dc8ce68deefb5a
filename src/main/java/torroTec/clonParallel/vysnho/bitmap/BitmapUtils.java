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
        int       insampleSize  = 1;
        if ((height > 400 || width > 450) && (height > reqHeight || width > reqWidth))
        {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth  = Math.round((float) width / (float) reqWidth);
            insampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }
        options.inSampleSize = insampleSize;
        options.inJustDecodeBounds = false;
        return options;
    }


    /**
     * 按照目标大小压缩
     */
    public static Bitmap compressBitmap(Bitmap bitmap, double target)
    {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG,70, bos);

        final byte[] buffer = bos.toByteArray();
        final int  size = buffer.length/1024;
        double  radio = size / target;
        if (radio > 1)
        {
            double width  = bitmap.getWidth()/Math.sqrt(radio);
            double height = bitmap.getHeight()/Math.sqrt(radio);
            final Bitmap scaled = scale(bitmap, width, height);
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
        Bitmap               obj = bitmap;
        if ((null != obj) && (0.0D != width) && (0.0D != height))
        {
            float    sourceWidth  = obj.getWidth();
            float    sourceHeight = obj.getHeight();
            Matrix   matrix       = new Matrix();
            matrix.postScale((float)width/sourceWidth, (float)height/sourceHeight);
            obj = Bitmap.createBitmap(obj, 0, 0, (int)sourceWidth, (int)sourceHeight, matrix, true);
        }
        return obj;
    }

    public static Bitmap scale(Bitmap bitmap, Matrix matrix)
    {
        Bitmap               obj = bitmap;
        if ((null != obj) && (null != matrix))
        {
            obj = Bitmap.createBitmap(obj, 0, 0, obj.getWidth(), obj.getHeight(), matrix, true);
        }
        return obj;
    }

    /**
     * 按照指定宽高缩放比例进行缩放
     * @param floatX		宽度方向缩放比例
     * @param floatY		高度方向缩放比例
     */
    public static Bitmap scale(Bitmap bitmap, float floatX, float floatY)
    {
        Bitmap               obj = bitmap;
        if (null != obj)
        {
            Matrix   matrix  = new Matrix();

            matrix.postScale(floatX, floatY);
            obj = Bitmap.createBitmap(obj, 0, 0, obj.getWidth(), obj.getHeight(), matrix, true);
        }
        return obj;
    }

    /**
     * 按照指定宽高缩放比例进行缩放
     * @param scale		宽高缩放比例
     */
    public static Bitmap scale(Bitmap bitmap, float scale)
    {
        if (null != bitmap)
        {
            return scale(bitmap, scale, scale);
        }
        return bitmap;
    }

    /**
     * 旋转bitmap
     */
    public static Bitmap rotate(int drawable, Bitmap bitmap)
    {
        Bitmap        obj    		 = bitmap;
        if (null != bitmap)
        {
            Matrix   matrix = new Matrix();
            matrix.postRotate(drawable);
            obj = Bitmap.createBitmap(obj, 0, 0, obj.getWidth(), obj.getHeight(), matrix, true);
        }
        return obj;
    }

    /**
     * 安全回收bitmap
     */
    public static void recycle(Bitmap bitmap)
    {
        if (null != bitmap && !bitmap.isRecycled())
        {
            bitmap.recycle();
        }
    }
}
