/*
 * Shows a person's gender, name and avatar. If the intent carries a UserDataBean under "bean", it
 * is displayed directly. Otherwise the profile is fetched by the "imUserId" extra and shown only
 * when the reply's userType is "1". An empty gender or name leaves the layout's default text.
 */
package com.obdavia.hospital.patient.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ProfileBinding;
import com.obdavia.hospital.patient.bean.ConversationUserBean;
import com.obdavia.hospital.patient.bean.ConversationUserBean.UserDataBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.GlideUtils;

import io.reactivex.disposables.Disposable;

public class UserProfileActivity extends BaseActivity<ProfileBinding> {

  private UserDataBean userData;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding.titleBar.setOnTitleBarListener(this);
    Intent intent = getIntent();
    Bundle bundle = intent.getExtras();
    // Without extras, nothing is shown and no request is made.
    if (bundle == null) {
      return;
    }
    userData = (UserDataBean) bundle.getSerializable("bean");
    if (userData != null) {
      String gender = userData.gender;
      if (!TextUtils.isEmpty(gender)) {
        mBinding.genderZebra.setHintInfo(gender);
      }
      String trueName = userData.trueName;
      if (!TextUtils.isEmpty(trueName))
        mBinding.nameZebra.setHintInfo(trueName);
      // head_portrait01 is the fallback image passed to GlideUtils.show.
      GlideUtils.show(this, mBinding.avatar, userData.thumbnailIcon, R.mipmap.head_portrait01);
    } else {
      loadUserProfile(bundle.getString("imUserId"));
    }
  }

  /**
   * Does nothing for a null or empty id.
   */
  private void loadUserProfile(String uid) {
    if (TextUtils.isEmpty(uid))
      return;
    mApi.getUserOrDoctorInfoByImUserId(uid).compose(mRxHelper.apply()).subscribe(new RxObserver() {

      @Override public void next(Object o) {
        handleProfile((ConversationUserBean) o);
      }

      public void handleProfile(ConversationUserBean profileBean) {
        String userType = profileBean.userType;
        // userData is overwritten with the reply even when userType is empty or not "1"; in those
        // cases nothing is displayed.
        userData = profileBean.userData;
        if (TextUtils.isEmpty(userType))
          return;
        if (userType.equals("1")) {
          if (userData != null) {
            String gender = userData.gender;
            if (!TextUtils.isEmpty(gender)) {
              mBinding.genderZebra.setHintInfo(gender);
            }
            String trueName = userData.trueName;
            if (!TextUtils.isEmpty(trueName))
              mBinding.nameZebra.setHintInfo(trueName);

            GlideUtils.show(UserProfileActivity.this, mBinding.avatar, userData.thumbnailIcon,
                R.mipmap.head_portrait01);
          }
        }
      }

      @Override public void subscribe(Disposable d) {
        mCompositeDisposable.add(d);
      }

      // Failures are shown as a toast, and the fields keep their defaults.
      @Override public void error(String msg) {
        toast(msg);
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_user_profile;
  }

}
