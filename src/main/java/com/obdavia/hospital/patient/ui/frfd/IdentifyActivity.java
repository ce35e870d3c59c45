/*
 * Shows a user's identity-verification form: name, ID number, gender, age, phone, focus
 * categories, residence address, and front and back ID-card photos. The "isFromOrder" extra
 * decides the mode in onCreate: false wires up the editable form and loads the signed-in user's
 * saved identity; true shows a read-only view of a family member's identity. Loaded data goes
 * through fillIdentifyInfo, which also locks the fields once a record id exists. On commit, submit
 * validates the form and either saves the text alone, or compresses the photos, saves the text to
 * get a record id, and uploads the front and then the back image. Progress goes through
 * messageHandler, which finally opens FamilyMemberActivity and deletes earlier stored images.
 */
package com.obdavia.hospital.patient.ui.frfd;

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
import com.obdavia.hospital.patient.binding.PatientAddBinding2;
import com.obdavia.hospital.patient.bean.ChinaAraeBean;
import com.obdavia.hospital.patient.bean.FamilyDocOrderParamBean;
import com.obdavia.hospital.patient.bean.FocusCategoryBean;
import com.obdavia.hospital.patient.bean.ListFamilyBean;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.obdavia.hospital.patient.bean.RecordIdBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.UserIdentifyBean;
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
import com.melvarex.base.utils.LogUtils;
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
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IdentifyActivity extends BaseActivity<PatientAddBinding2> implements View.OnClickListener {
    /**
     * Photos handed to compression in submit; cleared and refilled front-then-back on each
     * attempt, so index 0 is the front photo when both exist.
     */
    private List<File> compressedFiles = new ArrayList<>();
    /**
     * Front ID photo, set from the picker result (request code 1) or from the server copy
     * downloaded by loadIdCardImage; null means no front photo, which submit uses to choose the
     * text-only path.
     */
    private File frontImage;
    /**
     * Back ID photo, set from the picker result (request code 2) or the downloaded server copy;
     * null means no back photo.
     */
    private File backImage;
    /**
     * Signed-in user read from the cache in onCreate; its userId is used to load the identity and
     * is sent when saving it.
     */
    private User user;

    /**
     * Identity last loaded from the server; null until a load returns data. submit reuses its
     * recordId, relation and focus ids, and messageHandler deletes its stored images after a
     * successful upload.
     */
    private UserIdentifyBean identifyInfo;
    /**
     * 居住地址（地区部分）
     */
    private StringBuffer addressBuffer = new StringBuffer();

    /**
     * Categories for the hospital, filled by loadFocusCategories; the dialog's chosen positions
     * index into this list, so its order must match the dialog items.
     */
    private List<FocusCategoryBean> focusCategories = new ArrayList<>();
    /**
     * Categories picked in the dialog; submit joins their ids only when the loaded identity has no
     * focus ids of its own.
     */
    private List<FocusCategoryBean> selectedFocusCategories = new ArrayList<>();
    /**
     * 创建文档的Id
     */
    private String recordId;
    /**
     * 需要上传的文件集合
     */
    private List<File> uploadFiles;

    /**
     * Progress dialog shared by the loaders and submit; created in onCreate in editable mode,
     * otherwise created lazily before first use.
     */
    private HoldOnDialog loadingDialog;
    /**
     * Order parameter from the "param" extra; supplies hospitalId, gets isNewUser and idCardNum
     * written into it, and is passed on to FamilyMemberActivity.
     */
    private FamilyDocOrderParamBean orderParam;
    /**
     * Selects the mode: true shows a family member's identity read-only, false shows the user's
     * own editable form.
     */
    private boolean isFromOrder;
    /**
     * Family entry from the "bean" extra, read only in read-only mode; its familyId selects whose
     * identity is loaded.
     */
    private ListFamilyBean familyBean;

    /**
     * Closes this screen when a QyFmDocSuccussEvent is posted on the default EventBus; it is
     * received only while registered, from onCreate until onDestroy.
     */
    @Subscribe
    public void onEvent(QyFmDocSuccussEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks registration first so unregister only runs for a subscriber that onCreate
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request starts, so a success event posted later still reaches
        // onEvent.
        EventBus.getDefault().register(this);
        user = mCacheUtils.getModel(User.class);
        Bundle extras = getIntent().getExtras();
        // getBoolean yields false when the key is absent, so a missing extra opens the editable
        // form.
        isFromOrder = extras.getBoolean("isFromOrder");
        if (!isFromOrder) {
            // An exception while reading or casting the extra is swallowed here, leaving
            // orderParam null.
            try {
                orderParam = (FamilyDocOrderParamBean) extras.getSerializable("param");
            } catch (Exception e) {
            }
            loadingDialog = new HoldOnDialog(this);

            mBinding.sexZebra.setOnClickListener(this);
            mBinding.addFrameA.setOnClickListener(this);
            mBinding.addFrameB.setOnClickListener(this);
            mBinding.commitText.setOnClickListener(this);
            mBinding.focusZebra.setOnClickListener(this);
            mBinding.areaZebra.setOnClickListener(this);

            // Checking the box hides both the region row and the detail address field; submit
            // reads the same box to decide whether an address is required and sent.
            mBinding.agreeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mBinding.addressEdit.setVisibility(View.GONE);
                        mBinding.areaZebra.setVisibility(View.GONE);
                    } else {
                        mBinding.addressEdit.setVisibility(View.VISIBLE);
                        mBinding.areaZebra.setVisibility(View.VISIBLE);
                    }
                }
            });
            //加载家庭医生的重点关注归类
            loadFocusCategories(false);
            // Both this request and the category request run asynchronously; either may finish
            // first.
            loadUserIdentify(user.userId);
        } else {
            // Read-only branch: the commit area is hidden and the image views are disabled, so
            // submit cannot be reached.
            familyBean =(ListFamilyBean)extras.getSerializable("bean");
            mBinding.titleBar.setTitle("基本信息");
            mBinding.commitLayout.setVisibility(View.GONE);
            mBinding.addImageA.setEnabled(false);
            mBinding.addImageB.setEnabled(false);
            mBinding.showImageA.setEnabled(false);
            mBinding.showImageB.setEnabled(false);
            mBinding.zebraA.setTitle("身份证正面");
            mBinding.zebraB.setTitle("身份证反面");
            loadFamilyIdentify(familyBean.familyId);
        }

        // Applied in both modes; the age field takes digits only and the mobile field uses the
        // phone keypad.
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.ageInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.mobileInput.setInputType(InputType.TYPE_CLASS_PHONE);

    }
    /**
     * Loads a family member's identity. The dialog shows when the request is subscribed and is
     * dismissed on data, error or completion, so it closes whatever the outcome; the data is kept
     * in identifyInfo and rendered by fillIdentifyInfo.
     */
    private void loadFamilyIdentify(String familyId){
        if (loadingDialog == null) {
            loadingDialog = new HoldOnDialog(this);
        }
        loadingDialog.setTipMessage("加载中..");

        mApi.getFurongUserFamilyAuthenticationInfo(familyId)
                .compose(mRxHelper.<UserIdentifyBean>apply())
                .subscribe(new RxObserver<UserIdentifyBean>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        loadingDialog.show();
                    }

                    @Override
                    public void next(UserIdentifyBean entity) {
                        onIdentifyLoaded(entity);
                    }

                    private void onIdentifyLoaded(UserIdentifyBean data) {
                        loadingDialog.dismiss();
                        identifyInfo = data;
                        fillIdentifyInfo();
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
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
     * 获取地址
     */
    private void loadAreaAddress(String hosptialId) {
        // Does nothing without a hospital id; otherwise fetches that hospital's default area
        // chain.
        if (TextUtils.isEmpty(hosptialId)) {
            return;
        }
        mApi.getDefaultChinaAreaForHospital(hosptialId)
                .compose(mRxHelper.<List<ChinaAraeBean>>apply())
                .subscribe(new RxObserver<List<ChinaAraeBean>>() {

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void next(List<ChinaAraeBean> entity) {
                        onAreaLoaded(entity);
                    }

                    private void onAreaLoaded(List<ChinaAraeBean> data) {
                        addressBuffer = new StringBuffer();
                        // Appends area names from last to first, so a response [A, B, C] gives the
                        // text "CBA"; this replaces addressBuffer and the area row's label.
                        for (int i = data.size() - 1; i >= 0; i--) {
                            addressBuffer.append(data.get(i).areaName);
                        }
                        mBinding.areaZebra.setOptionInfo(addressBuffer.toString());
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    /**
     * Loads the user's own identity the same way as loadFamilyIdentify. When it completes, it also
     * records on orderParam whether the user is new.
     */
    private void loadUserIdentify(String userId) {
        if (loadingDialog == null) {
            loadingDialog = new HoldOnDialog(this);
        }
        loadingDialog.setTipMessage("加载中..");

        mApi.getFurongUserSelfAuthenticationInfo(userId)
                .compose(mRxHelper.<UserIdentifyBean>apply())
                .subscribe(new RxObserver<UserIdentifyBean>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        loadingDialog.show();
                    }

                    @Override
                    public void next(UserIdentifyBean entity) {
                        onIdentifyLoaded(entity);
                    }

                    private void onIdentifyLoaded(UserIdentifyBean data) {
                        loadingDialog.dismiss();
                        identifyInfo = data;
                        fillIdentifyInfo();
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        loadingDialog.dismiss();

                        // next runs before complete, so identifyInfo is null here only when no
                        // identity came back; in that case the hospital's default area is
                        // prefilled and the user is marked new.
                        if (identifyInfo == null) {
                            loadAreaAddress(orderParam.hospitalId);
                            orderParam.isNewUser = true;
                        } else {
                            orderParam.isNewUser = false;
                        }
                    }
                });
    }

    /**
     * Returns true for every touch, consuming it so the view's own click handling never runs.
     */
    private class TouchBlockListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }

    /**
     * Copies identifyInfo into the form; does nothing when it is null.
     */
    private void fillIdentifyInfo() {
        if (identifyInfo == null) {
            return;
        }

        //显示已经上传的身份证图片
        List<ImageUploadBean> frontIdCardImage = identifyInfo.IDNumberImage1;
        // Only the first image of each side is shown; loadIdCardImage also stores the downloaded
        // file as frontImage or backImage, so a later submit uploads it again.
        if (frontIdCardImage != null && frontIdCardImage.size() > 0) {
            loadIdCardImage(1, frontIdCardImage.get(0));
        }
        List<ImageUploadBean> backIdCardImage = identifyInfo.IDNumberImage2;
        if (backIdCardImage != null && backIdCardImage.size() > 0) {
            loadIdCardImage(2, backIdCardImage.get(0));
        }


        // Once a record id exists, the form becomes read-only, including the address row and agree
        // box.
        if (!TextUtils.isEmpty(identifyInfo.recordId)) {
            mBinding.nameInput.setUnEdit();
            mBinding.idInput.setUnEdit();
            mBinding.focusZebra.setEnabled(false);
            mBinding.ageInput.setUnEdit();
            mBinding.mobileInput.setUnEdit();
            mBinding.sexZebra.setEnabled(false);
            mBinding.agreeBox.setEnabled(false);
            mBinding.addressEdit.setVisibility(View.VISIBLE);
            mBinding.addressEdit.setEnabled(false);
            mBinding.areaZebra.setEnabled(false);

            TouchBlockListener touchListener = new TouchBlockListener();
            //如果有图片，那么这四个View都不允许点击
            if (frontIdCardImage != null && frontIdCardImage.size() > 0) {
                mBinding.addImageA.setOnTouchListener(touchListener);
                mBinding.showImageA.setOnTouchListener(touchListener);
            }
            if (backIdCardImage != null && backIdCardImage.size() > 0) {
                mBinding.addImageB.setOnTouchListener(touchListener);
                mBinding.showImageB.setOnTouchListener(touchListener);
            }
        }

        //用户的姓名
        mBinding.nameInput.setContent(identifyInfo.userName);
        //身份证号码
        mBinding.idInput.setContent(identifyInfo.IDNumber);
        //性别
        mBinding.sexZebra.setOptionInfo(StringUtils.getGender(identifyInfo.sex));

        //年龄
        mBinding.ageInput.setContent(identifyInfo.age);
        //联系电话
        mBinding.mobileInput.setContent(identifyInfo.phone);

        //重点关注
        mBinding.focusZebra.setOptionInfo(identifyInfo.listFocusCategoryName);

        //居住地址
        String currentAddress = identifyInfo.currentAddress;
        // An empty address checks the box; the listener then hides the region row and detail
        // field. Otherwise the address is split on "-": "R-D" puts R in the region row (and
        // addressBuffer) and D in the detail field. Any other part count, such as no dash or
        // several, puts the whole string in the detail field.
        if (TextUtils.isEmpty(currentAddress)) {
            mBinding.agreeBox.setChecked(true);
            mBinding.addressEdit.setVisibility(View.GONE);
        } else {
            mBinding.agreeBox.setChecked(false);
            String[] split = currentAddress.split("-");
            if (split.length == 2) { //地址 + 详细地址
                addressBuffer = new StringBuffer(split[0]);
                mBinding.areaZebra.setOptionInfo(split[0]);
                mBinding.addressEdit.setText(split[1]);
            } else {
                mBinding.addressEdit.setText(currentAddress);
            }
            mBinding.addressEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frfd_activity_identify;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            addressBuffer = new StringBuffer();
            ArrayList<ChinaAraeBean> list = (ArrayList<ChinaAraeBean>) extras.getSerializable("list");
            for (ChinaAraeBean bean : list) {
                addressBuffer.append(bean.areaName);
            }
            mBinding.areaZebra.setOptionInfo(addressBuffer.toString());
        }
    }

    @Override
    protected boolean awalysHide() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //只处理图片选择器返回的结果
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS) {
            return;
        }
        if (requestCode == 1 && data != null) {
            ArrayList<ImageItem> list = mImagePicker.getSelectedImages();
            if (list == null || list.size() == 0) {
                return;
            }
            String path = list.get(0).path;
            frontImage = new File(path);
            GlideUtils.show(this, mBinding.showImageA, path, R.mipmap.img_placeholde);
            mBinding.addImageA.setVisibility(View.GONE);
        }
        if (requestCode == 2 && data != null) {
            ArrayList<ImageItem> list = mImagePicker.getSelectedImages();
            if (list == null || list.size() == 0) {
                return;
            }
            String path = list.get(0).path;
            backImage = new File(path);
            GlideUtils.show(this, mBinding.showImageB, path, R.mipmap.img_placeholde);
            mBinding.addImageB.setVisibility(View.GONE);
        }
    }

    /**
     * Downloads a stored ID image into a local file on a background thread. Glide's
     * downloadOnly(600, 600).get() blocks there, and the file is applied on the main thread. side
     * 1 fills the front slot and 2 the back slot; an interrupted or failed download returns null
     * and leaves the slot unchanged.
     */
    private void loadIdCardImage(final int side, ImageUploadBean uploadBean) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                return compressImage((String[]) params);
            }

            @Override
            protected void onPostExecute(Object o) {
                onImageReady((File) o);
            }

            protected File compressImage(String... params) {
                try {
                    return Glide.with(IdentifyActivity.this).load(params[0]).downloadOnly(600, 600).get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void onImageReady(File o) {
                super.onPostExecute(o);
                if (o == null) {
                    return;
                }
                switch (side) {
                    case 1:
                        // The add icon is made INVISIBLE here, while a picker result makes it
                        // GONE.
                        mBinding.addImageA.setVisibility(View.INVISIBLE);
                        frontImage = o;
                        GlideUtils.show(IdentifyActivity.this, mBinding.showImageA, frontImage.getAbsolutePath(), R.mipmap.img_placeholde);
                        break;
                    case 2:
                        mBinding.addImageB.setVisibility(View.INVISIBLE);
                        backImage = o;
                        GlideUtils.show(IdentifyActivity.this, mBinding.showImageB, backImage.getAbsolutePath(), R.mipmap.img_placeholde);
                        break;
                }
            }
        }.execute(new String[]{uploadBean.accessUrl});
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.fl_add_a:  //前面
                mImagePicker.setStyle(CropImageView.Style.RECTANGLE);
                mImagePicker.setMultiMode(false);
                mImagePicker.setShowCamera(true);
                startActivityForResult(new Intent(this, ImageGridActivity.class), 1);
                break;
            case R.id.fl_add_b: //反面
                mImagePicker.setStyle(CropImageView.Style.RECTANGLE);
                mImagePicker.setMultiMode(false);
                mImagePicker.setShowCamera(true);
                startActivityForResult(new Intent(this, ImageGridActivity.class), 2);
                break;
            case R.id.tv_commit:  //提交
                submit();
                break;
            case R.id.zr_arae:
                bundle = new Bundle();
                bundle.putInt("where", 1);
                go(ProvinceActivity.class, bundle);
                break;
            case R.id.zr_focuse:
                // If the categories are not loaded yet, they are fetched with the flag set, so the
                // dialog opens once they arrive.
                if (focusCategories.isEmpty()) {
                    loadFocusCategories(true);
                } else {
                    showFocusCategoryDialog();
                }
                break;
            case R.id.zr_sex:
                // Offers two gender labels; the chosen label becomes the row's text, and submit
                // turns "女" into "2" and any other label into "1".
                new SimpleListDialog(this) {

                    @Override
                    public List<String> getContents() {
                        return Arrays.asList("男", "女");
                    }

                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String selectBean, int pos) {
                        mBinding.sexZebra.setOptionInfo(selectBean);
                    }
                });
                break;
        }
    }


    /**
     * Deletes one stored image by upload id. The result is only logged and nothing waits for it;
     * its subscription is not added to mCompositeDisposable.
     */
    private void deleteImage(String uploadId) {

        mApi.deleteImage(uploadId)
                .compose(mRxHelper.<Void>apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void subscribe(Disposable d) {

                    }

                    @Override
                    public void next(Void entity) {
                        onDeleted(entity);
                    }

                    private void onDeleted(Void data) {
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

    /**
     * 提交
     */
    private void submit() {
        // Reads every field and validates in a fixed order; the first failing check shows a toast
        // and stops.
        String name = mBinding.nameInput.getContent();
        String age = mBinding.ageInput.getContent();
        String idCardNumber = mBinding.idInput.getContent();
        String phone = mBinding.mobileInput.getContent();
        String gender = mBinding.sexZebra.getOptionInfo();
        String detailCurrentAddress = mBinding.addressEdit.getText().toString();

        //判断现居住地址是否等同于户籍地址
        boolean hjAddress = mBinding.agreeBox.isChecked();


        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idCardNumber)) {
            toast("请输入身份证号码");
            return;
        }
        if (!StringUtils.isIdentifyCardNumber(idCardNumber)) {
            toast("请输入正确的二代身份证号码");
            return;
        }
        if (TextUtils.isEmpty(gender)) {
            toast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            toast("请填写年龄");
            return;
        }

        // When the box is checked, both photos are required. When it is unchecked, a detail
        // address is required and the photos must be both or neither, so the upload chain gets
        // either zero or two files.
        if (hjAddress) {  //勾选时必须上传身份证正反面
            if (frontImage == null) {
                toast("请添加身份证正面");
                return;
            }
            if (backImage == null) {
                toast("请添加身份证反面");
                return;
            }
        } else { //没有勾选
            if (TextUtils.isEmpty(detailCurrentAddress)) {
                toast("请填写详细居住地址");
                return;
            }
            if (frontImage != null && backImage == null) {
                toast("请添加身份证反面");
                return;
            }
            if (backImage != null && frontImage == null) {
                toast("请添加身份证正面");
                return;
            }
        }

        // Written before any request, so FamilyMemberActivity receives the ID number through
        // orderParam.
        orderParam.idCardNum = idCardNumber;

        final Map<String, Object> params = new HashMap<>();
        params.put("userId", user.userId);
        params.put("userName", name);
        params.put("IDNumber", idCardNumber);
        params.put("sex", (gender.equals("女") ? "2" : "1"));
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        //重点关注
        if (identifyInfo != null && !TextUtils.isEmpty(identifyInfo.listFocusCategoryId)) {
            params.put("listFocusCategoryId", identifyInfo.listFocusCategoryId);
        } else {
            if (!selectedFocusCategories.isEmpty()) {
                StringBuffer buffer = new StringBuffer();
                for (FocusCategoryBean bean : selectedFocusCategories) {
                    buffer.append(bean.categoryId);
                    buffer.append(",");
                }
                String focusQueryIds = buffer.toString();
                focusQueryIds = focusQueryIds.substring(0, focusQueryIds.length() - 1);
                params.put("listFocusCategoryId", focusQueryIds);
            }
        }
        params.put("age", age);
        // An address is sent only when the box is unchecked. Region "R" and detail "D" give "R-D";
        // an empty region gives just "D". fillIdentifyInfo splits the address back on this dash.
        if (!hjAddress) {
            StringBuffer address = new StringBuffer(addressBuffer);
            if (!TextUtils.isEmpty(detailCurrentAddress)) {
                if (TextUtils.isEmpty(address.toString())) {
                    address.append(detailCurrentAddress);
                } else {
                    address.append("-").append(detailCurrentAddress);
                }
            }
            String myResialAddress = address.toString();
            if (!TextUtils.isEmpty(myResialAddress)) {
                params.put("currentAddress", myResialAddress);
            }
        }
        // An existing record sends its recordId and relation so it is updated; otherwise the
        // relation "自己" is sent for a new record.
        if (identifyInfo != null && !TextUtils.isEmpty(identifyInfo.recordId)) {
            params.put("recordId", identifyInfo.recordId + "");
            params.put("relation", identifyInfo.relation);
        } else {
            params.put("relation", "自己");
        }

        // Text-only path: one save call, then FamilyMemberActivity opens with orderParam.
        if (frontImage == null && backImage == null) {  //无图片上传
            if (loadingDialog == null) {
                loadingDialog = new HoldOnDialog(this);
            }
            loadingDialog.setTipMessage("上传中..");
            mApi.saveUserAuthenticationInfo(params)
                    .compose(mRxHelper.<RecordIdBean>apply())
                    .subscribe(new RxObserver<RecordIdBean>() {
                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            loadingDialog.show();
                        }

                        @Override
                        public void next(RecordIdBean entity) {
                            onRecordCreated(entity);
                        }

                        private void onRecordCreated(RecordIdBean data) {
                            loadingDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("param", orderParam);
                            go(FamilyMemberActivity.class, bundle);
                        }

                        @Override
                        public void error(String msg) {
                            loadingDialog.dismiss();
                            toast(msg);
                        }
                    });
        } else {
            // Photo path: compress, save the text, upload the front, then upload the back. Each
            // flatMap step starts only after the previous one emits, and a failure at any step
            // goes to error().
            compressedFiles.clear();
            if (frontImage != null) {
                compressedFiles.add(frontImage);
            }
            if (backImage != null) {
                compressedFiles.add(backImage);
            }

            // Progress steps go through messageHandler as what values 0 to 3, so dialog changes
            // made from inside the chain reach the thread that owns the handler.
            Message message = new Message();
            message.what = 0;
            messageHandler.sendMessage(message);

            Luban.compress(this, compressedFiles)
                    .putGear(Luban.THIRD_GEAR)
                    .asListObservable()
                    .flatMap(new Function<List<File>, ObservableSource<ResponseModel<RecordIdBean>>>() {
                        @Override
                        public ObservableSource<ResponseModel<RecordIdBean>> apply(List<File> files) throws Exception {

                            uploadFiles = files; //记录上传的图片
                            return mApi.saveUserAuthenticationInfo(params);
                        }
                    })
                    .flatMap(new Function<ResponseModel<RecordIdBean>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                        @Override
                        public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<RecordIdBean> documentIdModel) throws Exception {
                            // A save response without a record id ends the chain with an error, so
                            // no image is uploaded.
                            if (TextUtils.isEmpty(documentIdModel.data.recordId)) {
                                return Observable.error(new Exception("上传文本信息出错,请稍候再试"));
                            }
                            Message message = new Message();
                            message.what = 1;
                            messageHandler.sendMessage(message);

                            recordId = documentIdModel.data.recordId;
                            Map<String, RequestBody> map = new LinkedHashMap<>();
                            File file = uploadFiles.get(0);  //上传正面图片
                            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            // The key contains a closing quote and a fileName attribute, so the
                            // part header carries a file name like <millis>_IDNumber1.jpeg.
                            map.put("file\";fileName=\"" + System.currentTimeMillis() + "_IDNumber1.jpeg", body);
                            Map<String, Object> inMap = new HashMap<>();
                            inMap.put("sessionId", recordId);
                            // sessionId links the upload to the new record, and feature marks it
                            // as the front image; the back upload uses "authenticationImage_2".
                            inMap.put("feature", "authenticationImage_1");
                            return mApi.uploadImages(inMap, map);
                        }
                    })
                    .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                        @Override
                        public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<List<ImageUploadBean>> documentIdModel) throws Exception {
                            Message message = new Message();
                            message.what = 2;
                            messageHandler.sendMessage(message);
                            Map<String, RequestBody> map = new LinkedHashMap<>();
                            // Index 1 of the compressed list is the back photo, since
                            // compressedFiles was filled front first.
                            File file = uploadFiles.get(1);  //上传反面图片
                            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            map.put("file\";fileName=\"" + System.currentTimeMillis() + "_IDNumber2.jpeg", body);
                            Map<String, Object> inMap = new HashMap<>();
                            inMap.put("sessionId", recordId);
                            inMap.put("feature", "authenticationImage_2");
                            return mApi.uploadImages(inMap, map);
                        }
                    })
                    .compose(mRxHelper.<List<ImageUploadBean>>apply())
                    .subscribe(new RxObserver<List<ImageUploadBean>>() {
                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);

                        }

                        @Override
                        public void next(List<ImageUploadBean> entity) {
                            onUploadDone(entity);
                        }

                        // The last step's result is not used; only the completion message is sent.
                        private void onUploadDone(List<ImageUploadBean> data) {

                            Message message = new Message();
                            message.what = 3;
                            messageHandler.sendMessage(message);

                        }

                        @Override
                        public void error(String msg) {
                            toast(msg);
                            // On failure the dialog and the screen close, without going on, and
                            // the earlier stored images are kept.
                            finishLayout();
                            loadingDialog.dismiss();

                        }
                    });
        }
    }

    /**
     * Created as a field, so it is bound to the looper of the thread that builds the activity.
     * what 0 shows the dialog at 0/2, 1 follows the text save, 2 follows the front upload, and 3
     * closes the dialog, opens FamilyMemberActivity and deletes every image listed in the earlier
     * identity.
     */
    private Handler messageHandler = new Handler() {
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
                    //删除原先上传的图片
                    if (identifyInfo == null) {
                        // No earlier identity means there are no stored images to delete.
                        return;
                    }
                    List<ImageUploadBean> frontIdCardImage = identifyInfo.IDNumberImage1;
                    if (frontIdCardImage != null) {
                        for (int i = 0; i < frontIdCardImage.size(); i++) {
                            deleteImage(frontIdCardImage.get(i).uploadId);
                        }
                    }
                    List<ImageUploadBean> backIdCardImage = identifyInfo.IDNumberImage2;
                    if (backIdCardImage != null) {
                        for (int i = 0; i < backIdCardImage.size(); i++) {
                            deleteImage(backIdCardImage.get(i).uploadId);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 获取家庭医生的重点关注分类,
     * 需要判断是否从无到有，如果先前没有，点击选择，那么需要弹出dialog
     *
     * @param noFocusCategory 从无到有
     */
    private void loadFocusCategories(final boolean noFocusCategory) {
        // Needs the hospital id from orderParam and skips the request without one. It uses its own
        // dialog, shown only when the user asked for the list, i.e. when noFocusCategory is true.
        String hospitalId = orderParam.hospitalId;
        if (TextUtils.isEmpty(hospitalId)) {
            return;
        }
        final HoldOnDialog dialog = new HoldOnDialog(this);
        mApi.listFocusCategories(hospitalId)
                .compose(mRxHelper.<List<FocusCategoryBean>>apply())
                .subscribe(new RxObserver<List<FocusCategoryBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (noFocusCategory) {
                            dialog.show();
                        }
                    }

                    @Override
                    public void next(List<FocusCategoryBean> entity) {
                        onCategoriesLoaded(entity);
                    }

                    private void onCategoriesLoaded(List<FocusCategoryBean> data) {
                        // Clears first so a repeated load replaces the list instead of appending
                        // duplicates.
                        focusCategories.clear();
                        focusCategories.addAll(data);

                        if (noFocusCategory) {
                            dialog.dismiss();
                            showFocusCategoryDialog();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        dialog.dismiss();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        dialog.dismiss();
                    }
                });
    }

    private void showFocusCategoryDialog() {
        // Every item starts unchecked, so an earlier selection is not pre-checked when the dialog
        // reopens.
        final List<MuiltyChooseBean> items = new ArrayList<>();
        for (FocusCategoryBean hpfps : focusCategories) {
            MuiltyChooseBean bean = new MuiltyChooseBean();
            bean.isChoose = false;
            bean.name = hpfps.categoryName;
            items.add(bean);
        }

        new MuiltyChooseListDialog(this) {
            @Override
            public List<MuiltyChooseBean> getDatas() {
                return items;
            }
        }.setOnMuiltyChooseListener(new MuiltyChooseListDialog.OnMuiltyChooseListener() {
            @Override
            public void onMuiltyChoose(List<MuiltyChooseBean> list, List<Integer> choosePoss) {
                // Each chosen position indexes focusCategories, which is built in the same order
                // as the dialog items.
                selectedFocusCategories.clear();
                for (int i = 0; i < choosePoss.size(); i++) {
                    Integer integer = choosePoss.get(i);
                    selectedFocusCategories.add(focusCategories.get(integer));
                }

                // Names are joined with commas and the label is cut to 15 characters plus "..": a
                // 20-character result shows its first 15 characters followed by "..". An empty
                // selection clears the label.
                if (!selectedFocusCategories.isEmpty()) {
                    StringBuffer buffer = new StringBuffer();
                    for (FocusCategoryBean bean : selectedFocusCategories) {
                        buffer.append(bean.categoryName);
                        buffer.append(",");
                    }
                    String result = buffer.toString();
                    result = result.substring(0, result.length() - 1);
                    if (result.length() > 15) {
                        result = result.substring(0, 15) + "..";
                    }
                    mBinding.focusZebra.setOptionInfo(result);
                } else {
                    mBinding.focusZebra.setOptionInfo("");
                }
            }
        });
    }
}
