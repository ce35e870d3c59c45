/*
 * Runs a clinic application form that has two modes, picked by the result of loadApplyList. If the
 * user already has an application, showApply makes the form read-only and shows the stored data
 * and audit state, and the commit button becomes a withdraw action. Otherwise the user picks three
 * photos through the shared mImagePicker with request codes 1, 2 and 3. Submitting runs a strict
 * chain: validateAndSubmit, then uploadIdCardFront, uploadIdCardBack, uploadBusinessLicense and
 * finally submitApply. Each step writes into the shared params map that the last step sends.
 * Location updates, active between onStart and onStop, also add coordinates to params until an
 * application exists.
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
import com.obdavia.hospital.patient.binding.ApplyCardBinding;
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

/**
 * Each network call adds its disposable to mCompositeDisposable. Every failure path in the load
 * and upload calls dismisses loadingDialog and calls finishLayout.
 */
public class ApplyCardActivity extends BaseActivity<ApplyCardBinding> implements View.OnClickListener {

    /**
     * Shared by every request. It is shown when a request subscribes and dismissed on completion
     * or error. During submission it stays open across all four chained calls.
     */
    private HoldOnDialog loadingDialog;

    /**
     * Set only in onActivityResult from the picker's first selected image. validateAndSubmit
     * requires all three files before any upload starts.
     */
    private File idCardFrontFile;
    private File idCardBackFile;
    private File businessLicenseFile;

    /**
     * Becomes true once loadApplyList finds at least one application. From then on, location
     * updates are ignored and the commit button withdraws instead of submitting.
     */
    private boolean hasApply;

    private User user;
    private ApplyBean applyBean;

    private LocationHelper locationHelper;

    /**
     * Filled by three sources: the location callback (coordinates and address), validateAndSubmit
     * (form fields) and each upload step (returned image URL). It is sent as one request by
     * submitApply.
     */
    private Map<String, Object> params = new HashMap<>();

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Once an application exists, location fixes are dropped, so params and the location
            // hint keep the submitted state.
            if (hasApply) return;

            // Coordinates are stored as strings by concatenating with "", for example a longitude
            // double becomes its decimal text.
            params.put("uploadLongitude", "" + bdLocation.getLongitude());
            params.put("uploadLatitude", "" + bdLocation.getLatitude());
            params.put("uploadAddress", "" + bdLocation.getAddrStr());

            // The emission is observed on the main thread, so the hint change below runs there.
            // Its disposable joins mCompositeDisposable.
            Observable.just("a").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<String>() {
                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void next(String s) {
                  showLocated(s);
                }

                @Override
                public void error(String message) {

                }

                public void showLocated(String address) {
                    // hasApply is checked again because loadApplyList may have finished between
                    // the location callback and this main-thread delivery.
                    if (!hasApply) {
                        mBinding.locationItem.setHintInfo("已定位");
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
        // user.userId from this cached model is used by loadApplyList and by the applyId sent on
        // submit.
        user = mCacheUtils.getModel(User.class);

        mBinding.titleBar.setOnTitleBarListener(this);

        loadingDialog = new HoldOnDialog(this);
        mBinding.telItem.setInputType(InputType.TYPE_CLASS_PHONE);

        mBinding.addIdCardFrontLayout.setOnClickListener(this);
        mBinding.addIdCardBackLayout.setOnClickListener(this);
        mBinding.addLicenseLayout.setOnClickListener(this);
        mBinding.commitText.setOnClickListener(this);

        // The answer decides the mode: an empty list leaves the form editable, and a non-empty one
        // locks it.
        loadApplyList();
    }

    private void loadApplyList() {
        // Asks for page 1 with up to 1000 entries of type "2". Only the first entry is ever
        // displayed.
        mApi.listMyHospitalApplies(user.userId, "2", 1, 1000).compose(mRxHelper.apply()).subscribe(new RxObserver<List<ApplyBean>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                loadingDialog.show();
            }

            @Override
            public void next(List<ApplyBean> list) {
               showApplyList(list);
            }

            @Override
            public void error(String message) {
                loadingDialog.dismiss();
                toast(message);

                // If the existing applications can't be loaded, the screen is closed rather than
                // left in an unknown mode.
                finishLayout();
            }

            public void showApplyList(List<ApplyBean> list) {
                loadingDialog.dismiss();
                if (list.size() > 0) {
                    hasApply = true;
                    showApply(list.get(0));
                }
            }
        });
    }

