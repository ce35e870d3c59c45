/*
 * Static helpers for the chat screens: MD5 hex hashing, Glide loading and view sizing, display
 * names, file URLs, chat timestamps, video thumbnails, downloads, storage and network checks,
 * image preview, sp-to-pixel conversion and emoji tokens. Most methods stand alone. adjustImage
 * passes the decoded bitmap's size to adjust, getFileUrl relies on isFileAvalibel and fileAddress,
 * and downloadFile asks sdcardIsAvaliable where to save. Emoji tokens such as :u1f600: are either
 * drawn as mipmap images by textWithEmoji or turned into characters by replaceEmoji.
 */
package com.melvarex.im.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.melvarex.im.bean.ImUser;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Minutes;

/**
 * Function: 工具类
 */
public class ImUtils {
    /**
     * MD5加密
     */
    public static String getEncryption(String text) {
        // Stays "" if MD5 is unavailable. A null text throws NullPointerException at getBytes.
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(text.getBytes());
            result = getHashString(md);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result;
    }

    private static String getHashString(MessageDigest digest) {
        StringBuilder builder = new StringBuilder();

        // Each byte becomes two lowercase hex digits, high nibble first, so the 16-byte digest
        // yields 32 characters. For example, byte 0xA3 gives "a" then "3"; the & 0xf removes the
        // sign bits that >> copies in for negative bytes.
        for (byte b : digest.digest()) {
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }

        return builder.toString();
    }

