/*
 * Binds review entries into rows showing the author, a read-only star rating, a three-column grid
 * of attached images, an optional video and an optional voice clip. Video plays through the shared
 * VideoPlayerManager inside the tapped row's container, and playingPosition tracks that row so the
 * previous one is rebound when another starts. Voice clips are fetched in the background with
 * Glide into fileCache by URL, then played through the single VoiceManager, whose callbacks
 * animate the row recorded in voiceBinding and voiceAd. Video thumbnails are extracted off the
 * main thread and applied only if the view still belongs to the same URL.
 */
package com.obdavia.hospital.patient.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DoctorDetailBinding2;
import com.obdavia.hospital.patient.bean.CommentBean;
import com.obdavia.hospital.patient.video.VideoPlayerManager;
import com.melvarex.base.RxObserver;
import com.melvarex.base.adapter.SimpleImageAdapter;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.utils.ImagePickerUtils;
import com.melvarex.base.utils.VoiceManager;
import com.melvarex.base.widget.rv.ZAdapter;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;

/**
 * @文件名: CommentAdapter.java
 * @包名: com.obdavia.hospital.patient.adapter
 */
public class CommentAdapter extends ZAdapter<CommentBean, DoctorDetailBinding2> {

    private CommentItemListener listener;

    /**
     * Holds downloaded voice files by URL; a row can only play once its URL has an entry here.
     */
    Map<String, File> fileCache = new HashMap<>();
    /**
     * Keeps one animation per voice URL, taken from the first row bound with that URL and reused
     * on later binds of the same URL.
     */
    Map<String, AnimationDrawable> drawableCache = new HashMap<>();

    /**
     * -1 means no row has started a video yet.
     */
    private int playingPosition = -1;
    private VoiceManager voiceManager;
    /**
     * These record the row and animation of the clip started last. The VoiceManager callbacks act
     * on them, not on the row that last set the callback.
     */
    private DoctorDetailBinding2 voiceBinding;
    private AnimationDrawable voiceAd;
    /**
     * Holds the latest URL requested for each thumbnail view; the weak keys let views that are
     * gone drop out.
     */
    private Map<ImageView, String> thumbUrls = new WeakHashMap<>();

    public interface CommentItemListener {

    }

    public void setListener(CommentItemListener listener) {
        this.listener = listener;
    }

    public CommentAdapter(Context context, List<CommentBean> mDatas) {
        super(context, mDatas);
        voiceManager = VoiceManager.getInstance(mContext);
    }