    /**
     * Makes the form read-only and shows an existing application. The text items are locked, and
     * TouchBlocker is installed on the three image layouts so their click listeners never fire.
     */
    private void showApply(ApplyBean applyBean) {
        if (applyBean == null) {
            return;
        }
        this.applyBean = applyBean;
        mBinding.nameItem.setUnEdit();
        mBinding.addressItem.setUnEdit();
        mBinding.contactPersonItem.setUnEdit();
        mBinding.telItem.setUnEdit();
        mBinding.remarkEdit.setEnabled(false);
        mBinding.addLicenseLayout.setOnTouchListener(new TouchBlocker());
        mBinding.addIdCardFrontLayout.setOnTouchListener(new TouchBlocker());
        mBinding.addIdCardBackLayout.setOnTouchListener(new TouchBlocker());

        mBinding.locationItem.setTitle("定位位置");
        mBinding.idCardFrontItem.setTitle("身份证正面:");
        mBinding.idCardBackItem.setTitle("身份证反面:");
        mBinding.licenseItem.setTitle("营业执照:");

        if(!TextUtils.isEmpty(applyBean.name)){
            mBinding.nameItem.setContent(applyBean.name);
        }
        if(!TextUtils.isEmpty(applyBean.contactPerson)){
            mBinding.contactPersonItem.setContent(applyBean.contactPerson);
        }
        if(!TextUtils.isEmpty(applyBean.uploadAddress)){
            String address = applyBean.uploadAddress;
            // Long addresses are cut to 14 characters plus "..", so a 20-character address shows
            // as 16 characters.
            if(address.length() > 14) {
                address = address.substring(0, 14) + "..";
            }
            mBinding.locationItem.setHintInfo(address);
        }else {
            mBinding.locationItem.setHintInfo("");
        }

        if(!TextUtils.isEmpty(applyBean.adress)){
            String address = applyBean.adress;
            if(address.length() > 14) {
                address = address.substring(0, 14) + "..";
            }
            mBinding.addressItem.setContent(address);
        }

        if(!TextUtils.isEmpty(applyBean.tel)){
            mBinding.telItem.setContent(applyBean.tel);
        }
        if(!TextUtils.isEmpty(applyBean.applyRemark)){
            mBinding.remarkEdit.setText(applyBean.applyRemark);
        }else {
            mBinding.remarkEdit.setHint("未填写");
        }

        // The add placeholders are hidden so the server images loaded below are visible.
        mBinding.idCardFrontAddView.setVisibility(View.GONE);
        mBinding.idCardBackAddView.setVisibility(View.GONE);
        mBinding.licenseAddView.setVisibility(View.GONE);

        GlideUtils.show(this, mBinding.idCardFrontImage, applyBean.IDCardAddress1, R.mipmap.img_placeholde);
        GlideUtils.show(this, mBinding.idCardBackImage, applyBean.IDCardAddress2, R.mipmap.img_placeholde);
        GlideUtils.show(this, mBinding.licenseImage, applyBean.businessLicense, R.mipmap.img_placeholde);

        String isAudit = applyBean.isAudit;
        if (TextUtils.isEmpty(isAudit)) {
            return;
        }

        // Status "0" leaves the button enabled, and onClick then takes the withdraw path because
        // hasApply is true. Statuses "1" and "2" disable it. Any other value keeps the default
        // button text.
        if (isAudit.equals("0")) {
            mBinding.commitText.setText("审核中,点击可撤回");
        } else if (isAudit.equals("1")) {
            mBinding.commitText.setText("审核通过!");
            mBinding.commitText.setEnabled(false);
        } else if (isAudit.equals("2")) {
            mBinding.commitText.setText("审核拒绝！");
            mBinding.commitText.setEnabled(false);
        }
    }

