/*
 * Collects a family member's details on a form and submits them to the server, with optional front
 * and back ID card photos. onCreate wires up the clickable rows and fills in the area from the
 * hospital's default. Dialogs, the image picker and a province screen fill the rows, and
 * onNewIntent and onActivityResult store what comes back. submitForm checks the fields in order
 * and builds a parameter map. It then either saves the text alone, or runs a chain that compresses
 * both photos, saves the text to get a record id and uploads each photo under that id, reporting
 * progress through a Handler that drives one shared waiting dialog.
 */
package com.obdavia.hospital.patient.ui.frfd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.PatientEditBinding2;
import com.obdavia.hospital.patient.bean.ChinaAraeBean;
import com.obdavia.hospital.patient.bean.FocusCategoryBean;
import com.obdavia.hospital.patient.bean.RecordIdBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.arae.ProvinceActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.melvarex.base.RxObserver;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.bean.MuiltyChooseBean;
import com.melvarex.base.image.advanceLuban.Luban;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.MuiltyChooseListDialog;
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

public class AddFamilyMemberActivity extends BaseActivity<PatientEditBinding2> implements View.OnClickListener {


    /**
     * Cached user, read once in onCreate; only its userId is used, as the userId sent with the
     * form.
     */
    private User user;

    /**
     * Categories fetched for hospitalId. While the list is empty, tapping the focus row fetches it
     * before the picker opens. Positions here match the rows of the multi-choice dialog.
     */
    private List<FocusCategoryBean> focusCategories = new ArrayList<>();
    /**
     * Categories ticked in the last multi-choice result, replaced as a whole each time; submitForm
     * sends their ids comma-joined.
     */
    private List<FocusCategoryBean> selectedFocusCategories = new ArrayList<>();
    /**
     * Shared waiting dialog, driven directly on the text-only path and through handler on the
     * photo path.
     */
    private HoldOnDialog holdOnDialog;
    /**
     * Chosen front and back ID photos; submitForm takes the upload path only when both are set.
     */
    private File idFrontFile;
    private File idBackFile;
    /**
     * Area names shown in the area row, extended with the detail address inside submitForm.
     */
    private StringBuffer addressBuffer = new StringBuffer();
    /**
     * Compressed copies of the two photos, set inside the chain so the later upload steps can read
     * them at index 0 and 1.
     */
    private List<File> uploadFiles;
    /**
     * Record id returned by the text save, sent as sessionId with both photo uploads.
     */
    private String recordId;
    private String hospitalId;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Any new intent with extras is read as an area selection. Its "list" of areas is joined
        // in list order with no separator and replaces both addressBuffer and the area row text.
        // For example, areas A, B, C give "ABC".
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            addressBuffer = new StringBuffer();
            ArrayList<ChinaAraeBean> list = (ArrayList<ChinaAraeBean>) bundle.getSerializable("list");
            for (ChinaAraeBean bean : list) {
                addressBuffer.append(bean.areaName);
            }
            mBinding.areaZebra.setOptionInfo(addressBuffer.toString());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // hospitalId drives both the default-area lookup and the focus-category request; an empty
        // value makes both return without a request.
        hospitalId = getIntent().getExtras().getString("hospitalId");

        holdOnDialog = new HoldOnDialog(this);


        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.sexZebra.setOnClickListener(this);
        mBinding.addFrameA.setOnClickListener(this);
        mBinding.addFrameB.setOnClickListener(this);
        mBinding.commitText.setOnClickListener(this);
        mBinding.relationZebra.setOnClickListener(this);
        mBinding.focusZebra.setOnClickListener(this);
        mBinding.areaZebra.setOnClickListener(this);
        // The phone and number keyboards only limit typing; submitForm checks only that age is
        // non-empty.
        mBinding.mobileInput.setInputType(EditorInfo.TYPE_CLASS_PHONE);

        mBinding.ageInput.setInputType(EditorInfo.TYPE_CLASS_NUMBER);

