/*
 * Shows and submits a family doctor real-name identity form: name, ID number, sex, age, phone, and
 * photos of the front and back of the ID card. With the extra isFromOrder set, it loads a family
 * member's stored record and shows it read-only; otherwise it loads the user's own record, lets
 * the user pick photos and submit. Submitting compresses both photos, posts the text fields to get
 * a recordId, then uploads the front and then the back image under that recordId. Each stage posts
 * a numbered Message to the handler, which updates the HoldOnDialog; the final message opens
 * FamilyDocServiceActivity and deletes the previously stored images. frontFile and backFile are
 * shared by the picker result, the download of stored images and submit, and any
 * QyFmDocSuccussEvent on the EventBus closes the screen.
 */
package com.obdavia.hospital.patient.ui.familyDoctor;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.RegisterFormBaseBinding;
import com.obdavia.hospital.patient.bean.FamilyDocOrderParamBean;
import com.obdavia.hospital.patient.bean.FamilyDoctorTeamBean;
import com.obdavia.hospital.patient.bean.ListFamilyBean;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.obdavia.hospital.patient.bean.RecordIdBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.UserIdentifyBean;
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
 * @Describe 家庭医生实名认证
 */
public class IdentifyActivity extends BaseActivity<RegisterFormBaseBinding> implements View.OnClickListener {

    /**
     * Current image for each side, set either by a picker result or by downloading the stored
     * image; submit refuses to run while either is null.
     */
    private File frontFile, backFile;
    /**
     * Read from the cache in onCreate; its userId keys the record load and the submitted params.
     */
    private User user;
    /**
     * Record returned by the server, null until a load succeeds. A non-empty recordId locks the
     * form and makes submit send recordId and relation, and its image lists are deleted after a
     * successful submit.
     */
    private UserIdentifyBean identifyBean;
    /**
     * Set from the text submission's response and sent as sessionId with both image uploads.
     */
    private String recordId;
    /**
     * Compressed output of Luban; later stages read index 0 as the front and index 1 as the back,
     * following the order of selectedFiles.
     */
    private List<File> uploadFiles;
    /**
     * Created only in the non-order branch, where the submit button is wired.
     */
    private HoldOnDialog loadingDialog;
    /**
     * Passed on, together with orderParam, to FamilyDocServiceActivity after a successful submit.
     */
    private FamilyDoctorTeamBean teamBean;
    private FamilyDocOrderParamBean orderParam;
    private boolean fromOrder;
    /**
     * Read only in order mode, where its familyId selects the record to show.
     */
    private ListFamilyBean familyBean;//选中的家庭成员数据

