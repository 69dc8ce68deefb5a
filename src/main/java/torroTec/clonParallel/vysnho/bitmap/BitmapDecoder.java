/*
 * Decodes Android bitmaps from byte arrays, raw resources, files and streams. Each sized variant
 * decodes twice. The first pass sets inJustDecodeBounds and only measures the image.
 * BitmapUtils.calculateInSampleSize then turns that size and the requested width and height into a
 * subsampling factor and clears the bounds flag. The second pass decodes the pixels at the reduced
 * size. Stream variants first read the whole stream into a byte array, because both passes need
 * the same bytes.
 */
package torroTec.clonParallel.vysnho.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import torroTec.clonParallel.common.util.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class BitmapDecoder
{
	public static Bitmap decodeBitmap(byte[] data, int offset, int length)
	{
		return BitmapFactory.decodeByteArray(data, offset, length);
	}

	/*
	 * Resources
	 */
	public static Bitmap decodeBitmap(Resources resources, int res, int width, int height)
	{
		// 默认构造方法 options.inPreferredConfig=ARGB_8888
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		// Try-with-resources closes the raw resource stream after decoding, and an IOException is
		// rethrown unchecked.
		try (InputStream stream = resources.openRawResource(res))
		{
			return decodeBitmap(stream, null, width, height);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/*
	 * File filename
	 */
	public static Bitmap decodeBitmap(String filename, int width, int height)
	{
		final BitmapFactory.Options     options = new BitmapFactory.Options();
		// 读入图片的尺寸，高和宽，并不真正的分配内存
		options.inJustDecodeBounds = true;
		// This pass returns no bitmap but fills outWidth and outHeight in options, which the
		// sample-size calculation reads.
		BitmapFactory.decodeFile(filename, options);
		return BitmapFactory.decodeFile(filename, BitmapUtils.calculateInSampleSize(options, width, height));
	}

	public static Bitmap decodeBitmap(byte[] bytes, int offset, int length, int width, int height)
	{
		// 默认构造方法 options.inPreferredConfig=ARGB_8888
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 只读尺寸
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(bytes, offset, length, options);
		return BitmapFactory.decodeByteArray(bytes, offset, length, BitmapUtils.calculateInSampleSize(options, width, height));
	}

	public static Bitmap decodeBitmap(InputStream inputStream, int width, int height)
	{
		// Buffers the entire stream so the array overload can run both passes over the same data.
		final byte[] bytes = StreamUtils.readBytes(inputStream);
		return decodeBitmap(bytes, 0, bytes.length, width, height);
	}

	public static Bitmap decodeBitmap(InputStream stream, Rect outPadding, int width, int height)
	{
		// Wrapping the bytes in a ByteArrayInputStream lets reset() rewind to the start, since its
		// mark defaults to position 0, so the second decode sees the full image again.
		final ByteArrayInputStream inputStream = new ByteArrayInputStream(StreamUtils.readBytes(stream));
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 读入图片的尺寸，高和宽，并不真正的分配内存
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(inputStream, outPadding, options);
		inputStream.reset();

		// options现在包含了原始图片的高和宽
		return BitmapFactory.decodeStream(inputStream, outPadding, BitmapUtils.calculateInSampleSize(options, width, height));
	}

}
