/*
 * Prepares WeChat share data: a bitmap redrawn on white, a bitmap compressed to JPEG bytes, or the
 * raw bytes downloaded from a URL.
 */
package com.melvarex.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Helpers for WeChat share thumbnails.
 */
public class WechatShareUtils {

    /**
     * Compresses at quality 100 into memory. With needRecycle the bitmap is recycled afterwards,
     * so the caller must not use it again.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * The bitmap drawn on white, so transparent parts do not turn black in a JPEG thumbnail.
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        // Same size as the source, in ARGB_8888; the source is drawn at the origin over a white
        // fill.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * The bytes at url; call it off the main thread.
     */
    public static byte[] getHtmlByteArray(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Reads the whole body into memory in 4096-byte chunks. An error status makes
        // getInputStream throw, and finally disconnects in every case.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
