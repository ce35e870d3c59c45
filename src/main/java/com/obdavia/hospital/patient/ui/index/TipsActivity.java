/*
 * Tells the user that a named feature needs an app update and lets them fetch and install it. The
 * feature name from the intent extras fills the title and a styled notice. Tapping the update text
 * requests version info, and showUpdateDialog filters it by hint and by comparing it with the
 * installed version name before building an UpdateAppDialog. Confirming either starts a
 * DownloadManager download or installs a file already downloaded for that version, and download
 * progress reaches the dialog through downloadHandler.
 */
package com.obdavia.hospital.patient.ui.index;

import android.app.DownloadManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.UpdateTipsBinding;
import com.melvarex.base.RxObserver;
import com.melvarex.base.upgrade.ApkDownloadData;
import com.melvarex.base.upgrade.ApkUpdate;
import com.melvarex.base.upgrade.ApkUpdateUtils;
import com.melvarex.base.upgrade.UpdateAppDialog;
import com.melvarex.base.utils.SpUtils;

import io.reactivex.disposables.Disposable;

/**
 * 功能更新提示
 */
public class TipsActivity extends BaseActivity<UpdateTipsBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tips;
    }

    private String currentVersion;
    private DownloadManager downloadManager;
    private String functionName = "";
    private UpdateAppDialog updateDialog;
    /**
     * Each message carries ApkDownloadData in obj. Its max and progress values are pushed into
     * updateDialog, which exists only after showUpdateDialog has built it.
     */
    private Handler downloadHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ApkDownloadData data = (ApkDownloadData) msg.obj;
            updateDialog.setMaxDowload(data.max);
            updateDialog.setDownloadProgress(data.progress);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentVersion = ApkUpdateUtils.getVersionName(this);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        // With no extras, getExtras returns null, the exception is swallowed and functionName
        // keeps its initial value. Extras that lack the key make it null.
        try {
            Bundle bundle = getIntent().getExtras();
            functionName = bundle.getString("BUNDLE_FUNCTIONS");
        }catch (Exception e){}

        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.titleBar.setTitle(functionName);

        // The feature name and the version name are coloured with colorAccent and joined with the
        // plain-text parts into one span.
        mBinding.tipsText.setText(new SimplifySpanBuild("")
                .append(new SpecialTextUnit(functionName+"",getResources().getColor(R.color.colorAccent)))
                .append(new SpecialTextUnit("功能需要更新到"))
                .append(new SpecialTextUnit(ApkUpdateUtils.getVersionName(this)+"",getResources().getColor(R.color.colorAccent)))
                .append(new SpecialTextUnit("版本才能使用")).build());

        mBinding.updateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error callback is empty, so a failed check leaves the screen unchanged with
                // no message.
                mApi.getApkVersion("appUpdate").compose(mRxHelper.apply())
                        .subscribe(new RxObserver<ApkUpdate>() {
                            @Override
                            public void subscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void next(ApkUpdate apkUpdate) {
                                showUpdateDialog(apkUpdate);
                            }

                            @Override
                            public void error(String e) {

                            }
                        });
            }
        });
    }

    public void showUpdateDialog(ApkUpdate update) {
        // No data, no hint, or a hint of "0" means no dialog is shown.
        if (update == null || update.hint == null || update.hint.equals("0")){
            return;
        }
        final String url = update.url;
        final String code = update.code;
        // The static version name is set before the comparison, so it changes even when the check
        // ends with the already-latest toast.
        ApkUpdateUtils.UPDATE_VERSION_NAME = code;

        // A comparison result of zero or less stops here. The dialog only appears when
        // compareVersion ranks the server code above the installed version.
        if (ApkUpdateUtils.compareVersion(code, currentVersion) <= 0) {
            toast("已是最新版");
            return;
        }

        updateDialog = new UpdateAppDialog(this);
        updateDialog.setTitle(update.appName+" v"+ code);
        // The content is split on a literal pipe, which is escaped because split takes a regex.
        // The parts are rejoined with newlines only between them, so "a|b|c" becomes three lines
        // with no trailing newline.
        String [] updateContent = update.content.split("\\|");
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < updateContent.length; i++) {
            buffer.append(updateContent[i]);
            if (i != updateContent.length - 1)
                buffer.append("\n");
        }
        updateDialog.setUpdateInfo(buffer.toString());
        updateDialog.setOnUpdateAppDialogListener(new UpdateAppDialog.OnUpdateAppDialogListener() {
            @Override
            public void onHoldon() {
                updateDialog.dismiss();
            }

            @Override
            public void onSure() {
                // No stored download id means nothing has been downloaded yet, so a download
                // starts. With an id, an existing file for this version is installed; otherwise
                // the download is started again.
                if (SpUtils.get(TipsActivity.this, "APK_DOWNLOAD_ID") == null){
                    ApkUpdateUtils.downloadApk(downloadHandler,TipsActivity.this,downloadManager,url,code);
                    toast("正在下载，请稍后..");
                }else {
                    if (ApkUpdateUtils.dwonladFileExists(TipsActivity.this,code) != null) {
                        ApkUpdateUtils.installApp(TipsActivity.this, code,Build.VERSION.SDK_INT);
                    }else {
                        toast("正在下载，请稍后..");
                        ApkUpdateUtils.downloadApk(downloadHandler,TipsActivity.this,downloadManager,url,code);
                    }
                }
                // The dialog is dismissed whichever branch ran.
                updateDialog.dismiss();
            }
        });
    }
}
