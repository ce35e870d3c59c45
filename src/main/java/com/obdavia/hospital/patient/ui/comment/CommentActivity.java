/*
 * Collects a rating comment on a doctor or a hospital, with optional images, one voice recording
 * and one recorded video, then uploads the attachments and posts the comment. onCreate reads the
 * comment type from the launching extras and sets the rating labels; picker, preview and camera
 * results fill imageFiles, selectedImages and videoFile, and the record dialog's finish callback
 * fills voiceFile. submitComment chooses an upload chain from which of those three are present,
 * and each upload stage writes an id list or URL into one shared params map before the final post.
 * SubmitObserver drives the loading dialog and closes the screen on success. isLandscape is shared
 * by back handling, player events and the video layout, and only onConfigurationChanged changes
 * it.
 */
package com.obdavia.hospital.patient.ui.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.PostCommentBaseBinding;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.common.CameraActivity;
import com.obdavia.hospital.patient.video.DisplayUtils;
import com.obdavia.hospital.patient.video.ReceiverGroupFactory;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.adapter.ImgUploadAdapter;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.image.advanceLuban.Luban;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.upgrade.ApkUpdateUtils;
import com.melvarex.base.utils.ImagePickerUtils;
import com.melvarex.base.utils.VoiceManager;
import com.melvarex.base.widget.VoiceLineView;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 评论页面 分为 医生评论和 医院评论
 */
