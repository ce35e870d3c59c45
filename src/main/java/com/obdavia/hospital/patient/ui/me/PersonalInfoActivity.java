/*
 * Lets the signed-in user view and edit their name, gender, birthday and avatar, starting from the
 * values in the cached User. A picked avatar is uploaded at once, and the returned thumbnail URL
 * is written back to the cache. Name, gender and birthday edits are held in the rows and in the
 * gender and birthday fields until the save button sends them in one request. When that request
 * completes, the cached User is updated and the screen closes. The values -1 and 0 mark gender and
 * birthday as not picked, so only picked values are sent and stored.
 */
package com.obdavia.hospital.patient.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ProfileEditBinding3;
import com.obdavia.hospital.patient.bean.UploadPortraitBean;
import com.obdavia.hospital.patient.bean.User;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.DatePickDialog;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.InputDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoActivity extends BaseActivity<ProfileEditBinding3> implements View.OnClickListener {

    /**
     * -1 means not picked in this session; the gender dialog sets 1 or 2 as list position plus
     * one.
     */
    private int gender = -1;
    /**
     * 0 means not picked; otherwise the millisecond time from the date dialog.
     */
    private long birthday = 0;
    /**
     * onCreate tolerates it being absent, but the upload and save paths read its userId directly.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.portraitLayout.setOnClickListener(this);
        mBinding.nameRow.setOnClickListener(this);
        mBinding.saveButton.setOnClickListener(this);
        mBinding.birthRow.setOnClickListener(this);
        mBinding.genderRow.setOnClickListener(this);

        user = mCacheUtils.getModel(User.class);
        if (user != null) {
            // The placeholder shown here is also what the save handler treats as no name.
            mBinding.nameRow.setHintInfo(TextUtils.isEmpty(user.trueName) ? "未填写" : user.trueName);
            String gender = user.gender;
            if (!TextUtils.isEmpty(gender)) {
                // "1" shows the first option's label; any other non-empty value shows the second,
                // matching the pos + 1 mapping of the gender dialog.
                mBinding.genderRow.setOptionInfo(gender.equals("1") ? "男" : "女");
            } else {
                mBinding.genderRow.setOptionInfo("未选择");
            }

            String birth = user.birthday;
            if (!TextUtils.isEmpty(birth)) {
                // The birthday is cached as a millisecond count in a string and shown with a
                // year-month-day pattern; a non-numeric value fails in parseLong and falls back to
                // the placeholder.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                try {
                    String format = sdf.format(new Date(Long.parseLong(birth)));
                    mBinding.birthRow.setOptionInfo(format);
                } catch (Exception e) {
                    mBinding.birthRow.setOptionInfo("未选择");
                }
            } else {
                mBinding.birthRow.setOptionInfo("未选择");
            }

            mImageLoader.displayImage(this, user.thumbnailIcon, mBinding.portraitImage, 0, 0);
            // Glide shows the placeholder portrait until the thumbnail URL loads.
            Glide.with(this)
                    .load(user.thumbnailIcon)
                    .placeholder(R.mipmap.head_portrait01)
                    .into(mBinding.portraitImage);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only image-picker results for request code 1, started from the portrait row, are
        // handled; the image comes from the picker's selected list, and only the first one is
        // used.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//添加图片返回
            if (data != null && requestCode == 1) {
                ArrayList<ImageItem> mSelectedImages = mImagePicker.getSelectedImages();
                if (mSelectedImages != null && mSelectedImages.size() != 0) {
                    ImageItem item = mSelectedImages.get(0);

                    uploadAvatar(item);
                }
            }
        }
    }

    private void uploadAvatar(ImageItem item) {
        // Shown when the request is subscribed and dismissed on success or error.
        final HoldOnDialog dialog = new HoldOnDialog(this);
        dialog.setTipMessage("上传头像.");

        final File file = new File(item.path);
        // The image file is sent as a multipart form part named "file" under its own file name.
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        mApi.uploadDoctorIcon(user.userId, part)
                .compose(mRxHelper.<UploadPortraitBean>apply())
                .subscribe(new RxObserver<UploadPortraitBean>() {
                    @Override
                    public void next(UploadPortraitBean uploadPortraitBean) {
                        handleUpload(uploadPortraitBean, file, dialog);
                    }

                    @Override
                    public void error(String error) {
                        toast(error);
                        dialog.dismiss();
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }
                });
    }

    private void handleUpload(UploadPortraitBean uploadPortraitBean, File file, HoldOnDialog dialog) {
        // The server's thumbnail URL goes into the cached user, while the view shows the local
        // file just uploaded.
        user.thumbnailIcon = uploadPortraitBean.thumbnailIcon;
        mCacheUtils.putModel(user);
        mImageLoader.displayImage(this, file.getAbsolutePath(), mBinding.portraitImage, 0, 0);
        dialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_portrait:
                // Circular crop with single selection; request code 1 is what onActivityResult
                // checks.
                mImagePicker.setStyle(CropImageView.Style.CIRCLE);
                mImagePicker.setMultiMode(false);
                startActivityForResult(new Intent(this, ImageGridActivity.class), 1);
                break;
            case R.id.zr_name:
                InputDialog inputDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "姓名";
                    }
                };

                inputDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String name) {
                        // Empty input is ignored; the row text is what the save handler reads
                        // back.
                        if (!TextUtils.isEmpty(name)) {
                            mBinding.nameRow.setHintInfo(name);
                        }
                    }
                });

                break;
            case R.id.bt_save:
                final String name = mBinding.nameRow.getHintInfo();
                // Nothing is sent when the row yields an empty name or still shows the placeholder.
                if (TextUtils.isEmpty(name) || "未填写".equals(name)) return;

                // userId and trueName are always sent; gender and birthday only when picked, so
                // unpicked values keep whatever the server holds.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", user.userId);
                map.put("trueName", name);

                if (gender != -1) {
                    map.put("gender", gender);
                }
                if (birthday != 0) {
                    map.put("birthday", birthday);
                }

                mApi.updateUserBasicInfo(map)
                        .compose(mRxHelper.<Void>apply())
                        .subscribe(new RxObserver<Void>() {
                            // The response carries no body, so the cache update happens in
                            // complete, after the request finishes without error.
                            @Override
                            public void next(Void aVoid) {
                            }

                            @Override
                            public void error(String error) {
                                toast(error);
                            }

                            @Override
                            public void subscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void complete() {
                                super.complete();

                                user.trueName = name;
                                if (gender != -1) {
                                    // Stored as "1" or "2", the same string form onCreate reads
                                    // back.
                                    user.gender = gender + "";
                                }
                                if (birthday != 0)
                                    user.birthday = birthday + "";
                                mCacheUtils.putModel(user);
                                toast("保存成功");
                                finishLayout();
                            }
                        });
                break;
            case R.id.zr_birth:
                final DatePickDialog datePickDialog = new DatePickDialog(this) {
                    @Override
                    public String getTitle() {
                        return "选择出生日期";
                    }
                };
                datePickDialog.setOnDatePickDialogListener(new DatePickDialog.OnDatePickDialogListener() {
                    @Override
                    public void onSure(String date, long time) {
                        // The formatted date is only displayed; the millisecond time is what save
                        // sends.
                        mBinding.birthRow.setOptionInfo(date);
                        birthday = time;
                    }
                });
                break;
            case R.id.zr_gender:
                final String[] options = new String[]{"男", "女"};
                SimpleListDialog genderDialog = new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return Arrays.asList(options);
                    }
                };
                genderDialog.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String item, int pos) {
                        mBinding.genderRow.setOptionInfo(item);
                        // Position plus one: the first option at 0 gives 1, the second at 1 gives
                        // 2.
                        gender = pos + 1;
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }
}