    @Override
    public void onBind(final DoctorDetailBinding2 binding, final int position) {
        final CommentBean item = mDatas.get(position);
        GlideUtils.show(mContext, binding.ivHead, item.thumbnailIcon, R.mipmap.head_portrait01);
        binding.tvName.setText(item.trueName);
        binding.tvContent.setText(item.evaluateContent + "");
        // consume touches so the rating stays read-only
        binding.rbA.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // A non-empty star string wins, and if it does not parse as a float the rating is left as
        // it was. Without that string the higher of star1 and star2 is shown, so 3 and 4 give 4.
        String star = item.star;
        if (!TextUtils.isEmpty(star)) {
            try {
                binding.rbA.setRating(Float.parseFloat(star));
            } catch (Exception e) {

            }
        } else {
            binding.rbA.setRating(Math.max(item.star1, item.star2));
        }

        final ArrayList<com.lzy.imagepicker.bean.ImageItem> images = new ArrayList<>();
        String listImage = item.listImage;
        // listImage holds comma-separated upload ids. Each id becomes an image item pointing at a
        // fixed image endpoint with that id appended, so "12,34" gives two items.
        if (!TextUtils.isEmpty(listImage)) {
            String[] imageIds = listImage.split(",");
            for (String id : imageIds) {
                com.lzy.imagepicker.bean.ImageItem i = new com.lzy.imagepicker.bean.ImageItem();
                i.path = "http://images.example/image/showImage?uploadId=" + id;
                images.add(i);
            }
        }
        // A new nested adapter is built on every bind, so images never carry over from a recycled
        // row.
        binding.rv.setFocusable(false);
        SimpleImageAdapter adapter = new SimpleImageAdapter(mContext, images, 3);
        binding.rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rv.setAdapter(adapter);
        binding.rv.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // This is the tapped image's index within the nested grid, which also indexes
                // images for the preview.
                int position = holder.getAdapterPosition();
                ImagePickerUtils.preview((Activity) mContext, position, images);
            }
        });

        final String videoUrl = item.videoUrl;
        if (TextUtils.isEmpty(videoUrl)) {
            binding.rlVideo.setVisibility(View.GONE);
        } else {
            binding.rlVideo.setVisibility(View.VISIBLE);
        }

        // Clearing the container drops any player view left from a recycled row or an earlier
        // play. The rebind that updatePlayingPosition triggers relies on this to take the video
        // out of the old row.
        binding.layoutContainer.removeAllViews();
        loadVideoThumbnail(videoUrl, binding.albumImage);
        binding.albumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This must run before play: it refreshes the old row, whose rebind clears its
                // container, and then records this row.
                updatePlayingPosition(position);
                com.kk.taurus.playerbase.entity.DataSource dataSource = new com.kk.taurus.playerbase.entity.DataSource(videoUrl);
                com.kk.taurus.playerbase.log.PLog.d("ListPlayLogic", "playPosition : position = " + position);
                VideoPlayerManager.getInstance().play(binding.layoutContainer, dataSource);
            }
        });

        if (listener != null) {
            binding.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        final String voiceUrl = item.voiceUrl;
        if (!TextUtils.isEmpty(voiceUrl)) {
            binding.llVoice.setVisibility(View.VISIBLE);
            // A download starts on every bind with a voice URL, even when fileCache already holds
            // the file.
            downloadVoice(voiceUrl);
        } else {
            binding.llVoice.setVisibility(View.GONE);
        }

        // For a row without voice this still runs, keyed by the empty or null URL.
        AnimationDrawable ad = drawableCache.get(voiceUrl);
        if (ad == null) {
            ad = (AnimationDrawable) binding.ivVoice.getDrawable();
            drawableCache.put(voiceUrl, ad);
        }
        final AnimationDrawable finalAd = ad;

        binding.rlVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any clip is playing, from this row or another, the tap stops it and halts
                // this row's animation. Otherwise the clip starts and this row becomes the one the
                // callbacks animate. Without a cached file the tap only starts a download, and a
                // later tap plays the clip.
                File file = fileCache.get(voiceUrl);
                if (file != null) {
                    if (!voiceManager.isPlaying()) {
                        voiceBinding = binding;
                        voiceAd = finalAd;
                        voiceManager.startPlay(file.getAbsolutePath());
                        finalAd.start();
                    } else {
                        voiceManager.stopPlay();
                        finalAd.stop();
                    }
                } else {
                    downloadVoice(voiceUrl);
                }
            }
        });

        // Set again on every bind; the callbacks refer to the row whose clip was started last.
        voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
            @Override
            public void voiceTotalLength(long totalTime, String fileName) {
                if (voiceBinding != null) {
                    // The length is shown followed by an apostrophe, so 12 becomes 12'.
                    voiceBinding.tvVoiceLength.setText(totalTime + "'");
                }
            }

            @Override
            public void playDoing(long currentTime, String totalTime) {

            }

            @Override
            public void playPause() {
                if (voiceAd != null) {
                    voiceAd.stop();
                }
            }

            @Override
            public void playStart() {
                if (voiceAd != null) {
                    voiceAd.start();
                }
            }

            @Override
            public void playFinish() {
                if (voiceAd != null) {
                    voiceAd.stop();
                }
            }
        });
    }

    /**
     * Fetches url into Glide's cache on an io thread, then stores the resulting file in fileCache
     * on the main thread. Empty URLs are ignored.
     */
    private void downloadVoice(final String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        io.reactivex.Observable.just(url)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return download(((String) o));
                    }

                    // Blocks on Glide's download, where downloadOnly(0, 0) asks for the raw file
                    // with no target size. Interruption or an execution failure yields null.
                    public File download(final String url) throws Exception {
                        try {
                            return Glide
                                    .with(mContext)
                                    .load(url)
                                    .downloadOnly(0, 0)
                                    .get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RxObserver() {

                    @Override
                    public void next(Object object) {
                        saveFile((File) object);
                    }

                    public void saveFile(File file) {
                        // A null file leaves fileCache unchanged, so the next tap on the row
                        // retries the download.
                        if (file != null) {
                            fileCache.put(url, file);
                        }
                    }

                    @Override
                    public void error(String message) {
                        // Errors are reported as a short toast with the message.
                        Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    // refreshes the previously playing item before switching to the new one
    public void updatePlayingPosition(int newPosition) {
        int preIndex = playingPosition;
        if (preIndex >= 0) {
            notifyItemChanged(preIndex);
        }
        this.playingPosition = newPosition;
    }

    /**
     * Calls the player manager with this row's container and no data source; a null binding does
     * nothing.
     */
    public void releaseVideo(DoctorDetailBinding2 binding) {
        if (binding != null) {
            VideoPlayerManager.getInstance().play(binding.layoutContainer, null);
        }
    }

    /**
     * The url is recorded for the view before any early return, so even an empty url cancels a
     * pending thumbnail for that view.
     */
    public void loadVideoThumbnail(final String url, final ImageView videoThumb) {
        if (videoThumb != null) {
            thumbUrls.put(videoThumb, url);
        }
        if (TextUtils.isEmpty(url) || videoThumb == null) {
            return;
        }

        io.reactivex.Observable.just(url)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return extractFrame((String) o);
                    }

                    // Runs on an io thread: it opens the remote video with empty headers, takes
                    // one frame from it and releases the retriever.
                    public Bitmap extractFrame(final String url) throws Exception {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(url, new HashMap<String, String>());
                        Bitmap mbp = retriever.getFrameAtTime();
                        retriever.release();
                        return mbp;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RxObserver() {

                    @Override
                    public void next(Object object) {
                        setBitmap((Bitmap) object);
                    }

                    public void setBitmap(Bitmap bitmap) {
                        // Uses the view captured at bind time. If the row was recycled meanwhile,
                        // the bitmap is dropped.
                        if (url.equals(thumbUrls.get(videoThumb))) {
                            videoThumb.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void error(String message) {

                    }

                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment;
    }
}
