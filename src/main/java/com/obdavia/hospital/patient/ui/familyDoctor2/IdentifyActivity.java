/*
 * Runs an identity-verification form in two modes chosen by the isFromOrder extra: editing the
 * signed-in user's own record, or showing a family member's record with images disabled and no
 * submit wiring. Loading fetches a record and fillForm copies it in, downloading stored ID-card
 * photos to local files that become frontImage and backImage, as picked photos do. submit
 * validates, then either saves the text alone or chains compression, the text save and two
 * uploads, reporting progress as uiHandler messages 0 to 3. Message 3 opens FamilyMemberActivity
 * and deletes the old record images; a QyFmDocSuccussEvent closes the screen.
 */
package com.obdavia.hospital.patient.ui.familyDoctor2;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.RegisterFormBaseBinding;
import com.obdavia.hospital.patient.bean.FamilyDocOrderParamBean;
import com.obdavia.hospital.patient.bean.ListFamilyBean;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.obdavia.hospital.patient.bean.RecordIdBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.UserIdentifyBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.melvarex.base.RxObserver;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.image.advanceLuban.Luban;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 身份认证
 *
 */
public class IdentifyActivity extends BaseActivity<RegisterFormBaseBinding>
        implements View.OnClickListener {

    /**
     * Local file for the ID card's front side, set either by the picker result for request code 1
     * or by downloading the stored image in loadImageToView; submit treats null as no front image.
     */
    private File frontImage;
    /**
     * Back-side counterpart of frontImage, set for request code 2 or image type 2.
     */
    private File backImage;

    /**
     * Signed-in user read from the cache in onCreate; its userId selects the record
     * loadUserIdentify fetches and is sent as userId on submit.
     */
    private User user;

    /**
     * Record last loaded from the server; null until a load succeeds. A non-empty recordId marks
     * an existing record: fillForm locks the form, submit sends the recordId and relation back,
     * and after a successful upload its old images are deleted.
     */
    private UserIdentifyBean identifyBean;
    /**
     * Shared progress dialog for loads and submission; created in onCreate for the user's own
     * record, otherwise lazily by the load and submit methods.
     */
    private HoldOnDialog loadingDialog;
    /**
     * Reused on every submit: cleared, then filled front first and back second, so the compressed
     * list keeps that order.
     */
    private List<File> selectedFiles = new ArrayList<>();
    /**
     * Compressed files from Luban, kept here so the later flatMap steps can reach them; index 0 is
     * uploaded as the front image and index 1 as the back.
     */
    private List<File> uploadFiles;
    /**
     * Record id returned by the text save, used as sessionId for both image uploads.
     */
    private String recordId;
    /**
     * Order data forwarded unchanged to FamilyMemberActivity; stays null when the param extra is
     * absent or fails to cast, since that exception is ignored.
     */
    private FamilyDocOrderParamBean orderParam;
    private boolean isFromOrder;
    private ListFamilyBean familyBean;

    /**
     * Closes the screen when a QyFmDocSuccussEvent is posted; events arrive only while registered,
     * between onCreate and onDestroy.
     */
    @Subscribe
    public void onEvent(QyFmDocSuccussEvent bean) {
        finish();
    }

    @Override
    protected boolean awalysHide() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarding with isRegistered avoids unregistering a subscriber that EventBus does not
        // hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Registers with EventBus first so an event posted while the form is open closes it. The
     * launching intent must carry extras, since getBoolean is called on them directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        user = mCacheUtils.getModel(User.class);

        //获取数据
        Bundle extras = getIntent().getExtras();
        isFromOrder = extras.getBoolean("isFromOrder");

        // Own-record mode: wires the sex picker, both image frames, the commit button and the
        // address toggle, then loads the user's record. Only this branch sets these click
        // listeners, so submit can run only in this mode.
        if (!isFromOrder) {
            try {
                orderParam = (FamilyDocOrderParamBean) extras.getSerializable("param");
            } catch (Exception ignored) {
            }


            loadingDialog = new HoldOnDialog(this);

            mBinding.zebraSex.setOnClickListener(this);

            mBinding.addAFrame.setOnClickListener(this);
            mBinding.addBFrame.setOnClickListener(this);

            mBinding.commitText.setOnClickListener(this);

            // Checked means no separate current address is entered, so the address input is
            // hidden; unchecking shows it again. submit reads this box to choose between requiring
            // both photos or requiring an address.
            mBinding.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mBinding.addressEdit.setVisibility(View.GONE);
                    } else {
                        mBinding.addressEdit.setVisibility(View.VISIBLE);
                    }
                }
            });

            loadUserIdentify(user.userId);
        } else {
            // Family-member mode: the bean extra must be a ListFamilyBean, the address block is
            // hidden and the image views are disabled, so the record is only displayed.
            familyBean = (ListFamilyBean) extras.getSerializable("bean");

            mBinding.titleBar.setTitle("基本信息");

            mBinding.addressLayout.setVisibility(View.GONE);
            mBinding.addAImage.setEnabled(false);
            mBinding.addBImage.setEnabled(false);
            mBinding.showAImage.setEnabled(false);
            mBinding.showBImage.setEnabled(false);
            mBinding.zebraA.setTitle("身份证正面");
            mBinding.zebraB.setTitle("身份证反面");
            loadFamilyIdentify(familyBean.familyId);

        }
        // Both modes get the title bar listener and a numeric keyboard for age and a phone
        // keyboard for mobile.
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.ageInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.mobileInput.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Fetches a family member's record by familyId and hands it to fillForm. The dialog shows when
     * the subscription starts and is dismissed on data, error or completion; the disposable joins
     * mCompositeDisposable.
     */
    private void loadFamilyIdentify(String familyId) {
        if (loadingDialog == null) {
            loadingDialog = new HoldOnDialog(this);
        }
        loadingDialog.setTipMessage("加载中..");
        mApi.getUserFamilyAuthenticationInfoV1(familyId).compose(mRxHelper.apply())
                .subscribe(new RxObserver<UserIdentifyBean>() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        loadingDialog.show();
                    }

                    @Override
                    public void next(UserIdentifyBean bean) {
                        loadingDialog.dismiss();
                        identifyBean = bean;
                        fillForm();
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Same flow as loadFamilyIdentify, but for the user's own record looked up by userId.
     */
    private void loadUserIdentify(String userId) {
        if (loadingDialog == null) {
            loadingDialog = new HoldOnDialog(this);
        }
        loadingDialog.setTipMessage("加载中..");
        mApi.getUserSelfAuthenticationInfoV1(userId).compose(mRxHelper.apply())
                .subscribe(new RxObserver<UserIdentifyBean>() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        loadingDialog.show();
                    }

                    @Override
                    public void next(UserIdentifyBean bean) {
                        loadingDialog.dismiss();
                        identifyBean = bean;
                        fillForm();
                    }

                    @Override
                    public void error(String message) {
                        loadingDialog.dismiss();
                        toast(message);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Copies identifyBean into the form and does nothing when no record has loaded. Only the first
     * image of each list is shown, and its download sets frontImage or backImage, so a later
     * submit uploads it again. With a recordId the text inputs, sex picker and address are locked,
     * and image views whose image exists get touch blockers.
     */
    private void fillForm() {
        if (identifyBean == null) {
            return;
        }

        List<ImageUploadBean> images1 = identifyBean.IDNumberImage1;
        List<ImageUploadBean> images2 = identifyBean.IDNumberImage2;

        if (images1 != null && images1.size() > 0) {
            loadImageToView(1, images1.get(0));
        }

        if (images2 != null && images2.size() > 0) {
            loadImageToView(2, images2.get(0));
        }

        if (!TextUtils.isEmpty(identifyBean.recordId)) {
            mBinding.nameInput.setUnEdit();
            mBinding.idInput.setUnEdit();
            mBinding.ageInput.setUnEdit();
            mBinding.mobileInput.setUnEdit();

            mBinding.zebraSex.setEnabled(false);

            mBinding.agreeCheckBox.setEnabled(false);
            // The input is made visible here, but the address step below hides it again when the
            // stored address is empty.
            mBinding.addressEdit.setVisibility(View.VISIBLE);
            mBinding.addressEdit.setEnabled(false);

            //prevent the image's touch
            TouchBlocker blocker = new TouchBlocker();
            if (images1 != null && images1.size() > 0) {
                mBinding.addAImage.setOnTouchListener(blocker);
                mBinding.showAImage.setOnTouchListener(blocker);
            }

            if (images2 != null && images2.size() > 0) {
                mBinding.addBImage.setOnTouchListener(blocker);
                mBinding.showBImage.setOnTouchListener(blocker);
            }

        }
        // These values are set for new and existing records alike; the stored sex code is turned
        // into display text by StringUtils.getGender.
        mBinding.nameInput.setContent(identifyBean.userName);
        mBinding.idInput.setContent(identifyBean.IDNumber);
        mBinding.zebraSex.setOptionInfo(StringUtils.getGender(identifyBean.sex));
        mBinding.ageInput.setContent(identifyBean.age);
        mBinding.mobileInput.setContent(identifyBean.phone);

        String currentAddress = identifyBean.currentAddress;
        // An empty stored address checks the box and hides the input; a non-empty one unchecks it
        // and shows the text. When setChecked changes the state it also fires the listener set in
        // onCreate, if one exists.
        if (TextUtils.isEmpty(currentAddress)) {
            mBinding.agreeCheckBox.setChecked(true);
            mBinding.addressEdit.setVisibility(View.GONE);
        } else {
            mBinding.agreeCheckBox.setChecked(false);
            mBinding.addressEdit.setText(currentAddress);
            mBinding.addressEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result code of the image picker when images were chosen
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Request code 1 comes from the front frame and 2 from the back frame in onClick.
            // Multi mode is off, so only the first selected image is taken; an empty selection
            // leaves the current file unchanged.
            if (requestCode == 1 && data != null) {
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();

                if (images == null || images.size() == 0) {
                    return;
                }

                String finalPath = images.get(0).path;
                // Replaces any downloaded front file, so submit uploads the picked one instead.
                frontImage = new File(finalPath);

                GlideUtils.show(this, mBinding.showAImage, finalPath, R.mipmap.img_placeholde);
                mBinding.addAImage.setVisibility(View.GONE);
            }

            if (requestCode == 2 && data != null) {
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();

                if (images == null || images.size() == 0) {
                    return;
                }

                String finalPath = images.get(0).path;

                backImage = new File(finalPath);

                GlideUtils.show(this, mBinding.showBImage, finalPath, R.mipmap.img_placeholde);
                mBinding.addBImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Consumes every touch event by returning true, so the image views it is attached to no longer
     * react to taps.
     */
    private class TouchBlocker implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }

    /**
     * Downloads the image at accessUrl through Glide on a background thread and stores the cached
     * File as the front (type 1) or back (type 2) image. Glide's blocking get is why this runs in
     * an AsyncTask; an interrupted or failed download yields null and leaves the view and field
     * untouched.
     */
    private void loadImageToView(final int type, ImageUploadBean image) {
        new AsyncTask<String, Void, File>() {
            @Override
            protected File doInBackground(String... strings) {
                return loadFile(strings);
            }

            @Override
            protected void onPostExecute(File file) {
                onFileLoaded(file);
            }

            protected File loadFile(String... params) {
                try {
                    // downloadOnly yields the file in Glide's cache, requested here at 600 by 600,
                    // rather than a decoded bitmap.
                    return Glide.with(IdentifyActivity.this)
                            .load(params[0])
                            .downloadOnly(600, 600)
                            .get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }

                return null;
            }

            // Runs on the main thread from onPostExecute, so it may touch views. The add icon is
            // made INVISIBLE here, keeping its layout space, while a picked image hides it with
            // GONE.
            protected void onFileLoaded(File file) {
                super.onPostExecute(file);
                if (file == null) {
                    return;
                }
                switch (type) {
                    case 1:
                        mBinding.addAImage.setVisibility(View.INVISIBLE);
                        frontImage = file;
                        GlideUtils.show(IdentifyActivity.this, mBinding.showAImage, frontImage.getAbsolutePath(), R.mipmap.img_placeholde);

                        break;
                    case 2:
                        mBinding.addBImage.setVisibility(View.INVISIBLE);
                        backImage = file;

                        GlideUtils.show(IdentifyActivity.this, mBinding.showBImage, backImage.getAbsolutePath(), R.mipmap.img_placeholde);

                        break;
                }
            }
        }.execute(image.accessUrl);


    }

    @Override
    public void onClick(View v) {
        // Routes clicks: the two frames open the picker for one rectangle-cropped image with a
        // camera option, using request codes 1 and 2 that onActivityResult checks; commit runs
        // submit; the sex row opens a two-item list.
        switch (v.getId()) {
            case R.id.fl_add_a:
                mImagePicker.setStyle(CropImageView.Style.RECTANGLE); //设置裁剪框的形状
                mImagePicker.setMultiMode(false);
                mImagePicker.setShowCamera(true);
                Intent intent = new Intent(this, ImageGridActivity.class);

                startActivityForResult(intent, 1);
                break;
            case R.id.fl_add_b:
                mImagePicker.setStyle(CropImageView.Style.RECTANGLE); //设置裁剪框的形状
                mImagePicker.setMultiMode(false);
                mImagePicker.setShowCamera(true);

                Intent intent1 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent1, 2);
                break;
            case R.id.tv_commit:
                submit();
                break;
            case R.id.zr_sex:
                new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return Arrays.asList("男", "女");
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        // The chosen label is stored as shown; submit maps 女 to code 2 and
                        // anything else to 1.
                        mBinding.zebraSex.setOptionInfo(text);
                    }
                });

                break;
        }
    }

    /**
     * Deletes one uploaded image by its id without a dialog, only logging the outcome.
     */
    private void deleteImage(String uploadId) {
        mApi.deleteImage(uploadId).compose(mRxHelper.apply())
                .subscribe(new RxObserver<Void>() {

                    @Override
                    public void subscribe(Disposable d) {

                    }

                    @Override
                    public void next(Void aVoid) {
                        onDeleted(aVoid);
                    }

                    public void onDeleted(Void aVoid) {

                    }

                    @Override
                    public void error(String message) {
                        LogUtils.logInfo("删除图片错误： " + message);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        LogUtils.logInfo("删除图片成功");
                    }
                });
    }

    /**
     * Validates, then saves. Name, ID number (checked by StringUtils.isIdentifyCardNumber), sex,
     * age and mobile are always required. With the box checked both photos are required;
     * unchecked, an address is required and photos are optional but must come as a pair. So past
     * validation either no file or both files are set.
     */
    private void submit() {
        String name = mBinding.nameInput.getContent();
        String age = mBinding.ageInput.getContent();
        String idNumber = mBinding.idInput.getContent();
        String mobile = mBinding.mobileInput.getContent();
        String sex = mBinding.zebraSex.getOptionInfo();
        String address = mBinding.addressEdit.getText().toString();
        boolean agree = mBinding.agreeCheckBox.isChecked();

        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(idNumber)) {
            toast("请输入身份证号码");
            return;
        }

        if (!StringUtils.isIdentifyCardNumber(idNumber)) {
            toast("请输入正确的二代身份证号码");
            return;
        }

        if (TextUtils.isEmpty(sex)) {
            toast("请选择性别");
            return;
        }

        if (TextUtils.isEmpty(age)) {
            toast("请填写年龄");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            toast("请输入联系方式");
            return;
        }

        if (agree) {
            if (frontImage == null) {
                toast("请添加身份证正面");
                return;
            }

            if (backImage == null) {
                toast("请添加身份证反面");
                return;
            }

        } else {
            if (TextUtils.isEmpty(address)) {
                toast("请填写现居住地址");
                return;
            }

            // These two checks rule out a single photo, which the upload chain relies on when it
            // reads uploadFiles.get(1).
            if (frontImage != null && backImage == null) {
                toast("请添加身份证反面");
                return;
            }

            if (backImage != null && frontImage == null) {
                toast("请添加身份证正面");
                return;
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.userId);
        params.put("userName", name);
        params.put("IDNumber", idNumber);
        // Example: selecting 女 sends sex 2, selecting 男 sends 1.
        params.put("sex", sex.equals("女") ? "2" : "1");
        params.put("phone", mobile);
        params.put("age", age);

        // The address is sent whenever the input has text, even when the checkbox has hidden it.
        if (!TextUtils.isEmpty(address)) {
            params.put("currentAddress", address);
        }

        // Updating a record sends its recordId and keeps its relation; a new record is sent with
        // the fixed relation 自己.
        if (identifyBean != null && !TextUtils.isEmpty(identifyBean.recordId)) {
            params.put("recordId", identifyBean.recordId + "");
            params.put("relation", identifyBean.relation);
        } else {
            params.put("relation", "自己");
        }

        // Without photos only the text is saved, then FamilyMemberActivity opens with orderParam;
        // no old images are deleted on this path.
        if (frontImage == null && backImage == null) {
            if (loadingDialog == null) {
                loadingDialog = new HoldOnDialog(this);
            }

            loadingDialog.setTipMessage("上传中..");
            mApi.saveFamilyDoctorAuthentication(params).compose(mRxHelper.apply())
                    .subscribe(new RxObserver<RecordIdBean>() {

                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            loadingDialog.show();
                        }

                        @Override
                        public void next(RecordIdBean bean) {

                            loadingDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("param", orderParam);
                            go(FamilyMemberActivity.class, bundle);
                        }

                        @Override
                        public void error(String message) {
                            loadingDialog.dismiss();
                            toast(message);
                        }
                    });
            return;
        }


        // Front is added first so the compressed list keeps front at index 0 and back at index 1.
        selectedFiles.clear();
        if (frontImage != null) {
            selectedFiles.add(frontImage);
        }
        if (backImage != null) {
            selectedFiles.add(backImage);
        }


        // Message 0 shows the dialog at 0/2 before compression starts.
        Message m = new Message();
        m.what = 0;
        uiHandler.sendMessage(m);


        // Chain: compress both files, save the text to get a recordId, upload the front with that
        // id as sessionId, then upload the back. Each step starts only after the previous one
        // emits, and any failure goes to error below.
        Luban.compress(this, selectedFiles)
                .putGear(Luban.THIRD_GEAR)
                .asListObservable()
                .flatMap(new Function<List<File>, ObservableSource<ResponseModel<RecordIdBean>>>() {
                    @Override
                    public ObservableSource<ResponseModel<RecordIdBean>> apply(List<File> files) throws Exception {
                        uploadFiles = files;
                        return mApi.saveFamilyDoctorAuthentication(params);
                    }
                }).flatMap(new Function<ResponseModel<RecordIdBean>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
            @Override
            public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<RecordIdBean> bean) throws Exception {
                // An empty recordId stops the chain with an error, so no image is uploaded without
                // a record to attach it to.
                if (TextUtils.isEmpty(bean.data.recordId)) {
                    return Observable.error(new Exception("上传文本信息出错,请稍候再试"));
                }

                // The handler was created on the main thread, so posting through it moves the
                // dialog update there whichever thread runs this step.
                Message m = new Message();
                m.what = 1;
                uiHandler.sendMessage(m);
                recordId = bean.data.recordId;

                Map<String, RequestBody> imageMap = new LinkedHashMap<>();
                File imageFile = uploadFiles.get(0);
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                // The key embeds quotes so it carries both the part name file and a fileName made
                // of the current milliseconds followed by _IDNumber1.jpeg; the timestamp keeps
                // names distinct between submits.
                imageMap.put("file\";fileName=\"" + System.currentTimeMillis() + "_IDNumber1.jpeg", imageBody);

                // This local map shadows the outer params; the upload is tagged with recordId as
                // sessionId and feature authenticationImage_1.
                Map<String, Object> params = new HashMap<>();
                params.put("sessionId", recordId);
                params.put("feature", "authenticationImage_1");

                return mApi.uploadImages(params, imageMap);
            }
        }).flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
            @Override
            public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) throws Exception {
                // Message 2 reports the front upload done; that upload's result is not used
                // further.
                Message m = new Message();
                m.what = 2;
                uiHandler.sendMessage(m);

                // Same as the front upload, but for index 1 with feature authenticationImage_2.
                Map<String, RequestBody> imageMap = new LinkedHashMap<>();
                File imageFile = uploadFiles.get(1);
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                imageMap.put("file\";fileName=\"" + System.currentTimeMillis() + "_IDNumber2.jpeg", imageBody);

                Map<String, Object> params = new HashMap<>();
                params.put("sessionId", recordId);
                params.put("feature", "authenticationImage_2");

                return mApi.uploadImages(params, imageMap);
            }
        }).compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<ImageUploadBean>>() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<ImageUploadBean> result) {
                        onUploadComplete(result);
                    }

                    public void onUploadComplete(List<ImageUploadBean> result) {
                        // Message 3 finishes on the main thread: navigation and deletion of the
                        // old images happen in uiHandler.
                        Message m = new Message();
                        m.what = 3;
                        uiHandler.sendMessage(m);
                    }

                    // On error the dialog and the screen close; there is no navigation and the
                    // old images are kept.
                    @Override
                    public void error(String message) {
                        toast(message);
                        finishLayout();
                        loadingDialog.dismiss();
                    }

                });

    }

    /**
     * Created during activity construction on the main thread, so messages are handled there.
     * Codes 0 to 2 set the 0/2, 1/2 and 2/2 progress text; 3 dismisses the dialog, opens
     * FamilyMemberActivity and deletes the old images. loadingDialog exists before message 0
     * because submit runs only in own-record mode, where onCreate creates it.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    loadingDialog.setTipMessage("提交中(0/2)");
                    loadingDialog.show();
                    break;
                case 1:
                    loadingDialog.setTipMessage("提交中(1/2)");
                    break;
                case 2:
                    loadingDialog.setTipMessage("提交中(2/2)");
                    break;
                case 3:
                    loadingDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("param", orderParam);
                    go(FamilyMemberActivity.class, bundle);

                    // Without a loaded record there are no old images to delete; with one, every
                    // uploadId in both lists is deleted, not just the first image shown in the
                    // form.
                    if (identifyBean == null) {
                        return;
                    }
                    //已认证的删除照片
                    {
                        List<ImageUploadBean> images = identifyBean.IDNumberImage1;
                        if (images != null) {
                            int size = images.size();
                            for (int i = 0; i < size; i++) {
                                ImageUploadBean bean = images.get(i);
                                deleteImage(bean.uploadId);
                            }
                        }
                    }
                    {
                        List<ImageUploadBean> images = identifyBean.IDNumberImage2;
                        if (images != null) {
                            int size = images.size();
                            for (int i = 0; i < size; i++) {
                                ImageUploadBean bean = images.get(i);
                                deleteImage(bean.uploadId);
                            }
                        }
                    }

                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_identify;
    }

}