        // Ticking the box hides the detail address field and makes both ID photos required.
        // Unticking shows the field and makes the address required instead.
        mBinding.agreeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.addressEdit.setVisibility(View.GONE);
                } else {
                    mBinding.addressEdit.setVisibility(View.VISIBLE);
                }
            }
        });

        // Fills the area row with the hospital's default area before the user picks one.
        loadAddress(hospitalId);

    }

    @Override
    protected boolean awalysHide() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frfd_activity_add_family_member;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results reported with the picker's items code are handled; request codes 1 and 2
        // come from the front and back frames in onClick.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (requestCode == 1 && data != null) {
                // The picked images are read from the shared picker instance, not from the
                // returned intent; single mode means only the first one is used.
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                if (images != null && images.size() != 0) {
                    String imagePath = images.get(0).path;//只返回一张
                    // Keeping the file marks the front photo as present for submitForm; the
                    // preview replaces the add icon.
                    idFrontFile = new File(imagePath);
                    GlideUtils.show(this, mBinding.showImageA, imagePath, R.mipmap.img_placeholde);
                    mBinding.addImageA.setVisibility(View.GONE);
                }

            }

            if (requestCode == 2 && data != null) {
                //添加图片返回
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                if (images != null && images.size() != 0) {
                    String imagePath = images.get(0).path;//只返回一张
                    // Same handling as the front photo, filling idBackFile and the second preview.
                    idBackFile = new File(imagePath);
                    GlideUtils.show(this, mBinding.showImageB, imagePath, R.mipmap.img_placeholde);
                    mBinding.addImageB.setVisibility(View.GONE);
                }


            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zr_sex:
                // The chosen text goes into the sex row; submitForm later maps "女" to "2" and any
                // other value to "1".
                List<String> sexList = Arrays.asList("男", "女");
                new SimpleListDialog(AddFamilyMemberActivity.this) {

                    @Override
                    public List<String> getContents() {
                        return sexList;
                    }
                }
                        .setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                            @Override
                            public void onItemClick(String item, int position) {
                                mBinding.sexZebra.setOptionInfo(item);
                            }
                        });

                break;
            case R.id.zr_relation:
                // The chosen label is stored as shown and converted to the server value by
                // StringUtils.getRelation at submit time.
                final List<String> relations = Arrays.asList("自己", "配偶", "父亲", "母亲 ", "岳父 ", "岳母 ", "儿子", "女儿", "儿媳", "女婿", "孙子", "孙女", "祖父", "祖母", "曾祖父", "曾祖母", "曾孙子", "曾孙女", "重孙子", "重孙女");

                new SimpleListDialog(AddFamilyMemberActivity.this) {

                    @Override
                    public List<String> getContents() {
                        return relations;
                    }
                }
                        .setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                            @Override
                            public void onItemClick(String item, int position) {
                                mBinding.relationZebra.setOptionInfo(item);
                            }
                        });

                break;
            case R.id.fl_add_a:

                // Single-image picking with rectangle crop and camera allowed; request code 1
                // marks the result as the front photo.
                mImagePicker.setStyle(CropImageView.Style.RECTANGLE);

                mImagePicker.setMultiMode(false);
                mImagePicker.setShowCamera(true);

                Intent intent = new Intent(AddFamilyMemberActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, 1);

                break;
            case R.id.fl_add_b:

                // Same picker setup as the front frame, with request code 2 marking the back
                // photo.
                mImagePicker.setStyle(CropImageView.Style.RECTANGLE);

                mImagePicker.setMultiMode(false);
                mImagePicker.setShowCamera(true);

                Intent intent2 = new Intent(AddFamilyMemberActivity.this, ImageGridActivity.class);
                startActivityForResult(intent2, 2);

                break;
            case R.id.tv_commit:
                submitForm();
                break;
            case R.id.zr_focuse:
                // On the first tap the categories are fetched with a waiting dialog, and the
                // picker opens once they arrive; later taps reuse the cached list.
                if (focusCategories.isEmpty()) {
                    loadFocusCategories(true);
                    return;
                }
                showFocusCategoryDialog();
                break;
            case R.id.zr_arae:
                Bundle bundle = new Bundle();
                // The province screen is opened with where set to 2. onNewIntent is what reads a
                // "list" of areas when this activity receives a new intent.
                bundle.putInt("where", 2);
                go(ProvinceActivity.class, bundle);

                break;
            default:
                break;
        }
    }

    /**
     * 加载地址
     *
     * @param orgId
     */
    private void loadAddress(String orgId) {
        // Without an id no request is made and the area row keeps its current text.
        if (TextUtils.isEmpty(orgId)) {
            return;
        }
        mApi.getDefaultChinaAreaForHospital(orgId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<ChinaAraeBean>>() {
                    @Override
                    public void next(List<ChinaAraeBean> response) {

                        applyAddress(response);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);

                    }

                    @Override
                    public void subscribe(Disposable d) {
                        // Adding the subscription to mCompositeDisposable lets it be disposed with
                        // the activity's other requests.
                        mCompositeDisposable.add(d);
                    }

                    public void applyAddress(List<ChinaAraeBean> list) {
                        addressBuffer = new StringBuffer();
                        // The response is joined in reverse order, unlike onNewIntent, so a list
                        // [A, B, C] shows as "CBA".
                        for (int i = list.size() - 1; i >= 0; i--) {
                            addressBuffer.append(list.get(i).areaName);
                        }
                        mBinding.areaZebra.setOptionInfo(addressBuffer.toString());

                    }
                });

    }

    private void submitForm() {

        //没有检测是否为字母汉子和数字


        final String userName = mBinding.nameInput.getContent();
        final String userAge = mBinding.ageInput.getContent();
        final String userId = mBinding.idInput.getContent();
        String userMobile = mBinding.mobileInput.getContent();
        final String sex = mBinding.sexZebra.getOptionInfo();

        String select = mBinding.relationZebra.getOptionInfo();
        final String address = mBinding.addressEdit.getText().toString();
        final boolean isAgreeCrad = mBinding.agreeBox.isChecked();


        // Checks run in a fixed order and stop at the first failure with a toast: name, ID number
        // present, ID number format, sex, age, relation, then photos or address.
        if (TextUtils.isEmpty(userName)) {
            toast("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(userId)) {
            toast("请输入身份证号码");
            return;
        }

        if (!StringUtils.isIdentifyCardNumber(userId)) {
            toast("请输入正确的二代身份证号码");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            toast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(userAge)) {
            toast("请填写年龄");
            return;
        }

        if (TextUtils.isEmpty(select)) {
            toast("请选择与您的关系");
            return;
        }

        // With the box ticked both photos are required. Otherwise only the detail address is
        // required, and photos stay optional.
        if (isAgreeCrad) {
            if (idFrontFile == null) {
                toast("请添加身份证正面");
                return;
            }
            if (idBackFile == null) {
                toast("请添加身份证反面");
                return;
            }
        } else {
            if (TextUtils.isEmpty(address)) {
                toast("请填写详细居住地址");
                return;
            }
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("userId", user.userId);
        params.put("userName", userName);
        params.put("IDNumber", userId);
        params.put("sex", sex.equals("女") ? "2" : "1");
        if (!TextUtils.isEmpty(userMobile)) {
            params.put("phone", userMobile);
        }
        // Category ids are joined with commas and the trailing comma is cut, so ids 3 and 7 give
        // "3,7". The key is left out when nothing is ticked.
        if (!selectedFocusCategories.isEmpty()) {
            StringBuffer buffer = new StringBuffer();
            for (FocusCategoryBean bean : selectedFocusCategories) {
                buffer.append(bean.categoryId).append(",");
            }
            String categories = buffer.toString();
            categories = categories.substring(0, categories.length() - 1);
            params.put("listFocusCategoryId", categories);
        }
        params.put("age", userAge);
        params.put("relation", StringUtils.getRelation(select));
        // With the box ticked no address is sent. Otherwise the detail address is appended to the
        // area text, with "-" between them only when area text exists: area "AB" and detail "Room
        // 5" give "AB-Room 5". The key is left out when both are empty.
        if (!isAgreeCrad) {
            if (!TextUtils.isEmpty(address)) {
                if (TextUtils.isEmpty(addressBuffer.toString())) {
                    addressBuffer.append(address);
                } else {
                    addressBuffer.append("-").append(address);
                }
            }

            String all = addressBuffer.toString();
            if (!TextUtils.isEmpty(all)) {
                params.put("currentAddress", all);
            }

        }


        // The branch depends only on both photos being set, not on the checkbox, so photos added
        // while the box is unticked are still uploaded.
        if (this.idFrontFile != null && idBackFile != null) {

            List<File> mFileList = new ArrayList<>();
            mFileList.add(this.idFrontFile);
            mFileList.add(idBackFile);

            // Message 0 shows the dialog at "0/2" before compression starts.
            Message message = new Message();
            message.what = 0;
            handler.sendMessage(message);

            // Luban compresses both files at THIRD_GEAR and emits them as one list. The text is
            // saved only after that, so a failed compression ends the chain before any request is
            // made.
            Luban.compress(this, mFileList)
                    .putGear(Luban.THIRD_GEAR)
                    .asListObservable().flatMap(new Function<List<File>, ObservableSource<ResponseModel<RecordIdBean>>>() {
                @Override
                public ObservableSource<ResponseModel<RecordIdBean>> apply(List<File> files) throws Exception {
                    uploadFiles = files;
                    return mApi.saveUserAuthenticationInfo(params);
                }
            }).flatMap(new Function<ResponseModel<RecordIdBean>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                @Override
                public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<RecordIdBean> response) throws Exception {

                    // An empty record id ends the chain through the error path, which shows the
                    // message, closes the screen and sends message 4.
                    if (TextUtils.isEmpty(response.data.recordId)) {
                        return Observable.error(new Exception("上传文本信息出错,请稍候再试"));
                    }

                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);


                    recordId = response.data.recordId;

                    Map<String, RequestBody> imageMaps = new LinkedHashMap<>();
                    File imageFileA = uploadFiles.get(0);
                    RequestBody imageRequestBodyA = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileA);
                    // The key holds quote characters. Inside a quoted part name, it gives the
                    // field "file" plus a file name built from the current millis and
                    // "_IDNumber1.jpeg".
                    imageMaps.put("file\";fileName=\"" + System.currentTimeMillis() + "_IDNumber1.jpeg", imageRequestBodyA);
                    Map<String, Object> imageParams1 = new HashMap<>();
                    imageParams1.put("sessionId", recordId);
                    // The feature value, together with the shared sessionId, tells the first photo
                    // apart from the second, which is sent as authenticationImage_2.
                    imageParams1.put("feature", "authenticationImage_1");
                    return mApi.uploadImages(imageParams1, imageMaps);

                }
            }).flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                @Override
                public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) throws Exception {
                    // The first upload's response body is not read. Message 2 moves the count on,
                    // and the second compressed file is sent the same way.
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                    Map<String, RequestBody> imageMaps = new LinkedHashMap<>();
                    File imageFileB = uploadFiles.get(1);
                    RequestBody imageRequestBodyB = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileB);
                    imageMaps.put("file\";fileName=\"" + System.currentTimeMillis() + "_IDNumber2.jpeg", imageRequestBodyB);
                    Map<String, Object> imageParams2 = new HashMap<>();
                    imageParams2.put("sessionId", recordId);
                    imageParams2.put("feature", "authenticationImage_2");
                    return mApi.uploadImages(imageParams2, imageMaps);

                }
            }).compose(mRxHelper.apply())
                    .subscribe(new RxObserver<List<ImageUploadBean>>() {
                        @Override
                        public void next(List<ImageUploadBean> response) {
                            onImagesUploaded(response);

                        }

                        @Override
                        public void error(String msg) {
                            toast(msg);
                            // A failure anywhere in the chain also closes the screen, after the
                            // toast and before message 4 closes the dialog.
                            finishLayout();

                            Message message = new Message();
                            message.what = 4;
                            handler.sendMessage(message);

                        }

                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        // Message 3 routes success through the handler, which closes the dialog,
                        // shows the success toast and finishes the screen.
                        public void onImagesUploaded(List<ImageUploadBean> list) {
                            Message message = new Message();
                            message.what = 3;
                            handler.sendMessage(message);
                        }

                    });

        } else {
            // Without both photos only the text is saved, and this observer drives holdOnDialog
            // itself instead of going through handler.
            mApi.saveUserAuthenticationInfo(params)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<RecordIdBean>() {

                        @Override
                        public void error(String msg) {
                            holdOnDialog.dismiss();
                            toast(msg);
                            finishLayout();
                        }

                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            // The dialog appears on subscription, before the result arrives, and
                            // every outcome below dismisses it.
                            holdOnDialog.setTipMessage("上传中..");
                            holdOnDialog.show();
                        }

                        @Override
                        public void next(RecordIdBean response) {
                            onRecordSubmitted(response);
                        }

                        // The returned record is not read; success shows a toast and closes the
                        // screen.
                        public void onRecordSubmitted(RecordIdBean recordId) {
                            holdOnDialog.dismiss();
                            toast("提交成功");
                            finishLayout();
                        }

                    });
        }
    }

    private void loadFocusCategories(final boolean show) {
        // With no hospitalId this returns silently, so tapping the focus row does nothing.
        if (TextUtils.isEmpty(hospitalId)) {
            return;
        }
        // A dialog local to this call, separate from holdOnDialog; it is shown only when show is
        // true.
        final HoldOnDialog dialog = new HoldOnDialog(this);
        mApi.listFocusCategories(hospitalId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<FocusCategoryBean>>() {
                    @Override
                    public void next(List<FocusCategoryBean> response) {
                        onFocusCategoriesLoaded(response);

                    }

                    @Override
                    public void error(String msg) {
                        // A failure only closes the dialog, with no message. The category list
                        // stays empty, so the next tap on the focus row retries.
                        dialog.dismiss();
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (show) {
                            dialog.show();
                        }
                    }

                    public void onFocusCategoriesLoaded(List<FocusCategoryBean> list) {
                        // The cached list is replaced rather than extended, so a repeated load
                        // cannot duplicate entries.
                        focusCategories.clear();
                        focusCategories.addAll(list);
                        if (show) {
                            dialog.dismiss();
                            showFocusCategoryDialog();
                        }


                    }

                });

    }

    private void showFocusCategoryDialog() {
        // Items are rebuilt from focusCategories on every open, all unticked, in the same order,
        // so a returned index maps back to the same category.
        List<MuiltyChooseBean> categoryItems = new ArrayList<>();
        for (FocusCategoryBean bean : focusCategories) {
            MuiltyChooseBean muiltyCategory = new MuiltyChooseBean();
            muiltyCategory.isChoose = false;
            muiltyCategory.name = bean.categoryName;
            categoryItems.add(muiltyCategory);
        }



        new MuiltyChooseListDialog(AddFamilyMemberActivity.this) {
            @Override
            public List<MuiltyChooseBean> getDatas() {
                return categoryItems;
            }
        }.setOnMuiltyChooseListener(new MuiltyChooseListDialog.OnMuiltyChooseListener() {
            @Override
            public void onMuiltyChoose(List<MuiltyChooseBean> list, List<Integer> integers) {
                // The previous selection is dropped and rebuilt from the returned indexes.
                selectedFocusCategories.clear();
                for (int i = 0; i < integers.size(); i++) {
                    Integer integer = integers.get(i);
                    selectedFocusCategories.add(focusCategories.get(integer));
                }

                // Names are comma-joined and cut to 15 characters plus "..", so a 20-character
                // join shows its first 15 characters followed by "..". An empty selection clears
                // the row.
                if (!selectedFocusCategories.isEmpty()) {
                    StringBuffer buffer = new StringBuffer();
                    for (FocusCategoryBean bean : selectedFocusCategories) {
                        buffer.append(bean.categoryName).append(",");
                    }
                    String content = buffer.toString();
                    content = content.substring(0, content.length() - 1);
                    if (content.length() > 15) {
                        content = content.substring(0, 15) + "..";
                    }
                    mBinding.focusZebra.setOptionInfo(content);
                } else {
                    mBinding.focusZebra.setOptionInfo("");
                }

            }
        });

    }

    /**
     * The dialog is only changed through this Handler, so it is touched on the thread that created
     * the activity, whichever thread the flatMap steps run on. 0 shows the dialog, 1 and 2 advance
     * the count, 3 closes the dialog and the screen, and 4 only closes the dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages 1 and 2 only change the text, relying on message 0 having already shown the
            // dialog.
            switch (msg.what) {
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
                case 4:
                    holdOnDialog.dismiss();
                    break;
                case 3:
                    holdOnDialog.dismiss();
                    toast("提交成功");
                    finishLayout();
                    break;

            }
        }
    };
}
