/*
 * Shows one feedback opinion and lets the user react to it. loadDetail fetches the opinion by its
 * id, and showDetail fills in the title, the text and the comment list, and splits the attachments
 * into an image grid and downloaded voice recordings. The image and comment lists are created in
 * onCreate and then filled in place, so their adapters must exist before loadDetail runs. The
 * voice file, its adapter bean and the speaker animation are shared between the download, the tap
 * handler and the VoiceManager callbacks. The flower button sends a praise request and plays a
 * bubble animation, and the comment button posts a comment and inserts it locally at the top of
 * the list.
 */
package com.obdavia.hospital.patient.ui.advice;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FeedbackCommentAdapter;
import com.obdavia.hospital.patient.adapter.CommitFeedRadioAdapter;
import com.obdavia.hospital.patient.binding.CommentDetailBinding;
import com.obdavia.hospital.patient.bean.CommitFeedRadioBean;
import com.obdavia.hospital.patient.bean.FeedBack;
import com.obdavia.hospital.patient.bean.FeedBackCommentBean;
import com.obdavia.hospital.patient.bean.FeedBackDetail;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvarex.base.RxObserver;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.utils.ImagePickerUtils;
import com.melvarex.base.utils.VoiceManager;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.InputDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class FeedBackDetailActivity extends BaseActivity<CommentDetailBinding> implements View.OnClickListener {
    /**
     * Passed in by the list screen under the key "bean"; only its opinionId is read, as the key
     * for the detail, praise and comment requests.
     */
    private FeedBack feedBack;

    /**
     * Backs the image grid and is also handed to the image previewer, so grid positions and
     * preview positions match; filled only from attachments that are not .amr.
     */
    private ArrayList<ImageItem> imageItems;
    private CommitFeedRadioAdapter imageAdapter;
    /**
     * The last downloaded recording; it stays null until a download succeeds, which keeps voice
     * taps inert, and the file is deleted in onDestroy.
     */
    private File voiceFile;
    private CommitFeedRadioBean voiceBean;
    private VoiceManager voiceManager;

    /**
     * The same list instance the comment adapter holds, so it is only changed in place (clear,
     * addAll, add at 0) and the adapter is then notified.
     */
    private List<FeedBackCommentBean> comments;
    private FeedbackCommentAdapter commentAdapter;
    /**
     * Drawable of the tapped speaker icon, shared between onRadioClick and the player callbacks so
     * both start and stop the same animation.
     */
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be a FeedBack, because every request built on this screen reads
        // feedBack.opinionId.
        feedBack = (FeedBack) getIntent().getExtras().getSerializable("bean");
        voiceManager = VoiceManager.getInstance(this);
        // These callbacks animate the speaker icon captured in onRadioClick. The icon stays null
        // until the voice item is first tapped, hence the null checks.
        voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
            @Override
            public void voiceTotalLength(long mills, String length) {
                // Appends an apostrophe to the reported length, so 12 becomes "12'", and sets the
                // bean again so the adapter redraws the voice item with its duration.
                voiceBean.duration = mills+"'";
                imageAdapter.setFeedBean(voiceBean);
            }

            @Override
            public void playPause() {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            }

            @Override
            public void playStart() {
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            }

            @Override
            public void playFinish() {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            }

            @Override
            public void playDoing(long currentMills, String nowPlayLength) {
            }
        });

        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.flowerLayout.setOnClickListener(this);
        mBinding.contentText.setOnClickListener(this);

        mBinding.bubbleView.setDefaultDrawableList();

        imageItems = new ArrayList<>();
        imageAdapter = new CommitFeedRadioAdapter(this, imageItems);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyclerView.setAdapter(imageAdapter);
        imageAdapter.setListener(new CommitFeedRadioAdapter.FeedActionListener() {
            @Override
            public void onRadioLongClick() {
            }

            @Override
            public void onRadioClick(CommitFeedRadioBean bean, ImageView imageView) {
                // Taps do nothing until downloadVoice has produced a file; after that the same tap
                // toggles, starting playback and the animation when idle and stopping both while
                // playing.
                if (voiceFile != null) {
                    // The speaker icon's drawable must be an AnimationDrawable for this cast; it
                    // is read again on every tap so the callbacks animate the view that was tapped
                    // last.
                    animationDrawable = (AnimationDrawable) imageView.getDrawable();
                    if (!voiceManager.isPlaying()) {
                        voiceManager.startPlay(voiceFile.getAbsolutePath());
                        animationDrawable.start();
                    } else {
                        animationDrawable.stop();
                        voiceManager.stopPlay();
                    }
                }
            }

            @Override
            public void onImageClick(int pos, ImageItem bean) {
                // Opens the previewer at the tapped index over the whole image list.
                ImagePickerUtils.preview(FeedBackDetailActivity.this, pos, imageItems);
            }
        });


        comments = new ArrayList<>();
        commentAdapter = new FeedbackCommentAdapter(this, comments);
        mBinding.commentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.commentRecyclerView.setAdapter(commentAdapter);

        // Runs last so the lists and adapters that showDetail fills already exist.
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_flower://鲜花
                praise();
                break;
            case R.id.tv_comment://点评
                showCommentDialog();
                break;
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back_detail;
    }

    private void loadDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("parameter", 3);
        map.put("opinionId", feedBack.opinionId);

        mApi.getOpinionDetail(map).compose(mRxHelper.apply()).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable disposable) {
                // Added to the shared composite so the request can be disposed together with the
                // screen's other subscriptions.
                mCompositeDisposable.add(disposable);
            }


            @Override
            public void next(Object o) {
                showDetail((FeedBackDetail) o);
            }

            @Override
            public void error(String error) {
                toast(error);
            }

            public void showDetail(FeedBackDetail bean) {
                List<FeedBackCommentBean> comments = bean.commentsList;
                List<ImageUploadBean> opinionImageList = bean.opinionImageList;

                mBinding.commentTitleText.setText(bean.title);
                mBinding.commentText.setText(bean.content);

                // The title carries the server's comment count; for example, 4 comments give a
                // title ending in "(4)".
                mBinding.allCommentView.setTitle("全部评论(" + comments.size() + ")");

                // Each .amr attachment starts its own download, and each successful one replaces
                // voiceFile and voiceBean, so with several recordings the last to finish is the
                // playable one.
                for (int i = 0, size = opinionImageList.size(); i < size; i++) {
                    ImageUploadBean imageBean = opinionImageList.get(i);
                    // .amr attachments are voice recordings, everything else is shown as an image
                    if (!imageBean.accessUrl.endsWith(".amr")) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = imageBean.accessUrl;
                        imageItems.add(imageItem);
                    } else {
                        downloadVoice(imageBean);
                    }
                }

                // Images are appended to imageItems, so the grid is refreshed only when at least
                // one was added; the voice item reaches the adapter separately through
                // setFeedBean.
                if (imageItems.size() > 0) {
                    imageAdapter.notifyDataSetChanged();
                }

                // Copies into the activity's list instead of swapping references, because
                // commentAdapter holds that list; the local name shadows the field, hence the
                // qualified access.
                FeedBackDetailActivity.this.comments.clear();
                FeedBackDetailActivity.this.comments.addAll(comments);
                commentAdapter.notifyDataSetChanged();

            }

        });
    }

    private void downloadVoice(ImageUploadBean imageBean) {
        // Shown when the download subscribes, and dismissed on both the success path and the error
        // path.
        final HoldOnDialog dialog = new HoldOnDialog(this);
        dialog.setTipMessage("下载录音..");

        Observable.just(imageBean.accessUrl)
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        try {
                            // downloadOnly returns a future and get() blocks until Glide has the
                            // file, which is why this work runs on the io scheduler set below.
                            return Glide.with(FeedBackDetailActivity.this)
                                    .load(s)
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<File>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        // The dialog appears as soon as the chain is subscribed, before any work
                        // starts on the io thread.
                        dialog.show();
                    }

                    @Override
                    public void next(File file) {
                        onFileLoaded(file);
                    }

                    @Override
                    public void error(String error) {
                        toast(error);
                        dialog.dismiss();
                    }

                    public void onFileLoaded(File file) {
                        dialog.dismiss();
                        // Only a non-null file replaces the current recording; its duration stays
                        // empty until voiceTotalLength fills it in.
                        if (file != null) {
                            FeedBackDetailActivity.this.voiceFile = file;
                            voiceBean=new CommitFeedRadioBean();
                            voiceBean.mFile = file;
                            voiceBean.duration = "";
                            imageAdapter.setFeedBean(voiceBean);
                        }
                    }

                });
    }

    private void praise() {
        Map<String, Object> map = new HashMap<>();
        map.put("parameter", 2);
        map.put("opinionId", feedBack.opinionId);

        mApi.submitOpinion(map).compose(mRxHelper.apply()).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void next(Object o) {
                onPraised((Void) o);
            }

            @Override
            public void error(String error) {
                toast(error);
            }

            @Override
            public void complete() {
                super.complete();
                // The flower bubble animation runs from complete(), sized to the bubble view's
                // current width and height; the error path only shows a toast.
                mBinding.bubbleView.startAnimation(mBinding.bubbleView.getWidth(), mBinding.bubbleView.getHeight());
            }

            public void onPraised(Void bean) {
            }
        });
    }

    private void showCommentDialog() {
        // Commenting needs a cached User; with none the user is sent to login and no dialog is
        // shown.
        final User user = mCacheUtils.getModel(User.class);
        if (user == null) {
            go(LoginActivity.class);
            return;
        }

        final InputDialog inputDialog = new InputDialog(this) {
            @Override
            public String getTitle() {
                return "评论一下";
            }
        };

        inputDialog.setOnInputListener(new InputDialog.OnInputListener() {
            @Override
            public void onSure(final String text) {
                inputDialog.dismiss();
                // The dialog closes on every confirm, but empty text sends nothing.
                if (!TextUtils.isEmpty(text)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("parameter", 5);
                    map.put("opinionId", feedBack.opinionId);
                    map.put("userId", user.userId);
                    map.put("comments", text);
                    // The name falls back to the mobile number when trueName is empty, so an empty
                    // trueName sends the mobile; the same rule builds the local bean below, so the
                    // inserted row matches what was sent.
                    map.put("hospitalName", TextUtils.isEmpty(user.trueName) ? user.mobile : user.trueName);

                    mApi.submitOpinion(map).compose(mRxHelper.apply()).subscribe(new RxObserver() {
                        @Override
                        public void subscribe(Disposable disposable) {
                            mCompositeDisposable.add(disposable);
                        }

                        @Override
                        public void next(Object o) {
                            handleResult((Void) o);
                        }

                        @Override
                        public void error(String error) {
                            toast(error);
                        }

                        @Override
                        public void complete() {
                            super.complete();
                            // After completion the new comment is inserted at the top of the local
                            // list instead of reloading the detail, and the title count is taken
                            // from the list size, so 4 becomes 5.
                            FeedBackCommentBean bean = new FeedBackCommentBean();
                            bean.comments = text;
                            bean.hospitalName = TextUtils.isEmpty(user.trueName) ? user.mobile : user.trueName;

                            comments.add(0, bean);
                            int commentCount = comments.size();
                            commentAdapter.notifyDataSetChanged();

                            mBinding.allCommentView.setTitle("全部评论(" + commentCount + ")");
                        }

                        public void handleResult(Void bean) {
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback so the VoiceManager instance from getInstance does not keep playing after
        // the screen closes.
        if (voiceManager != null) {
            voiceManager.stopPlay();
        }

        // Removes the recording that downloadVoice stored in voiceFile.
        if (voiceFile != null) {
            voiceFile.delete();
        }
    }
}
