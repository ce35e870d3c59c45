/*
 * Lets a patient send a feedback entry with a title, text, optional pictures and one optional
 * voice recording. onCreate wires the form and an adapter that shows the chosen pictures and the
 * recording in one grid. onClick routes each tap: pick pictures, record voice, edit the title, or
 * save. Recording state is shared through fields: showRecordDialog creates voiceManager and the
 * dialog views, and the record callbacks later fill voiceFile and radioLength. On save, checkInput
 * runs first, then either one collectOpinion call or a chain that creates the entry, uploads the
 * files under the returned opinionId, and closes the screen.
 */
package com.obdavia.hospital.patient.ui.advice;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.CommitFeedRadioAdapter;
import com.obdavia.hospital.patient.binding.EditFormBaseBinding;
import com.obdavia.hospital.patient.bean.CommitFeedRadioBean;
import com.obdavia.hospital.patient.bean.FeedBackListRefreshEvent;
import com.obdavia.hospital.patient.bean.OpinionIdBean;
import com.obdavia.hospital.patient.bean.User;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.image.advanceLuban.Luban;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.net.ServerExcption;
import com.melvarex.base.upgrade.ApkUpdateUtils;
import com.melvarex.base.utils.ImagePickerUtils;
import com.melvarex.base.utils.VoiceManager;
import com.melvarex.base.widget.VoiceLineView;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.InputDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: 提交反馈
 */

public class CommitFeedBackActivity extends BaseActivity<EditFormBaseBinding> implements View.OnClickListener {

