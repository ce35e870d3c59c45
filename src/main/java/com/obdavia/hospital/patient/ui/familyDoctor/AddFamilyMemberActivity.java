/*
 * Collects a family member's details and two ID card photos, checks them, then submits them as one
 * chained request. onCreate wires the clicks. onClick either opens the image picker with request
 * code 1 or 2, or opens a choice dialog for sex or relation, and onActivityResult stores the
 * picked photos in idCardFront and idCardBack. submit validates the fields, compresses both photos
 * and sends the text fields, then uploads the front and back images one after another under the
 * returned recordId. Progress travels as handler messages 0 to 3, which drive holdOnDialog and
 * close the screen once the last upload returns.
 */
package com.obdavia.hospital.patient.ui.familyDoctor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.PatientInfoFormBinding;
import com.obdavia.hospital.patient.bean.RecordIdBean;
import com.obdavia.hospital.patient.bean.User;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.melvarex.base.RxObserver;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.image.advanceLuban.Luban;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.utils.GlideUtils;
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

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class AddFamilyMemberActivity extends BaseActivity<PatientInfoFormBinding> implements View.OnClickListener {

    /**
     * Cached User read in onCreate; submit sends its userId, so it has to be present before submit
     * runs.
     */
    private User user;
    /**
     * Set only in onActivityResult from the picked image path; submit refuses to go on while
     * either one is null.
     */
    private File idCardFront, idCardBack;
    /**
     * Created in onCreate, then shown, retitled and dismissed only through handler messages or the
     * error callback.
     */
    private HoldOnDialog holdOnDialog;
    /**
     * Output of the compression stage, kept so the two later upload stages can read index 0 as the
     * front image and index 1 as the back.
     */
    private List<File> compressedFiles;
    /**
     * Taken from the first response and reused as sessionId for both image uploads.
     */
    private String recordId;

    /**
     * 提交进度提示
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Message 0 shows the dialog at 0/2, messages 1 and 2 only retitle it, and message 3
            // dismisses it, toasts success and finishes the screen. submit sends them in that
            // order as the chain advances. The handler is built without a Looper, so these cases
            // run on the thread that constructed the activity.
            switch (message.what) {
                case 0:
                    holdOnDialog.setTipMessage("提交中(0/2)");
                    holdOnDialog.show();
                    break;
                case 1:
                    holdOnDialog.setTipMessage("提交中(1/2)");
                    break;
                case 2:
                    holdOnDialog.setTipMessage("提交中(2/2)");
                    break;
                case 3:
                    holdOnDialog.dismiss();
                    toast("提交成功");
                    finishLayout();
                default:

                    break;
            }
        }
    };

    @Override
    protected boolean awalysHide() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before any submit, since handler message 0 shows it.
        holdOnDialog = new HoldOnDialog(this);
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.zebraSecond.setOnClickListener(this);
        mBinding.frameLeft.setOnClickListener(this);
        mBinding.frameRight.setOnClickListener(this);
        mBinding.textLabel.setOnClickListener(this);
        mBinding.zebraFirst.setOnClickListener(this);

        // inputIdCard, which submit reads as the phone number, gets the phone keypad, and
        // inputName, which submit reads as the age, gets the digit keypad.
        mBinding.inputIdCard.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.inputName.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_family_member;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回调的接收
        if (resultCode == 1004) {
            if (requestCode == 1 && data != null) {//正面
                // Multi mode is off, so only the first selected item is taken. Its path backs the
                // File and feeds the preview, and the add icon is hidden once a photo is shown.
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                if (images != null && images.size() != 0) {
                    String path = images.get(0).path;
                    idCardFront = new File(path);
                    GlideUtils.show(this, mBinding.iconThird, path, R.mipmap.img_placeholde);
                    mBinding.iconFirst.setVisibility(View.GONE);
                }
            }
            if (requestCode == 2 && data != null) {//反面
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                if (images != null && images.size() != 0) {
                    String path = images.get(0).path;
                    idCardBack = new File(path);
                    GlideUtils.show(this, mBinding.iconFourth, path, R.mipmap.img_placeholde);
                    mBinding.iconSecond.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_add_a:
                // Single selection with a rectangular crop and the camera offered; request code 1
                // routes the result to idCardFront in onActivityResult.
                mImagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                mImagePicker.setMultiMode(false);
                mImagePicker.setShowCamera(true);
                startActivityForResult(new Intent(this, ImageGridActivity.class), 1);
                break;
            case R.id.fl_add_b:
                mImagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                mImagePicker.setMultiMode(false);
                mImagePicker.setShowCamera(true);
                // Same picker setup, but request code 2 routes the result to idCardBack.
                startActivityForResult(new Intent(this, ImageGridActivity.class), 2);
                break;
            case R.id.tv_commit:
                submit();
                break;
            case R.id.zr_sex:
                // The chosen label is written into zebraSecond, which submit later reads as the
                // sex.
                new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return Arrays.asList("男", "女");
                    }

                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String s, int position) {
                        mBinding.zebraSecond.setOptionInfo(s);
                    }
                });
                break;
            case R.id.zr_relation:
                // The selected label is stored as shown in zebraFirst and is only mapped through
                // StringUtils.getRelation at submit time.
                List<String> relations = Arrays.asList("自己", "妻子", "丈夫", "父亲", "母亲 ", "岳父 ", "岳母 ", "儿子", "女儿");
                new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return relations;
                    }

                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String s, int position) {
                        mBinding.zebraFirst.setOptionInfo(s);
                    }
                });
                break;

        }
    }

    private void submit() {
        // Values come from the fields as read here: inputAddress gives the name, inputName the
        // age, inputPhone the ID number and inputIdCard the phone.
        String name = mBinding.inputAddress.getContent();
        String age = mBinding.inputName.getContent();
        String idNumber = mBinding.inputPhone.getContent();
        String phone = mBinding.inputIdCard.getContent();
        String sex = mBinding.zebraSecond.getOptionInfo();
        String relation = mBinding.zebraFirst.getOptionInfo();
        // Checks stop at the first failure with a toast, in this order: name, ID number, sex, age,
        // phone, relation, front photo, back photo, then age format.
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idNumber)) {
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
        if (TextUtils.isEmpty(phone)) {
            toast("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(relation)) {
            toast("请选择与您的关系");
            return;
        }
        if (idCardFront == null) {
            toast("请添加身份证正面");
            return;
        }
        if (idCardBack == null) {
            toast("请添加身份证反面");
            return;
        }
        try {
            // Only checks that age parses as an int, so 35 passes while 35.5 fails; the original
            // string is sent, not the parsed number.
            Integer.parseInt(age);
        } catch (Exception e) {
            toast("年龄应该填写整数");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.userId);
        params.put("userName", name);
        params.put("IDNumber", idNumber);
        // Any sex other than 女 is sent as 1, so 男 gives 1 and 女 gives 2.
        params.put("sex", sex.equals("女") ? "2" : "1");
        params.put("phone", phone);
        params.put("age", age);
        params.put("relation", StringUtils.getRelation(relation));
        // Front is added first and back second, and the upload stages rely on those positions when
        // they read compressedFiles.
        List<File> files = new ArrayList<>();
        files.add(idCardFront);
        files.add(idCardBack);
        Message message = new Message();
        message.what = 0;
        // Message 0 shows the dialog before the chain starts.
        handler.sendMessage(message);
        // Four stages run in sequence, each starting only after the previous one emits: compress
        // both files at gear 3, send params, upload the front image, upload the back image. An
        // error in any stage skips the rest and reaches error.
        Luban.compress(this, files)
                .putGear(3)
                .asListObservable()
                .flatMap(new Function<Object, ObservableSource<ResponseModel<RecordIdBean>>>() {
                    @Override
                    public ObservableSource<ResponseModel<RecordIdBean>> apply(Object o) throws Exception {
                        List<File> files = (List<File>) o;
                        return uploadInfo(files);
                    }

                    public ObservableSource<ResponseModel<RecordIdBean>> uploadInfo(List<File> files) throws Exception {
                        // Keeps the compressed list for the two image stages; params are sent
                        // without the files.
                        compressedFiles = files;
                        return mApi.p(params);
                    }
                }).flatMap(new Function<Object, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
            @Override
            public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(Object o) throws Exception {
                ResponseModel<RecordIdBean> response = (ResponseModel<RecordIdBean>) o;
                return uploadFront(response);
            }

            public ObservableSource<ResponseModel<List<ImageUploadBean>>> uploadFront(ResponseModel<RecordIdBean> response) throws Exception {
                // An empty recordId ends the chain with an error, so no image is uploaded without
                // a sessionId.
                if (TextUtils.isEmpty(response.data.recordId)) {
                    return Observable.error(new Exception("上传文本信息出错,请稍候再试"));
                }
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
                // Set before the image requests so that both uploads share it as sessionId.
                recordId = response.data.recordId;
                Map<String, RequestBody> paramsImage = new LinkedHashMap<>();
                File file = compressedFiles.get(0);
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The map key carries a quoted fileName built from the current time in
                // milliseconds, for example 123_IDNumber1.jpeg when the time is 123.
                paramsImage.put("file\";fileName=\"" + System.currentTimeMillis() + "_IDNumber1.jpeg", photoRequestBody);
                Map<String, Object> params = new HashMap<>();
                params.put("sessionId", recordId);
                // feature tells the two uploads apart: authenticationImage_1 for the front and
                // authenticationImage_2 for the back.
                params.put("feature", "authenticationImage_1");
                return mApi.a(params, paramsImage);
            }
        }).flatMap(new Function<Object, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
            @Override
            public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(Object o) throws Exception {
                ResponseModel<List<ImageUploadBean>> response = (ResponseModel<List<ImageUploadBean>>) o;
                return uploadBack(response);
            }

            // The front upload's response is not inspected; reaching this stage is enough to send
            // message 2 and upload compressedFiles index 1.
            public ObservableSource<ResponseModel<List<ImageUploadBean>>> uploadBack(ResponseModel<List<ImageUploadBean>> response) throws Exception {
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
                Map<String, RequestBody> paramsImage = new LinkedHashMap<>();
                File file = compressedFiles.get(1);
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                paramsImage.put("file\";fileName=\"" + System.currentTimeMillis() + "_IDNumber2.jpeg", photoRequestBody);
                Map<String, Object> params = new HashMap<>();
                params.put("sessionId", recordId);
                params.put("feature", "authenticationImage_2");
                return mApi.a(params, paramsImage);
            }
        }).compose(mRxHelper.apply()).subscribe(new RxObserver<List<ImageUploadBean>>() {
            @Override
            public void next(List<ImageUploadBean> t) {
                // Only the back upload's result arrives in next, and it triggers message 3, which
                // closes the screen.
                notifySuccess(t);
            }

            @Override
            public void subscribe(Disposable disposable) {
                // Registered in mCompositeDisposable so the chain is held alongside the activity's
                // other subscriptions.
                mCompositeDisposable.add(disposable);
            }

            public void notifySuccess(List<ImageUploadBean> t) {
                Message message = new Message();
                message.what = 3;
                handler.sendMessage(message);
            }

            @Override
            public void error(String msg) {
                // Any failure also finishes the screen, so the entered form data is not kept for
                // another attempt.
                toast(msg);
                holdOnDialog.dismiss();
                finishLayout();
            }
        });
    }
}