public class CommentActivity extends BaseActivity<PostCommentBaseBinding> implements
        View.OnClickListener, OnPlayerEventListener {

    /**
     * Chooses the rating labels in onCreate, the parameter keys in submitComment and the post
     * endpoint; it keeps its default of 1 only when the activity is started without extras.
     */
    private int commentType = 1;     // 1代表医生评论 2代表医院评论
    /**
     * Loaded from the cache in onCreate; submitComment reads its userId for both comment types.
     */
    private User user;
    /**
     * Loaded from the cache only when commentType is 2; its hospitalId goes into the hospital
     * comment parameters.
     */
    private Hospital hospital;
    /**
     * Read from the extras only when commentType is 1 and sent as the doctorId parameter.
     */
    private String doctorId;
    /**
     * Created on the first submit and reused afterwards; SubmitObserver shows it on subscribe and
     * dismisses it on error or completion.
     */
    private HoldOnDialog loadingDialog;
    /**
     * Built over the selectedImages list itself, so every change to that list must be followed by
     * notifyDataSetChanged for the grid to redraw.
     */
    private ImgUploadAdapter imageAdapter;
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();    // 选中的图片
    /**
     * The files that are uploaded, kept in the same order as selectedImages; whether it is empty
     * decides the image part of uploadType in submitComment.
     */
    private List<File> imageFiles = new ArrayList<>();

    private ImageView voiceIcon;
    private ImageView continueOrPauseIcon;      // 录音 暂停/继续
    private ImageView completeIcon;     // 录音完成

    private VoiceLineView voiceLineView; // 录音动画柱状图
    private TextView durationText;      // 显示录音时长
    /**
     * A new dialog is built each time showRecordDialog runs, and the icon and text fields below
     * are looked up inside it again.
     */
    private Dialog recordDialog;
    /**
     * Assigned only in showRecordDialog; the record click, the dialog buttons and the playback
     * click all use this one instance.
     */
    private VoiceManager voiceManager;
    /**
     * Set by recFinish and cleared by the delete confirmation; a non-null value is what marks a
     * voice attachment for submitComment.
     */
    private File voiceFile;
    /**
     * The recording length from recFinish, turned into a decimal string and shown in
     * voiceLengthText.
     */
    private String voiceDuration;

    /**
     * Set from the camera result with request code 100; createDataSource and the video upload
     * stages read it.
     */
    private File videoFile;

    /**
     * Taken from the voiceIcon drawable on the first playback tap; the play callbacks check it for
     * null because they can run before that tap.
     */
    private AnimationDrawable voiceAnimation;

    // 播放器
    private ReceiverGroup receiverGroup;
    /**
     * True after EVENT_REQUEST_PAUSE and false after PLAYER_EVENT_ON_RESUME. Read in onResume.
     */
    private boolean paused;
    /**
     * Index stored on each data source; raised by one on EVENT_NEXT.
     */
    private long playlistIndex;
    /**
     * Two dp converted to pixels in onCreate, subtracted once from each side of the screen width
     * in the portrait video layout.
     */
    private int edgePadding;
    /**
     * Changed only in onConfigurationChanged; the EVENT_BACK and EVENT_TOGGLE_SCREEN handlers and
     * onBackPressed read it.
     */
    private boolean isLandscape;

    /**
     * Supplies activity_comment as the layout whose views the mBinding fields expose.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only when the user has not paused it. paused is set on
        // EVENT_REQUEST_PAUSE and cleared on PLAYER_EVENT_ON_RESUME.
        if (!paused) {
            mBinding.videoView.resume();
        }
    }

    /**
     * Playback is stopped after the base class finishes its own teardown, then the release hook
     * runs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.videoView.stopPlayback();
        releaseResources();
    }

    /**
     * Registers this activity as the click handler for the video, voice, commit, delete and
     * voice-playback views, then reads the comment type and wires the image grid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        edgePadding = DisplayUtils.dpToPx(this, 2.0F);
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.clickVideoIcon.setOnClickListener(this);
        mBinding.clickVoiceIcon.setOnClickListener(this);
        mBinding.commitButton.setOnClickListener(this);
        mBinding.deleteIcon.setOnClickListener(this);
        mBinding.voiceLayout.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the type key is absent, and with 0 neither case below
            // matches, so the labels keep their layout text.
            commentType = bundle.getInt("type");
        }
        switch (commentType) {
            case 1:
                // The doctor id is read from the extra key docotrId exactly as written, so the
                // starting screen must use that same key.
                doctorId = bundle.getString("docotrId");
                mBinding.labelA.setText("医术医德");
                mBinding.labelB.setText("热情服务");
                break;
            case 2:
                // Unlike the doctor id, the hospital comes from the cache and not from the extras.
                hospital = mCacheUtils.getModel(Hospital.class);
                mBinding.labelA.setText("医疗设施");
                mBinding.labelB.setText("卫生服务");
                break;
        }

        // Four thumbnails per row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ImgUploadAdapter(this, selectedImages);
        mBinding.recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnImgUploadListener(new ImgUploadAdapter.OnImgUploadListener() {
            @Override
            public void onAdd() {
                // Multi mode lets several images come back in one result; request code 1001 is
                // matched by the picker branch of onActivityResult.
                mImagePicker.setMultiMode(true);
                Intent intent = new Intent(CommentActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, 1001);
            }

            @Override
            public void onImgItemClick(int position) {
                // Opens a preview of the list at the tapped index; a result with request code 1003
                // later replaces both image lists with what the preview hands back.
                ImagePickerUtils.preview(CommentActivity.this, position, selectedImages);
            }
        });

    }

    /**
     * 初始化播放器
     */
    private void setupPlayer() {
        // Runs after every video result: it sizes the view for portrait, attaches this activity
        // and the handler for events, builds a new receiver group and starts playing the current
        // videoFile.
        updateVideoLayout(false);
        mBinding.videoView.setOnPlayerEventListener(this);
        // 设置事件处理器
        mBinding.videoView.setEventHandler(playerEventHandler);
        receiverGroup = ReceiverGroupFactory.getInstance().createReceiverGroup(this, null);
        // These flags go into the group's shared values, where the receivers created by the
        // factory can read them; onConfigurationChanged later adds isLandscape to the same store.
        receiverGroup.getGroupValue().putBoolean("network_resource", true);
        receiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        receiverGroup.getGroupValue().putBoolean("is_has_next", true);
        mBinding.videoView.setReceiverGroup(receiverGroup);
        // The source is built from videoFile, so videoFile must already be assigned when this
        // runs.
        mBinding.videoView.setDataSource(createDataSource(playlistIndex));
        mBinding.videoView.start();
    }

    /**
     * The cast requires the video view to sit inside a LinearLayout. In portrait, for a screen
     * 1080 px wide with edgePadding 6 px, the width is 1080 - 12 = 1068 and the height 1068 * 9 /
     * 16 = 600 after integer division.
     */
    private void updateVideoLayout(boolean fullScreen) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.videoView
                .getLayoutParams();
        // Full screen fills the parent and clears the margins.
        if (fullScreen) { //全屏
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            params.setMargins(0, 0, 0, 0);
        } else {
            //宽高比给9:16
            params.width = DisplayUtils.getScreenWidth(this) - edgePadding * 2;
            params.height = params.width * 9 / 16;
        }
        mBinding.videoView.setLayoutParams(params);
    }

    /**
     * The playlist index is stored as the source id, and the URI is the file's absolute path
     * parsed as it stands, without a scheme.
     */
    private DataSource createDataSource(long playlistIndex) {
        DataSource dataSource = new DataSource();
        dataSource.setId(playlistIndex);
        dataSource.setUri(Uri.parse(videoFile.getAbsolutePath()));
        return dataSource;
    }

    /**
     * Handles the requests that the receivers send to the video view; the base handling runs
     * first, then the cases below add this screen's behaviour.
     */
    private OnVideoViewEventHandler playerEventHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView baseVideoView, int event, Bundle bundle) {
            // The base class still gets every event, including the ones handled below.
            super.onAssistHandle(baseVideoView, event, bundle);
            switch (event) {
                case ReceiverGroupFactory.EVENT_BACK:
                    // On EVENT_BACK, landscape first returns to portrait; in portrait the activity
                    // closes.
                    if (isLandscape) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        finish();
                    }
                    break;
                case OnVideoViewEventHandler.EVENT_REQUEST_PAUSE:
                    paused = true;
                    break;
                case ReceiverGroupFactory.EVENT_NEXT:
                    // On EVENT_NEXT, playlistIndex grows by one and playback restarts with a new source
                    // built from the same videoFile.
                    playlistIndex++;
                    mBinding.videoView.setDataSource(createDataSource(playlistIndex));
                    mBinding.videoView.start();
                    break;

                case -111:
                    mBinding.videoView.stop();
                    break;

                case ReceiverGroupFactory.EVENT_TOGGLE_SCREEN:
                    // EVENT_TOGGLE_SCREEN requests the opposite orientation. isLandscape itself changes only in
                    // onConfigurationChanged, once the rotation has happened.
                    setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;

            }
        }
    };

    private void releaseResources() {
    }

    /**
     * Tracks the pause state together with the EVENT_REQUEST_PAUSE case, so that onResume knows
     * whether to resume playback.
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                paused = false;
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
                // On PLAYER_EVENT_ON_VIDEO_RENDER_START both hooks run in this order; both bodies are empty here.
                releaseResources();
                onPlaybackCompleted();
                break;
        }
    }

    private void onPlaybackCompleted() {
    }

    /**
     * Handles three request codes: 100 for the camera, 1001 for the image picker and 1003 for the
     * image preview, each only with its own result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The camera screen returns the recorded file's path under fileUrl.
            String url = data.getStringExtra("fileUrl");
            videoFile = new File(url);
            if (videoFile != null) {
                mBinding.videoView.setVisibility(View.VISIBLE);
            }
            // Each new video rebuilds the player, so recording again replaces the file that is
            // played and uploaded.
            setupPlayer();
        }
        if (requestCode == 1001 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The picked images are read from the shared mImagePicker and not from the returned
            // intent.
            ArrayList<ImageItem> items = mImagePicker.getSelectedImages();
            int size = items.size();
            if (items == null || size == 0) {
                return;
            }
            // New picks are appended to the earlier ones: with 2 images already chosen, picking 3
            // more leaves 5 entries in both imageFiles and selectedImages.
            for (ImageItem imageItem : items) {
                File imageFile = new File(imageItem.path);
                imageFiles.add(imageFile);
            }
            // Appending in the same order as imageFiles keeps the two lists index for index.
            selectedImages.addAll(items);
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == 1003 && resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data == null) {
                return;
            }
            //预览图片返回
            ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data
                    .getSerializableExtra("extra_image_items");
            if (imageItems != null) {
                selectedImages.clear();
                selectedImages.addAll(imageItems);
                imageAdapter.notifyDataSetChanged();
                // imageFiles is rebuilt from the same paths to stay parallel with selectedImages.
                imageFiles.clear();
                for (ImageItem imageItem : imageItems) {
                    File imageFile = new File(imageItem.path);
                    imageFiles.add(imageFile);
                }
            }
        }

    }

    /**
     * 显示录音的对话框
     */
    private void showRecordDialog() {
        voiceManager = VoiceManager.getInstance(this);
        voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
            @Override
            public void playStart() {  //开始播放，开启动画
                if (voiceAnimation != null) {
                    voiceAnimation.start();
                }
            }

            @Override
            public void playFinish() {  //播放完成，关闭动画
                if (voiceAnimation != null) {
                    voiceAnimation.stop();
                }
            }

            @Override
            public void playPause() {  //播放暂停，关闭动画

                if (voiceAnimation != null) {
                    voiceAnimation.stop();
                }
            }

            @Override
            public void voiceTotalLength(long totalLength, String totalTime) {

            }

            @Override
            public void playDoing(long duration, String DurationASString) {

            }
        });

        recordDialog = new Dialog(this, R.style.record_voice_dialog);
        recordDialog.setContentView(R.layout.dialog_record_voice);
        recordDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        recordDialog.setCancelable(true); // 设置点击返回键盘dialog消失
        // Cancelling with the back key stops the recording, so leaving the dialog never leaves it
        // recording.
        recordDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (voiceManager != null) {
                    voiceManager.stopVoiceRecord();
                }
            }
        });
        voiceIcon = (ImageView) recordDialog.findViewById(R.id.iv_voice);
        voiceLineView = (VoiceLineView) recordDialog.findViewById(R.id.voicLine);
        durationText = (TextView) recordDialog.findViewById(R.id.tv_length);
        // Reset on each opening because every call builds a new dialog.
        durationText.setText("00:00:00");
        continueOrPauseIcon = (ImageView) recordDialog.findViewById(R.id.iv_continue_or_pause);
        completeIcon = (ImageView) recordDialog.findViewById(R.id.iv_complete);
        recordDialog.show();

        // Toggles between pausing and continuing; the recStart and recPause callbacks then swap
        // the icon and the bar animation.
        continueOrPauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceManager != null) {
                    voiceManager.pauseOrStartVoiceRecord();
                }
            }
        });

        // Dismissing does not call the cancel listener, so this handler stops the recording itself
        // before closing the dialog.
        completeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceManager != null) {
                    voiceManager.stopVoiceRecord();
                }
                recordDialog.dismiss();
            }
        });

    }

    /**
     * Dispatches on view id to recording a video, submitting, recording voice, deleting the
     * recording and playing it back.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_click_video:  //录制视频
                // Request code 100 matches the camera branch of onActivityResult.
                goForResult(CameraActivity.class, 100);
                break;
            case R.id.bt_commit:    //  提交评论
                submitComment();
                break;
            case R.id.iv_click_voice:   //录音
                showRecordDialog();
                // Recordings go to a VoiceManager/audio folder on external storage when
                // sdcardIsAvaliable reports it present, otherwise to the same folder under the
                // app's files directory.
                String filePath = ApkUpdateUtils.sdcardIsAvaliable() ?
                        Environment.getExternalStorageDirectory().getPath() + "/VoiceManager/audio"
                        : getFilesDir().getPath() + "/VoiceManager/audio";
                // voiceManager was assigned by showRecordDialog on the line above, so it is usable
                // here.
                voiceManager.startVoiceRecord(filePath);//开启录音
                voiceManager.setVoiceRecordListener(new VoiceManager.VoiceRecordCallBack() {
                    @Override
                    public void recDoing(long duration, String time) {  //录音进行中
                        // Shows the running time in the dialog that showRecordDialog just built.
                        durationText.setText(time);
                    }

                    @Override
                    public void recVoiceGrade(int grade) {
                        // The loudness grade drives the bar animation in the dialog.
                        voiceLineView.setVolume(grade);
                    }

                    @Override
                    public void recStart(boolean isAgainStart) {
                        continueOrPauseIcon.setImageResource(R.mipmap.icon_pause);
                        voiceLineView.setContinue();
                    }

                    @Override
                    public void recPause(String url) {
                        continueOrPauseIcon.setImageResource(R.mipmap.icon_continue);
                        voiceLineView.setPause();
                    }

                    @Override
                    public void recFinish(long duration, String time, String url) {

                        mBinding.voiceLayout.setVisibility(View.VISIBLE);
                        // The long duration becomes its decimal text, for example 12 becomes the
                        // string 12.
                        voiceDuration = duration + "";
                        mBinding.voiceLengthText.setText(voiceDuration);
                        // Setting voiceFile is what makes submitComment include a voice upload.
                        voiceFile = new File(url);
                        // The record entry is hidden while a recording exists; the delete
                        // confirmation shows it again.
                        mBinding.clickVoiceLayout.setVisibility(View.GONE);

                    }
                });
                break;

            case R.id.iv_delete:    //删除录音
                // An anonymous subclass supplies the confirmation text through getContent.
                final AlertDialog deleteDialog = new AlertDialog(this) {
                    @Override
                    public String getContent() {
                        return "确认删除该录音?";
                    }
                };
                deleteDialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        deleteDialog.dismiss();
                        // Only the reference is cleared, which removes the voice part from the
                        // next uploadType; the recorded file itself is not deleted here.
                        voiceFile = null;
                        mBinding.voiceLayout.setVisibility(View.GONE);
                        mBinding.clickVoiceLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancel() {
                        deleteDialog.dismiss();
                    }
                });
                break;
            case R.id.ll_voice: // 播放录音
                // Nothing happens until a recording exists.
                if (voiceFile == null) {
                    return;
                }
                // The cast requires the voice icon's drawable to be an AnimationDrawable.
                voiceAnimation = (AnimationDrawable) mBinding.voiceIcon.getDrawable();
                // A tap starts playback when nothing is playing and stops it otherwise, with the
                // animation following either way.
                if (!voiceManager.isPlaying()) {
                    voiceManager.startPlay(voiceFile.getAbsolutePath());
                    voiceAnimation.start();
                } else {
                    voiceManager.stopPlay();
                    voiceAnimation.stop();
                }
                break;
        }
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        // Ratings are cut down to whole numbers, for example 3.5 stars becomes 3.
        int starA = (int) mBinding.ratingA.getRating();
        int starB = (int) mBinding.ratingB.getRating();
        String content = mBinding.contentEdit.getText().toString();
        // TextUtils.isEmpty checks only for a null or zero-length string, so text made only of
        // spaces passes.
        if (TextUtils.isEmpty(content)) {
            toast("请输入评论内容");
            return;
        }
        /*
        * 判断上传图片  上传视频 上传录音的逻辑
        1/2/3 分别代表 图片/录音/视频
        * */
        int uploadType = 0;
        if (imageFiles.size() != 0 && voiceFile == null && videoFile == null) {
            uploadType = 1;  //单纯进行图片上传
        } else if (imageFiles.size() == 0 && voiceFile != null && videoFile == null) {
            uploadType = 2;  //单纯进行录音上传
        } else if (imageFiles.size() == 0 && voiceFile == null && videoFile != null) {
            uploadType = 3;  //单纯进行 视频上传
        } else if (imageFiles.size() != 0 && voiceFile != null && videoFile == null) {
            uploadType = 12;  //进行image 和录音上传
        } else if (imageFiles.size() != 0 && voiceFile == null && videoFile != null) {
            uploadType = 13;  //进行image 和视频上传
        } else if (imageFiles.size() == 0 && voiceFile != null && videoFile != null) {
            uploadType = 23;  //进行录音 和视频上传
        } else if (imageFiles.size() != 0 && voiceFile != null && videoFile != null) {
            uploadType = 123;  //进行image  录音 视频上传
        }

        // The dialog is created once and reused on later submits.
        if (loadingDialog == null) {
            loadingDialog = new HoldOnDialog(this);
        }
        // The tip is set before any subscription, and subscribing is what shows the dialog.
        loadingDialog.setTipMessage("评价中..");
        // The upload stages below add listImage, voiceUrl or videoUrl to this same map before the
        // final post, so the post always sees every uploaded attachment.
        final Map<String, Object> params = new HashMap<>();
        // Both types share userId and evaluateContent and differ in the target id and the names of
        // the two star keys; any other commentType leaves the map empty.
        switch (commentType) {
            case 1:
                params.put("userId", user.userId);
                params.put("doctorId", doctorId);
                params.put("evaluateContent", content);
                params.put("skillStar", starA);
                params.put("serviceStar", starB);
                break;
            case 2:
                params.put("userId", user.userId);
                params.put("hospitalId", hospital.hospitalId);
                params.put("evaluateContent", content);
                params.put("equipmentStar", starA);
                params.put("hygieneStar", starB);
                break;
        }

        /*
        * 分别调用评论接口
        *
        * */
        switch (uploadType) {
            // With no attachments the comment is posted at once. In every case, commentType 1
            // posts through addEvaluateForDoctor and any other value through addEvaluateForHospital.
            case 0:
                switch (commentType) {
                    case 1:
                        mApi.addEvaluateForDoctor(params)
                                .compose(mRxHelper.<Void>apply())
                                .subscribe(new SubmitObserver());
                        break;
                    case 2:
                        mApi.addEvaluateForHospital(params)// 医院 评论
                                .compose(mRxHelper.<Void>apply())
                                .subscribe(new SubmitObserver());
                        break;
                }
                break;
            case 1:  //单纯图片上传
                // Compresses all images at THIRD_GEAR and emits the compressed files as one list,
                // which arrives in the flatMap below as an Object and is cast back to List<File>.
                Luban.compress(this, imageFiles)
                        .putGear(Luban.THIRD_GEAR)
                        .asListObservable()
                        .flatMap(new Function<Object, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                            @Override
                            public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(Object o) throws Exception {

                                List<File> files = (List<File>) o;
                                Map<String, RequestBody> bodyMap = new LinkedHashMap<>();
                                for (int i = 0; i < files.size(); i++) {
                                    File imageFile = files.get(i);
                                    RequestBody imageBody = RequestBody.create(MediaType
                                            .parse("multipart/form-data"), imageFile);
                                    // Each key holds the current time and the index i, for example
                                    // i = 2 ends in _comment2.jpeg, so the keys stay distinct
                                    // within one millisecond and the LinkedHashMap keeps the list
                                    // order.
                                    bodyMap.put("file\";fileName=\"" + System.currentTimeMillis()
                                            + "_comment" + i + ".jpeg", imageBody);
                                }
                                Map<String, Object> paramMap = new HashMap<>();
                                paramMap.put("sessionId", "");
                                paramMap.put("feature", "");
                                // All compressed images go up in one request, and its response
                                // lists one bean for each stored file.
                                return mApi.uploadImages(paramMap, bodyMap);
                            }
                        })
                        .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<Void>>>() {
                            @Override
                            public ObservableSource<ResponseModel<Void>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) throws Exception {
                                // Joins the upload ids with commas: ids 11 and 12 give 11,12, then
                                // 11,12 once the trailing comma is cut; a response with null data
                                // gives an empty string.
                                StringBuffer ids = new StringBuffer();
                                List<ImageUploadBean> beans = listResponseModel.data;
                                if (beans != null) {
                                    for (ImageUploadBean bean : beans) {
                                        ids.append(bean.uploadId);
                                        ids.append(",");
                                    }
                                }
                                String imageIds = ids.toString();
                                // Removes only the comma that the loop leaves after the last id.
                                if (imageIds.endsWith(",")) {
                                    imageIds = imageIds.substring(0, imageIds.length() - 1);
                                }
                                params.put("listImage", imageIds);//上传图片
                                // Type 1 posts to the doctor endpoint and every other value to the
                                // hospital endpoint.
                                if (commentType == 1) {
                                    return mApi.addEvaluateForDoctor(params);
                                } else {
                                    return mApi.addEvaluateForHospital(params);
                                }
                            }
                        })
                        .compose(mRxHelper.<Void>apply())
                        .subscribe(new SubmitObserver());
                break;
            case 2: //单纯录音上传
                // A single voice part named with the time and an .amr ending, posted through the
                // same upload call as the images.
                Map<String, RequestBody> voiceBodyMap = new LinkedHashMap<>();
                RequestBody voiceBody = RequestBody.create(MediaType
                        .parse("multipart/form-data"), voiceFile);
                voiceBodyMap.put("file\";fileName=\"" + System.currentTimeMillis() + "comment.amr", voiceBody);
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("sessionId", "");
                paramMap.put("feature", "");
                mApi.uploadImages(paramMap, voiceBodyMap)
                        .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<Void>>>() {
                            @Override
                            public ObservableSource<ResponseModel<Void>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) throws Exception {
                                String accessUrl = "";
                                List<ImageUploadBean> beans = listResponseModel.data;
                                if (beans != null) {
                                    // Only the first bean's accessUrl is used; an empty list makes
                                    // get(0) throw inside flatMap, which ends the chain through
                                    // SubmitObserver.error.
                                    ImageUploadBean bean = beans.get(0);
                                    if (bean != null) {
                                        accessUrl = bean.accessUrl;
                                    }
                                }
                                // The voice attachment travels as a URL, while images travel as
                                // the id list.
                                params.put("voiceUrl", accessUrl);

                                switch (commentType) {
                                    case 1:
                                        return mApi.addEvaluateForDoctor(params);
                                    default:
                                        return mApi.addEvaluateForHospital(params);
                                }
                            }
                        })
                        .compose(mRxHelper.<Void>apply())
                        .subscribe(new SubmitObserver());
                break;
            case 3: //单纯视频上传
                // Same shape as the voice case, with videoFile and an .mp4 name.
                Map<String, RequestBody> videoBodyMap = new LinkedHashMap<>();
                RequestBody videoBody = RequestBody.create(MediaType
                        .parse("multipart/form-data"), videoFile);
                videoBodyMap.put("file\";fileName=\"" + System.currentTimeMillis() + "comment.mp4", videoBody);
                Map<String, Object> videoParamMap = new HashMap<>();
                videoParamMap.put("sessionId", "");
                videoParamMap.put("feature", "");
                mApi.uploadImages(videoParamMap, videoBodyMap)
                        .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<Void>>>() {
                            @Override
                            public ObservableSource<ResponseModel<Void>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) throws Exception {
                                String accessUrl = "";
                                List<ImageUploadBean> beans = listResponseModel.data;
                                if (beans != null) {
                                    ImageUploadBean bean = beans.get(0);
                                    if (bean != null) {
                                        accessUrl = bean.accessUrl;
                                    }
                                }
                                // The video attachment is also sent as a URL.
                                params.put("videoUrl", accessUrl);
                                switch (commentType) {
                                    case 1:
                                        return mApi.addEvaluateForDoctor(params);
                                    default:
                                        return mApi.addEvaluateForHospital(params);
                                }

                            }
                        })
                        .compose(mRxHelper.<Void>apply())
                        .subscribe(new SubmitObserver());
                break;
            // Runs three stages in turn, each waiting for the one before: compress and upload the
            // images, store listImage and upload the voice, then store voiceUrl and post the
            // comment.
            case 12:    //进行image 和录音上传

                Luban.compress(this, imageFiles)
                        .putGear(Luban.THIRD_GEAR)
                        .asListObservable()
                        .flatMap(new Function<Object, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                            @Override
                            public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(Object o) throws Exception {

                                List<File> files = (List<File>) o;
                                Map<String, RequestBody> bodyMap = new LinkedHashMap<>();
                                for (int i = 0; i < files.size(); i++) {
                                    File imageFile = files.get(i);
                                    RequestBody imageBody = RequestBody.create(MediaType
                                            .parse("multipart/form-data"), imageFile);
                                    bodyMap.put("file\";fileName=\"" + System.currentTimeMillis()
                                            + "_comment" + i + ".jpeg", imageBody);
                                }
                                Map<String, Object> paramMap = new HashMap<>();
                                paramMap.put("sessionId", "");
                                paramMap.put("feature", "");
                                return mApi.uploadImages(paramMap, bodyMap);
                            }
                        })
                        .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                            @Override
                            public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) throws Exception {
                                StringBuffer ids = new StringBuffer();
                                List<ImageUploadBean> beans = listResponseModel.data;
                                if (beans != null) {
                                    for (ImageUploadBean bean : beans) {
                                        ids.append(bean.uploadId);
                                        ids.append(",");
                                    }
                                }
                                String imageIds = ids.toString();
                                if (imageIds.endsWith(",")) {
                                    imageIds = imageIds.substring(0, imageIds.length() - 1);
                                }
                                // listImage is stored before the voice request starts, so the map
                                // already holds it when the last stage posts.
                                params.put("listImage", imageIds);//上传图片id
                                Map<String, RequestBody> voiceBodyMap = new LinkedHashMap<>();
                                RequestBody voiceBody = RequestBody.create(MediaType
                                        .parse("multipart/form-data"), voiceFile);
                                voiceBodyMap.put("file\";fileName=\"" + System.currentTimeMillis() + "comment.amr", voiceBody);
                                Map<String, Object> paramMap = new HashMap<>();
                                paramMap.put("sessionId", "");
                                paramMap.put("feature", "");
                                return mApi.uploadImages(paramMap, voiceBodyMap);
                            }
                        })
                        .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<Void>>>() {
                            @Override
                            public ObservableSource<ResponseModel<Void>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) throws Exception {
                                String accessUrl = "";
                                List<ImageUploadBean> beans = listResponseModel.data;
                                if (beans != null) {
                                    ImageUploadBean bean = beans.get(0);
                                    if (bean != null) {
                                        accessUrl = bean.accessUrl;
                                    }
                                }
                                params.put("voiceUrl", accessUrl);//上传录音url
                                if (commentType == 1) {
                                    return mApi.addEvaluateForDoctor(params);
                                } else {
                                    return mApi.addEvaluateForHospital(params);
                                }
                            }
                        })
                        .compose(mRxHelper.<Void>apply())
                        .subscribe(new SubmitObserver());
                break;
            // Same three-stage order as case 12, with the video taking the place of the voice and
            // ending in videoUrl.
            case 13:    //进行image 和视频上传
                Luban.compress(this, imageFiles)
                        .putGear(Luban.THIRD_GEAR)
                        .asListObservable()
                        .flatMap(new Function<Object, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                            @Override
                            public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(Object o) throws Exception {

                                List<File> files = (List<File>) o;
                                Map<String, RequestBody> bodyMap = new LinkedHashMap<>();
                                for (int i = 0; i < files.size(); i++) {
                                    File imageFile = files.get(i);
                                    RequestBody imageBody = RequestBody.create(MediaType
                                            .parse("multipart/form-data"), imageFile);
                                    bodyMap.put("file\";fileName=\"" + System.currentTimeMillis()
                                            + "_comment" + i + ".jpeg", imageBody);
                                }
                                Map<String, Object> paramMap = new HashMap<>();
                                paramMap.put("sessionId", "");
                                paramMap.put("feature", "");
                                return mApi.uploadImages(paramMap, bodyMap);
                            }
                        })
                        .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                            @Override
                            public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) throws Exception {
                                StringBuffer ids = new StringBuffer();
                                List<ImageUploadBean> beans = listResponseModel.data;
                                if (beans != null) {
                                    for (ImageUploadBean bean : beans) {
                                        ids.append(bean.uploadId);
                                        ids.append(",");
                                    }
                                }
                                String imageIds = ids.toString();
                                if (imageIds.endsWith(",")) {
                                    imageIds = imageIds.substring(0, imageIds.length() - 1);
                                }
                                params.put("listImage", imageIds);

                                // The video upload starts only after the image ids have been
                                // stored.
                                Map<String, RequestBody> videoBodyMap = new LinkedHashMap<>();
                                RequestBody videoBody = RequestBody.create(MediaType
                                        .parse("multipart/form-data"), videoFile);
                                videoBodyMap.put("file\";fileName=\"" + System.currentTimeMillis() + "comment.mp4", videoBody);
                                Map<String, Object> videoParamMap = new HashMap<>();
                                videoParamMap.put("sessionId", "");
                                videoParamMap.put("feature", "");
                                return mApi.uploadImages(videoParamMap, videoBodyMap);
                            }
                        })
                        .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<Void>>>() {
                            @Override
                            public ObservableSource<ResponseModel<Void>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) throws Exception {
                                String accessUrl = "";
                                List<ImageUploadBean> beans = listResponseModel.data;
                                if (beans != null) {
                                    ImageUploadBean bean = beans.get(0);
                                    if (bean != null) {
                                        accessUrl = bean.accessUrl;
                                    }
                                }
                                params.put("videoUrl", accessUrl);
                                if (commentType == 1) {
                                    return mApi.addEvaluateForDoctor(params);
                                } else {
                                    return mApi.addEvaluateForHospital(params);
                                }
                            }
                        })
                        .compose(mRxHelper.<Void>apply())
                        .subscribe(new SubmitObserver());
                break;
            // Uploads the voice first, stores voiceUrl, then uploads the video and posts once
            // videoUrl is stored.
            case 23:    //进行 录音 和视频上传
                Map<String, RequestBody> voiceBodyMap23 = new LinkedHashMap<>();
                RequestBody voiceBody23 = RequestBody.create(MediaType
                        .parse("multipart/form-data"), voiceFile);
                voiceBodyMap23.put("file\";fileName=\"" + System.currentTimeMillis() + "comment.amr", voiceBody23);
                Map<String, Object> paramMap23 = new HashMap<>();
                paramMap23.put("sessionId", "");
                paramMap23.put("feature", "");
                mApi.uploadImages(paramMap23, voiceBodyMap23)
                        .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                            @Override
                            public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) throws Exception {
                                String accessUrl = "";
                                List<ImageUploadBean> beans = listResponseModel.data;
                                if (beans != null) {
                                    ImageUploadBean bean = beans.get(0);
                                    if (bean != null) {
                                        accessUrl = bean.accessUrl;
                                    }
                                }
                                // Stored before the video request so that the final post carries
                                // both URLs.
                                params.put("voiceUrl", accessUrl);

                                Map<String, RequestBody> videoBodyMap = new LinkedHashMap<>();
                                RequestBody videoBody = RequestBody.create(MediaType
                                        .parse("multipart/form-data"), videoFile);
                                videoBodyMap.put("file\";fileName=\"" + System.currentTimeMillis() + "comment.mp4", videoBody);
                                Map<String, Object> videoParamMap = new HashMap<>();
                                videoParamMap.put("sessionId", "");
                                videoParamMap.put("feature", "");
                                return mApi.uploadImages(videoParamMap, videoBodyMap);
                            }
                        })
                        .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<Void>>>() {
                            @Override
                            public ObservableSource<ResponseModel<Void>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) throws Exception {
                                String accessUrl = "";
                                List<ImageUploadBean> beans = listResponseModel.data;
                                if (beans != null) {
                                    ImageUploadBean bean = beans.get(0);
                                    if (bean != null) {
                                        accessUrl = bean.accessUrl;
                                    }
                                }
                                params.put("videoUrl", accessUrl);
                                if (commentType == 1) {
                                    return mApi.addEvaluateForDoctor(params);
                                } else {
                                    return mApi.addEvaluateForHospital(params);
                                }
                            }
                        })
                        .compose(mRxHelper.<Void>apply())
                        .subscribe(new SubmitObserver());
                break;
            // Four stages in order: compress and upload the images, upload the voice, upload the
            // video, then post with listImage, voiceUrl and videoUrl all in params.
            case 123:   //进行image  录音 视频上传
                Luban.compress(this, imageFiles)
                        .putGear(Luban.THIRD_GEAR)
                        .asListObservable()
                        .flatMap(new Function<Object, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                            @Override
                            public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(Object o) throws Exception {

                                List<File> files = (List<File>) o;
                                Map<String, RequestBody> bodyMap = new LinkedHashMap<>();
                                for (int i = 0; i < files.size(); i++) {
                                    File imageFile = files.get(i);
                                    RequestBody imageBody = RequestBody.create(MediaType
                                            .parse("multipart/form-data"), imageFile);
                                    bodyMap.put("file\";fileName=\"" + System.currentTimeMillis()
                                            + "_comment" + i + ".jpeg", imageBody);
                                }
                                Map<String, Object> paramMap = new HashMap<>();
                                paramMap.put("sessionId", "");
                                paramMap.put("feature", "");
                                return mApi.uploadImages(paramMap, bodyMap);
                            }
                        })
                        .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                            @Override
                            public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) throws Exception {
                                StringBuffer ids = new StringBuffer();
                                List<ImageUploadBean> beans = listResponseModel.data;
                                if (beans != null) {
                                    for (ImageUploadBean bean : beans) {
                                        ids.append(bean.uploadId);
                                        ids.append(",");
                                    }
                                }
                                String imageIds = ids.toString();
                                if (imageIds.endsWith(",")) {
                                    imageIds = imageIds.substring(0, imageIds.length() - 1);
                                }
                                params.put("listImage", imageIds);

                                // This stage sends voiceFile with an .amr name despite the map's
                                // name; the video goes up in the next stage.
                                Map<String, RequestBody> videoBodyMap = new LinkedHashMap<>();
                                RequestBody videoBody = RequestBody.create(MediaType
                                        .parse("multipart/form-data"), voiceFile);
                                videoBodyMap.put("file\";fileName=\"" + System.currentTimeMillis() + "comment.amr", videoBody);
                                Map<String, Object> videoParamMap = new HashMap<>();
                                videoParamMap.put("sessionId", "");
                                videoParamMap.put("feature", "");
                                return mApi.uploadImages(videoParamMap, videoBodyMap);
                            }
                        })
                        .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                            @Override
                            public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) throws Exception {
                                String accessUrl = "";
                                List<ImageUploadBean> beans = listResponseModel.data;
                                if (beans != null) {
                                    ImageUploadBean bean = beans.get(0);
                                    if (bean != null) {
                                        accessUrl = bean.accessUrl;
                                    }
                                }
                                // The voice URL is taken from the second upload's response before
                                // the video request is built.
                                params.put("voiceUrl", accessUrl);
                                Map<String, RequestBody> videoBodyMap = new LinkedHashMap<>();
                                RequestBody videoBody = RequestBody.create(MediaType
                                        .parse("multipart/form-data"), videoFile);
                                videoBodyMap.put("file\";fileName=\"" + System.currentTimeMillis() + "comment.mp4", videoBody);
                                Map<String, Object> videoParamMap = new HashMap<>();
                                videoParamMap.put("sessionId", "");
                                videoParamMap.put("feature", "");
                                return mApi.uploadImages(videoParamMap, videoBodyMap);
                            }
                        })
                        .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<Void>>>() {
                            @Override
                            public ObservableSource<ResponseModel<Void>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) throws Exception {
                                String accessUrl = "";
                                List<ImageUploadBean> beans = listResponseModel.data;
                                if (beans != null) {
                                    ImageUploadBean bean = beans.get(0);
                                    if (bean != null) {
                                        accessUrl = bean.accessUrl;
                                    }
                                }
                                // The last response supplies the video URL, and then the comment
                                // is posted.
                                params.put("videoUrl", accessUrl);
                                if (commentType == 1) {
                                    return mApi.addEvaluateForDoctor(params);
                                } else {
                                    return mApi.addEvaluateForHospital(params);
                                }
                            }
                        })
                        .compose(mRxHelper.<Void>apply())
                        .subscribe(new SubmitObserver());
                break;
        }

    }

    /**
     * Mirrors the EVENT_BACK handling: in landscape the back key first returns to portrait, and
     * only in portrait does the activity close.
     */
    @Override
    public void onBackPressed() {
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Keeps isLandscape and the video size in step with the actual orientation, full screen in
     * landscape and the 16:9 portrait size otherwise.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            updateVideoLayout(true);
        } else {
            isLandscape = false;
            updateVideoLayout(false);
        }
        // The receiver group exists only after the first video has been set up, so before that
        // only the flag and the layout change.
        if (receiverGroup != null) {
            // Publishes the orientation in the group's shared values, where the receivers can read
            // it.
            receiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);
        }
    }

    /**
     * Observer for every submit chain: it ignores the response body and only reports how the whole
     * chain ends.
     */
    private class SubmitObserver extends RxObserver {

        @Override
        public void next(Object o) {

        }

        @Override
        public void subscribe(Disposable disposable) {
            // The subscription is added to the activity's composite disposable, and the loading
            // dialog is shown when the chain starts.
            mCompositeDisposable.add(disposable);
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }

        @Override
        public void error(String message) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            toast(message);
        }

        @Override
        public void complete() {
            super.complete();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            toast("评价成功");
            finishLayout();
        }
    }

}
