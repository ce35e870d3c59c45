/*
 * Collects a family member's details and the front and back ID-card photos, then submits them to
 * the server in three sequential network steps. onActivityResult stores the two picked images,
 * onClick opens the pickers and the sex and relation choice dialogs, and submitForm validates the
 * form and builds an RxJava chain. That chain compresses both photos, saves the text record, then
 * uploads each photo under the returned recordId. Each stage posts a numbered Message to the
 * Handler, which drives the progress dialog and closes the screen when the last upload succeeds.
 */
package com.obdavia.hospital.patient.ui.familyDoctor2;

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
import com.lzy.imagepicker.ImagePicker;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddFamilyMemberActivity extends BaseActivity<PatientInfoFormBinding> implements View.OnClickListener {

    private User user;
    private HoldOnDialog loadingDialog;
    /**
     * Front-side photo as picked, set only by request code 1; submitForm refuses to submit while
     * it or idCardBackFile is null.
     */
    private File idCardFrontFile;
    private File idCardBackFile;
    /**
     * Record id returned by the save call; both image uploads send it as sessionId, so it must be
     * set before either upload is built.
     */
    private String recordId;
    /**
     * Compressed copies of the two photos, filled by the first flatMap and read by the later
     * upload stages: index 0 goes up as authenticationImage_1 and index 1 as
     * authenticationImage_2.
     */
    private List<File> imageFiles;

    @Override
    protected boolean awalysHide() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_family_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here so the Handler can show and update the dialog as soon as a submit starts.
        loadingDialog=new HoldOnDialog(this);
        user = mCacheUtils.getModel(User.class);

        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.zebraSecond.setOnClickListener(this);

        mBinding.frameLeft.setOnClickListener(this);
        mBinding.frameRight.setOnClickListener(this);
        mBinding.textLabel.setOnClickListener(this);

        mBinding.zebraFirst.setOnClickListener(this);
        // inputName is read as the phone number in submitForm, so it gets phone-style input;
        // inputAddress holds the age, which must later parse as an integer, so it takes digits
        // only.
        mBinding.inputName.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.inputAddress.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 正反面身份证
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 1 && data != null) {
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                // An empty selection returns early and keeps any photo picked earlier for that
                // side.
                if (images == null || images.size() == 0) {
                    return;
                } else {
                    String frontPath = images.get(0).path;
                    idCardFrontFile = new File(frontPath);
                    // Shows the picked image as the front preview and hides the icon beside it.
                    GlideUtils.show(this, mBinding.iconSecond, frontPath, R.mipmap.img_placeholde);
                    mBinding.iconFirst.setVisibility(View.GONE);
                }
            }

            if (requestCode == 2 && data != null) {
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                if (images == null || images.size() == 0) {
                    return;
                } else {
                    String frontPath = images.get(0).path;
                    idCardBackFile = new File(frontPath);
                    // Back-side preview, mirroring the front case with iconThird and iconFourth.
                    GlideUtils.show(this, mBinding.iconThird, frontPath, R.mipmap.img_placeholde);
                    mBinding.iconFourth.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                submitForm();
                break;
            case R.id.zr_sex:
                // The chosen text is stored on zebraSecond; submitForm sends "2" when it is "女"
                // and "1" for anything else.
                List<String> sex = Arrays.asList("男", "女");
                new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return sex;
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        mBinding.zebraSecond.setOptionInfo(item);
                    }
                });
                break;
            // Both photo buttons open the same single-image picker with camera and rectangular
            // crop; only the request code differs.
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
            case R.id.zr_relation:
                // The picked text goes onto zebraFirst and is converted by StringUtils.getRelation
                // when the form is sent.
                List<String> relations = Arrays.asList("自己", "配偶", "父亲", "母亲 ",
                        "岳父 ", "岳母 ", "儿子", "女儿", "儿媳", "女婿", "孙子", "孙女",
                        "祖父", "祖母", "曾祖父", "曾祖母", "曾孙子", "曾孙女", "重孙子", "重孙女");
                new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return relations;
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        mBinding.zebraFirst.setOptionInfo(item);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Progress steps from the upload chain arrive here as msg.what: 0 shows the dialog, 1 and 2
     * update its step count, and 3 dismisses it, shows a success toast and finishes the screen.
     * The Handler belongs to the thread that created the activity, so the dialog is always updated
     * on that thread.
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
                case 3:
                    loadingDialog.dismiss();
                    toast("提交成功");
                    finishLayout();
                    break;
            }
        }
    };

    /**
     * Reads the form, stops at the first missing field with a toast, and only then starts the
     * upload chain; nothing is sent unless every check passes.
     */
    private void submitForm() {
        // The name comes from inputPhone and the phone number from inputName.
        final String userName = mBinding.inputPhone.getContent();
        String age = mBinding.inputAddress.getContent();
        final String retId = mBinding.inputIdCard.getContent();
        final String phone = mBinding.inputName.getContent();
        final String sex = mBinding.zebraSecond.getOptionInfo();
        final String relation = mBinding.zebraFirst.getOptionInfo();

        if (TextUtils.isEmpty(userName)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(retId)) {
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
        if (idCardFrontFile == null) {
            toast("请添加身份证正面");
            return;
        }
        if (idCardBackFile == null) {
            toast("请添加身份证反面");
            return;
        }
        // Age must parse as an int: "35" passes, "35.5" or "abc" shows a toast and stops the
        // submit.
        try {
            Integer.parseInt(age);
        } catch (Exception e) {
            toast("年龄应该填写整数");
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("userId", user.userId);
        params.put("userName", userName);
        params.put("IDNumber", retId);
        // Any value other than "女" is sent as "1".
        params.put("sex", sex.equals("女") ? "2" : "1");
        params.put("phone", phone);
        params.put("age", age);
        params.put("relation", StringUtils.getRelation(relation));

        List<File> files = new ArrayList<>();
        files.add(idCardFrontFile);
        files.add(idCardBackFile);

        // Message 0 opens the progress dialog before compression starts.
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);

        // Both photos are compressed together; the chain continues once with the compressed list,
        // and only then is the text record saved.
        Luban.compress(this, files).
                putGear(Luban.THIRD_GEAR).
                asListObservable().
                flatMap(new Function<List<File>, ObservableSource<ResponseModel<RecordIdBean>>>() {
                    @Override
                    public ObservableSource<ResponseModel<RecordIdBean>> apply(List<File> files) throws Exception {
                        // Kept in the field because the later stages receive only server
                        // responses, not the files.
                        imageFiles = files;
                        return mApi.saveFamilyDoctorAuthentication(params);
                    }
                }).
                flatMap(new Function<ResponseModel<RecordIdBean>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                    @Override
                    public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<RecordIdBean> responseModel) throws Exception {

                        // An empty recordId turns into an error, which skips both uploads and goes
                        // to error() with this message.
                        if (TextUtils.isEmpty(responseModel.data.recordId)) {
                            return Observable.error(new Exception("上传文本信息出错,请稍候再试"));
                        }
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);

                        //获取recordId
                        recordId = responseModel.data.recordId;
                        Map<String, RequestBody> paramsMap = new LinkedHashMap<>();
                        //取出单个文件
                        File file = imageFiles.get(0);
                        //封装
                        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        //加入集合 RequestBody
                        paramsMap.put("file\";fileName=\"" + System.currentTimeMillis() + "_" + "IDNumber1.jpeg", imageBody);
                        //获取recordId
                        Map<String, Object> paramsRecordId = new HashMap<>();
                        paramsRecordId.put("sessionId", recordId);
                        paramsRecordId.put("feature", "authenticationImage_1");
                        return mApi.uploadImages(paramsRecordId, paramsMap);
                    }
                }).
                flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                    @Override
                    public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<List<ImageUploadBean>> request) throws Exception {
                        // Runs only after the first upload emits; its response is not inspected,
                        // and message 2 moves the dialog to the second step.
                        Message msg = new Message();
                        msg.what = 2;
                        handler.sendMessage(msg);

                        Map<String, RequestBody> paramsMapSecond = new LinkedHashMap<>();
                        //取出单个文件
                        File fileSecond = imageFiles.get(1);
                        //封装
                        RequestBody imageBodySecond = RequestBody.create(MediaType.parse("multipart/form-data"), fileSecond);
                        //加入集合 RequestBody
                        paramsMapSecond.put("file\";fileName=\"" + System.currentTimeMillis() + "_" + "IDNumber2.jpeg", imageBodySecond);
                        //获取recordId
                        Map<String, Object> paramsRecordId2 = new HashMap<>();
                        paramsRecordId2.put("sessionId", recordId);
                        paramsRecordId2.put("feature", "authenticationImage_2");
                        return mApi.uploadImages(paramsRecordId2, paramsMapSecond);

                    }
                }).
                compose(mRxHelper.<List<ImageUploadBean>>apply()).
                subscribe(new RxObserver<List<ImageUploadBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<ImageUploadBean> data) {
                        // The result list is not used; reaching this point is what tells the
                        // screen that all three requests succeeded.
                        onUploaded(data);
                    }

                    private void onUploaded(List<ImageUploadBean> data) {
                        Message msg = new Message();
                        msg.what = 3;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void error(String err) {
                        // A failure at any stage shows the message, closes the dialog and also
                        // finishes the screen, so the user has to reopen it to try again.
                        toast(err);
                        loadingDialog.dismiss();
                        finishLayout();
                    }
                });

    }
}
