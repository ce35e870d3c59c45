/*
 * Shows one doctor's advice item, fetched with the "toItemId" extra: a text remark, an optional
 * voice clip and an optional comma-separated set of images. loadIndividuation requests the item
 * and hands it to showIndividuation. That method fills the text, hides the voice or image area
 * when its field is blank, and otherwise starts downloadVoice or fills the image grid.
 * downloadVoice fetches the audio through Glide on an IO thread and stores the file in audioFile,
 * which the voice row's click handler plays or stops through the shared VoiceManager. The click
 * handler and the VoiceManager callbacks both start and stop the playing animation, and playback
 * is stopped when the screen pauses.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.VoiceRecordBaseBinding;
import com.obdavia.hospital.patient.bean.IndividuationBean;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvarex.base.RxObserver;
import com.melvarex.base.adapter.SimpleImageAdapter;
import com.melvarex.base.utils.ImagePickerUtils;
import com.melvarex.base.utils.VoiceManager;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

/**
 * 指导意见详情
 */
public class IndividuationActivity extends BaseActivity<VoiceRecordBaseBinding> {
    /**
     * Stays null without extras; loadIndividuation then returns before any request and the screen
     * keeps its empty layout.
     */
    private String toItemId;
    private VoiceManager voiceManager;
    /**
     * Taken from the voice icon's drawable on the first tap, so the play callbacks leave the icon
     * alone until then.
     */
    private AnimationDrawable playingAnimation;
    /**
     * Set only after a successful download; while it is null, taps on the voice row are ignored.
     */
    private File audioFile;
    private HoldOnDialog holdOnDialog;

    /**
     * The same list is handed to imageAdapter and to the previewer, so adding items here and
     * calling notifyDataSetChanged is how both receive the URLs.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    private SimpleImageAdapter imageAdapter;

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a clip that is still playing when the screen leaves the foreground.
        if (voiceManager != null) {
            if (voiceManager.isPlaying()) {
                //关闭
                voiceManager.stopPlay();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            toItemId = extras.getString("toItemId");
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        voiceManager = VoiceManager.getInstance(this);
        // These callbacks drive playingAnimation, so they change the icon only after a tap has
        // assigned it.
        voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
            @Override
            public void playStart() {
                if (playingAnimation != null) {
                    playingAnimation.start();
                }
            }

            @Override
            public void playDoing(long remain, String progress) {

            }

            @Override
            public void voiceTotalLength(long time, String timeShow) {
                // Shows the reported total length followed by a prime mark, so 12 is shown as 12'.
                mBinding.voiceLengthText.setText(time + "\'");
            }

            @Override
            public void playPause() {
                if (playingAnimation != null) {
                    playingAnimation.stop();
                }
            }

            @Override
            public void playFinish() {
                if (playingAnimation != null) {
                    playingAnimation.stop();
                }
            }
        });

        mBinding.rlVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioFile != null) {
                    // The drawable is read again on each tap; the icon must hold an
                    // AnimationDrawable or this cast throws ClassCastException.
                    playingAnimation = (AnimationDrawable) mBinding.ivVoice.getDrawable();
                    // Each tap toggles between starting audioFile and stopping whatever is
                    // playing.
                    if (!voiceManager.isPlaying()) {
                        voiceManager.startPlay(audioFile.getAbsolutePath());
                        playingAnimation.start();
                    } else {
                        voiceManager.stopPlay();
                        playingAnimation.stop();
                    }
                }
            }
        });

        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new SimpleImageAdapter(this, images, 3);
        mBinding.recyclerView.setAdapter(imageAdapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The tapped adapter position indexes the same images list that is passed to the
                // previewer.
                int position = holder.getAdapterPosition();
                ImagePickerUtils.preview(IndividuationActivity.this, position, images);
            }
        });

        loadIndividuation();
    }

    private void loadIndividuation() {
        if (TextUtils.isEmpty(toItemId)) {
            return;
        }
        mApi.getSendDoctorAloneAdvice(toItemId)
                .compose(mRxHelper.<IndividuationBean>apply())
                .subscribe(new RxObserver<IndividuationBean>() {
                    @Override
                    public void next(IndividuationBean data) {
                        showIndividuation(data);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                    }
                });

    }

    private void showIndividuation(IndividuationBean bean) {
        if (bean == null) {
            return;
        }
        // The remark replaces the tips text only when it is non-blank; otherwise the layout's text
        // stays.
        String content = bean.remark;
        if (!TextUtils.isEmpty(content)) {
            mBinding.tipsText.setText(content);
        }
        String voicePath = bean.adviceVoice;
        if (!TextUtils.isEmpty(voicePath)) {
            downloadVoice(voicePath);
        } else {
            mBinding.llVoice.setVisibility(View.GONE);
        }
        // This local name hides the images field, hence this.images below; for "a.jpg,b.jpg" the
        // split yields two items, appended in that order.
        String images = bean.adviceImg;
        if (!TextUtils.isEmpty(images)) {
            String[] imageUrls = images.split(",");
            for (String url : imageUrls) {
                ImageItem item = new ImageItem();
                item.path = url;
                this.images.add(item);
            }
            imageAdapter.notifyDataSetChanged();
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
        }
    }

    private void downloadVoice(String filePath) {
        // The dialog is created once and reused for later downloads.
        if (holdOnDialog == null) {
            holdOnDialog = new HoldOnDialog(this);
        }
        Observable.just(filePath).map(new Function<String, File>() {
            @Override
            public File apply(String url) throws Exception {
                try {
                    // downloadOnly(0, 0).get() blocks until Glide has the file, which is why this
                    // map runs on Schedulers.io(). On interruption or failure the method returns
                    // null, and because RxJava 2 rejects null items the stream then ends with an
                    // error instead of calling next.
                    return Glide.with(IndividuationActivity.this).load(url).downloadOnly(0, 0).get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<File>() {
                    @Override
                    public void next(File file) {
                        holdOnDialog.dismiss();
                        if (file != null) {
                            audioFile = file;
                        }
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        // The wait dialog appears as soon as the download is subscribed and is
                        // dismissed in either next or error.
                        mCompositeDisposable.add(d);
                        holdOnDialog.show();
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                        holdOnDialog.dismiss();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_individuation;
    }

}
