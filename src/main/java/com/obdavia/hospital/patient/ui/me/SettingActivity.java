/*
 * Settings screen that wires four rows (reset password, upgrade check, log out, about) to click
 * handling, and on creation fetches the latest app version to flag an available upgrade. The
 * fetched ApkUpdate is kept in a field, so a later tap on the upgrade row reuses it instead of
 * asking the server again. checkUpdate then chooses between a "latest version" toast and an update
 * dialog, whose download progress arrives through downloadHandler. The about row caches the first
 * banner it loads in the same way. Logging out clears local credentials and cache, stops two
 * background services and restarts at the login screen.
 */
package com.obdavia.hospital.patient.ui.me;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.SettingsBaseBinding;
import com.obdavia.hospital.patient.bean.Banner;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.service.DefenderService;
import com.obdavia.hospital.patient.service.ReminderService;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.obdavia.hospital.patient.ui.common.ResetPwdActivity;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.upgrade.ApkDownloadData;
import com.melvarex.base.upgrade.ApkUpdate;
import com.melvarex.base.upgrade.ApkUpdateUtils;
import com.melvarex.base.upgrade.UpdateAppDialog;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.im.IM;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SettingActivity extends BaseActivity<SettingsBaseBinding>
        implements View.OnClickListener {

  /**
   * First banner from the about request; once it is set, later taps open it directly without
   * another request.
   */
  private Banner banner;
  /**
   * Version info from the server, null until a getApkVersion call succeeds.
   */
  private ApkUpdate apkUpdate;

  private DownloadManager downloadManager;
  private String versionName;
  /**
   * Created in checkUpdate only when a newer version exists; downloadHandler writes progress into
   * it.
   */
  private UpdateAppDialog updateDialog;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Installed version name, compared against the server's code both here and in checkUpdate.
    versionName = ApkUpdateUtils.getVersionName(this);
    downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
    mBinding.titleBar.setOnTitleBarListener(this);
    mBinding.zrResetPwd.setOnClickListener(this);
    mBinding.rlUpgrade.setOnClickListener(this);
    mBinding.zrQuit.setOnClickListener(this);
    mBinding.zrAboutMe.setOnClickListener(this);

    // The log-out row is hidden when the login flag is off, or when the flag is on but no User is
    // cached; INVISIBLE keeps its space in the layout.
    if (!SpUtils.isUserLogin(this)) {
      mBinding.zrQuit.setVisibility(View.INVISIBLE);
    } else {
      if (mCacheUtils.getModel(User.class) == null) {
        mBinding.zrQuit.setVisibility(View.INVISIBLE);
      }
    }

    mBinding.tvVersion.setText("当前版本v" + versionName);

    // Fetched on every creation only to decide whether to show the upgrade badge; no dialog is
    // shown from here.
    mApi.getApkVersion("appUpdate").compose(mRxHelper.apply()).subscribe(new RxObserver() {

      @Override public void next(Object o) {
        handleUpdate((ApkUpdate) o);
      }

      public void handleUpdate(ApkUpdate data) {
        apkUpdate = data;
        String code = data.code;
        // An empty code leaves the badge hidden. A positive compareVersion result means the
        // server's version is newer, for example "1.2.0" against an installed "1.1.9".
        if (!TextUtils.isEmpty(code)) {
          // 服务器版本更大的情况生效
          if (ApkUpdateUtils.compareVersion(code, versionName) > 0) {
            mBinding.viewVersion.setVisibility(View.VISIBLE);
          }
        }
      }

      @Override public void subscribe(Disposable d) {
        // Added to the shared composite disposable alongside the screen's other requests.
        mCompositeDisposable.add(d);
      }

      @Override public void error(String msg) {

      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_setting;
  }

  /**
   * Receives download progress for the update dialog. msg.obj is cast to ApkDownloadData, so any
   * message posted here must carry one. updateDialog must already exist, which holds because
   * downloads start only from that dialog's confirm button.
   */
  private Handler downloadHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      ApkDownloadData apkDownloadData = (ApkDownloadData) msg.obj;
      updateDialog.setMaxDowload(apkDownloadData.max);
      updateDialog.setDownloadProgress(apkDownloadData.progress);
    }
  };

  @Override public void onClick(final View v) {
    switch (v.getId()) {
      // Without a cached User the tap leads to login instead, and the early return skips the reset
      // screen.
      case R.id.zr_reset_pwd: {
        User user = mCacheUtils.getModel(User.class);
        if (user == null) {
          go(LoginActivity.class);
          return;
        }
        go(ResetPwdActivity.class);
        break;
      }
      case R.id.rl_upgrade: {
        // Reuses the version fetched in onCreate; if that request has not succeeded yet, this
        // fetches again and goes straight to checkUpdate.
        if (apkUpdate != null) {
          checkUpdate(apkUpdate);
        } else {
          mApi.getApkVersion("appUpdate").compose(mRxHelper.apply()).subscribe(new RxObserver() {

            @Override public void next(Object o) {
              handleUpdate((ApkUpdate) o);
            }

            public void handleUpdate(ApkUpdate data) {
              checkUpdate(data);
            }

            @Override public void subscribe(Disposable d) {
              mCompositeDisposable.add(d);
            }

            @Override public void error(String msg) {

            }
          });
        }

        break;
      }

      case R.id.zr_quit: {
        // Confirmation before logout; only onSure performs the logout steps.
        final AlertDialog dialog = new AlertDialog(this) {
          @Override public String getContent() {
            return "退出登录";
          }
        };
        dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
          @Override public void onSure() {

            // IM logout runs first, while its instance still exists; then the token and user id
            // are overwritten with empty strings and the model cache is cleared.
            if (IM.getInstance() != null) {
              IM.getInstance().loginOut();
            }
            SpUtils.setToken(SettingActivity.this, "");
            SpUtils.setUserId(SettingActivity.this, "");
            mCacheUtils.clear();
            Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back from
            // login cannot return to this signed-in screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            SettingActivity.this.startActivity(intent);
            SettingActivity.this.stopService(new Intent(SettingActivity.this, DefenderService.class));
            SettingActivity.this.stopService(new Intent(SettingActivity.this, ReminderService.class));
            dialog.dismiss();
          }

          @Override public void onCancel() {
            dialog.dismiss();
          }
        });

        break;
      }

      case R.id.zr_about_me:

        // A cached banner skips the network and opens the web page at once, passing its url and
        // title under the "bean" key.
        if (banner != null) {
          WebParamBean bean = new WebParamBean();
          bean.url = banner.url;
          bean.title = banner.title;
          Bundle bundle = new Bundle();
          bundle.putSerializable("bean", bean);
          go(WebActivity.class, bundle);
          return;
        }

        // Requests banners with a fixed id string and 4 as arguments; only the first result is
        // used and cached.
        mApi.listBanners("8905cdf5b8794812839287cc9a9dff55", 4).compose(mRxHelper.apply()).subscribe(new RxObserver() {

          @Override public void next(Object o) {
            handleBanners((List) o);
          }

          public void handleBanners(List<Banner> banners) {
            // An empty list leaves banner null and opens nothing, so the next tap requests again.
            if (banners.size() == 0)
              return;
            SettingActivity.this.banner = banners.get(0);
            WebParamBean bean = new WebParamBean();
            bean.url = banner.url;
            bean.title = banner.title;
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            go(WebActivity.class, bundle);
          }

          @Override public void subscribe(Disposable d) {
            mCompositeDisposable.add(d);
          }

          @Override public void error(String msg) {

          }
        });

        break;


    }
  }

  /**
   * Shows the update dialog only for a newer server version. It returns silently when data or its
   * hint is null, or when the hint is "0". Otherwise the code is also stored in
   * ApkUpdateUtils.UPDATE_VERSION_NAME before the comparison.
   */
  public void checkUpdate(ApkUpdate data) {
    if (data == null || data.hint == null) { // 服务没有给数据，则不更行
      return;
    }
    if (data.hint.equals("0")) { // 不更新，则不更新
      return;
    }

    final String url = data.url;
    final String code = data.code;
    ApkUpdateUtils.UPDATE_VERSION_NAME = code;

    // Equality is checked both through compareVersion and as plain strings, so the toast covers
    // older and identical codes.
    if (ApkUpdateUtils.compareVersion(code, versionName) < 0 || code.equals(versionName)) {
      toast("已是最新版");
    } else {
      updateDialog = new UpdateAppDialog(SettingActivity.this);
      updateDialog.setTitle(data.appName + " v" + code);
      String content = data.content;
      // Release notes use "|" as the separator, escaped because split takes a regex; "Fix
      // crash|New tab" becomes two lines joined by one newline, with no trailing newline.
      String[] split = content.split("\\|");
      StringBuffer info = new StringBuffer();
      for (int i = 0; i < split.length; i++) {
        info.append(split[i]);
        if (i != split.length - 1) {
          info.append("\n");
        }
      }
      updateDialog.setUpdateInfo(info.toString());
      updateDialog.setOnUpdateAppDialogListener(new UpdateAppDialog.OnUpdateAppDialogListener() {
        @Override public void onHoldon() {
          updateDialog.dismiss();
        }

        @Override public void onSure() {
          // With no stored APK_DOWNLOAD_ID, a download starts. With an id, a downloaded file for
          // this code is installed, and if none exists the download starts again.
          if (SpUtils.get(SettingActivity.this, "APK_DOWNLOAD_ID") == null) {
            ApkUpdateUtils.downloadApk(downloadHandler, SettingActivity.this, downloadManager, url, code);
            toast("正在下载，请稍后..");
          } else {
            if (ApkUpdateUtils.dwonladFileExists(SettingActivity.this, code) != null) {
              ApkUpdateUtils.installApp(SettingActivity.this, code, Build.VERSION.SDK_INT);
            } else {
              toast("正在下载，请稍后..");
              ApkUpdateUtils.downloadApk(downloadHandler, SettingActivity.this, downloadManager, url, code);
            }
          }
          // Dismissed in every branch of the confirm handler.
          updateDialog.dismiss();
        }
      });
    }
  }
}
