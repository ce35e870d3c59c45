/*
 * Lets a patient fill in, review and submit a hospital-referral form that belongs to an existing
 * service order, and pay for it when it has a cost. onCreate reads the service order from the
 * intent and wires the views, then loadOrder fetches the order and bindOrder fills the form.
 * bindOrder also downloads the patient's earlier images and recording and the receiving hospital's
 * advice images and voice. Picked or downloaded images are kept in two parallel lists,
 * uploadImages and uploadFiles. A recording, whether downloaded or newly made, sits in recordFile.
 * On submit, whether those two hold anything picks one of four RxJava chains, which compress and
 * upload media first and then send one shared parameter map to confirmDoctorAdviceInfo. Submitting
 * needs workRoomOrder, so the order must have loaded first.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ConsultFormBinding;
import com.obdavia.hospital.patient.bean.ConfirmDocAdviceBean;
import com.obdavia.hospital.patient.bean.MyServiceBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WorkRoomOrderBean;
import com.obdavia.hospital.patient.helper.PayHelper;
import com.obdavia.hospital.patient.helper.PayStateCallback;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.adapter.ImgUploadAdapter;
import com.melvarex.base.adapter.SimpleImageAdapter;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.image.advanceLuban.Luban;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.upgrade.ApkUpdateUtils;
import com.melvarex.base.utils.ImagePickerUtils;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.utils.VoiceManager;
import com.melvarex.base.widget.VoiceLineView;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Activity behind the referral form. It handles its own clicks for the two tabs, the sex picker,
 * the record button, the delete-recording icon and the patient's recording row; other views get
 * their own listeners in onCreate.
 */
public class ShiftHospitalOrderActivity extends BaseActivity<ConsultFormBinding> implements View.OnClickListener {
    //是否是患者模式
    private boolean doctorMode = true;
    /**
     * Cached login user, read once in onCreate. Its userId goes into submit and payOrder, and its
     * name, birthday, mobile and gender fill the form when the order has no patient values.
     */
    private User user;
    //uiTask
    private HoldOnDialog holdOnDialog;
    /*-----------患者模式部分------------*/
    //上传图片的集合
    private ArrayList<ImageItem> uploadImages = new ArrayList<>();
    //上传的图片对应文件
    private List<File> uploadFiles = new ArrayList<>();
    //上传图片adapter
    private ImgUploadAdapter imgUploadAdapter;
    /**
     * Recording dialog, built anew on every call to showRecordDialog rather than reused.
     */
    private Dialog recordDialog;
    //录音动画
    private ImageView voiceIcon;
    //录音波形
    private VoiceLineView voiceLineView;
    //录音时间
    private TextView recordLengthText;
    //录音继续或暂停状态
    private ImageView continueOrPauseIcon;
    //录音完成按钮
    private ImageView completeIcon;
    //录音管理器
    private VoiceManager recordManager;
    //录音播放动画
    private AnimationDrawable recordAnimation;

    /*--------医生建议部分---------------*/
    //医生建议图片展示adapter
    private SimpleImageAdapter adviceImgAdapter;
    //图片展示list
    private ArrayList<ImageItem> adviceImages = new ArrayList<>();
    //播放器管理器
    private VoiceManager playManager;
    //医生录音文件
    private File playFile;
    //播放录音动画
    private AnimationDrawable playAnimation;

    /*---------业务部分--------*/
    private MyServiceBean serviceBean;
    /**
     * Order details set only by bindOrder. submit reads acceptHospitalId from it, so the order has
     * to have loaded before the commit button is used.
     */
    private WorkRoomOrderBean workRoomOrder;
    /*---------功能控制---------*/
    private boolean editable = true;