    /**
     * Read from the cache once in onCreate; trueName and mobile fill the form, and userId goes
     * into every submit.
     */
    private User userInfo;
    /**
     * Picked pictures, handed to the adapter and changed in place, so every change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ImageItem> imageItems;
    private CommitFeedRadioAdapter imageAdapter;
    /**
     * Stays null until the record icon is first tapped, because only showRecordDialog assigns it.
     */
    private VoiceManager voiceManager;
    /**
     * Recording dialog built by showRecordDialog; submitFeedbackWithImages uses its own local
     * dialog of the same name.
     */
    private Dialog dialog;
    private ImageView voiceIcon, completeIcon, continueOrPauseIcon;
    private VoiceLineView voiceLineView;
    private TextView lengthText;
    /**
     * Set only by recFinish and cleared when the user deletes the recording; when it is non-null,
     * the recording is uploaded with the feedback.
     */
    private File voiceFile;
    /**
     * Duration as a bare number string, for example 12 becomes "12", sent as the radioLength
     * parameter.
     */
    private String radioLength;
    /**
     * Set in onRadioClick from the tapped icon; the play callbacks start and stop it, and do
     * nothing while it is still null.
     */
    private AnimationDrawable animationDrawable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_feed_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.saveButton.setOnClickListener(this);
        mBinding.titleZebra.setOnClickListener(this);
        mBinding.imageView.setOnClickListener(this);
        mBinding.radioIcon.setOnClickListener(this);
        // The placeholder text shown for a blank real name is read back by submit as the "unit"
        // value.
        mBinding.nameZebra.setHintInfo(TextUtils.isEmpty(userInfo.trueName) ? "未填写" : userInfo.trueName);
        mBinding.phoneZebra.setHintInfo(userInfo.mobile);
        // Three-column grid holding picture tiles and the voice tile.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageItems = new ArrayList<>();
        imageAdapter = new CommitFeedRadioAdapter(this, imageItems);
        mBinding.recyclerView.setAdapter(imageAdapter);
        imageAdapter.setListener(new CommitFeedRadioAdapter.FeedActionListener() {

            @Override
            public void onRadioClick(CommitFeedRadioBean bean, final ImageView icon) {
                // voiceFile is only set after showRecordDialog has run, so voiceManager is
                // non-null whenever this branch is entered.
                if (voiceFile != null) {
                    // Kept in the field so the play callbacks can stop the same animation when
                    // playback pauses or finishes.
                    animationDrawable = (AnimationDrawable) icon.getDrawable();
                    if (!voiceManager.isPlaying()) {
                        voiceManager.startPlay(voiceFile.getAbsolutePath());
                        animationDrawable.start();
                    } else {
                        voiceManager.stopPlay();
                        animationDrawable.stop();
                    }
                }
            }

            @Override
            public void onRadioLongClick() {
                // Long-pressing the voice tile asks for confirmation before the recording is
                // discarded.
                final AlertDialog alertDialog = new AlertDialog(CommitFeedBackActivity.this) {
                    @Override
                    public String getContent() {
                        return "删除该录音？";
                    }
                };
                alertDialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        alertDialog.dismiss();
                        if (voiceFile != null) {
                            // Removes the recording from storage as well as from the form, so a
                            // later save sends no voice part.
                            voiceFile.delete();
                            voiceFile = null;
                        }
                        // Passing null removes the voice tile; the grid is then hidden only if no
                        // pictures are left.
                        imageAdapter.setFeedBean(null);
                        if (imageItems.size() == 0) {
                            mBinding.recyclerView.setVisibility(View.GONE);
                        } else {
                            mBinding.recyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {
                        alertDialog.dismiss();
                    }
                });
            }

            @Override
            public void onImageClick(int position, ImageItem item) {
                // Opens the preview over the full picture list at the tapped position.
                ImagePickerUtils.preview(CommitFeedBackActivity.this, position, imageItems);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the one used when the picker is started from the picture icon; new
        // picks are appended to those already chosen.
        if (requestCode == 1 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (intent != null) {
                // The selection is read from the shared picker instance rather than from the
                // returned intent; the intent only has to be non-null.
                ArrayList<ImageItem> selectedImages = mImagePicker.getSelectedImages();
                if (selectedImages != null && selectedImages.size() != 0) {
                    imageItems.addAll(selectedImages);
                    imageAdapter.notifyDataSetChanged();
                    if (imageItems.size() == 0 && voiceFile == null) {
                        mBinding.recyclerView.setVisibility(View.GONE);
                    } else {
                        mBinding.recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (requestCode == 1003 && resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (intent != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_image_items");
                if (images != null) {
                    imageItems.clear();
                    imageItems.addAll(images);
                    imageAdapter.notifyDataSetChanged();
                    // The grid stays visible while either pictures or a recording remain; for
                    // example, clearing every picture with a recording kept leaves it shown.
                    if (imageItems.size() == 0 && voiceFile == null) {
                        mBinding.recyclerView.setVisibility(View.GONE);
                    } else {
                        mBinding.recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                if (!checkInput()) return;
                // With no pictures and no recording, a single request is enough; otherwise the
                // upload chain is needed to attach the files.
                if (imageItems.size() == 0 && voiceFile == null)
                    submitFeedback();
                else submitFeedbackWithImages();
                break;
            case R.id.zr_title:
                // The title lives only as the hint text of titleZebra, which checkInput and both
                // submit methods read back.
                final InputDialog inputDialog = new InputDialog(CommitFeedBackActivity.this) {
                    @Override
                    public String getTitle() {
                        return "标题";
                    }
                };
                inputDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String content) {
                        inputDialog.dismiss();
                        // An empty entry leaves the earlier title in place instead of blanking it.
                        if (!TextUtils.isEmpty(content)) {
                            mBinding.titleZebra.setHintInfo(content);
                        }
                    }
                });
                break;
            case R.id.iv_img:
                // Allows several pictures to be picked in one pass; the result returns through
                // onActivityResult with request code 1.
                mImagePicker.setMultiMode(true);
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_radio:
                // Must run before the listener below, because it creates voiceManager and the
                // dialog views that the record callbacks update.
                showRecordDialog();
                voiceManager.setVoiceRecordListener(new VoiceManager.VoiceRecordCallBack() {

                    @Override
                    public void recStart(boolean isStart) {
                        continueOrPauseIcon.setImageResource(R.mipmap.icon_pause);
                        voiceLineView.setContinue();
                    }

                    @Override
                    public void recDoing(long time, String curTime) {
                        lengthText.setText(curTime);
                    }

                    @Override
                    public void recVoiceGrade(int voiceGrade) {
                        voiceLineView.setVolume(voiceGrade);
                    }

                    @Override
                    public void recFinish(long duration, String curTime, String saveFilePath) {
                        // Keeps the raw duration for the request, while the tile label gets a
                        // trailing apostrophe, for example 12 gives "12'".
                        radioLength = duration + "";
                        voiceFile = new File(saveFilePath);
                        CommitFeedRadioBean radioBean = new CommitFeedRadioBean();
                        radioBean.duration = duration + "'";
                        imageAdapter.setFeedBean(radioBean);
                        // voiceFile was just assigned, so this check always ends in showing the
                        // grid.
                        if (imageItems.size() == 0 && voiceFile == null) {
                            mBinding.recyclerView.setVisibility(View.GONE);
                        } else {
                            mBinding.recyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void recPause(String curTime) {
                        continueOrPauseIcon.setImageResource(R.mipmap.icon_continue);
                        voiceLineView.setPause();
                    }
                });
                String savePath;
                // Recordings go to external storage when an SD card is reported available,
                // otherwise to the app's private files directory, both under VoiceManager/audio.
                if (ApkUpdateUtils.sdcardIsAvaliable()) {
                    savePath = Environment.getExternalStorageDirectory().getPath() + "/VoiceManager/audio";
                } else {
                    savePath = getFilesDir().getPath() + "/VoiceManager/audio";
                }
                voiceManager.startVoiceRecord(savePath);
                break;
        }
    }

    private void showRecordDialog() {
        // Fetched through getInstance on each record tap; the play listener is set here so
        // playback from the grid can drive the tile animation.
        voiceManager = VoiceManager.getInstance(this);
        voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
            @Override
            public void playStart() {
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            }

            @Override
            public void playPause() {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            }

            @Override
            public void playFinish() {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            }

            @Override
            public void playDoing(long time, String curTime) {

            }

            @Override
            public void voiceTotalLength(long time, String length) {

            }
        });
        dialog = new Dialog(this, R.style.record_voice_dialog);
        dialog.setContentView(R.layout.dialog_record_voice);//這裏設置自定義對話框佈局
        // Touching outside cannot close the dialog, but the back key can, and that cancel stops
        // recording.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (voiceManager != null) {
                    voiceManager.stopVoiceRecord();
                }
            }
        });
        voiceIcon = (ImageView) dialog.findViewById(R.id.iv_voice);
        voiceLineView = (VoiceLineView) dialog.findViewById(R.id.voicLine);
        lengthText = (TextView) dialog.findViewById(R.id.tv_length);
        // Resets the timer text so a new recording does not start from the last duration shown.
        lengthText.setText("00:00:00");
        continueOrPauseIcon = (ImageView) dialog.findViewById(R.id.iv_continue_or_pause);
        completeIcon = (ImageView) dialog.findViewById(R.id.iv_complete);
        dialog.show();
        continueOrPauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceManager != null) {
                    // One button toggles pause and resume; recPause and recStart then swap its
                    // icon.
                    voiceManager.pauseOrStartVoiceRecord();
                }
            }
        });
        completeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceManager != null) {
                    // Stopping the recorder is what triggers recFinish, which stores the file and
                    // adds the voice tile.
                    voiceManager.stopVoiceRecord();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns false after showing a message for the first missing field, title before content, so
     * only one error shows at a time.
     */
    private boolean checkInput() {
        String title = mBinding.titleZebra.getHintInfo();
        String content = mBinding.contentEdit.getText().toString();
        if (TextUtils.isEmpty(title)) {
            toast("请填写标题");
            return false;
        } else if (TextUtils.isEmpty(content)) {
            toast("请填写反馈内容");
            return false;
        } else return true;
    }

    /**
     * Used when there is nothing to upload; the map matches the one in submitFeedbackWithImages,
     * without radioLength.
     */
    private void submitFeedback() {
        Map<String, Object> params = new HashMap<>();
        params.put("parameter", 1);
        params.put("userId", userInfo.userId);
        params.put("title", mBinding.titleZebra.getHintInfo());
        params.put("content", mBinding.contentEdit.getText().toString());
        params.put("unit", mBinding.nameZebra.getHintInfo());
        params.put("phone", mBinding.phoneZebra.getHintInfo());
        mApi.collectOpinion(params)
                .compose(mRxHelper.<OpinionIdBean>apply())
                .subscribe(new RxObserver<OpinionIdBean>() {

                    @Override
                    public void next(OpinionIdBean bean) {
                        toast("反馈成功");
                        finishLayout();
                        EventBus.getDefault().post(new FeedBackListRefreshEvent());
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    /**
     * Creates the entry first, then uploads the files with the returned opinionId as sessionId;
     * the wait dialog is shown on subscribe and dismissed on error or success.
     */
    private void submitFeedbackWithImages() {
        final HoldOnDialog dialog = new HoldOnDialog(this);
        dialog.setTipMessage("反馈中..");
        // A one-element array lets the first flatMap hand the id to the second, since anonymous
        // classes can only capture final locals.
        final String[] opinionId = new String[1];
        final List<File> files = new ArrayList<>();
        for (ImageItem imageItem : imageItems) {
            files.add(new File(imageItem.path));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("parameter", 1);
        params.put("userId", userInfo.userId);
        params.put("title", mBinding.titleZebra.getHintInfo());
        params.put("content", mBinding.contentEdit.getText().toString());
        params.put("unit", mBinding.nameZebra.getHintInfo());
        params.put("phone", mBinding.phoneZebra.getHintInfo());
        // Sent only when a recording finished during this screen, because recFinish is the only
        // place that sets it.
        if (!TextUtils.isEmpty(radioLength))
            params.put("radioLength", radioLength);
        // With no pictures, the caller got here only because a recording exists, so the else
        // branch uploads just the voice part.
        if (imageItems.size() > 0) {
            mApi.collectOpinion(params)
                    .flatMap(new Function<ResponseModel<OpinionIdBean>, ObservableSource<List<File>>>() {
                        @Override
                        public ObservableSource<List<File>> apply(final ResponseModel<OpinionIdBean> bean) throws Exception {
                            // Only code "200" continues to compression; any other code ends the
                            // chain with a ServerExcption carrying the server message, which
                            // reaches error().
                            if (bean.code.equals("200")) {
                                opinionId[0] = bean.data.opinionId;
                                // Compresses every picked picture at THIRD_GEAR before upload; the
                                // next step receives the list of compressed files.
                                return Luban.compress(mApp, files)
                                        .putGear(Luban.THIRD_GEAR)
                                        .asListObservable();
                            } else {
                                return Observable.error(new Callable<Throwable>() {
                                    @Override
                                    public Throwable call() throws Exception {
                                        return new ServerExcption(bean.message);
                                    }
                                });
                            }
                        }
                    })
                    .flatMap(new Function<List<File>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {

                        @Override
                        public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(List<File> files) throws Exception {
                            // LinkedHashMap keeps parts in insertion order, so pictures go first
                            // and the recording last.
                            Map<String, RequestBody> fileParts = new LinkedHashMap<>();
                            for (int i = 0; i < files.size(); i++) {
                                File f = files.get(i);
                                RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), f);
                                // The key ends the part name after file and adds a fileName
                                // attribute; the index i keeps keys distinct when two entries
                                // share the same millisecond, for example <millis>_opinions0.jpeg
                                // and <millis>_opinions1.jpeg, since equal keys would overwrite
                                // each other.
                                fileParts.put("file\";fileName=\"" + System.currentTimeMillis() + "_opinions" + i + ".jpeg", fileRQ);
                            }
                            if (voiceFile != null) {
                                RequestBody voiceRQ = RequestBody.create(MediaType.parse("multipart/form-data"), voiceFile);
                                // The voice part uses its own suffix, so it never replaces a
                                // picture entry in the map.
                                fileParts.put("file\";fileName=\"" + System.currentTimeMillis() + "_opinionsRadio.amr", voiceRQ);
                            }

                            Map<String, Object> para = new HashMap<>();
                            // The sessionId is the opinionId returned by collectOpinion, which ties
                            // the uploaded files to that feedback record.
                            para.put("sessionId", opinionId[0]);
                            // Marks the upload as belonging to opinion collection.
                            para.put("feature", "opinionCollection");
                            return mApi.uploadImages(para, fileParts);
                        }
                    })
                    .compose(mRxHelper.<List<ImageUploadBean>>apply())
                    .subscribe(new RxObserver<List<ImageUploadBean>>() {

                        @Override
                        public void next(List<ImageUploadBean> imageUploadBeans) {
                            onUploaded(imageUploadBeans);
                        }

                        @Override
                        public void error(String message) {
                            dialog.dismiss();
                            toast(message);
                        }

                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            // Shown here so the wait dialog covers the whole chain from the first
                            // request to the upload result.
                            dialog.show();
                        }

                        // The upload result list is received but not read; success only dismisses
                        // the dialog, closes the screen and posts the refresh event.
                        public void onUploaded(List<ImageUploadBean> urls) {
                            dialog.dismiss();
                            finishLayout();
                            EventBus.getDefault().post(new FeedBackListRefreshEvent());
                        }
                    });
        } else {
            mApi.collectOpinion(params)
                    .flatMap(new Function<ResponseModel<OpinionIdBean>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {

                        @Override
                        public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<OpinionIdBean> bean) throws Exception {
                            // Reached only when no pictures are picked, so at most the voice part
                            // is added.
                            Map<String, RequestBody> fileParts = new LinkedHashMap<>();
                            if (voiceFile != null) {
                                RequestBody voiceRQ = RequestBody.create(MediaType.parse("multipart/form-data"), voiceFile);
                                fileParts.put("file\";fileName=\"" + System.currentTimeMillis() + "_opinionsRadio.amr", voiceRQ);
                            }

                            Map<String, Object> para = new HashMap<>();
                            // Uses the id from the create response directly, without the code
                            // check done in the picture branch.
                            para.put("sessionId", bean.data.opinionId);
                            para.put("feature", "opinionCollection");
                            return mApi.uploadImages(para, fileParts);
                        }
                    })
                    .compose(mRxHelper.<List<ImageUploadBean>>apply())
                    .subscribe(new RxObserver<List<ImageUploadBean>>() {

                        @Override
                        public void next(List<ImageUploadBean> imageUploadBeans) {
                            onUploaded(imageUploadBeans);
                        }

                        @Override
                        public void error(String message) {
                            dialog.dismiss();
                            toast(message);
                        }

                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            dialog.show();
                        }

                        // Same ending as the picture branch: dismiss, close, and post
                        // FeedBackListRefreshEvent.
                        public void onUploaded(List<ImageUploadBean> urls) {
                            dialog.dismiss();
                            finishLayout();
                            EventBus.getDefault().post(new FeedBackListRefreshEvent());
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any recording or playback still running, so neither continues after the screen is
        // gone.
        if (voiceManager != null) {
            voiceManager.stopVoiceRecord();
            voiceManager.stopPlay();
        }
        if (voiceFile != null) {
            // The recording is only needed for this form, so the file is deleted when the screen
            // is destroyed, whether or not it was sent.
            voiceFile.delete();
        }
    }
}
