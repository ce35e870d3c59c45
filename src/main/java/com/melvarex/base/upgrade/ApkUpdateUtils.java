/*
 * Checks the installed version, compares version strings, downloads an update APK and launches its
 * installer. downloadApk hands the file to the system DownloadManager and registers an
 * ApkDownloadObserver for progress, while downloadByOkHttp streams the file itself and posts
 * percentage messages; both fall back to opening APK_URL in a browser. Each path stores the file
 * as apk/HospitalUser_<version>.apk under the external cache dir when external storage is mounted,
 * otherwise under the internal files dir. dwonladFileExists and installApp rebuild that same path
 * to find it, so the naming must stay identical across these methods.
 */
package com.melvarex.base.upgrade;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.melvarex.base.utils.PermissionUtil;
import com.melvarex.base.utils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApkUpdateUtils {
    public static final int DOWNLOAD = 100;
    public static final String APK_URL = "http://downloads.example/";
    public static  String UPDATE_VERSION_NAME = "";

    /**
     * Returns an empty string when the package lookup fails; appending to "" turns a null
     * versionName into the text "null".
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName += packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Compares dotted versions part by part as numbers, so "1.10" is newer than "1.9".
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        try {
            // Runs to the longer array, treating missing parts as 0, so "1.0" equals "1"; for
            // "1.10" against "1.9" it sees 1 = 1, then 10 > 9 and returns 1.
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
                int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
                if (p != q) return p < q ? -1 : 1;
            }
        } catch (NumberFormatException e) {
            // Any non-numeric part switches to plain string order, whose result can be any int
            // rather than just -1 or 1.
            return a.compareTo(b);
        }
        return 0;
    }

    public static void downloadApk(Handler dialog, Context context, DownloadManager downloadManager, String uri, String versionName) {
        // The cast requires an Activity context; other contexts throw ClassCastException here.
        Activity activity = (Activity) context;
        List<String> permisssions = new ArrayList<>();
        permisssions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> deniedPermissions = PermissionUtil.findDeniedPermissions(activity, permisssions);
        // Proceeds only when PermissionUtil reports no denied storage permission, treating a null
        // result as none denied.
        if (deniedPermissions == null || deniedPermissions.size() == 0) {
            if (ApkUpdateUtils.downloadManagerAvilable(context)) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uri));
                // This path must match dwonladFileExists, which installApp uses to find the
                // finished file.
                if (sdcardIsAvaliable()) {
                    File cacheDir = context.getExternalCacheDir();
                    request.setDestinationUri(Uri.fromFile(new File(cacheDir, "apk" + File.separator + "HospitalUser_" + versionName + ".apk")));
                } else {
                    File cacheDir = context.getFilesDir();
                    request.setDestinationUri(Uri.fromFile(new File(cacheDir, "apk" + File.separator + "HospitalUser_" + versionName + ".apk")));
                }

                request.setAllowedOverRoaming(false);//漫游网络是否可以下载
                request.setTitle("健康助手");
                request.setDescription("版本更新v" + versionName);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setVisibleInDownloadsUi(true);
                request.setMimeType("application/vnd.Android.package-archive");
                // The returned id filters the observer's query and is also saved through SpUtils
                // under APK_DOWNLOAD_ID.
                long id = downloadManager.enqueue(request);
                ApkDownloadObserver apkDownloadObserver = new ApkDownloadObserver(dialog, context, id);
                // Registered on the whole downloads URI with descendants included; the observer
                // itself narrows to this id and unregisters when done.
                context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, apkDownloadObserver);
                SpUtils.set(context, SpUtils.ValueType.LONG, "APK_DOWNLOAD_ID", id);
            } else {
                downloadByWeb(context);
            }
        } else {
            // Without storage permission the user is told, then sent to the web download instead.
            Toast.makeText(activity, "存储权限未打开", Toast.LENGTH_SHORT).show();
            downloadByWeb(context);
        }
    }

    /**
     * Opens APK_URL with ACTION_VIEW, leaving the download to whichever app handles that link.
     */
    public static void downloadByWeb(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(ApkUpdateUtils.APK_URL));
        context.startActivity(intent);
    }

    public static void downloadByOkHttp(final Context context, String url, final String versionName, final Handler dialog, final int what) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, not the
        // caller's.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Toasts and starting an activity need the main thread, so the failure handling is
                // posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        downloadByWeb(context);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File file;
                // Picks the same directory and name as downloadApk, creating the apk folder first
                // because FileOutputStream does not create missing directories.
                if (sdcardIsAvaliable()) {
                    File cacheDir = context.getExternalCacheDir();
                    File apkCacheDir = new File(cacheDir, "apk");
                    if (!apkCacheDir.exists()) {
                        apkCacheDir.mkdir();
                    }
                    file = new File(apkCacheDir, "HospitalUser_" + versionName + ".apk");
                } else {
                    File cacheDir = context.getFilesDir();
                    File apkCacheDir = new File(cacheDir, "apk");
                    if (!apkCacheDir.exists()) {
                        apkCacheDir.mkdir();
                    }
                    file = new File(apkCacheDir, "HospitalUser_" + versionName + ".apk");
                }
                FileOutputStream outputStream = new FileOutputStream(file);
                long maxDownloadProgress = response.body().contentLength();
                InputStream inputStream = response.body().byteStream();
                long progress = 0;
                byte[] bytes = new byte[1024];
                int len = 0;
                // Reads up to 1024 bytes per pass, appending each chunk and posting one progress
                // message per chunk.
                while ((len = inputStream.read(bytes)) != -1) {
                    progress = progress + len;
                    outputStream.write(bytes, 0, len);
                    Message message = new Message();
                    message.what = what;
                    // Float division keeps the fraction: 1024 of 4096 bytes gives 0.25, then 25
                    // after scaling and truncating to int.
                    message.obj = (int) ((progress * 1.0f / maxDownloadProgress) * 100);
                    // The handler receives the percentage as an Integer in obj, under the
                    // caller-chosen what code.
                    dialog.sendMessage(message);
                }
                outputStream.close();
            }
        });
    }


    /**
     * Only a read-write mount counts; MEDIA_MOUNTED_READ_ONLY and unmounted states return false.
     */
    public static boolean sdcardIsAvaliable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns the expected APK file for this version, or null when it is absent. The directory
     * follows the current storage state, so a file saved while storage was in the other state is
     * not found.
     */
    public static File dwonladFileExists(Context context, String versionName) {
        File file = null;
        if (ApkUpdateUtils.sdcardIsAvaliable()) {
            File cacheDir = context.getExternalCacheDir();
            file = new File(cacheDir, "apk" + File.separator + "HospitalUser_" + versionName + ".apk");
            if (!file.exists()) {
                file = null;
            }
        } else {
            File cacheDir = context.getFilesDir();
            file = new File(cacheDir, "apk" + File.separator + "HospitalUser_" + versionName + ".apk");
            if (!file.exists()) {
                file = null;
            }
        }
        return file;
    }

    public static void installApp(Context context, String versionName, int sdkVersion) {
        //1.找到下载文件
        File file = dwonladFileExists(context, versionName);
        // sdkVersion comes from the caller rather than the device; below M a plain file URI goes
        // straight to the installer.
        if (sdkVersion < Build.VERSION_CODES.M) {
            //2.通过隐式意图安装
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.Android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // If that launch throws, openFile retries with a MIME type derived from the file
                // name.
                openFile(file, context);
            }
        } else {
            openFile(file, context);
        }
    }

    public static void openFile(File file, Context context) {

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        // From N onward a FileProvider content URI is used; its authority must match a provider
        // declared in the manifest, and the read grant lets the receiving app open it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.obdavia.hospital.patient.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }

        String type = getMIMEType(file);
        intent.setDataAndType(uri, type);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // No app able to handle the intent ends in a toast instead of a crash.
            Toast.makeText(context, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
        }
    }

    public static String getMIMEType(File f) {
        // Takes the text after the last dot, lowercased: "HospitalUser_1.2.apk" gives "apk"; a
        // name with no dot yields the whole name, since lastIndexOf returns -1.
        String fName = f.getName();
//        依据文件的后缀名
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
//        MIME type:"互联网媒体类型"（Internet Media Type）或者叫"MIME类型"（MIME type）
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // MimeTypeMap returns null for an extension it does not know.
        return mimeTypeMap.getMimeTypeFromExtension(end);
    }

    public static boolean downloadManagerAvilable(Context context) {
        String name = "com.android.providers.downloads";
        int stateState = context.getPackageManager()
                .getApplicationEnabledSetting(name);
        // Any of the three disabled states of the system download provider means DownloadManager
        // is not used; default or enabled states return true.
        if (stateState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || stateState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || stateState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
            return false;
        }
        return true;
    }

}