    /**
     * Any such event posted while the activity is registered closes the screen.
     */
    @Subscribe
    public void onEvent(QyFmDocSuccussEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first so that unregistering is skipped when no registration is in place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected boolean awalysHide() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the extras are read, so even the early finishLayout path
        // below is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        user = mCacheUtils.getModel(User.class);

        Bundle bundle = getIntent().getExtras();
        // A missing key reads as false, which selects the editable submit mode.
        fromOrder = bundle.getBoolean("isFromOrder");
        if (fromOrder) {

            // In order mode the "bean" extra is a ListFamilyBean; the other branch reads the same
            // key as a FamilyDoctorTeamBean.
            familyBean = (ListFamilyBean) bundle.getSerializable("bean");

            // Hides the commit area and disables the image views, and no click listeners are set,
            // so in this mode the form is view-only.
            mBinding.titleBar.setTitle("基本信息");
            mBinding.commitLayout.setVisibility(View.GONE);
            mBinding.addAImage.setEnabled(false);
            mBinding.addBImage.setEnabled(false);
            mBinding.showAImage.setEnabled(false);
            mBinding.showBImage.setEnabled(false);
            mBinding.zebraA.setTitle("身份证正面");
            mBinding.zebraB.setTitle("身份证反面");

            loadIdentifyByFamilyId(familyBean.familyId);

        } else {
            // The casts are wrapped so that an extra of the wrong type leaves the fields null
            // instead of crashing; a null teamBean then ends the screen.
            try {
                teamBean = (FamilyDoctorTeamBean) bundle.getSerializable("bean");
                orderParam = (FamilyDocOrderParamBean) bundle.getSerializable("param");
            } catch (Exception e) {
            }

            if (teamBean == null) {
                // Returning here skips the dialog and listener setup, which would otherwise refer
                // to a screen being closed.
                finishLayout();
                return;
            }

            // Submit and the handler both show and update this dialog, so it must exist before the
            // commit button can be clicked.
            loadingDialog = new HoldOnDialog(this);
            mBinding.zebraSex.setOnClickListener(this);
            mBinding.addAFrame.setOnClickListener(this);
            mBinding.addBFrame.setOnClickListener(this);
            mBinding.commitText.setOnClickListener(this);
            loadIdentifyByUserId(user.userId);
        }

        // Shared by both modes, so it runs after either branch.
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.ageInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.mobileInput.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Fetches the family member's record; on success bindIdentify stores it and fills the form, on
     * failure the message is toasted. The disposable is added to mCompositeDisposable with the
     * activity's other subscriptions.
     */
    private void loadIdentifyByFamilyId(String familyId) {
        mApi.getIdentifyByFamilyId(familyId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object o) {
                        bindIdentify((UserIdentifyBean) o);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }

                    // Stores the bean before calling fillForm, because fillForm reads the field
                    // rather than taking a parameter.
                    public void bindIdentify(UserIdentifyBean bean) {
                        identifyBean = bean;
                        fillForm();
                    }
                });
    }

    /**
     * Same flow as loadIdentifyByFamilyId, keyed by the logged-in user's id.
     */
    private void loadIdentifyByUserId(String userId) {
        mApi.getIdentifyByUserId(userId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object o) {
                        bindIdentify((UserIdentifyBean) o);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }

                    public void bindIdentify(UserIdentifyBean bean) {
                        identifyBean = bean;
                        fillForm();
                    }
                });
    }

    /**
     * Does nothing until a record has been loaded. Otherwise it starts downloads of the stored
     * images, locks the form when the record already exists, and then writes the text values.
     */
    private void fillForm() {
        if (identifyBean == null) {
            return;
        }

        // Only the first image of each list is shown and downloaded; position 1 means the front
        // and 2 the back in showPickedImage.
        List<ImageUploadBean> front = identifyBean.IDNumberImage1;

        if (front != null && front.size() > 0) {
            showPickedImage(1, front.get(0));
        }

        List<ImageUploadBean> back = identifyBean.IDNumberImage2;

        if (back != null && back.size() > 0) {
            showPickedImage(2, back.get(0));
        }

        // A non-empty recordId marks a record that was already submitted, so the text fields and
        // sex selector become uneditable.
        if (!TextUtils.isEmpty(identifyBean.recordId)) {
            mBinding.nameInput.setUnEdit();
            mBinding.idInput.setUnEdit();
            mBinding.ageInput.setUnEdit();
            mBinding.mobileInput.setUnEdit();
            mBinding.zebraSex.setEnabled(false);

            //已成功提交资料 不可修改 禁止触摸
            TouchBlocker blocker = new TouchBlocker();
            if (front != null && front.size() > 0) {
                mBinding.addAImage.setOnTouchListener(blocker);
                mBinding.showAImage.setOnTouchListener(blocker);
            }
            if (back != null && back.size() > 0) {
                mBinding.addBImage.setOnTouchListener(blocker);
                mBinding.showBImage.setOnTouchListener(blocker);
            }
        }

        // Values are written whether or not the form was locked; the sex code goes through
        // StringUtils.getGender before display.
        mBinding.nameInput.setContent(identifyBean.userName);
        mBinding.idInput.setContent(identifyBean.IDNumber);
        mBinding.zebraSex.setOptionInfo(StringUtils.getGender(identifyBean.sex));
        mBinding.ageInput.setContent(identifyBean.age);
        mBinding.mobileInput.setContent(identifyBean.phone);
    }

    /* 禁止触摸 */
    private class TouchBlocker implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1004 is handled; request code 1 fills the front and 2 the back,
        // matching the codes used in onClick. The selection is read from mImagePicker, not from
        // the returned Intent.
        if (resultCode == 1004) {
            if (requestCode == 1 && data != null) {
                ArrayList<ImageItem> selItemList = mImagePicker.getSelectedImages();
                // An empty selection returns early and keeps the previously chosen file.
                if (selItemList == null || selItemList.size() == 0) {
                    return;
                }
                // Single mode is set before the picker opens, so only the first selected item is
                // used.
                ImageItem item = selItemList.get(0);
                String filePath = item.path;
                frontFile = new File(filePath);
                GlideUtils.show(this, mBinding.showAImage, filePath, R.mipmap.img_placeholde);
                // GONE here, while a downloaded stored image hides the add icon with INVISIBLE.
                mBinding.addAImage.setVisibility(View.GONE);
            }

            if (requestCode == 2 && data != null) {
                ArrayList<ImageItem> selItemList = mImagePicker.getSelectedImages();
                if (selItemList == null || selItemList.size() == 0) {
                    return;
                }
                ImageItem item = selItemList.get(0);
                String filePath = item.path;
                backFile = new File(filePath);
                GlideUtils.show(this, mBinding.showBImage, filePath, R.mipmap.img_placeholde);
                mBinding.addBImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Downloads a stored image to a local file on a background thread through Glide, then on the
     * main thread assigns it to frontFile or backFile. This lets an existing record be resubmitted
     * without picking the photos again.
     */
    private void showPickedImage(int position, ImageUploadBean item) {
        new AsyncTask<String, Object, File>() {

            /* 下载图片到本地文件 */
            @Override
            protected File doInBackground(String... params) {
                try {
                    // get() blocks until the download finishes, which is allowed only because
                    // doInBackground runs off the main thread; 600 by 600 is the requested size.
                    return (File) Glide.with(IdentifyActivity.this).load(params[0]).downloadOnly(600, 600).get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }

                // Reached after an interruption or a failed load; a null result leaves the current
                // file and preview unchanged.
                return null;
            }

            @Override
            protected void onPostExecute(File file) {
                showFile(file);
            }

            protected void showFile(File file) {
                super.onPostExecute(file);

                if (file == null) {
                    return;
                }

                // Only positions 1 and 2 are handled; any other value downloads the file but shows
                // nothing.
                switch (position) {
                    case 1:
                        mBinding.addAImage.setVisibility(View.INVISIBLE);
                        frontFile = file;
                        GlideUtils.show(IdentifyActivity.this, mBinding.showAImage, frontFile.getAbsolutePath(), R.mipmap.img_placeholde);
                        break;
                    case 2:
                        mBinding.addBImage.setVisibility(View.INVISIBLE);
                        backFile = file;
                        GlideUtils.show(IdentifyActivity.this, mBinding.showBImage, backFile.getAbsolutePath(), R.mipmap.img_placeholde);
                        break;
                }
            }
        }.execute(item.accessUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identify;
    }

    /**
     * Dispatches clicks by view id. The sex dialog writes the chosen label into zebraSex, where
     * submit reads it. The two add frames open the picker with request codes 1 and 2.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zr_sex:
                new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return Arrays.asList("男", "女");
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        mBinding.zebraSex.setOptionInfo(content);
                    }
                });
                break;
            case R.id.fl_add_a:
                // The picker is shared, so single mode, rectangle crop and camera are set again on
                // every open.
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
            case R.id.iv_show_a:
                toast("a");
                break;
            case R.id.iv_show_b:
                toast("b");
                break;
            case R.id.tv_commit:
                submit();
                break;
        }
    }

    /**
     * Deletes one previously uploaded image by its uploadId; the result is only logged, with
     * errors going to error and success to complete.
     */
    private void deleteUploadedImage(String uploadId) {
        mApi.deleteImage(uploadId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {

                    @Override
                    public void subscribe(Disposable disposable) {

                    }

                    @Override
                    public void next(Object o) {
                        onDeleted((Void) o);
                    }

                    public void onDeleted(Void v) {
                    }

                    @Override
                    public void error(String msg) {
                        LogUtils.logInfo("删除图片错误： " + msg);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        LogUtils.logInfo("删除图片成功");
                    }
                });
    }

    /* 上传的流程如下:
     *  1.上传文本参数
     *  2.请求接口返回sessionId 可用sessionId上传照片(设置linkedhashmap有序)
     *  */
    private void submit() {
        // Values are read at click time from the form widgets, including anything fillForm wrote
        // from a stored record.
        String name = mBinding.nameInput.getContent();
        String age = mBinding.ageInput.getContent();
        String id = mBinding.idInput.getContent();
        String mobile = mBinding.mobileInput.getContent();
        String sex = mBinding.zebraSex.getOptionInfo();

        // Checks run in a fixed order, and the first failure toasts and returns, so the user sees
        // one message at a time.
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(id)) {
            toast("请输入身份证号码");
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
        if (frontFile == null) {
            toast("请添加身份证正面");
            return;
        }
        if (backFile == null) {
            toast("请添加身份证反面");
            return;
        }

        try {
            // The age must parse as an int: "30" passes, while "30.5", "abc" or "99999999999"
            // (beyond int range) show the integer message.
            Integer.parseInt(age);
        } catch (Exception e) {
            toast("年龄应该填写整数");
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("userId", user.userId);
        params.put("userName", name);
        params.put("IDNumber", id);
        // "女" (female) maps to "2" and every other label, including "男" (male), maps to "1".
        params.put("sex", sex.equals("女") ? "2" : "1");
        params.put("phone", mobile);
        params.put("age", age);
        // An existing record sends its recordId and stored relation; a new one is submitted with
        // relation "自己" (self).
        if (identifyBean != null && !TextUtils.isEmpty(identifyBean.recordId)) {
            params.put("recordId", "" + identifyBean.recordId);
            params.put("relation", identifyBean.relation);
        } else {
            params.put("relation", "自己");
        }

        // The list is reused across submits, so it is cleared first; adding front before back
        // fixes the indices used by the upload stages.
        selectedFiles.clear();
        selectedFiles.add(frontFile);
        selectedFiles.add(backFile);

        // Message 0 shows the dialog at 0/2 before compression begins.
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);

        // Each flatMap starts only after the previous stage emits: compress both files, post the
        // text, upload the front, upload the back. A failure at any stage skips the rest and goes
        // to error.
        Luban
                .compress(this, selectedFiles)
                .putGear(3)
                .asListObservable()
                .flatMap(new Function<List<File>, ObservableSource<ResponseModel<RecordIdBean>>>() {
                    @Override
                    public ObservableSource<ResponseModel<RecordIdBean>> apply(List<File> files) throws Exception {
                        uploadFiles = files;
                        // Text is posted only after compression succeeds, so a compression failure
                        // sends nothing to the server.
                        return mApi.commitIdentifyInfo(params);//会返回recordId 照片上传需要
                    }
                })
                .flatMap(new Function<ResponseModel<RecordIdBean>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {

                    @Override
                    public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<RecordIdBean> result) throws Exception {
                        // An empty recordId becomes an error, which ends the chain before any
                        // image is uploaded.
                        if (TextUtils.isEmpty(result.data.recordId)) {
                            return Observable.error(new Exception("上传文本信息出错,请稍候再试"));
                        }
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);

                        recordId = result.data.recordId;
                        // The map key holds the part name followed by a file name made from the
                        // current time in milliseconds and _IDNumber1.jpeg.
                        Map<String, RequestBody> fileParams = new LinkedHashMap<>();
                        File file0 = uploadFiles.get(0);
                        RequestBody requestBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), file0);
                        fileParams.put("file\";fileName=\"" + System.currentTimeMillis() + "_IDNumber1.jpeg", requestBody0);
                        Map<String, Object> params = new HashMap<>();
                        // The recordId goes in as sessionId to tie the image to the submitted
                        // record; feature authenticationImage_1 marks the front image.
                        params.put("sessionId", recordId);
                        params.put("feature", "authenticationImage_1");
                        return mApi.uploadImages(params, fileParams);
                    }
                })
                .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                    @Override
                    public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<List<ImageUploadBean>> updateResult) throws Exception {
                        // Message 2 is sent before the back upload starts, so 2/2 shows while it
                        // runs; the front upload's result is not read.
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                        Map<String, RequestBody> fileParams = new LinkedHashMap<>();
                        File file1 = uploadFiles.get(1);
                        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                        // Same key layout as the front upload, with _IDNumber2.jpeg and feature
                        // authenticationImage_2.
                        fileParams.put("file\";fileName=\"" + System.currentTimeMillis() + "_IDNumber2.jpeg", requestBody1);
                        Map<String, Object> params = new HashMap<>();
                        params.put("sessionId", recordId);
                        params.put("feature", "authenticationImage_2");
                        return mApi.uploadImages(params, fileParams);
                    }
                })
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object o) {
                        onSubmitted((List<ImageUploadBean>) o);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    // The returned image list is not inspected; reaching this point is enough to
                    // send the final message.
                    public void onSubmitted(List<ImageUploadBean> result) {
                        Message message = new Message();
                        message.what = 3;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void error(String msg) {
                        // Failure dismisses the dialog and closes the screen. The navigation and
                        // old-image deletion of step 3 run on success alone.
                        toast(msg);
                        loadingDialog.dismiss();
                        finishLayout();
                    }
                });
    }

    /**
     * Created by a field initializer while the activity is constructed, so it handles messages on
     * the main thread even when the Rx stages post them from elsewhere. This keeps every dialog
     * update on the UI thread.
     */
    private Handler handler = new Handler() {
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
                // Only success reaches this case. It dismisses the dialog, opens the service
                // screen with teamBean and orderParam, then deletes every image of the old record
                // so the new uploads replace them.
                case 3:
                    loadingDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", teamBean);
                    bundle.putSerializable("param", orderParam);
                    go(FamilyDocServiceActivity.class, bundle);

                    // No loaded record means no old images, so deletion is skipped.
                    if (identifyBean == null) {
                        return;
                    }
                    List<ImageUploadBean> identity1 = identifyBean.IDNumberImage1;
                    if (identity1 != null) {
                        for (int i = 0; i < identity1.size(); i++) {
                            deleteUploadedImage(identity1.get(i).uploadId);
                        }
                    }
                    List<ImageUploadBean> identity2 = identifyBean.IDNumberImage2;
                    if (identity2 != null) {
                        for (int i = 0; i < identity2.size(); i++) {
                            deleteUploadedImage(identity2.get(i).uploadId);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Holds the two original files in front-then-back order as the input to compression.
     */
    private List<File> selectedFiles = new ArrayList<>();

}
