/*
 * Shows daily, weekly and monthly step pages in tabs and keeps today's step count both in a local
 * table and on the server. onCreate starts the step-counter listener, builds the three pages and,
 * after a 1 ms timer on the main thread, reads today's stored count and uploads it. The first
 * sensor reading saves the cumulative total through PedoMeterDao, rereads today's count into
 * savedCount and uploads again. Later readings only refresh stepTotal. Each upload that completes
 * reloads the day page.
 */
package com.obdavia.hospital.patient.ui.pedometer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TabPagerBinding5;
import com.obdavia.hospital.patient.bean.PedoMeterData;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PedoMeterActivity extends BaseActivity<TabPagerBinding5> {

    private SensorManager sensorManager;
    /**
     * Tab titles, looked up by page position in getPageTitle, so there must be at least as many
     * entries as fragments.
     */
    private static final String[] titles = new String[]{"日","周","月"};
    private Sensor stepSensor;
    /**
     * Latest cumulative value from the step counter, which counts steps since the device booted;
     * it is stored as a row's total.
     */
    private int stepTotal;
    private User user;
    private List<BaseFragment> fragments = new ArrayList<>();

    private DayPedoMeterFragment dayFragment;
    private WeekPedoMeterFragment weekFragment;
    private MonthPedoMeterFragment monthFragment;
    /**
     * Today's step count for the current user as last read from the table; it keeps its previous
     * value (0 at start) when the newest row is from another day.
     */
    private int savedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSensor();
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        dayFragment = new DayPedoMeterFragment();
        weekFragment = new WeekPedoMeterFragment();
        monthFragment = new MonthPedoMeterFragment();
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);
        // With three pages, a limit of 3 keeps every page's fragment alive while it is offscreen,
        // so uploadSteps can still reload dayFragment when another tab is showing.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // Runs the first restore and upload on the main thread after 1 ms, whether or not the
        // sensor ever reports.
        Observable.timer(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
             refreshAll(aLong);
            }

            private void refreshAll(Long aLong) throws  Exception {
                restoreSavedCount();
                uploadSteps();
            }
        });

    }

    private boolean firstReading = true;

    private SensorEventListener stepListener;

    private void initSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        stepListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float[] values = event.values;
                // values[0] is the cumulative step count as a float; the cast drops any fraction.
                stepTotal = (int) values[0];
                // Only the first event after registration saves the total and triggers an upload;
                // later events just overwrite stepTotal.
                if(firstReading){
                    // Order matters: saving first lets PedoMeterDao fold the new total into
                    // today's count, so restoreSavedCount reads the updated value before
                    // uploadSteps sends it.
                    saveStepRecord();
                    restoreSavedCount();
                    uploadSteps();
                    firstReading = false;
                }

            }
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        sensorManager.registerListener(stepListener, stepSensor, 0);
    }



    /**
     * Builds a row stamped with the current time, a fresh random pid and the current total.
     * saveData then decides whether it updates today's row or adds a new one, and it drops the row
     * if userId is empty.
     */
    private void saveStepRecord() {
        DateTime currentDate = DateTime.now();
        int year = currentDate.year().get();
        int month = currentDate.monthOfYear().get();
        int day = currentDate.dayOfMonth().get();
        long timetamp = currentDate.getMillis();
        PedoMeterData pedoMeterData = new PedoMeterData();
        pedoMeterData.pid = UUID.randomUUID().toString();
        pedoMeterData.userId = user.userId;
        pedoMeterData.total = stepTotal;
        pedoMeterData.year = year;
        pedoMeterData.month = month;
        pedoMeterData.day = day;
        pedoMeterData.timetamp = timetamp;
        PedoMeterDao.saveData(this, pedoMeterData);
    }

    /**
     * Looks only at the last row returned for this user and copies its count when that row's
     * timestamp falls on today's date in the default time zone; otherwise savedCount is left as it
     * was.
     */
    private void restoreSavedCount() {
        List<PedoMeterData> all = PedoMeterDao.queryByUserId(this,user.userId);
        if (!all.isEmpty()) {
            PedoMeterData pedoMeterData = all.get(all.size() - 1);
            DateTime oldDataTime = new DateTime(pedoMeterData.timetamp);
            int oldYear = oldDataTime.year().get();
            int oldMonth = oldDataTime.monthOfYear().get();
            int oldDay = oldDataTime.dayOfMonth().get();

            DateTime currentDate = DateTime.now();
            int currentYear = currentDate.year().get();
            int currentMonth = currentDate.monthOfYear().get();
            int currentDay = currentDate.dayOfMonth().get();
            if (oldYear == currentYear && oldMonth == currentMonth && oldDay == currentDay) {
                savedCount = pedoMeterData.count;
            }
        }
    }

    /**
     * 将今日已保存的步数上传到服务器，完成后刷新日计步页面
     */
    private void uploadSteps() {
        DateTime date = DateTime.now();
        long timetamp = date.getMillis();
        // Sends savedCount with the current time; the response body is ignored and errors are
        // shown as a toast.
        mApi.updateStepData(user.userId,"2",timetamp,savedCount).compose(mRxHelper.<Void>apply()).subscribe(new RxObserver<Void>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Void bean) {
                ignoreResult(bean);
            }

            private void ignoreResult(Void result) {
            }

            @Override
            public void error(String message) {
                toast(message);

            }

            @Override
            public void complete() {
                super.complete();
                // After a completed upload, the day page is reloaded for the current time, passed
                // as a millisecond string.
                dayFragment.loadSteps(false,"" + DateTime.now().getMillis());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops sensor callbacks from reaching this activity after it is
        // destroyed.
        if (sensorManager != null && stepListener != null) {
            sensorManager.unregisterListener(stepListener);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pedo_meter;
    }
}
