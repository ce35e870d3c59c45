/*
 * Application setup for the patient app: a static block installs default pull-to-refresh header
 * and footer builders, attachBaseContext installs MultiDex, and onCreate starts the payment, map,
 * player, crash-report, push and X5 web libraries in turn. Crash reporting reads the process name
 * from /proc, so uploads come from the process named after the package, or from one whose name
 * can't be read.
 */
package com.obdavia.hospital.patient;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.ccb.ccbnetpay.platform.CcbPayPlatform;
import com.obdavia.hospital.patient.video.ExoMediaPlayer;
import com.kk.taurus.playerbase.config.PlayerConfig;
import com.kk.taurus.playerbase.config.PlayerLibrary;
import com.kk.taurus.playerbase.entity.DecoderPlan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.melvarex.base.AbsApp;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class App extends AbsApp {

    public static boolean initialized = false;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each header gets the primary color pair before being built; the footer builder
                // sets no colors and only fixes its drawable size at 20.
                layout.setPrimaryColorsId(R.color.colorPrimary, R.color.colorSubTitleText);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CcbPayPlatform.getInstance().registerWechatAppId(this, "YOUR_WECHAT_APP_ID");
        initMap();
        initPlayer();
        initCrashReport();
        initPush();
        initX5();
    }

    private void initX5() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        // The callbacks are left empty, so nothing waits on X5 finishing.
        QbSdk.initX5Environment(this.getApplicationContext(), cb);
    }

    private void initPlayer() {
        // 2 指定使用exo内核
        PlayerConfig.addDecoderPlan(new DecoderPlan(2, ExoMediaPlayer.class.getName(), "ExoPlayer"));

        // The default plan id must match the id of the plan added above, 2, so playback uses the
        // ExoMediaPlayer decoder.
        PlayerConfig.setDefaultPlanId(2);

        PlayerConfig.setUseDefaultNetworkEventProducer(true);

        PlayerLibrary.init(this);
    }

    private void initPush() {
        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JPushInterface.setChannel(this, "push");
    }

    private void initMap() {
        SDKInitializer.initialize(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate runs, so classes in secondary dex files can
        // load for the later library setup.
        MultiDex.install(this);
    }

    private void initCrashReport() {
        String packageName = this.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Uploads are enabled when the name matches the package or couldn't be read; a secondary
        // process named as the package plus ":remote" gives false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline ends the name with NUL characters; trim strips them, since it removes every
            // leading and trailing character up to U+0020.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // readLine gives null for an empty file, which is returned as is.
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
