/*
 * Compresses photos off the main thread. compress() fixes the file list; asObservable() handles
 * only the first file and asListObservable() every file in order, both on the RxJava io scheduler.
 * Each file goes through compressFile, which reads only the image bounds, picks an inSampleSize
 * with sampleSize, decodes at that sample and writes a quality-60 JPEG under a luban_disk_cache
 * folder. launch() wraps asObservable and reports the result on the main thread.
 */
package com.melvarex.base.image.advanceLuban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Image compressor: scales each photo down by a power-of-two sample chosen from its long side and
 * aspect ratio, and writes it as a JPEG in the cache directory. Files of at most 100 KB are kept
 * as they are.
 */
public class Luban {

    public static final int THIRD_GEAR = 3;

    /**
     * Compared with File.length(), so a 102400-byte file is returned as it is and a 102401-byte
     * one is compressed.
     */
    private static final long IGNORE_SIZE = 100 * 1024;
    private static final int QUALITY = 60;

    private final File mCacheDir;
    private final List<File> mFiles;
    private int mGear = THIRD_GEAR;

    private Luban(Context context, List<File> files) {
        // Only the path is fixed here; compressFile creates the folder when it first writes.
        mCacheDir = new File(context.getCacheDir(), "luban_disk_cache");
        mFiles = files;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, Collections.singletonList(file));
    }

    public static Luban compress(Context context, List<File> files) {
        // Copied, so later changes to the caller's list do not change what is compressed.
        return new Luban(context, new ArrayList<>(files));
    }

    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    public Observable<File> asObservable() {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                // Only the first file; an empty list makes get(0) throw, which reaches the
                // subscriber as an error.
                return compressFile(mFiles.get(0));
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<List<File>> asListObservable() {
        return Observable.fromCallable(new Callable<List<File>>() {
            @Override
            public List<File> call() throws Exception {
                // One output per input in the same order; a failure on any file fails the whole
                // list.
                List<File> results = new ArrayList<>();
                for (File file : mFiles) {
                    results.add(compressFile(file));
                }
                return results;
            }
        }).subscribeOn(Schedulers.io());
    }

    public void launch(final OnCompressListener listener) {
        // onStart runs on the caller's thread before the work starts; onSuccess and onError run on
        // the main thread.
        listener.onStart();
        asObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        listener.onSuccess(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onError(throwable);
                    }
                });
    }

    private File compressFile(File file) throws Exception {
        if (file.length() <= IGNORE_SIZE) {
            // The original file itself is returned, not a copy in the cache folder.
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only outWidth and outHeight are filled; an undecodable file
        // leaves them at -1, which sampleSize turns into 1 before the second decode returns null.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + file);
        }
        mCacheDir.mkdirs();
        File out = new File(mCacheDir, System.currentTimeMillis() + "_" + file.getName().hashCode() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            // Recycled in finally, so the pixel memory is freed even when writing the JPEG fails.
            bitmap.recycle();
        }
        return out;
    }

    /**
     * Long side up to 1664 px stays whole for near-square photos; longer ones halve, very long
     * ones quarter; long thin images are scaled so the long side ends near 1280 px.
     */
    private int sampleSize(int width, int height) {
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        if (longSide <= 0) {
            return 1;
        }
        float scale = (float) shortSide / longSide;
        // Near-square band: 4000x3000 (scale 0.75, long side under 4990) gives 2; a long side of
        // 12800 gives 12800 / 1280 = 10.
        if (scale > 0.5625f) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide < 10240) {
                return 4;
            }
            return longSide / 1280;
        } else if (scale > 0.5f) {
            // Between 0.5 and 0.5625: 2000x1100 (0.55) gives max(1, 1) = 1, 3000x1600 gives 2.
            return Math.max(1, longSide / 1280);
        }
        // longSide / (1280 / scale) equals shortSide / 1280, rounded up: 6000x2000 gives
        // ceil(1.56) = 2, and any short side up to 1280 gives 1.
        return (int) Math.ceil(longSide / (1280.0 / scale));
    }
}
