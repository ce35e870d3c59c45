/*
 * Shows a vital capacity value passed in through the intent, marks which of four ranges it falls
 * in, charts the user's last five readings and lets the user save the value under a name. onCreate
 * reads the cached User and the BUNDLE_RESULT extra into fields that the save click uses later.
 * saveResult posts the value, and on completion saveAndReturn opens the history screen with the
 * same extras and closes this one. The chart path runs loadRecentRecords, fillAndRender,
 * renderChart and updateChart.
 */
package com.obdavia.hospital.patient.ui.hm.fhl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.LungCapacity;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.binding.AbstractHeartRateBinding;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VCResultActivity extends BaseActivity<AbstractHeartRateBinding> {
    /**
     * The reading taken from the extras. It stays 0 when there are no extras, and it is the value
     * the save button sends.
     */
    private int result;
    /**
     * Kept so that saveAndReturn can forward the same extras to the history screen.
     */
    private Bundle extras;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        // Labels for the four bands tested below.
        mBinding.text1.setText("<1500");
        mBinding.text2.setText("1500-2500");
        mBinding.text3.setText("2500-4000");
        mBinding.text4.setText(">4000");
        extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent.
            result = extras.getInt("BUNDLE_RESULT");
            if (user != null) {
                // The name is prefilled only when extras exist, because this line sits inside that
                // branch.
                mBinding.nameInput.setContent(TextUtils.isEmpty(user.trueName) ? user.mobile : user.trueName);
            }
            mBinding.dataText.setText(result + "");
            // Each lower bound belongs to the higher band. 1499 shows the first icon, while 1500
            // shows the second, 2500 the third and 4000 the fourth. This chain makes exactly one
            // icon visible.
            if (result < 1500) {
                mBinding.heartIcon1.setVisibility(View.VISIBLE);
            } else if (result >= 1500 && result < 2500) {
                mBinding.heartIcon2.setVisibility(View.VISIBLE);
            } else if (result >= 2500 && result < 4000) {
                mBinding.heartIcon3.setVisibility(View.VISIBLE);
            } else if (result >= 4000) {
                mBinding.heartIcon4.setVisibility(View.VISIBLE);
            }
        }

        mBinding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userOrDoctorName = mBinding.nameInput.getContent();

                // Rejects an empty name and the prompt text itself.
                if (TextUtils.isEmpty(userOrDoctorName) || "请输入姓名".equals(userOrDoctorName)) {
                    toast("请输入姓名");
                    return;
                }

                // Without a cached user, nothing is sent and no message is shown.
                if (user != null) {
                    saveResult(userOrDoctorName, result, user.userId, 2);
                }
            }
        });
        if (user != null) {
            loadRecentRecords(user.userId);
        }
    }

    /**
     * Posts the reading with userType 2. The dialog shows on subscribe. An error shows the message
     * and keeps the screen open, while completion dismisses the dialog and leaves through
     * saveAndReturn. next does nothing with its Void value.
     */
    public void saveResult(String trueName, int lungValue, String userOrDoctorId, int userType) {
        final HoldOnDialog dialog = new HoldOnDialog(this);
        dialog.setTipMessage("保存中");
        Map<String, Object> params = new HashMap<>();
        params.put("trueName", trueName);
        params.put("lungValue", lungValue);
        params.put("userOrDoctorId", userOrDoctorId);
        params.put("userType", userType);

        mApi.createLungCapacity(params)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }

                    @Override
                    public void next(Void result) {
                        handleResult(result);
                    }

                    public void handleResult(Void data) {
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                        dialog.dismiss();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        dialog.dismiss();
                        saveAndReturn();
                    }
                });

    }

    /**
     * Requests the last five readings for the chart. A progress dialog is shown and is dismissed
     * when the list arrives or on error.
     */
    public void loadRecentRecords(String userOrDoctorId) {
        final HoldOnDialog dialog = new HoldOnDialog(this);

        Map<String, Object> params = new HashMap<>();
        params.put("size", 5);
        params.put("userOrDoctorId", userOrDoctorId);
        mApi.listLastLungCapacity(params)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<LungCapacity>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }

                    @Override
                    public void next(List<LungCapacity> lungCapacities) {
                        handleRecords(lungCapacities);
                    }


                    public void handleRecords(List<LungCapacity> response) {
                        dialog.dismiss();
                        fillAndRender(response);
                    }

                    @Override
                    public void error(String message) {
                        dialog.dismiss();
                        toast(message);
                    }
                });

    }

    /**
     * Fixed chart layout: no zooming, x axis from 0 so the bars start at x 1, left axis from 0 to
     * 10000 with the mL suffix formatter, and no right axis. Once the data is set, the bars
     * animate upward over two seconds.
     */
    private void renderChart(List<LungCapacity> records) {
        mBinding.chart.getDescription().setEnabled(false);
        mBinding.chart.setDrawGridBackground(false);
        mBinding.chart.setPinchZoom(false);
        mBinding.chart.setScaleEnabled(false);
        mBinding.chart.setDoubleTapToZoomEnabled(false);
        XAxis xAxis = mBinding.chart.getXAxis();
        xAxis.setAxisMinimum(0.0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(5);
        YAxis leftAxis = mBinding.chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setSpaceTop(15f);
        leftAxis.setValueFormatter(new SuffixAxisFormatter("mL"));
        leftAxis.setAxisMaximum(10000f);
        leftAxis.setLabelCount(5);
        mBinding.chart.getAxisRight().setEnabled(false);
        updateChart(records);
        mBinding.chart.animateY(2000);
    }

    public void updateChart(List<LungCapacity> records) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            entries.add(new BarEntry(i + 1, records.get(i).lungValue));
        }
        // Reuses the chart's existing data set when there is one and replaces only its values.
        // Otherwise it creates the set, its colours and its value formatter.
        if (mBinding.chart.getData() != null && mBinding.chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mBinding.chart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            mBinding.chart.getData().notifyDataChanged();
            mBinding.chart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(entries, "最近五次测量");
            set1.setColors(ColorTemplate.MATERIAL_COLORS);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                    // A zero value, such as a padding entry, gets no label. Other values are cut
                    // to an integer, so 3120.9 becomes 3120.
                    if (value == 0.0f) {
                        return "";
                    } else {

                        return ((int) value) + "";
                    }
                }
            });
            mBinding.chart.setData(data);
        }


    }


    /**
     * Extends the received list to five entries with new LungCapacity objects so the chart has
     * five slots. For example, two readings get three fillers at x 3 to 5.
     */
    public void fillAndRender(List<LungCapacity> response) {
        for (int i = response.size(); i < 5; i++) {
            response.add(new LungCapacity());
        }
        renderChart(response);
    }

    /**
     * Forwards the original extras, including BUNDLE_RESULT, to the history screen when there were
     * any. It then finishes, so going back does not return to this result.
     */
    public void saveAndReturn() {
        toast("保存成功");
        if (extras != null) {
            go(VCHistoryActivity.class, extras);
        } else {
            go(VCHistoryActivity.class);
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vcresult;
    }


}