    /**
     * Layout resource this screen hands to BaseActivity for the ConsultFormBinding in mBinding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_shift_hospital_order;
    }

    /**
     * Order of setup matters here: serviceBean must be read from the extras before loadOrder,
     * which uses its orderType and orderId, and both adapters must exist before loadOrder's result
     * reaches bindOrder and fills their lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user model comes from the cache and is not null-checked; later code reads user
        // fields directly.
        user = mCacheUtils.getModel(User.class);
        holdOnDialog = new HoldOnDialog(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The caller passes the service order under the "bean" key; with no extras serviceBean
            // stays null.
            serviceBean = (MyServiceBean) bundle.getSerializable("bean");
        }
        // The activity itself is the title bar listener and the click listener for the views whose
        // ids onClick switches on.
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.meTab.setOnClickListener(this);
        mBinding.doctorTab.setOnClickListener(this);
        mBinding.deleteImage.setOnClickListener(this);
        mBinding.voiceZebra.setOnClickListener(this);
        mBinding.voiceMeLayout.setOnClickListener(this);
        mBinding.sexInput.setOnClickListener(this);
        //录音管理器
        recordManager = VoiceManager.getInstance(this);
        //图片上传recycler
        imgUploadAdapter = new ImgUploadAdapter(this, uploadImages);
        // Four-column grid of the patient's images. The adapter holds uploadImages itself, so
        // changes to that list show after notifyDataSetChanged.
        mBinding.meRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.meRecyclerView.setAdapter(imgUploadAdapter);
        // Add and tap callbacks from the upload grid; results come back through onActivityResult
        // under request codes 1001 and 1003.
        imgUploadAdapter.setOnImgUploadListener(new ImgUploadAdapter.OnImgUploadListener() {
            @Override
            public void onAdd() {
                // editable turns false only when bindOrder locks the order, and after that adding
                // images is refused with a toast.
                if (!editable) {
                    toast("该订单不可再修改");
                    return;
                }
                // Multi-select picking; the selection is read in onActivityResult for request
                // 1001.
                mImagePicker.setMultiMode(true);
                Intent intent = new Intent(ShiftHospitalOrderActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, 1001);
            }

            @Override
            public void onImgItemClick(int position) {
                // Opens the delete-capable preview on the tapped image with the whole current
                // uploadImages list; the list it returns under request 1003 replaces both image
                // lists.
                Intent intentPreview = new Intent(ShiftHospitalOrderActivity.this, ImagePreviewDelActivity.class);
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                intentPreview.putExtra("extra_image_items", uploadImages);
                startActivityForResult(intentPreview, 1003);
            }
        });
        //图片展示recycler
        mBinding.doctorRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adviceImgAdapter = new SimpleImageAdapter(this, adviceImages);
        mBinding.doctorRecyclerView.setAdapter(adviceImgAdapter);
        // The hospital's advice images open in a read-only preview at the tapped adapter position;
        // nothing here changes adviceImages.
        mBinding.doctorRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                int position = holder.getAdapterPosition();
                ImagePickerUtils.preview(ShiftHospitalOrderActivity.this, position, adviceImages);
            }
        });
        //医生录音
        mBinding.voiceDocLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playFile is set only after the hospital's voice file has downloaded, so until
                // then the row does nothing; each click starts playback if idle and stops it if
                // playing.
                if (playFile != null) {
                    // The drawable is taken on every click and stored in playAnimation, so the
                    // play callbacks below stop the same animation that was started.
                    playAnimation = (AnimationDrawable) mBinding.voiceDocImage.getDrawable();
                    if (!playManager.isPlaying()) {
                        playManager.startPlay(playFile.getAbsolutePath());
                        playAnimation.start();
                    } else {
                        playAnimation.stop();
                        playManager.stopPlay();
                    }
                }
            }
        });
        //播放管理器
        playManager = VoiceManager.getInstance(this);
        // Play callbacks keep the hospital-voice animation in step with playback; the progress and
        // total-length callbacks are left empty.
        playManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
            @Override
            public void playDoing(long totalTimeLength, String timeStr) {

            }

            @Override
            public void voiceTotalLength(long totalTimeLength, String totalTimeStr) {

            }

            @Override
            public void playFinish() {
                // playAnimation is null until the row has been clicked once, hence the guard in
                // each callback.
                if (playAnimation != null) {
                    playAnimation.stop();
                }
            }

            @Override
            public void playStart() {
                if (playAnimation != null) {
                    playAnimation.start();
                }
            }

            @Override
            public void playPause() {
                if (playAnimation != null) {
                    playAnimation.stop();
                }
            }
        });
        //提交
        mBinding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four branches cover every pair of recording present or absent and images
                // present or absent. For example, a recording with no images gives type 2, and two
                // images with no recording give type 3.
                if (recordFile == null && uploadFiles.size() == 0) {
                    //都为空
                    submit(1);
                } else if (recordFile != null && uploadFiles.size() == 0) {
                    //有录音无图片
                    submit(2);
                } else if (recordFile == null && uploadFiles.size() != 0) {
                    //有图片无录音
                    submit(3);
                } else if (recordFile != null && uploadFiles.size() != 0) {
                    //都有
                    submit(4);
                }
            }
        });
        //加载服务
        loadOrder();
    }

    /**
     * Two request codes are handled: 1001 adds picked images, and 1003 takes back the list left
     * after deleting in the preview. Any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The picker's selection is appended to what is already listed, so images downloaded
            // by bindOrder and earlier picks stay in place.
            ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
            int imgSize = images.size();
            if (images != null && imgSize != 0) {
                for (ImageItem vo : images) {
                    File f = new File(vo.path);
                    // One File per image path, added in the same order as uploadImages, so the two
                    // lists stay index-aligned.
                    uploadFiles.add(f);
                }
                uploadImages.addAll(images);
                imgUploadAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1003 && resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null) {
                //-----大图删图处理---
                ArrayList<ImageItem> predelImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (predelImages != null) {
                    // Both lists are rebuilt from the returned items rather than patched, which
                    // keeps uploadFiles matching uploadImages after any number of deletions.
                    uploadImages.clear();
                    uploadImages.addAll(predelImages);
                    imgUploadAdapter.notifyDataSetChanged();
                    //同步删除file
                    uploadFiles.clear();
                    for (ImageItem imageItem : predelImages) {
                        File f = new File(imageItem.path);
                        uploadFiles.add(f);
                    }
                }
            }
        }
    }

    /**
     * type follows the commit button's mapping: 1 nothing to upload, 2 recording only, 3 images
     * only, 4 both. Fields are checked first; then one chain runs and each uploading chain calls
     * confirmDoctorAdviceInfo only after its uploads have returned.
     */
    private void submit(int type) {
        // The loading dialog may be built again here, so the chains below can show and dismiss it
        // without a null check.
        if (holdOnDialog == null) {
            holdOnDialog = new HoldOnDialog(this);
        }
        holdOnDialog.setTipMessage("提交中..");
        String patientName = mBinding.nameInput.getContent();
        String patientSex = mBinding.sexInput.getOptionInfo();
        String patientAge = mBinding.ageInput.getContent();
        String patientMobile = mBinding.telInput.getContent();
        // Each check stops on the first missing or invalid field with a toast, before any
        // parameter is built or request made.
        if (TextUtils.isEmpty(patientName)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(patientSex)) {
            toast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(patientAge)) {
            toast("请输入年龄");
            return;
        }
        // Mobile format is decided by StringUtils.isPhoneNo; an empty field fails the same way as
        // a malformed one.
        if (!StringUtils.isPhoneNo(patientMobile)) {
            toast("请输入正确的电话号码");
            return;
        }
        // params is final because the flatMap functions below add adviceImg and adviceVoice after
        // their uploads return. confirmDoctorAdviceInfo is only called once those keys are in place.
        final Map<String, Object> params = new HashMap<>();
        // actionType is always 2 for this screen's submit.
        params.put("actionType", 2);
        params.put("userId", user.userId);
        params.put("patientName", patientName);
        params.put("patientMobile", patientMobile);
        // Sex text maps back to the code bindOrder reads: "男" gives 1 and "女" gives 2; any other
        // text leaves patientSex out of the request.
        if (patientSex.equals("男")) params.put("patientSex", 1);
        else if (patientSex.equals("女")) params.put("patientSex", 2);
        params.put("patientAge", patientAge);
        // The order id comes from the service order passed in, and the receiving hospital id from
        // the order details that loadOrder fetched.
        params.put("adviceOrderId", serviceBean.orderId);
        params.put("acceptHospitalId", workRoomOrder.acceptHospitalId);
        params.put("adviceRemark", mBinding.remarkEditText.getText().toString());
        // No uploads: params go to confirmDoctorAdviceInfo exactly as built above.
        if (type == 1) {
            mApi.confirmDoctorAdviceInfo(params)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<Object>() {
                        @Override
                        public void subscribe(Disposable d) {
                            // Every subscription is added to mCompositeDisposable along with the
                            // others this screen starts, and the loading dialog shows once the
                            // request is under way.
                            mCompositeDisposable.add(d);
                            holdOnDialog.show();
                        }

                        @Override
                        public void next(Object o) {
                            // The response body is cast but handleResult decides the outcome from
                            // serviceBean, not from its contents.
                            handleResult((ConfirmDocAdviceBean) o);
                        }

                        @Override
                        public void error(String msg) {
                            // Any failure shows the message and closes the screen through
                            // finishLayout.
                            toast(msg);
                            finishLayout();
                        }

                        @Override
                        public void complete() {
                            super.complete();
                        }

                        // An order in state "2" is an edit, so it only reports success and closes.
                        // Otherwise orderCost decides: empty returns and leaves the screen open;
                        // "0" or "0.00" parse to zero and close with a paid message; "35.5" starts
                        // payOrder with order_num. A cost that is not a number throws, and the
                        // catch shows the message and closes.
                        public void handleResult(ConfirmDocAdviceBean data) {
                            holdOnDialog.dismiss();
                            try {
                                String orderState = serviceBean.order_state;
                                if (!TextUtils.isEmpty(orderState) && orderState.equals("2")) {
                                    toast("订单修改成功");
                                    finishLayout();
                                } else {
                                    String orderCost = serviceBean.orderCost;
                                    if (TextUtils.isEmpty(orderCost)) return;
                                    double money = Double.parseDouble(orderCost);
                                    if (money == 0) {
                                        toast("支付成功");
                                        finishLayout();
                                    } else {
                                        payOrder(serviceBean.order_num);
                                    }
                                }
                            } catch (Exception e) {
                                toast(e.getMessage());
                                finishLayout();
                            }
                        }
                    });
        } else if (type == 2) {
            //补上录音文件上传
            Map<String, RequestBody> fileParts = new LinkedHashMap<>();
            // The recording goes as a multipart body, read straight from recordFile.
            RequestBody voiceBody = RequestBody.create(MediaType.parse("multipart/form-data"), recordFile);
            // The part key carries a quoted fileName, so the upload is named by the current
            // milliseconds plus "shift_hospital.amr".
            fileParts.put("file\";fileName=\"" + System.currentTimeMillis() + "shift_hospital.amr", voiceBody);
            Map<String, Object> args = new HashMap<>();
            // The upload call gets an empty sessionId and feature with every file upload on this
            // screen.
            args.put("sessionId", "");
            args.put("feature", "");
            // flatMap starts the confirm request only after the upload succeeds; an upload error
            // skips it and reaches error().
            mApi.uploadImages(args, fileParts)
                    .flatMap(new Function<Object, ObservableSource<ResponseModel<ConfirmDocAdviceBean>>>() {
                        @Override
                        public ObservableSource<ResponseModel<ConfirmDocAdviceBean>> apply(Object o) throws Exception {
                            return submitWithVoice((ResponseModel<List<ImageUploadBean>>) o);
                        }

                        // Takes accessUrl from the first upload result. With null data the URL
                        // stays empty, and an empty list makes get(0) throw, which RxJava turns
                        // into an error.
                        public ObservableSource<ResponseModel<ConfirmDocAdviceBean>> submitWithVoice(ResponseModel<List<ImageUploadBean>> response) throws Exception {
                            String voiceUrl = "";
                            List<ImageUploadBean> data = response.data;
                            if (data != null) {
                                ImageUploadBean bean = data.get(0);
                                if (bean != null) {
                                    voiceUrl = bean.accessUrl;
                                }
                            }
                            // params is the same map built in submit, so the confirm request
                            // carries every patient field plus adviceVoice.
                            params.put("adviceVoice", voiceUrl);
                            return mApi.confirmDoctorAdviceInfo(params);
                        }
                    })
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<Object>() {
                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            holdOnDialog.show();
                        }

                        @Override
                        public void next(Object o) {
                            handleResult((ConfirmDocAdviceBean) o);
                        }

                        @Override
                        public void error(String msg) {
                            toast(msg);
                            finishLayout();
                        }

                        @Override
                        public void complete() {
                            // Here complete also dismisses the loading dialog, on top of the
                            // dismiss in handleResult.
                            super.complete();
                            holdOnDialog.dismiss();
                        }

                        public void handleResult(ConfirmDocAdviceBean data) {
                            holdOnDialog.dismiss();
                            try {
                                String orderState = serviceBean.order_state;
                                if (!TextUtils.isEmpty(orderState) && orderState.equals("2")) {
                                    toast("订单修改成功");
                                    finishLayout();
                                } else {
                                    String orderCost = serviceBean.orderCost;
                                    if (TextUtils.isEmpty(orderCost)) return;
                                    double money = Double.parseDouble(orderCost);
                                    if (money == 0) {
                                        toast("支付成功");
                                        finishLayout();
                                    } else {
                                        payOrder(serviceBean.order_num);
                                    }
                                }
                            } catch (Exception e) {
                                toast(e.getMessage());
                                finishLayout();
                            }
                        }
                    });
        } else if (type == 3) {
            //补上压缩和图片上传任务
            Luban.compress(ShiftHospitalOrderActivity.this, uploadFiles)
                    .putGear(Luban.THIRD_GEAR)
                    .asListObservable()
                    .flatMap(new Function<Object, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                        @Override
                        public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(Object o) throws Exception {
                            return buildImageParts((List<File>) o);
                        }

                        // Each compressed file becomes one part. The index keeps names distinct
                        // when files share a millisecond; three images give names ending
                        // _shiftHospital0.jpeg, _shiftHospital1.jpeg and _shiftHospital2.jpeg.
                        public ObservableSource<ResponseModel<List<ImageUploadBean>>> buildImageParts(List<File> list) throws Exception {
                            // LinkedHashMap keeps the parts in list order, so part i is file i.
                            Map<String, RequestBody> fileParts = new LinkedHashMap<>();
                            for (int i = 0; i < list.size(); i++) {
                                File file = list.get(i);
                                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                fileParts.put("file\";fileName=\"" + System.currentTimeMillis() + "_shiftHospital" + i + ".jpeg", body);
                            }
                            Map<String, Object> args = new HashMap<>();
                            args.put("sessionId", "");
                            args.put("feature", "");
                            return mApi.uploadImages(args, fileParts);
                        }
                    })
                    .flatMap(new Function<Object, ObservableSource<ResponseModel<ConfirmDocAdviceBean>>>() {
                        @Override
                        public ObservableSource<ResponseModel<ConfirmDocAdviceBean>> apply(Object o) throws Exception {
                            return attachImageIds((ResponseModel<List<ImageUploadBean>>) o);
                        }

                        // Joins each result's uploadId with commas and drops the trailing one. For
                        // example, ids 11 and 12 build "11,12," and are trimmed to "11,12". With
                        // null data adviceImg is sent as an empty string.
                        public ObservableSource<ResponseModel<ConfirmDocAdviceBean>> attachImageIds(ResponseModel<List<ImageUploadBean>> response) throws Exception {
                            StringBuffer buffer = new StringBuffer();
                            List<ImageUploadBean> data = response.data;
                            if (data != null) {
                                for (ImageUploadBean bean : data) {
                                    buffer.append(bean.uploadId).append(",");
                                }
                            }
                            String id = buffer.toString();
                            // With no ids the string is empty and nothing is trimmed.
                            if (id.endsWith(",")) {
                                id = id.substring(0, id.length() - 1);
                            }
                            params.put("adviceImg", id);
                            return mApi.confirmDoctorAdviceInfo(params);
                        }
                    })
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<Object>() {
                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            holdOnDialog.show();
                        }

                        @Override
                        public void next(Object o) {
                            handleResult((ConfirmDocAdviceBean) o);
                        }

                        @Override
                        public void error(String msg) {
                            // Unlike the type 1 and 2 paths, this error handler dismisses the
                            // loading dialog before closing.
                            holdOnDialog.dismiss();
                            toast(msg);
                            finishLayout();
                        }

                        @Override
                        public void complete() {
                            super.complete();
                            holdOnDialog.dismiss();
                        }

                        public void handleResult(ConfirmDocAdviceBean data) {
                            holdOnDialog.dismiss();
                            try {
                                String orderState = serviceBean.order_state;
                                if (!TextUtils.isEmpty(orderState) && orderState.equals("2")) {
                                    toast("订单修改成功");
                                    finishLayout();
                                } else {
                                    String orderCost = serviceBean.orderCost;
                                    if (TextUtils.isEmpty(orderCost)) return;
                                    double money = Double.parseDouble(orderCost);
                                    if (money == 0) {
                                        toast("支付成功");
                                        finishLayout();
                                    } else {
                                        payOrder(serviceBean.order_num);
                                    }
                                }
                            } catch (Exception e) {
                                toast(e.getMessage());
                                finishLayout();
                            }
                        }
                    });

        } else if (type == 4) {
            //先传图片,再传录音,最后提交
            Luban.compress(ShiftHospitalOrderActivity.this, uploadFiles)
                    .putGear(Luban.THIRD_GEAR)
                    .asListObservable()
                    .flatMap(new Function<Object, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                        @Override
                        public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(Object o) throws Exception {
                            return buildImageParts((List<File>) o);
                        }

                        // Same part building as the images-only path: one part per compressed
                        // file, named by milliseconds and list index.
                        public ObservableSource<ResponseModel<List<ImageUploadBean>>> buildImageParts(List<File> list) throws Exception {
                            Map<String, RequestBody> fileParts = new LinkedHashMap<>();
                            for (int i = 0; i < list.size(); i++) {
                                File file = list.get(i);
                                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                fileParts.put("file\";fileName=\"" + System.currentTimeMillis() + "_shiftHospital" + i + ".jpeg", body);
                            }
                            Map<String, Object> args = new HashMap<>();
                            args.put("sessionId", "");
                            args.put("feature", "");
                            return mApi.uploadImages(args, fileParts);
                        }
                    })
                    .flatMap(new Function<Object, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                        @Override
                        public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(Object o) throws Exception {
                            return attachImageIdsAndUploadRecord((ResponseModel<List<ImageUploadBean>>) o);
                        }

                        // Stores the joined image ids in params and then starts the recording
                        // upload, so this step's result is the voice upload response, not the
                        // image one.
                        public ObservableSource<ResponseModel<List<ImageUploadBean>>> attachImageIdsAndUploadRecord(ResponseModel<List<ImageUploadBean>> response) throws Exception {
                            StringBuffer buffer = new StringBuffer();
                            List<ImageUploadBean> data = response.data;
                            if (data != null) {
                                for (ImageUploadBean bean : data) {
                                    buffer.append(bean.uploadId).append(",");
                                }
                            }
                            String id = buffer.toString();
                            if (id.endsWith(",")) {
                                id = id.substring(0, id.length() - 1);
                            }
                            params.put("adviceImg", id);
                            //补上录音文件上传
                            Map<String, RequestBody> fileParts = new LinkedHashMap<>();
                            RequestBody voiceBody = RequestBody.create(MediaType.parse("multipart/form-data"), recordFile);
                            // The recording's name differs from the recording-only path by its
                            // "shift_hospital_Radio.amr" suffix.
                            fileParts.put("file\";fileName=\"" + System.currentTimeMillis() + "shift_hospital_Radio.amr", voiceBody);
                            Map<String, Object> args = new HashMap<>();
                            args.put("sessionId", "");
                            args.put("feature", "");
                            return mApi.uploadImages(args, fileParts);
                        }
                    })
                    .flatMap(new Function<Object, ObservableSource<ResponseModel<ConfirmDocAdviceBean>>>() {
                        @Override
                        public ObservableSource<ResponseModel<ConfirmDocAdviceBean>> apply(Object o) throws Exception {
                            return attachVoiceUrl((ResponseModel<List<ImageUploadBean>>) o);
                        }

                        // Reads the recording URL from the first result as in the recording-only
                        // path. By now params holds adviceImg, so the confirm request carries both
                        // media fields.
                        public ObservableSource<ResponseModel<ConfirmDocAdviceBean>> attachVoiceUrl(ResponseModel<List<ImageUploadBean>> response) throws Exception {
                            String voiceUrl = "";
                            List<ImageUploadBean> data = response.data;
                            if (data != null) {
                                ImageUploadBean bean = data.get(0);
                                if (bean != null) {
                                    voiceUrl = bean.accessUrl;
                                }
                            }
                            params.put("adviceVoice", voiceUrl);
                            return mApi.confirmDoctorAdviceInfo(params);
                        }
                    })
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<Object>() {
                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            holdOnDialog.show();
                        }

                        @Override
                        public void next(Object o) {
                            handleResult((ConfirmDocAdviceBean) o);
                        }

                        @Override
                        public void error(String msg) {
                            toast(msg);
                            finishLayout();
                        }

                        @Override
                        public void complete() {
                            super.complete();
                            holdOnDialog.dismiss();

                        }

                        public void handleResult(ConfirmDocAdviceBean data) {
                            holdOnDialog.dismiss();
                            try {
                                String orderState = serviceBean.order_state;
                                if (!TextUtils.isEmpty(orderState) && orderState.equals("2")) {
                                    toast("订单修改成功");
                                    finishLayout();
                                } else {
                                    String orderCost = serviceBean.orderCost;
                                    if (TextUtils.isEmpty(orderCost)) return;
                                    double money = Double.parseDouble(orderCost);
                                    if (money == 0) {
                                        toast("支付成功");
                                        finishLayout();
                                    } else {
                                        payOrder(serviceBean.order_num);
                                    }
                                }
                            } catch (Exception e) {
                                toast(e.getMessage());
                                finishLayout();
                            }
                        }
                    });
        }
    }

    /**
     * 锁定编辑
     */
    private void lockEditing() {
        mBinding.nameInput.setUnEdit();
        mBinding.ageInput.setUnEdit();
        mBinding.sexInput.setEnabled(false);
        mBinding.telInput.setUnEdit();
        mBinding.voiceZebra.setEnabled(false);
        mBinding.remarkEditText.setEnabled(false);
        //控制添加按钮
        mBinding.voiceZebra.setVisibility(View.GONE);
        mBinding.deleteImage.setVisibility(View.INVISIBLE);
        mBinding.commitButton.setVisibility(View.INVISIBLE);

    }

    /**
     * A null order returns at once, which leaves workRoomOrder unset and the form empty.
     */
    private void bindOrder(WorkRoomOrderBean bean) {
        if (bean == null) return;
        workRoomOrder = bean;
        //判断是否可编辑
        String orderState = bean.order_state;
        String userCount = bean.userEditCount;
        String doctorCount = bean.doctorEditCount;
        // Locking needs all three values present and both counts numeric. For example, state "2"
        // with counts "1" and "1" locks the form; a count of "0", or a state other than "2",
        // leaves it editable.
        if (!TextUtils.isEmpty(orderState) && !TextUtils.isEmpty(userCount) && !TextUtils.isEmpty(doctorCount)) {
            try {
                int userEditCount = Integer.parseInt(userCount);
                // A count that is not a number makes parseInt throw; the catch swallows it and the
                // form stays editable.
                int doctorEditCount = Integer.parseInt(doctorCount);
                if (orderState.equals("2") && userEditCount > 0 && doctorEditCount > 0) {
                    editable = false;
                    lockEditing();
                }
            } catch (Exception e) {
            }
        }
        //Name
        String patientName = bean.patientName;
        // For name, and likewise mobile and sex below, the order's stored patient value wins and
        // the cached user's profile is the fallback.
        if (!TextUtils.isEmpty(patientName)) {
            mBinding.nameInput.setContent(patientName);
        } else {
            mBinding.nameInput.setContent(user.trueName);
        }
        //Age
        String patientAge = bean.patientAge;
        if (!TextUtils.isEmpty(patientAge)) {
            mBinding.ageInput.setContent(patientAge);
        } else if (!TextUtils.isEmpty(user.birthday)) {
            // Without a stored age, a set user.birthday is parsed as a long; with neither the age
            // is left empty. The age shown is the absolute difference of bothYear and currentYear,
            // so a difference of -3 still shows "3".
            long date = Long.parseLong(user.birthday);
            // joda-time reads the long as milliseconds since the epoch. Only calendar years are
            // subtracted, so the month and day of birth do not change the age shown.
            org.joda.time.DateTime dateTime = new org.joda.time.DateTime(date);
            int bothYear = dateTime.getYear();
            org.joda.time.DateTime now = org.joda.time.DateTime.now();
            int currentYear = now.getYear();
            mBinding.ageInput.setContent(("" + Math.abs(currentYear - bothYear)));
        }
        //Mobile
        String patientMobile = bean.patientMobile;
        if (!TextUtils.isEmpty(patientMobile)) {
            mBinding.telInput.setContent(patientMobile);
        } else {
            mBinding.telInput.setContent(user.mobile);
        }
        //Sex
        String patientSex = bean.patientSex;
        // Codes "1" and "2" map to the two options; any other code, or an empty one with no usable
        // user gender, leaves sex blank, which submit then refuses.
        if (!TextUtils.isEmpty(patientSex)) {
            if (patientSex.equals("1")) mBinding.sexInput.setOptionInfo("男");
            if (patientSex.equals("2")) mBinding.sexInput.setOptionInfo("女");
        } else {
            String sex = user.gender;
            if (!TextUtils.isEmpty(sex)) {
                if (sex.equals("1")) mBinding.sexInput.setOptionInfo("男");
                if (sex.equals("2")) mBinding.sexInput.setOptionInfo("女");
            }
        }
        //院区
        String acceptHospitalName = bean.hospitalName;
        // Hospital name and cost are shown as hint text and are never read back by submit.
        mBinding.chooseHospital.setHintInfo(acceptHospitalName);
        mBinding.remarkEditText.setText(bean.adviceRemark1);
        //费用
        String serviceConst = bean.costValue;
        mBinding.costZebra.setHintInfo(serviceConst + "元");
        //患者部分
        String adviceVoice1 = bean.adviceVoice1;
        // The patient's earlier recording is downloaded as type 1 into recordFile. A later submit
        // then counts it as a recording and uploads it again.
        if (!TextUtils.isEmpty(adviceVoice1)) {
            downloadAttachment(1, adviceVoice1);
        }
        String adviceImg1 = bean.adviceImg1;
        if (!TextUtils.isEmpty(adviceImg1)) {
            // Each comma-separated URL is downloaded separately into uploadFiles and uploadImages,
            // so earlier images are re-uploaded on submit like newly picked ones.
            String[] imgs = adviceImg1.split(",");
            for (String url : imgs) {
                downloadImage(url);
            }
        }
        //接诊医院端建议录音和图片 不在患者端图片里面
        String adviceImg = bean.adviceImg;
        // Advice images are not downloaded: each URL is stored as the item path and loaded by the
        // display adapter and preview.
        if (!TextUtils.isEmpty(adviceImg)) {
            String[] urls = adviceImg.split(",");
            for (int i = 0; i < urls.length; i++) {
                ImageItem item = new ImageItem();
                item.path = urls[i];
                adviceImages.add(item);
            }
            adviceImgAdapter.notifyDataSetChanged();
        }
        String adviceVoice = bean.adviceVoice;
        if (!TextUtils.isEmpty(adviceVoice)) {
            // The hospital's voice advice is downloaded as type 2 into playFile, which enables the
            // playback row.
            downloadAttachment(2, adviceVoice);
        }
        mBinding.remarkDocEditText.setText(bean.adviceRemark);
    }


    /**
     * Fetches the order by the service order's type and id and hands the result to bindOrder. On
     * error only a toast is shown, so workRoomOrder stays null.
     */
    private void loadOrder() {
        if (holdOnDialog == null) {
            holdOnDialog = new HoldOnDialog(this);
        }
        mApi.getOrderInfo(serviceBean.orderType, serviceBean.orderId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        holdOnDialog.show();
                    }

                    @Override
                    public void next(Object o) {
                        // The response is cast straight to the order bean before binding.
                        handleOrder((WorkRoomOrderBean) o);
                    }

                    @Override
                    public void error(String msg) {
                        holdOnDialog.dismiss();
                        toast(msg);
                    }

                    public void handleOrder(WorkRoomOrderBean data) {
                        holdOnDialog.dismiss();
                        bindOrder(data);
                    }
                });
    }

    /**
     * The patient's recording: set by recFinish or by a type 1 download, and cleared by the delete
     * dialog. Whether it is null decides the submit type.
     */
    private File recordFile;
    /**
     * totalTimeLength from the recorder turned into a string and shown as the recording's length.
     */
    private String recordLength;

    /**
     * Downloads one image URL off the main thread and appends the file to the upload lists. Each
     * call shows the shared loading dialog, so with several images running the first to finish
     * dismisses it for all.
     */
    private void downloadImage(String url) {
        if (holdOnDialog == null) {
            holdOnDialog = new HoldOnDialog(this);
        }
        Observable.just(url)
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        return loadFile(s);
                    }

                    public File loadFile(String url) throws Exception {
                        File result = null;
                        try {
                            // downloadOnly(...).get() blocks until Glide has the file, which is
                            // why map runs on Schedulers.io() and results are observed on the main
                            // thread.
                            result = Glide.with(ShiftHospitalOrderActivity.this).load(url).downloadOnly(0, 0).get();
                        } catch (InterruptedException e) {
                            // An interrupted or failed download is only printed, and the method
                            // returns null.
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        holdOnDialog.show();
                    }

                    @Override
                    public void next(Object o) {
                        handleImage((File) o);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                        holdOnDialog.dismiss();
                    }

                    public void handleImage(File file) {
                        holdOnDialog.dismiss();
                        if (file != null) {
                            // The downloaded file and a new ImageItem with its path are appended
                            // together, keeping the two lists aligned.
                            uploadFiles.add(file);
                            ImageItem item = new ImageItem();
                            item.path = file.getAbsolutePath();
                            uploadImages.add(item);
                            imgUploadAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Same download as downloadImage, but the file is routed by type: 1 is the patient's own
     * recording and 2 is the hospital's voice advice. Any other type downloads and discards the
     * file.
     */
    private void downloadAttachment(final int type, String url) {
        if (holdOnDialog == null) {
            holdOnDialog = new HoldOnDialog(this);
        }
        Observable.just(url)
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        return loadFile(s);
                    }

                    public File loadFile(String url) throws Exception {
                        File result = null;

                        try {
                            result = Glide.with(ShiftHospitalOrderActivity.this).load(url).downloadOnly(0, 0).get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        holdOnDialog.show();
                    }

                    @Override
                    public void next(Object o) {
                        handleAttachment((File) o);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                        holdOnDialog.dismiss();
                    }

                    public void handleAttachment(File file) {
                        holdOnDialog.dismiss();
                        if (file != null) {
                            if (type == 1) {
                                // A downloaded patient recording takes the same slot as a freshly
                                // made one, and its row is shown so it can be played or deleted.
                                recordFile = file;
                                //显示 录音布局
                                mBinding.voiceMeLayout.setVisibility(View.VISIBLE);
                            } else if (type == 2) {
                                //医生语音
                                playFile = file;
                                mBinding.voiceDocLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // Shows the patient section, hides the hospital-advice section and moves the accent
            // colour to the me tab.
            case R.id.tv_me:
                mBinding.meLayout.setVisibility(View.VISIBLE);
                mBinding.doctorLayout.setVisibility(View.GONE);
                mBinding.meTab.setTextColor(getResources().getColor(R.color.colorAccent));
                mBinding.doctorTab.setTextColor(getResources().getColor(R.color.colorTitleText));
                doctorMode = true;
                break;
            case R.id.tv_doc:
                // When doctorMode is already false the doctor tab is showing, so the click does
                // nothing.
                if (doctorMode == false) {
                    return;
                }
                mBinding.meLayout.setVisibility(View.GONE);
                mBinding.doctorLayout.setVisibility(View.VISIBLE);
                mBinding.meTab.setTextColor(getResources().getColor(R.color.colorTitleText));
                mBinding.doctorTab.setTextColor(getResources().getColor(R.color.colorAccent));
                doctorMode = false;
                break;
            case R.id.zi_sex:
                // Picker with the two sex options; the chosen text is written into sexInput
                // exactly as listed, which is what submit maps to 1 or 2.
                new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return Arrays.asList("男", "女");
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        mBinding.sexInput.setOptionInfo(content);
                    }
                });
                break;
            case R.id.zr_voice:
                // The dialog must be built first, because the record callbacks below write to
                // recordLengthText, voiceLineView and continueOrPauseIcon, which it creates.
                showRecordDialog();
                recordManager.setVoiceRecordListener(new VoiceManager.VoiceRecordCallBack() {
                    @Override
                    public void recDoing(long timerLength, String timerStr) {
                        // Elapsed time as text while recording; recVoiceGrade drives the volume
                        // waveform.
                        recordLengthText.setText(timerStr);
                    }

                    @Override
                    public void recVoiceGrade(int grade) {
                        voiceLineView.setVolume(grade);
                    }

                    @Override
                    public void recStart(boolean resend) {
                        // Starting or resuming shows the pause icon and moves the waveform on;
                        // pausing shows the continue icon and holds it.
                        continueOrPauseIcon.setImageResource(R.mipmap.icon_pause);
                        voiceLineView.setContinue();
                    }

                    @Override
                    public void recPause(String totalVoiceLength) {
                        continueOrPauseIcon.setImageResource(R.mipmap.icon_continue);
                        voiceLineView.setPause();
                    }

                    @Override
                    public void recFinish(long totalTimeLength, String totalTimeStr, String path) {
                        //录音完成,View--
                        mBinding.voiceMeLayout.setVisibility(View.VISIBLE);
                        // The finished recording replaces any earlier or downloaded one: its
                        // length is shown, its path becomes recordFile, and its row is shown.
                        recordLength = "" + totalTimeLength;
                        mBinding.voiceLength.setText(recordLength);
                        //录音文件
                        recordFile = new File(path);
                    }
                });
                //开始录音
                String _path;
                // The audio folder is /VoiceManager/audio under external storage when a card is
                // available, otherwise under the app's files directory.
                if (ApkUpdateUtils.sdcardIsAvaliable()) {
                    _path = Environment.getExternalStorageDirectory().getPath() + "/VoiceManager/audio";
                } else {
                    _path = this.getFilesDir().getPath() + "/VoiceManager/audio";
                }
                recordManager.startVoiceRecord(_path);
                break;
            case R.id.iv_delete:
                // Confirmation for removing the recording. On confirm recordFile is only set to
                // null and the row hidden; the file on disk is left where it is.
                final AlertDialog alertDialog = new AlertDialog(this) {
                    @Override
                    public String getContent() {
                        return "确认删除该录音?";
                    }
                };
                alertDialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        alertDialog.dismiss();
                        recordFile = null;
                        mBinding.voiceMeLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {
                        alertDialog.dismiss();
                    }
                });

                break;
            case R.id.ll_voice_me:
                // Toggles playback of the patient's own recording; the animation is taken from the
                // row's drawable each time and kept in recordAnimation for the play callbacks.
                if (recordFile != null) {
                    recordAnimation = (AnimationDrawable) mBinding.voiceImage.getDrawable();
                    if (!recordManager.isPlaying()) {
                        recordManager.startPlay(recordFile.getAbsolutePath());
                        recordAnimation.start();
                    } else {
                        recordManager.stopPlay();
                        recordAnimation.stop();
                    }
                }
                break;
        }
    }

    /**
     * Sets recordManager's play callbacks to drive recordAnimation, then builds and shows a fresh
     * recording dialog. Its buttons pause or resume recording and stop it; finishing then arrives
     * through recFinish.
     */
    private void showRecordDialog() {
        //录音管理器
        recordManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
            @Override
            public void playDoing(long totalTimeLength, String timeStr) {

            }

            @Override
            public void voiceTotalLength(long totalTimeLength, String totalTimeStr) {

            }

            @Override
            public void playFinish() {
                if (recordAnimation != null) {
                    recordAnimation.stop();
                }

            }

            @Override
            public void playStart() {
                if (recordAnimation != null) {
                    recordAnimation.start();
                }
            }

            @Override
            public void playPause() {
                if (recordAnimation != null) {
                    recordAnimation.stop();
                }
            }
        });
        recordDialog = new Dialog(this, R.style.record_voice_dialog);
        recordDialog.setContentView(R.layout.dialog_record_voice);
        // Touches outside the dialog are ignored, but back cancels it, and cancelling stops the
        // recording through the listener below.
        recordDialog.setCanceledOnTouchOutside(false);
        recordDialog.setCancelable(true);
        recordDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (recordManager != null) {
                    recordManager.stopVoiceRecord();
                }
            }
        });
        voiceIcon = (ImageView) recordDialog.findViewById(R.id.iv_voice);
        voiceLineView = (VoiceLineView) recordDialog.findViewById(R.id.voicLine);
        recordLengthText = (TextView) recordDialog.findViewById(R.id.tv_length);
        // The timer text starts at zero for each new dialog, before any recDoing update.
        recordLengthText.setText("00:00:00");
        continueOrPauseIcon = (ImageView) recordDialog.findViewById(R.id.iv_continue_or_pause);
        completeIcon = (ImageView) recordDialog.findViewById(R.id.iv_complete);
        recordDialog.show();
        continueOrPauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordManager != null) {
                    recordManager.pauseOrStartVoiceRecord();
                }
            }
        });
        // Stopping before dismissing lets the recorder finish the file, which then comes back
        // through recFinish.
        completeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordManager != null) {
                    recordManager.stopVoiceRecord();
                }
                recordDialog.dismiss();
            }
        });
    }

    /**
     * Hands the order to PayHelper.startPay with the user id, order number, cost as text, a label
     * and "1". When the payment SDK reports success, the payment state is queried and each query
     * outcome shows its own message. onError, onSuccess and onProcessing close the screen;
     * onCancelled and onTimeout only dismiss the dialog.
     */
    private void payOrder(final String orderNo) {
        // A separate dialog from holdOnDialog, shown when the state query starts and dismissed by
        // every query outcome.
        final HoldOnDialog payDialog = new HoldOnDialog(this);
        PayHelper.startPay(ShiftHospitalOrderActivity.this, mApi, mRxHelper, user.userId, orderNo, "" + serviceBean.orderCost, "预约转诊", "1", new com.ccb.ccbnetpay.message.CcbPayResultListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                PayHelper.queryPayState(mApi, mRxHelper, orderNo, new PayStateCallback() {
                    @Override
                    public void onError(String msg) {
                        payDialog.dismiss();
                        toast(msg);
                        // onError closes through finishLayout, while onSuccess and onProcessing
                        // below call finish directly.
                        finishLayout();
                    }

                    @Override
                    public void onSuccess() {
                        toast("订单支付失败");
                        payDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onProcessing() {
                        toast("订单支付成功");
                        payDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onCancelled() {
                        // Cancelled and timed-out states leave the screen open after the toast.
                        toast("该订单正在申请退款中..");
                        payDialog.dismiss();
                    }

                    @Override
                    public void onTimeout() {
                        toast("该订单退款申请成功");
                        payDialog.dismiss();
                    }

                    @Override
                    public void onStart() {
                        payDialog.show();
                    }
                });
            }

            @Override
            public void onFailed(String s) {
                // A payment SDK failure shows its message, dismisses the dialog and closes the
                // screen without querying the payment state.
                toast(s);
                payDialog.dismiss();
                finishLayout();
            }
        });
    }
}
