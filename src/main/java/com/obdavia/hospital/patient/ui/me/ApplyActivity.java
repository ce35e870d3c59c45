/*
 * Lets the user file a clinic application, or view and withdraw one that already exists. On create
 * it fetches the user's applications. If any exist, the form is filled read-only from the first
 * one and the submit button is set by its audit state. Otherwise the form stays editable: four
 * image pickers fill the File fields, and submit validates the fields, then runs a fixed chain of
 * four image uploads and a final submit, each step writing into the shared applyParams map. A
 * location listener, attached in onStart and detached in onStop, adds the coordinates and address
 * to the same map for as long as no application exists.
 */
package com.obdavia.hospital.patient.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.PatientEditBinding;
import com.obdavia.hospital.patient.bean.ApplyBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.helper.LocationHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.melvarex.base.RxObserver;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApplyActivity extends BaseActivity<PatientEditBinding> implements View.OnClickListener {
    /**
     * Each stays null until its picker returns an image in onActivityResult; verifyAndSubmit stops
     * with a toast while any of the four is still null.
     */
    private File idCardFrontFile, idCardBackFile, licenceFile, businessLicenseFile;
    /**
     * Shared request map, filled by the location listener, verifyAndSubmit and each upload
     * callback, and sent whole by submitApply. Repeated puts overwrite, so the latest location fix
     * and the latest upload URLs are what get sent.
     */
    private Map<String, Object> applyParams = new HashMap<>();
    private HoldOnDialog loadingDialog;
    /**
     * Set once loadApply finds an existing application. It stops the listener from writing
     * location data or the hint, and it sends submit clicks to the revoke path instead of
     * verifyAndSubmit.
     */
    private boolean applied;
    /**
     * Set by fillApply; revokeApply reads its id and returns early while it is null.
     */
    private ApplyBean applyBean;
    private User user;

    private LocationHelper locationHelper;
    /**
     * Fires on each location fix while started in onStart, and copies the fix into applyParams
     * before showing a hint.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Once an application is loaded the form is read-only, so the map and the hint are
            // left alone.
            if (applied) {
                return;
            }
            // The "" + prefix turns the doubles into strings; a null address string would become
            // the text "null".
            applyParams.put("uploadLongitude", "" + bdLocation.getLongitude());
            applyParams.put("uploadLatitude", "" + bdLocation.getLatitude());
            applyParams.put("uploadAddress", "" + bdLocation.getAddrStr());

            // Emits one placeholder item and observes it on the main thread, so the hint update
            // touches mBinding on the UI thread whatever thread delivered the fix.
            Observable.just("a")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver<String>() {
                        @Override
                        public void error(String msg) {

                        }

                        @Override
                        public void next(String s) {
                            showLocatedHint(s);
                        }

                        @Override
                        public void subscribe(Disposable d) {
                            // Tracked with the screen's other subscriptions in
                            // mCompositeDisposable.
                            mCompositeDisposable.add(d);
                        }

                        public void showLocatedHint(String address) {
                            // applied is checked again because loadApply can finish between the
                            // fix arriving and this main-thread callback running.
                            if (!applied) {
                                mBinding.zebraA.setHintInfo("已定位");
                            }
                        }
                    });
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cached user supplies the userId used by loadApply and by the applyId parameter in
        // verifyAndSubmit.
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        loadingDialog = new HoldOnDialog(this);
        // Sets a phone-number keyboard for the contact number field.
        mBinding.inputD.setInputType(InputType.TYPE_CLASS_PHONE);

        mBinding.frameA.setOnClickListener(this);
        mBinding.frameB.setOnClickListener(this);
        mBinding.frameD.setOnClickListener(this);
        mBinding.frameC.setOnClickListener(this);
        mBinding.submitText.setOnClickListener(this);

        // The existing-application check runs first; the form's mode depends on its result.
        loadApply();
    }

    private void loadApply() {
        // Only the first element of the returned list is used.
        mApi.listMyHospitalApplies(user.userId, "1", 1, 1000)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<ApplyBean>>() {
                    @Override
                    public void error(String msg) {
                        // Without knowing whether an application exists the screen cannot choose
                        // its mode, so a failure dismisses the dialog, shows the message and calls
                        // finishLayout.
                        loadingDialog.dismiss();
                        toast(msg);
                        finishLayout();
                    }

                    @Override
                    public void next(List<ApplyBean> applyBeans) {
                        handleApplyList(applyBeans);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // The loading dialog is shown as soon as the request is subscribed, and is
                        // dismissed in both the error and the result path.
                        loadingDialog.show();
                    }

                    public void handleApplyList(List<ApplyBean> applyBeans) {
                        loadingDialog.dismiss();
                        // An empty list leaves applied false and the form editable. A list of two
                        // or more fills the form from index 0 only.
                        if (applyBeans.size() > 0) {
                            applied = true;
                            fillApply(applyBeans.get(0));
                        }
                    }
                });
    }

    /**
     * Turns the screen into a read-only view of the given application and sets the submit button
     * to match its audit state. A null bean leaves the screen untouched.
     */
    private void fillApply(ApplyBean applyBean) {
        if (applyBean == null) {
            return;
        }
        this.applyBean = applyBean;

        // Locks every text input so the shown values cannot be edited.
        mBinding.inputC.setUnEdit();
        mBinding.inputA.setUnEdit();
        mBinding.inputB.setUnEdit();
        mBinding.inputD.setUnEdit();
        mBinding.editText.setEnabled(false);
        // The frames keep their click listeners from onCreate, so touch blockers are added on top
        // to stop them opening the image picker.
        mBinding.frameC.setOnTouchListener(new TouchBlocker());
        mBinding.frameD.setOnTouchListener(new TouchBlocker());
        mBinding.frameA.setOnTouchListener(new TouchBlocker());
        mBinding.frameB.setOnTouchListener(new TouchBlocker());

        mBinding.zebraA.setTitle("定位位置");
        mBinding.zebraB.setTitle("身份证正面:");
        mBinding.zebraC.setTitle("身份证反面:");
        mBinding.zebraD.setTitle("营业执照:");
        mBinding.zebraE.setTitle("医疗许可证:");

        if (!TextUtils.isEmpty(applyBean.name)) {
            mBinding.inputC.setContent(applyBean.name);
        }
        if (!TextUtils.isEmpty(applyBean.contactPerson)) {
            mBinding.inputB.setContent(applyBean.contactPerson);
        }
        if (!TextUtils.isEmpty(applyBean.uploadAddress)) {
            String uploadAddress = applyBean.uploadAddress;
            // Long values are cut to 14 characters plus "..", so a 20-character address shows as
            // 16 characters.
            if (uploadAddress.length() > 14) {
                uploadAddress = uploadAddress.substring(0, 14) + "..";
            }
            mBinding.zebraA.setHintInfo(uploadAddress);
        } else {
            mBinding.zebraA.setHintInfo("");
        }
        if (!TextUtils.isEmpty(applyBean.adress)) {
            String address = applyBean.adress;
            if (address.length() > 14) {
                address = address.substring(0, 14) + "..";
            }
            mBinding.inputA.setContent(address);
        }
        if (!TextUtils.isEmpty(applyBean.tel)) {
            mBinding.inputD.setContent(applyBean.tel);
        }
        if (!TextUtils.isEmpty(applyBean.applyRemark)) {
            mBinding.editText.setText(applyBean.applyRemark);
        } else {
            mBinding.editText.setHint("未填写");
        }
        // The imageA to imageD views are hidden; the four stored image URLs load into imageE to
        // imageH, with the placeholder shown until each one loads.
        mBinding.imageC.setVisibility(View.GONE);
        mBinding.imageA.setVisibility(View.GONE);
        mBinding.imageB.setVisibility(View.GONE);
        mBinding.imageD.setVisibility(View.GONE);

        GlideUtils.show(this, mBinding.imageE, applyBean.IDCardAddress1, R.mipmap.img_placeholde);
        GlideUtils.show(this, mBinding.imageF, applyBean.IDCardAddress2, R.mipmap.img_placeholde);
        GlideUtils.show(this, mBinding.imageH, applyBean.businessLicense, R.mipmap.img_placeholde);
        GlideUtils.show(this, mBinding.imageG, applyBean.licenceImage, R.mipmap.img_placeholde);

        // A missing audit state leaves the button text and its enabled state as they were.
        String isAudit = applyBean.isAudit;
        if (TextUtils.isEmpty(isAudit)) {
            return;
        }
        // "0" keeps the button enabled, so a click reaches the revoke branch in onClick. "1" and
        // "2" disable it. Any other value changes nothing.
        if (isAudit.equals("0")) {
            mBinding.submitText.setText("审核中,点击可撤回");
        } else if (isAudit.equals("1")) {
            mBinding.submitText.setText("审核通过!");
            mBinding.submitText.setEnabled(false);
        } else if (isAudit.equals("2")) {
            mBinding.submitText.setText("审核拒绝！");
            mBinding.submitText.setEnabled(false);
        }
    }

    /**
     * Withdraws the loaded application by id and calls finishLayout on success. It needs fillApply
     * to have set applyBean first.
     */
    private void revokeApply() {
        if (applyBean == null) {
            return;
        }
        loadingDialog.setTipMessage("撤回中..");
        // Success is handled in complete rather than next, since the observer's item type is Void
        // and carries no data.
        mApi.cancelOutletsApply(applyBean.id)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void error(String msg) {
                        loadingDialog.dismiss();
                        toast(msg);
                    }

                    @Override
                    public void next(Void aVoid) {
                        onRevokeResult(aVoid);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        loadingDialog.show();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        loadingDialog.dismiss();
                        toast("撤回成功");
                        finishLayout();
                    }

                    public void onRevokeResult(Void aVoid) {

                    }
                });
    }

    /**
     * The last step of the upload chain. It sends applyParams, which by now holds the form fields,
     * the location data and all four image URLs. It does not show the dialog itself, because the
     * uploads have already shown it.
     */
    private void submitApply() {
        mApi.applyHospital(applyParams)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<Void>() {
                    // A failure here also calls finishLayout, the same as a failure in any upload
                    // step.
                    @Override
                    public void error(String msg) {
                        toast(msg);
                        loadingDialog.dismiss();
                        finishLayout();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void next(Void aVoid) {
                        onSubmitResult(aVoid);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        loadingDialog.dismiss();
                        toast("申请成功");
                        finishLayout();
                    }

                    public void onSubmitResult(Void aVoid) {

                    }
                });
    }

    /**
     * Fourth upload in the chain. It sends licenceFile and, on success, stores the returned URL
     * under licenceImage before calling submitApply.
     */
    private void uploadLicence() {
        Map<String, RequestBody> map = new LinkedHashMap<>();
        // The picked file is wrapped as the request body of one multipart part.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), licenceFile);
        // The key closes the quoted part name and adds a fileName attribute. When the key is
        // quoted as the part name, the part carries a file name such as
        // <millis>_licenceImage.jpeg, and the millisecond prefix varies the name from one upload
        // to the next.
        map.put("file\";fileName=\"" + System.currentTimeMillis() + "_licenceImage" + ".jpeg", requestBody);

        Map<String, Object> nameParams = new HashMap<>();
        // Every upload step sends the same two parameters: an empty sessionId and feature "apply".
        nameParams.put("sessionId", "");
        nameParams.put("feature", "apply");
        mApi.uploadImages(nameParams, map)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<ImageUploadBean>>() {
                    // A failed upload ends the whole chain: the later uploads and the submit are
                    // never started.
                    @Override
                    public void error(String msg) {
                        toast(msg);
                        loadingDialog.dismiss();
                        finishLayout();
                    }

                    @Override
                    public void next(List<ImageUploadBean> imageUploadBeans) {
                        onLicenceUploaded(imageUploadBeans);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        loadingDialog.show();
                    }

                    // Uses only the first returned item's accessUrl; an empty list would make
                    // get(0) throw.
                    public void onLicenceUploaded(List<ImageUploadBean> imageUploadBeans) {
                        //传下参数
                        applyParams.put("licenceImage", imageUploadBeans.get(0).accessUrl);
                        //开始提交申请
                        submitApply();
                    }
                });

    }

    /**
     * Third upload in the chain. It stores the URL under businessLicense, then starts
     * uploadLicence.
     */
    private void uploadBusinessLicence() {
        Map<String, RequestBody> map = new LinkedHashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), businessLicenseFile);
        map.put("file\";fileName=\"" + System.currentTimeMillis() + "_businessLicense" + ".jpeg", requestBody);

        Map<String, Object> nameParams = new HashMap<>();
        nameParams.put("sessionId", "");
        nameParams.put("feature", "apply");
        // Same request shape as the other uploads; only the file and the name suffix differ.
        mApi.uploadImages(nameParams, map)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<ImageUploadBean>>() {
                    @Override
                    public void error(String msg) {
                        toast(msg);
                        loadingDialog.dismiss();
                        finishLayout();
                    }

                    @Override
                    public void next(List<ImageUploadBean> imageUploadBeans) {
                        onBusinessLicenceUploaded(imageUploadBeans);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        loadingDialog.show();
                    }

                    // Depends on the earlier steps having already put both ID card URLs into
                    // applyParams.
                    public void onBusinessLicenceUploaded(List<ImageUploadBean> imageUploadBeans) {
                        applyParams.put("businessLicense", imageUploadBeans.get(0).accessUrl);
                        //开始上传申请图片
                        uploadLicence();
                    }
                });

    }

    /**
     * Second upload in the chain. It stores the back-side URL under IDCardAddress2, then starts
     * uploadBusinessLicence.
     */
    private void uploadIdCardBack() {
        Map<String, RequestBody> map = new LinkedHashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), idCardBackFile);
        map.put("file\";fileName=\"" + System.currentTimeMillis() + "_IDCardAddress2" + ".jpeg", requestBody);

        Map<String, Object> nameParams = new HashMap<>();
        nameParams.put("sessionId", "");
        nameParams.put("feature", "apply");

        // Each step shows the loading dialog again on subscribe, so the dialog stays up across the
        // whole chain.
        mApi.uploadImages(nameParams, map)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<ImageUploadBean>>() {
                    @Override
                    public void error(String msg) {
                        toast(msg);
                        loadingDialog.dismiss();
                        finishLayout();
                    }

                    @Override
                    public void next(List<ImageUploadBean> imageUploadBeans) {
                        onIdCardBackUploaded(imageUploadBeans);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        loadingDialog.show();
                    }

                    public void onIdCardBackUploaded(List<ImageUploadBean> imageUploadBeans) {
                        applyParams.put("IDCardAddress2", imageUploadBeans.get(0).accessUrl);
                        //上传营业执照
                        uploadBusinessLicence();
                    }
                });
    }

    /**
     * Entry point of the upload chain, called only by verifyAndSubmit after every file has been
     * checked as non-null. The tip message is set once here for every later step.
     */
    private void uploadIdCardFront() {
        loadingDialog.setTipMessage("提交中..");
        Map<String, RequestBody> map = new LinkedHashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), idCardFrontFile);
        map.put("file\";fileName=\"" + System.currentTimeMillis() + "_IDCardAddress1" + ".jpeg", requestBody);

        Map<String, Object> nameParams = new HashMap<>();
        nameParams.put("sessionId", "");
        nameParams.put("feature", "apply");

        mApi.uploadImages(nameParams, map)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<ImageUploadBean>>() {
                    @Override
                    public void error(String msg) {
                        toast(msg);
                        loadingDialog.dismiss();
                        finishLayout();
                    }

                    @Override
                    public void next(List<ImageUploadBean> imageUploadBeans) {
                        onIdCardFrontUploaded(imageUploadBeans);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // The dialog shown here stays open until a later step's error handler or
                        // submitApply's completion dismisses it.
                        loadingDialog.show();
                    }

                    // Stores the front-side URL under IDCardAddress1, then moves to the back side,
                    // keeping the fixed order of the four uploads.
                    public void onIdCardFrontUploaded(List<ImageUploadBean> imageUploadBeans) {
                        applyParams.put("IDCardAddress1", imageUploadBeans.get(0).accessUrl);
                        //上传ID反面
                        uploadIdCardBack();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's item result code is handled. The image path comes from mImagePicker's
        // selected list rather than from the intent, which is only checked for null.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 1 && data != null) {
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                // Cancelling or selecting nothing leaves the earlier file and preview as they
                // were.
                if (images == null || images.size() == 0) {
                    return;
                }
                // Single-selection mode means only index 0 matters; picking again replaces the
                // earlier file.
                String path = images.get(0).path;
                idCardFrontFile = new File(path);
                GlideUtils.show(this, mBinding.imageE, path, R.mipmap.img_placeholde);
                mBinding.imageA.setVisibility(View.GONE);
            }
            if (requestCode == 2 && data != null) {
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                if (images == null || images.size() == 0) {
                    return;
                }
                String path = images.get(0).path;
                idCardBackFile = new File(path);
                GlideUtils.show(this, mBinding.imageF, path, R.mipmap.img_placeholde);
                mBinding.imageB.setVisibility(View.GONE);
            }
            if (requestCode == 3 && data != null) {
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                if (images == null || images.size() == 0) {
                    return;
                }
                String path = images.get(0).path;
                businessLicenseFile = new File(path);
                GlideUtils.show(this, mBinding.imageH, path, R.mipmap.img_placeholde);
                mBinding.imageD.setVisibility(View.GONE);
            }
            if (requestCode == 4 && data != null) {
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                if (images == null || images.size() == 0) {
                    return;
                }
                String path = images.get(0).path;
                licenceFile = new File(path);
                GlideUtils.show(this, mBinding.imageG, path, R.mipmap.img_placeholde);
                mBinding.imageC.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_yyz:
                // Rectangle crop, one image at a time, with the camera tile shown.
                mImagePicker.setStyle(CropImageView.Style.RECTANGLE);
                mImagePicker.setMultiMode(false);
                mImagePicker.setShowCamera(true);
                startActivityForResult(new Intent(this, ImageGridActivity.class), 3);
                break;
            case R.id.fl_xkz:
                mImagePicker.setStyle(CropImageView.Style.RECTANGLE);
                mImagePicker.setMultiMode(false);
                mImagePicker.setShowCamera(true);
                startActivityForResult(new Intent(this, ImageGridActivity.class), 4);
                break;
            case R.id.fl_add_a:
                mImagePicker.setStyle(CropImageView.Style.RECTANGLE);
                mImagePicker.setMultiMode(false);
                mImagePicker.setShowCamera(true);
                startActivityForResult(new Intent(this, ImageGridActivity.class), 1);
                break;
            case R.id.fl_add_b:
                mImagePicker.setStyle(CropImageView.Style.RECTANGLE);
                mImagePicker.setMultiMode(false);
                mImagePicker.setShowCamera(true);
                startActivityForResult(new Intent(this, ImageGridActivity.class), 2);
                break;
            case R.id.tv_commit:
                // With an application loaded, the button switches to revoke: a confirm dialog is
                // built whose sure action dismisses it and calls revokeApply.
                if (applied && applyBean != null) {
                    AlertDialog dialog = new AlertDialog(this) {
                        @Override
                        public String getContent() {
                            return "确认撤回？";
                        }
                    };
                    dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                        @Override
                        public void onSure() {
                            dialog.dismiss();
                            revokeApply();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                    // Returns so that an existing application never reaches verifyAndSubmit.
                    return;
                }
                verifyAndSubmit();
                break;
        }
    }

    /**
     * Checks the text fields, then the four files, in a fixed order, and stops at the first one
     * missing with its own toast. Only when all are present does it copy the fields into
     * applyParams and start the upload chain.
     */
    private void verifyAndSubmit() {
        String title = mBinding.inputC.getContent();
        String phone = mBinding.inputD.getContent();
        String manName = mBinding.inputB.getContent();
        String adress = mBinding.inputA.getContent();
        // The remark is the only field with no emptiness check; an empty remark is sent as an
        // empty string.
        String notice = mBinding.editText.getText().toString();

        if (TextUtils.isEmpty(title)) {
            toast("请填写诊所名称");
            return;
        }
        if (TextUtils.isEmpty(manName)) {
            toast("请填写法人名称");
            return;
        }
        if (TextUtils.isEmpty(adress)) {
            toast("请填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            toast("请填写联系电话");
            return;
        }
        if (idCardFrontFile == null) {
            toast("请添加身份证正面");
            return;
        }
        if (idCardBackFile == null) {
            toast("请添加身份证反面");
            return;
        }
        if (businessLicenseFile == null) {
            toast("请添加营业执照");
            return;
        }
        if (licenceFile == null) {
            toast("请添加医疗许可证");
            return;
        }

        //放进提交参数中
        applyParams.put("adress", adress);
        // The remark, title and contact values go in under the keys applyRemark, tabName and
        // contactPerson.
        applyParams.put("applyRemark", notice);
        applyParams.put("tabName", title);
        applyParams.put("contactPerson", manName);
        applyParams.put("tel", phone);
        // The numeric userId is turned into a string by concatenation.
        applyParams.put("applyId", "" + user.userId);
        // Fixed codes sent with every application; they do not depend on form input.
        applyParams.put("applyType", "2");
        applyParams.put("applyClass", "1");

        //开始上传申请图片
        uploadIdCardFront();
    }

    @Override
    protected void onStart() {
        super.onStart();
        locationHelper = new LocationHelper(this);
        locationHelper.addListener(locationListener);
        locationHelper.startLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (locationHelper != null) {
            locationHelper.removeListener(locationListener);
            locationHelper.stopLocation();
        }
    }

    // Consumes every touch so the picker frames can no longer be used
    private class TouchBlocker implements View.OnTouchListener {
        /**
         * Returning true consumes the touch before any click is recognised, so the OnClickListener
         * set in onCreate never fires on a blocked frame.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }

    @Override
    protected boolean awalysHide() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply;
    }
}