    /**
     * Cancels the stored application by its id. The next handler does nothing, and the success
     * toast and screen close happen in complete().
     */
    private void withdrawApply() {
        if (applyBean == null) {
            return;
        }
        loadingDialog.setTipMessage("撤回中..");
        mApi.cancelOutletsApply(applyBean.id).compose(mRxHelper.apply()).subscribe(new RxObserver<Void>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                loadingDialog.show();
            }

            @Override
            public void next(Void aVoid) {
                showWithdrawResult(aVoid);
            }

            @Override
            public void error(String message) {
                loadingDialog.dismiss();
                toast(message);
            }

            public void showWithdrawResult(Void aVoid) {
            }

            @Override
            public void complete() {
                super.complete();
                loadingDialog.dismiss();
                toast("撤回成功");
                finishLayout();
            }
        });
    }

    /**
     * Final step of the submit chain: sends params, which by now holds form fields, location data
     * and all three image URLs. Both success and failure close the screen.
     */
    private void submitApply() {
        mApi.applyHospital(params).compose(mRxHelper.apply()).subscribe(new RxObserver<Void>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Void aVoid) {
                showSubmitResult(aVoid);
            }

            @Override
            public void error(String message) {
                toast(message);
                loadingDialog.dismiss();

                finishLayout();
                loadingDialog.dismiss();
            }

            public void showSubmitResult(Void aVoid) {
            }

            @Override
            public void complete() {
                super.complete();
                loadingDialog.dismiss();
                toast("申请成功");
                finishLayout();
            }
        });
    }

    /**
     * Third upload step. It sends the license file as one multipart entry, stores the first
     * returned accessUrl under "businessLicense", then calls submitApply.
     */
    private void uploadBusinessLicense() {
        Map<String, RequestBody> imageMap = new LinkedHashMap<>();
        RequestBody businessLicenseResult = RequestBody.create(MediaType.parse("multipart/form-data"), businessLicenseFile);
        // The map key places a quoted fileName after the part name "file", built as the current
        // millis plus "_businessLicense.jpeg", so repeated uploads get distinct names.
        imageMap.put("file\";fileName=\"" + System.currentTimeMillis() + "_businessLicense" + ".jpeg", businessLicenseResult);

        Map<String, Object> oParams = new HashMap<>();
        oParams.put("sessionId", "");
        oParams.put("feature", "apply");

        mApi.uploadImages(oParams, imageMap).compose(mRxHelper.apply()).subscribe(new RxObserver<List<ImageUploadBean>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                loadingDialog.show();
            }

            @Override
            public void next(List<ImageUploadBean> imageUploadBeans) {
                showBusinessLicenseUrl(imageUploadBeans);
            }

            @Override
            public void error(String message) {
                toast(message);
                loadingDialog.dismiss();

                finishLayout();
            }

            public void showBusinessLicenseUrl(List<ImageUploadBean> imageUploadBeans) {
                // Only the first returned item is read, matching the single file sent.
                params.put("businessLicense", imageUploadBeans.get(0).accessUrl);
                submitApply();
            }
        });
    }

    /**
     * Second upload step. It stores the back-side URL under "IDCardAddress2" and then starts
     * uploadBusinessLicense, so the uploads run one after another, never in parallel.
     */
    private void uploadIdCardBack() {
        Map<String, RequestBody> imageMap = new LinkedHashMap<>();
        RequestBody idCardBackResult = RequestBody.create(MediaType.parse("multipart/form-data"), idCardBackFile);
        imageMap.put("file\";fileName=\"" + System.currentTimeMillis() + "_IDCardAddress2" + ".jpeg", idCardBackResult);

        Map<String, Object> oParams = new HashMap<>();
        oParams.put("sessionId", "");
        oParams.put("feature", "apply");

        mApi.uploadImages(oParams, imageMap).compose(mRxHelper.apply()).subscribe(new RxObserver<List<ImageUploadBean>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                loadingDialog.show();
            }

            @Override
            public void next(List<ImageUploadBean> imageUploadBeans) {
               showIdCardBackUrl(imageUploadBeans);
            }

            @Override
            public void error(String message) {
                toast(message);
                loadingDialog.dismiss();

                finishLayout();
            }

            public void showIdCardBackUrl(List<ImageUploadBean> imageUploadBeans) {
                params.put("IDCardAddress2", imageUploadBeans.get(0).accessUrl);
                uploadBusinessLicense();
            }
        });
    }

    /**
     * First step of the submit chain. The tip message is set once here and remains for the later
     * uploads that reuse loadingDialog.
     */
    private void uploadIdCardFront() {
        loadingDialog.setTipMessage("提交中..");
        Map<String, RequestBody> imageMap = new LinkedHashMap<>();
        RequestBody idCardFrontResult = RequestBody.create(MediaType.parse("multipart/form-data"), idCardFrontFile);
        imageMap.put("file\";fileName=\"" + System.currentTimeMillis() + "_IDCardAddress1" + ".jpeg", idCardFrontResult);

        Map<String, Object> oParams = new HashMap<>();
        oParams.put("sessionId", "");
        oParams.put("feature", "apply");
        mApi.uploadImages(oParams, imageMap).compose(mRxHelper.apply()).subscribe(new RxObserver<List<ImageUploadBean>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                loadingDialog.show();
            }

            @Override
            public void next(List<ImageUploadBean> imageUploadBeans) {
                showIdCardFrontUrl(imageUploadBeans);
            }

            @Override
            public void error(String message) {
                toast(message);
                loadingDialog.dismiss();
                finishLayout();
            }

            public void showIdCardFrontUrl(List<ImageUploadBean> imageUploadBeans) {
                // The next step starts only after this URL is in params. A failure at any step
                // ends the chain and closes the screen.
                params.put("IDCardAddress1", imageUploadBeans.get(0).accessUrl);
                uploadIdCardBack();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_CODE_ITEMS results are handled. Request codes 1, 2 and 3 match the ones started
        // in onClick.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (requestCode == 1 && data != null) {
                // The chosen images come from the shared mImagePicker, not from the Intent. data
                // is only checked for null. Multi mode is off, so the first image is the one
                // picked.
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                // An empty selection returns without changing the previously chosen file.
                if (images == null || images.size() == 0) return;

                String path = images.get(0).path;
                idCardFrontFile = new File(path);
                GlideUtils.show(this, mBinding.idCardFrontImage, path, R.mipmap.img_placeholde);
                mBinding.idCardFrontAddView.setVisibility(View.GONE);
            }
            if (requestCode == 2 && data != null) {
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                if (images == null || images.size() == 0) return;

                String path = images.get(0).path;
                idCardBackFile = new File(path);
                GlideUtils.show(this, mBinding.idCardBackImage, path, R.mipmap.img_placeholde);
                mBinding.idCardBackAddView.setVisibility(View.GONE);
            }
            if (requestCode == 3 && data != null) {
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                if (images == null || images.size() == 0) return;

                String path = images.get(0).path;
                businessLicenseFile = new File(path);
                GlideUtils.show(this, mBinding.licenseImage, path, R.mipmap.img_placeholde);
                mBinding.licenseAddView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_card;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each layout opens the same single-image picker and differs only in request code: 1
            // for the ID front, 2 for the ID back and 3 for the license. onActivityResult maps
            // these codes back to files.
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
            case R.id.fl_yyz:
                mImagePicker.setStyle(CropImageView.Style.RECTANGLE);
                mImagePicker.setMultiMode(false);
                mImagePicker.setShowCamera(true);
                startActivityForResult(new Intent(this, ImageGridActivity.class), 3);
                break;
            case R.id.tv_commit:
                // Requires an existing, loaded application; in that case a confirmation dialog
                // leads to withdrawApply. Otherwise a new application is validated and submitted.
                if (hasApply && applyBean != null) {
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
                            withdrawApply();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                } else {
                      validateAndSubmit();
                }

                break;
        }
    }

    /**
     * Checks run in a fixed order (name, contact person, address, phone, then the three images).
     * The first missing one shows a toast and stops. Only when all pass are the fields copied into
     * params and the upload chain started.
     */
    private void validateAndSubmit() {
        String name = mBinding.nameItem.getContent();
        String tel = mBinding.telItem.getContent();
        String contactPerson = mBinding.contactPersonItem.getContent();
        String address = mBinding.addressItem.getContent();
        String remark = mBinding.remarkEdit.getText().toString();

        if(TextUtils.isEmpty(name)) {
            toast("请填写诊所名称");
            return;
        }

        if(TextUtils.isEmpty(contactPerson)) {
            toast("请填写法人名称");
            return;
        }

        if(TextUtils.isEmpty(address)) {
            toast("请填写详细地址");
            return;
        }

        if(TextUtils.isEmpty(tel)) {
            toast("请填写联系电话");
            return;
        }

        if(idCardFrontFile == null) {
            toast("请添加身份证正面");
            return;
        }

        if(idCardBackFile == null) {
            toast("请添加身份证反面");
            return;
        }

        if(businessLicenseFile == null) {
            toast("请添加营业执照");
            return;
        }
        params.put("adress", address);
        params.put("applyRemark", remark);
        // The clinic name is sent under the key "tabName".
        params.put("tabName", name);
        params.put("contactPerson", contactPerson);
        params.put("tel", tel);

        // applyType and applyClass are both fixed at "2", the same value used to query existing
        // applications.
        params.put("applyId", "" + user.userId);
        params.put("applyType", "2");
        params.put("applyClass", "2");

        uploadIdCardFront();
    }

    /**
     * Returning true consumes every touch, so a view with this listener never performs its click.
     */
    private class TouchBlocker implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new helper is created on each start. onStop removes the listener and stops it, so no
        // fixes arrive while the screen is hidden.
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
}
