/*
 * Decodes images from a byte array, a resource or a file at reduced resolution, and can save the
 * file-based result as JPEG. Each decode reads only the bounds first, derives inSampleSize from
 * the larger ratio of a side to the target size, then decodes again with that setting. The file
 * path variant downsamples only when both sides reach 2000 pixels, and compressTofile builds on
 * it.
 */
package com.melvarex.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCompressUtils {

    /**
     * The first pass with inJustDecodeBounds fills only outWidth and outHeight. size must be
     * positive, since zero makes the division throw ArithmeticException. Example: a 4000x3000
     * image with size 1000 gives max(4, 3) = 4, so roughly 1000x750 is decoded; ratios below 2
     * leave full resolution.
     */
    public static Bitmap compress(byte[] bytes, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = Math.max(height / size, width / size);
        if (sampleSize > 1) options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    public static Bitmap compress(Context context, int resId, int size) {
        Resources resources = context.getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = Math.max(height / size, width / size);
        if (sampleSize > 1) options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    public static Bitmap compress(String pathname, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathname, options);
        int height = options.outHeight;
        int width = options.outWidth;
        // Example: a 3000x1500 file has one side under 2000, so it is decoded at full size without
        // options.
        if (height < 2000 || width < 2000) {
            return BitmapFactory.decodeFile(pathname);
        }
        int sampleSize = Math.max(height / size, width / size);
        if (sampleSize > 1) options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathname, options);
    }

    public static File compressTofile(String pathname, String name, int size) {
        // The File is returned even when decoding fails, and then nothing is written to it; write
        // errors are printed and the File is still returned.
        File file = new File(name);
        Bitmap bitmap = BitmapCompressUtils.compress(pathname, size);
        if (bitmap == null) {
            return file;
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            //进行压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