    public static void show(Context context, ImageView imageView, String url, int placeholer) {
        // An empty url still goes through Glide, with an empty model, so the view ends up showing
        // placeholer (also used as the error image) instead of keeping whatever it showed before.
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load("").error(placeholer).placeholder(placeholer).into(imageView);
        } else {
            Glide.with(context).load(url).placeholder(placeholer).into(imageView);
        }
    }

    public static String getUserName(ImUser imUser) {
        if (imUser == null) {
            return "";
        }
        String nick = imUser.remark;
        String trueName = imUser.trueName;
        String mobile = imUser.mobile;
        // Fallback order is remark, then trueName, then mobile, then imUserId; the first non-empty
        // value wins. imUserId is returned as is, even when empty.
        if (TextUtils.isEmpty(nick)) {
            if (TextUtils.isEmpty(trueName)) {
                if (TextUtils.isEmpty(mobile)) {
                    nick = imUser.imUserId;
                } else {
                    nick = mobile;
                }
            } else {
                nick = trueName;
            }
        }
        return nick;
    }

    /**
     * 获取文件链接
     */
    public static String getFileUrl(String localUrl, String url) {
        // An existing local file wins. Otherwise an empty url gives "", and a non-empty url is
        // appended directly to the server base, which is why the default base ends with a slash.
        if (ImUtils.isFileAvalibel(localUrl)) {
            return localUrl;
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return fileAddress("http://chat-server.example/") + url;
    }


    /**
     * Where the IM server keeps its files: the system property im.files when it is set.
     */
    public static String fileAddress(String defaultAddress) {
        return System.getProperty("im.files", defaultAddress);
    }

    /**
     * Formats a millisecond timestamp for a chat list. Under one minute apart on the same day
     * gives 刚刚, later on the same day gives 上午 or 下午 with h:mm, one or two calendar days apart
     * gives 昨天 or 前天, and anything older gives yyyy/M/d.
     */
    public static String getFriendlyTime(long longTime) {
        // 获取此刻的时间的DateTime对象
        DateTime now = DateTime.now();
        DateTime dateTime = new DateTime(longTime);
        int hourOfDay = dateTime.getHourOfDay();
        // 判断格式化时间显示的时间与现在时间的差值间隔
        int off = Days.daysBetween(now.toLocalDate(), dateTime.toLocalDate()).getDays();
        off=Math.abs(off);
        int off2 = Minutes.minutesBetween(now, dateTime).getMinutes();
        off2=Math.abs(off2);//转换为分钟
        if (off == 0) {//表示在当天

            if (off2 >= 1) {//以分钟为单位
                // Hours 0 through 12 count as 上午, so 12:30 shows as 上午12:30 and 13:05 as 下午1:05.
                if (hourOfDay >= 0 && hourOfDay <= 12)
                    return "上午" + dateTime.toString("h:mm");
                else
                    return "下午" + dateTime.toString("h:mm");
            } else {
                return "刚刚";
            }
        } else if (off == 1) { //表示为昨天
            return "昨天";
        } else if (off == 2) { //表示为前天
            return "前天";
        } else {
            return dateTime.toString("yyyy/M/d") ;
        }

    }
    /**
     * Uses the same gap rules as getFriendlyTime, but 昨天 and 前天 keep the 上午/下午 time, and older
     * dates show yyyy年M月d日 followed by the time.
     */
    public static String getFriendlyTimeAccurate(long longTime) {
        // 获取此刻的时间的DateTime对象
        DateTime now = DateTime.now();
        DateTime dateTime = new DateTime(longTime);
        int hourOfDay = dateTime.getHourOfDay();
        // 判断格式化时间显示的时间与现在时间的差值间隔
        int off = Days.daysBetween(now.toLocalDate(), dateTime.toLocalDate()).getDays();
        off=Math.abs(off);
        int off2 = Minutes.minutesBetween(now, dateTime).getMinutes();
        off2=Math.abs(off2);//转换为分钟
        if (off == 0) {//表示在当天
            if (off2 >= 1) {//以分钟为单位
                if (hourOfDay >= 0 && hourOfDay <= 12)
                    return "上午" + dateTime.toString("h:mm");
                else
                    return "下午" + dateTime.toString("h:mm");
            } else {
                return "刚刚";
            }
        } else if (off == 1) { //表示为昨天
            if (hourOfDay >= 0 && hourOfDay <= 12)
                return "昨天 上午" + dateTime.toString("h:mm");
            else
                return "昨天 下午" + dateTime.toString("h:mm");
        } else if (off == 2) { //表示为前天
            if (hourOfDay >= 0 && hourOfDay <= 12)
                return "前天 上午" + dateTime.toString("h:mm");
            else
                return "前天 下午" + dateTime.toString("h:mm");
        } else {
            if (hourOfDay >= 0 && hourOfDay <= 12)
                return dateTime.toString("yyyy年M月d日") + " 上午" + dateTime.toString("h:mm");
            else
                return dateTime.toString("yyyy年M月d日") + " 下午" + dateTime.toString("h:mm");
        }
    }
    public static void adjustImage(final ImageView imageView, final ViewGroup.LayoutParams params, String url, final int screenWidth, final int screentHeight) {
        // Skipped unless both screen sizes are non-zero, view and params exist and url is
        // non-empty. The size is applied only later, once Glide has decoded the bitmap
        // asynchronously.
        if (screenWidth != 0 && screentHeight != 0 && imageView != null && params != null && !TextUtils.isEmpty(url)){
            Glide.with(imageView.getContext()).load(url)
                .asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                    int bgw = resource.getWidth();
                    int bgh = resource.getHeight();
                    adjust(bgh, bgw, screenWidth, screentHeight, imageView, params);
                }
            });
        }
    }
    public static void adjust(int bgh, int bgw, int screenWidth, int screentHeight, ImageView imageView, ViewGroup.LayoutParams params) {
        if (bgh != 0 && bgw != 0){
            // 横图以屏宽的40%为基准，竖图以屏高的20%为基准
            if (bgh<= bgw) {
                float mw = screenWidth * 1.0f * 0.4f;
                float mh = Math.min(mw, bgw * 1.0f) * (bgh * 1.0f / bgw * 1.0f);
                params.width = (int) mw;
                params.height = (int) mh;
                imageView.setLayoutParams(params);
            } else {
                // Portrait images get a height of 20% of screentHeight, and their width is the
                // smaller of that height and the image height, times width/height. For example,
                // screen height 1920 and a 300x600 image: mh 384, mw = min(384, 600) × 0.5 = 192,
                // giving 192x384.
                float mh = screentHeight * 1.0f * 0.2f;
                float mw = Math.min(mh, bgh * 1.0f) * (bgw * 1.0f / bgh * 1.0f);
                params.width = (int) mw;
                params.height = (int) mh;
                imageView.setLayoutParams(params);
            }
        }
    }
    public static void setVideoThumbnail(final Context context, final boolean isNetUrl, final String url, Observer<Bitmap> subscriber) {
        // An empty url returns without calling subscriber at all, so the caller gets no callback.
        if (TextUtils.isEmpty(url))
            return;
        Observable.just(url)
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Exception {
                        // Runs on an io thread. Success reaches subscriber's onNext on the main
                        // thread, and an exception thrown here reaches its onError on the main
                        // thread.
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        // Network urls are opened with an empty header map; local ones are parsed
                        // as a Uri and opened through context.
                        if (isNetUrl)
                            media.setDataSource(s, new HashMap<String, String>());
                        else
                            media.setDataSource(context, Uri.parse(url));
                        Bitmap bitmap = media.getFrameAtTime();
                        media.release();
                        return bitmap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 下载文件
     */
    public static void downloadFile(Context context, String url, int downType, FileDownloadListener listener) {
        // A null context or an empty url returns without notifying listener.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        boolean sdCard = ImUtils.sdcardIsAvaliable();
        File dir = null;
        // downType 1, 2 and 3 choose the IM/otherAvatar, IM/voice and IM/voideo subfolders. These
        // sit under the external cache dir when external storage is mounted, and under the
        // internal files dir otherwise.
        if (sdCard) {
            switch (downType) {
                case 1:
                    dir = new File(context.getExternalCacheDir().getAbsolutePath() + "/IM/otherAvatar");
                    break;
                case 2:
                    dir = new File(context.getExternalCacheDir().getAbsolutePath() + "/IM/voice");
                    break;
                case 3:
                    dir = new File(context.getExternalCacheDir().getAbsolutePath() + "/IM/voideo");
                    break;
                default:
                    break;
            }
        } else {
            switch (downType) {
                case 1:
                    dir = new File(context.getFilesDir().getAbsolutePath() + "/IM/otherAvatar");
                    break;
                case 2:
                    dir = new File(context.getFilesDir().getAbsolutePath() + "/IM/voice");
                    break;
                case 3:
                    dir = new File(context.getFilesDir().getAbsolutePath() + "/IM/voideo");
                    break;
                default:
                    break;
            }
        }
        // The saved file name is the last "/"-separated segment of url. A url without "/" splits
        // into one piece, so nothing is downloaded and listener is never called.
        String[] temp = url.split("/");
        if (temp != null && temp.length > 1) {
            File file = new File(dir, temp[temp.length - 1]);
            // setup gives the downloader this context before getImpl is used. The task then writes
            // to the chosen path and reports to listener.
            FileDownloader.setup(context);
            FileDownloader.getImpl().create(url)
                    .setPath(file.getAbsolutePath())
                    .setListener(listener)
                    .start();
        }
    }

    /**
     * 判断sd卡是否存在
     */
    public static boolean sdcardIsAvaliable() {
        // Only MEDIA_MOUNTED counts; read-only or missing storage sends downloadFile to internal
        // storage.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 判断文件是否存在
     */
    public static boolean isFileAvalibel(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 有网无网
     */
    public static boolean isNetAvaliable(Context context) {
        boolean isAvaliable = false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Returns true only for an active network that reports connected and is in state
            // CONNECTED. A missing manager or no active network yields false.
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    isAvaliable = true;
                }
            }
        }
        return isAvaliable;
    }

    /**
     * 查看大图
     */
    public static void preview(Activity activity, int position, ArrayList<ImageItem> dataList) {
        // The position, the flag and the list travel as extras, and the result returns to
        // activity's onActivityResult under ImagePicker.REQUEST_CODE_PREVIEW.
        Intent intent = new Intent(activity, ImagePreviewDelActivity.class);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_image_items", dataList);
        activity.startActivityForResult(intent, ImagePicker.REQUEST_CODE_PREVIEW);


    }

    /**
     * 计算字体的大小
     */
    public static int sp2px(Context pContext, float pSpValue) {
        final float fontScale = pContext.getResources()
                .getDisplayMetrics().scaledDensity;
        // Adding 0.5 rounds instead of truncating: 14sp at scaledDensity 2.625 is 36.75, plus 0.5
        // is 37.25, so the result is 37 rather than 36.
        return (int) (pSpValue * fontScale + 0.5f);
    }

    public static void textWithEmoji(TextView textView, String value) {
        if (textView == null)
            return;
        if (TextUtils.isEmpty(value)) {
            textView.setText("");
            return;
        }
        Context context = textView.getContext();
        Resources res = context.getResources();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        SpannableStringBuilder span = new SpannableStringBuilder(value);
        Pattern systemIcon = Pattern.compile(":u\\w{4,5}:");
        Matcher matcher = systemIcon.matcher(value);
        while (matcher.find()) {
            Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
            // Each emoji is drawn as a square one text line high, measured from the paint's top to
            // bottom font metrics.
            int textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
            String group = matcher.group();
            // Strips the colons, so :u1f600: looks up a mipmap named u1f600 in the app package.
            // Tokens with no such resource stay as plain text.
            String substring = group.substring(1, group.length() - 1);
            int resId = res.getIdentifier(substring, "mipmap", applicationInfo.packageName);
            if (resId == 0) continue;
            Drawable drawable = res.getDrawable(resId);
            if (drawable == null) continue;
            drawable.setBounds(0, 0, textHeight, textHeight);
            ImageSpan spanItem = new ImageSpan(drawable);
            // The span covers the whole token, colons included, so on screen the image replaces
            // all of it while the text itself is unchanged.
            span.setSpan(spanItem, matcher.start(), matcher.end(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);


    }

    /**
     * 将:u*****:转换成emoji表情字符
     */
    public static String replaceEmoji(String text) {
        // A null text throws from matcher; text without tokens comes back unchanged.
        Pattern systemIcon = Pattern.compile(":u\\w{4,5}:");
        Matcher matcher = systemIcon.matcher(text);
        while (matcher.find()) {
            String str = matcher.group();
            try {
                // Drops ":u" and the closing colon and reads the rest as a hex code point:
                // :u1f600: gives 0x1F600, which toChars turns into a surrogate pair.
                String substring = str.substring(2, str.length() - 1);
                char[] chars = Character.toChars(Integer.valueOf(substring, 16));
                // replace swaps every copy of the token at once. The matcher keeps walking the
                // original string, so later copies of the same token find nothing left to replace.
                text = text.replace(str, new String(chars));
            } catch (Exception ex) {
                // Tokens that are not hex, such as those containing letters past f or an
                // underscore, and tokens whose number is not a valid code point become [表情].
                text = text.replace(str, "[表情]");
            }
        }
        return text;
    }
}
