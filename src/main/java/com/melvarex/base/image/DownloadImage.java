/*
 * Downloads an image through Glide when run as a Runnable and reports the result through a
 * callback. Separately, it saves a bitmap as a JPEG in a public Pictures subfolder and then asks
 * the media scanner to index it. run() blocks until the download ends, so it is meant to run off
 * the UI thread.
 */
package com.melvarex.base.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadImage implements Runnable {

    private Context context;
    private String url;
    private ImageDownLoadCallBack callBack;
    /**
     * Holds the file of the most recent saveImageToGallery call and is overwritten by each later
     * call.
     */
    private File currentFile;

    public DownloadImage(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context=context;
    }

    @Override
    public void run() {
        File file = null;
        try {
            // Integer.MIN_VALUE for both sizes asks Glide for the original size; get() waits for
            // the download to finish.
            file = Glide.with(context)
                    .load(url)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (Exception e) {
            // Any failure leaves file null, so the failure callback follows.
            e.printStackTrace();
        } finally {
            // The callback sits in finally, so it runs exactly once, on the thread that runs
            // run().
            if (file != null) {
                callBack.onDownLoadSuccess(file);
            } else {
                callBack.onDownLoadFailed();
            }
        }
    }
    /**
     * 保存图片到相册
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "sampleapp");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The name is the current time in milliseconds followed by ".jpg".
        String fileName = System.currentTimeMillis() + ".jpg";
        currentFile = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The method returns before the scanner broadcast, so a failed write is never
            // announced.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            // The stream is closed on success and on failure.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
    }

    /**
     * 图片下载回调
     */
    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess(File file);

        void onDownLoadFailed();
    }
}
