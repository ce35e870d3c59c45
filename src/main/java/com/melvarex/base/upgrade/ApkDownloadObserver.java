/*
 * Watches one DownloadManager download, picked out by its id, and reports its byte progress to a
 * Handler. ApkUpdateUtils.downloadApk registers it on the shared downloads content URI, so a
 * change to any download triggers onChange, which then queries only the row for this id. Each call
 * posts an ApkDownloadData with the total and downloaded bytes. The observer unregisters itself
 * once the download succeeds, fails or its row disappears.
 */
package com.melvarex.base.upgrade;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

public class ApkDownloadObserver extends ContentObserver {
    private Handler mHandler;
    private Context mContext;
    private DownloadManager.Query query;
    private int progress;
    private DownloadManager mDownloadManager;
    private Cursor cursor;

    /**
     * Creates a content observer.
     *
     * @param handler The handler to run {@link #onChange} on; also receives the progress messages.
     */
    @SuppressLint("NewApi")
    public ApkDownloadObserver(Handler handler, Context context, long downloadId) {
        // The same handler both dispatches onChange and receives the progress messages, so the
        // receiver runs on that handler's thread.
        super(handler);
        this.mHandler = handler;
        this.mContext = context;

        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        query = new DownloadManager.Query().setFilterById(downloadId);
    }

    @SuppressLint("NewApi")
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        cursor = mDownloadManager.query(query);
        // No row for the id leaves nothing to track, so observing stops.
        if (!cursor.moveToFirst()) {
            cursor.close();
            mContext.getContentResolver().unregisterContentObserver(this);
            return;
        }
        int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        progress = bytes_total > 0 ? bytes_downloaded * 100 / bytes_total : 0;
        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        ApkDownloadData apkDownloadBean = new ApkDownloadData();
        apkDownloadBean.max = bytes_total;
        apkDownloadBean.progress = bytes_downloaded;
        Message msg = new Message();
        msg.obj = apkDownloadBean;
        // The message keeps what at its default 0, so the receiver tells it apart by its
        // ApkDownloadData payload.
        mHandler.sendMessageDelayed(msg, 5);
        cursor.close();
        if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
            mContext.getContentResolver().unregisterContentObserver(this);
        }
    }
}
