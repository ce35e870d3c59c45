/*
 * Runs the hearing-test result screen. It shows the min and max passed in by the test screen, lets
 * the user upload them, and plots the user's recent results. onCreate reads the "min" and "max"
 * extras into fields that the labels, the description and submitResult all use, and fills the name
 * field from the cached User. loadCheckHistory calls listLastHearing with 5 and the user id, then
 * hands the returned list to drawChart, which rebuilds both entry lists and redraws the chart.
 * When the upload stream completes, the screen opens HearlingRecordActivity and finishes itself.
 */
package com.obdavia.hospital.patient.ui.hm.tl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.LineChartBinding;
import com.obdavia.hospital.patient.bean.HearlingCheckBean;
import com.obdavia.hospital.patient.bean.User;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HearlResultActivity extends BaseActivity<LineChartBinding> {
    /**
     * Holds the chart points for the high line and the low line; drawChart clears both first, so a
     * repeated load replaces the points rather than appending to them.
     */
    List<Entry> highEntries = new ArrayList<>();
    List<Entry> lowEntries = new ArrayList<>();
    private User user;
    /**
     * Picked by max in onCreate: index 0 when max is below 13000, and index 1 when max is 13000 or
     * more.
     */
    private static final String[] hintTexts = {"你的听力年龄在45岁及以上","你的听力年龄在24岁以下"};
    /**
     * The tested range in Hz, taken from the intent extras; Bundle.getInt gives 0 for a missing
     * key.
     */
    private int max, min;
    @Override
    public int getLayoutId() {
        return R.layout.activity_hearl_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null; in that case the name is not prefilled, submitResult sends nothing and no
        // history is loaded.
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        Bundle extras = getIntent().getExtras();
        min = extras.getInt("min");
        max = extras.getInt("max");

        // The two checks split on max with no overlap: 12500 picks hintTexts[0], while 13000 and
        // 14000 pick hintTexts[1].
        if(max < 13000) {
            mBinding.tvDescription.setText(hintTexts[0]);
        }
        if(max > 13000 || max == 13000) {
            mBinding.tvDescription.setText(hintTexts[1]);
        }

        mBinding.tvMin.setText(min + "");
        mBinding.tvMax.setText(max + "");

        if(user != null) {
            // Uses the mobile number when trueName is empty.
            mBinding.zrName.setContent("" + (TextUtils.isEmpty(user.trueName) ? user.mobile : user.trueName));
        }

        mBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitResult();
            }
        });

        // History loads once on create, independently of whether the user submits.
        loadCheckHistory();
    }

    /**
     * Uploads the tested range. It stops with a toast when the name field is empty, and sends
     * nothing when no user is cached.
     */
    private void submitResult() {
        // Reads the field at click time, so a name the user typed replaces the prefilled one.
        String name = mBinding.zrName.getContent();
        if(TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        if(user == null) {
            return;
        }
        Map<String , Object> params = new HashMap<>();
        params.put("trueName",name);
        params.put("highFrequency",max + "");
        params.put("lowFrequency",min + "");
        // The server receives every value as a string, including the numbers.
        params.put("userOrDoctorId", user.userId + "");
        params.put("userType", 2 + "");

        // State 2 when min is below 1000 or max is above 13000, otherwise 1: min 800 with max
        // 12000 gives 2, and min 1500 with max 13000 gives 1 because 13000 is not above 13000.
        int hearingState = 0;
        if(min < 1000 || max > 13000) {
            hearingState = 2;
        } else {
            hearingState = 1;
        }

        params.put("hearingState", hearingState + "");

        mApi.createHearing(params)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // Registers the subscription in mCompositeDisposable alongside the
                        // screen's other requests.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Void aVoid) {
                        onSubmitSuccess(aVoid);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void complete() {
                        // Navigation happens on completion rather than in next, after
                        // super.complete has run.
                        super.complete();
                        go(HearlingRecordActivity.class);
                        finish();
                    }

                    public void onSubmitSuccess(Void aVoid) {
                    }
                });

    }

    private void loadCheckHistory() {
        if(user == null) {
            return;
        }
        // Requests the user's last hearing records with a count of 5; the list goes straight to
        // drawChart.
        mApi.listLastHearing(5, user.userId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<HearlingCheckBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<HearlingCheckBean> checkList) {
                        onHistoryLoaded(checkList);
                    }

                    public void onHistoryLoaded(List<HearlingCheckBean> checkList) {
                        drawChart(checkList);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * With no records, both lines get a single shared default Entry at (0, 0), so the chart still
     * has data to show. Otherwise each record becomes one point per line, with its list index as
     * x.
     */
    private void drawChart(List<HearlingCheckBean> checkList) {
        highEntries.clear();
        lowEntries.clear();
        if(checkList == null || checkList.size() == 0) {
            Entry entry = new Entry();
            highEntries.add(entry);
            lowEntries.add(entry);
            LineDataSet highLineDataSet = new LineDataSet(highEntries , "高频");
            highLineDataSet.setValueTextSize(12);
            highLineDataSet.setValueTextColor(getResources().getColor(R.color.colorOrange));
            highLineDataSet.setColor(getResources().getColor(R.color.colorOrange));
            highLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            LineDataSet lowLineDataSet = new LineDataSet(lowEntries , "低频");
            lowLineDataSet.setValueTextSize(12);
            lowLineDataSet.setValueTextColor(getResources().getColor(R.color.colorAccent));
            lowLineDataSet.setColor(getResources().getColor(R.color.colorAccent));
            lowLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            LineData lineData = new LineData(highLineDataSet,lowLineDataSet);
            mBinding.lineChart.setData(lineData);
        } else {
        for(int i = 0; i < checkList.size(); i++) {
            // Frequencies arrive as strings and are parsed here; records with highFrequency
            // "12000" and "13500" become points (0, 12000) and (1, 13500).
            int highFrequency = Integer.parseInt(checkList.get(i).highFrequency);
            Entry entry = new Entry(i, highFrequency);
            highEntries.add(entry);
        }
        LineDataSet highLineDataSet = new LineDataSet(highEntries , "高频");
        highLineDataSet.setValueTextSize(12);
        highLineDataSet.setValueTextColor(getResources().getColor(R.color.colorOrange));
        highLineDataSet.setColor(getResources().getColor(R.color.colorOrange));
        highLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        for(int i = 0; i < checkList.size(); i++) {
            int lowFrequency = Integer.parseInt(checkList.get(i).lowFrequency);
            Entry entry = new Entry(i, lowFrequency);
            lowEntries.add(entry);
        }
        LineDataSet lowLineDataSet = new LineDataSet(lowEntries , "低频");
        lowLineDataSet.setValueTextSize(12);
        lowLineDataSet.setValueTextColor(getResources().getColor(R.color.colorAccent));
        lowLineDataSet.setColor(getResources().getColor(R.color.colorAccent));
        lowLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        LineData lineData = new LineData(highLineDataSet,lowLineDataSet);
        mBinding.lineChart.setData(lineData);
        }
        // The empty text keeps the chart's default description label from showing.
        Description description = new Description();
        description.setText("");
        description.setTextColor(getResources().getColor(R.color.colorRed));
        mBinding.lineChart.setDescription(description);
        // Only the left axis is kept, padded by 20% above and 10% below the data. The x axis is
        // hidden because x holds list indices, not values.
        mBinding.lineChart.getAxisRight().setEnabled(false);
        YAxis yAxis = mBinding.lineChart.getAxisLeft();
        yAxis.setSpaceTop(0.2f);
        yAxis.setSpaceBottom(0.1f);
        XAxis xAxis = mBinding.lineChart.getXAxis();
        xAxis.setEnabled(false);
        // Forces a redraw, so the new data shows even when the chart had already been drawn.
        mBinding.lineChart.invalidate();
    }
}
