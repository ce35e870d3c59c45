/*
 * Shows a user's vital capacity history: a bar chart of the latest five readings and a list of the
 * readings for one chosen day, with deletion from the list. onCreate wires the list and the edit
 * toggle and starts two independent requests. loadRecentRecords feeds fillAndRender, renderChart
 * and updateChart, while loadRecordsByDay feeds refreshList. The records field is the list's data
 * and is changed in place by refreshList, the edit toggle and removeItem. calendar holds the
 * chosen day, shared by the date label, the calendar pop-up and the day query.
 */
package com.obdavia.hospital.patient.ui.hm.fhl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.VcHistoryAdapter;
import com.obdavia.hospital.patient.bean.LungCapacity;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.binding.ChartBinding;
import com.obdavia.hospital.patient.ui.hm.xl.WrapContentLinearLayoutManager;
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
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.PraseUtil;
import com.melvarex.base.widget.CalendarPopWindow;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 肺活量历史纪录
 */
public class VCHistoryActivity extends BaseActivity<ChartBinding> {

    /**
     * Rows shown by the adapter. Its positions are the indexes the delete callback and removeItem
     * use.
     */
    private List<LungCapacity> records;
    /**
     * The day whose records are listed. It starts as the current moment and is replaced when a
     * date is picked in the calendar pop-up.
     */
    private Calendar calendar;
    /**
     * Whether delete controls are shown. It is flipped by the image view click and copied onto
     * every record's isShowDel.
     */
    private boolean editMode;
    private VcHistoryAdapter adapter;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        records = new ArrayList<>();
        calendar = Calendar.getInstance();
        // Formats the current time in millis as yyyy-MM-dd for the date label.
        mBinding.textView.setText(PraseUtil.longStr2DateStr(calendar.getTimeInMillis() + "", "yyyy-MM-dd"));
        mBinding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new VcHistoryAdapter(this, records);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setListener(new VcHistoryAdapter.Listener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onDeleteClick(int position) {
                // Looks up the id by adapter position. When the request completes, removeItem
                // removes the row at this same position.
                deleteRecord(position, records.get(position).lungCapacityId);
            }
        });

        mBinding.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips the mode on each click, then pushes it to every record so the adapter
                // redraws all rows with or without the delete control.
                if (!editMode) {
                    editMode = true;
                } else {
                    editMode = false;
                }

                for (LungCapacity r : records) {
                    r.isShowDel = editMode;
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Both loads need the cached user id. With no user, the chart and the list stay empty.
        if (user != null) {
            loadRecentRecords(user.userId);
            // Passes the current moment in millis as dayTime, the same value shown in the date
            // label.
            loadRecordsByDay(calendar.getTimeInMillis(), user.userId);
        }
    }

    /**
     * Sends dayTime and the user id, then replaces the list with the response. The progress dialog
     * is shown on subscribe and dismissed either when the list arrives or on error.
     */
    public void loadRecordsByDay(long dayTime, String userOrDoctorId) {
        final HoldOnDialog dialog = new HoldOnDialog(this);

        Map<String, Object> params = new HashMap<>();
        params.put("dayTime", dayTime);
        params.put("userOrDoctorId", userOrDoctorId);
        mApi.listLungCapacityForAllDay(params)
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
                        refreshList(response);
                    }

                    @Override
                    public void error(String message) {
                        dialog.dismiss();
                        toast(message);
                    }
                });

    }

    /**
     * Asks for the last five readings (size 5) for the chart. No progress dialog is shown, and
     * errors are only toasted.
     */
    public void loadRecentRecords(String userOrDoctorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("size", 5);
        params.put("userOrDoctorId", userOrDoctorId);
        mApi.listLastLungCapacity(params)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<LungCapacity>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<LungCapacity> lungCapacities) {
                        handleRecords(lungCapacities);
                    }


                    public void handleRecords(List<LungCapacity> response) {
                        fillAndRender(response);
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                    }
                });
    }

    /**
     * Deletes one reading by id. The row is removed only on completion, so a failed request leaves
     * it in place and just shows the message. next ignores its Void value.
     */
    public void deleteRecord(int position, String lungCapacityId) {
        final HoldOnDialog dialog = new HoldOnDialog(this);
        dialog.setTipMessage("删除中..");
        Map<String, Object> param = new HashMap<>();
        param.put("lungCapacityId", lungCapacityId);

        mApi.deleteLungCapacity(param).compose(mRxHelper.apply())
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

                    public void handleResult(Void response) {
                    }

                    @Override
                    public void error(String message) {
                        dialog.dismiss();
                        toast(message);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        dialog.dismiss();
                        removeItem(position);
                    }
                });
    }

    /**
     * Sets a fixed chart layout before filling it: no description, grid background or zoom, and an
     * x axis starting at 0 below the bars so the first bar at x 1 has room. The left axis is fixed
     * from 0 to 10000 with the mL suffix formatter, and there is no right axis. After updateChart,
     * the bars grow in with a two-second vertical animation.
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
        leftAxis.setAxisMinimum(0.0f);
        leftAxis.setSpaceTop(15.0f);
        leftAxis.setValueFormatter(new SuffixAxisFormatter("mL"));
        leftAxis.setAxisMaximum(10000.0f);
        leftAxis.setLabelCount(5);
        mBinding.chart.getAxisRight().setEnabled(false);

        updateChart(records);

        mBinding.chart.animateY(2000);
    }

    public void updateChart(List<LungCapacity> records) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            // Bars sit at x 1 to n in list order, so the padding entries added by fillAndRender
            // appear at the right end.
            entries.add(new BarEntry(i + 1, records.get(i).lungValue));
        }
        // If the chart already holds a data set, only its values are replaced and the chart is
        // told to recompute, which keeps the colours and formatter set below. Otherwise a new data
        // set is built.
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
                    // Hides the label of a zero bar, such as a padding bar, and shows other values
                    // cut to an integer: 2350.7 shows as 2350.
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

    @Override
    public void onOption() {
        super.onOption();
        // The title bar option button opens the day picker.
        showCalendar();
    }

    /**
     * Opens a calendar pop-up anchored to the title bar, starting at the chosen day. A pick
     * replaces calendar, updates the date label and reloads that day's list, but not the chart.
     */
    private void showCalendar() {
        CalendarPopWindow calendarPopWindow = new CalendarPopWindow();
        calendarPopWindow.showPopWindow(this, mBinding.titleBar, calendar);
        calendarPopWindow.setOnListPopWindowListener(new CalendarPopWindow.OnCalendarPopWindowListener() {
            @Override
            public void onItemClick(CalendarDay calendarDay) {
                calendar = calendarDay.getCalendar();
                mBinding.textView.setText(PraseUtil.longStr2DateStr(calendar.getTimeInMillis() + "", "yyyy-MM-dd"));
                if (user != null) {
                    loadRecordsByDay(calendar.getTimeInMillis(), user.userId);
                }

            }
        });
    }

    public void fillAndRender(List<LungCapacity> response) {
        // Pads the response to five entries with new LungCapacity objects, so the chart shows at
        // least five bar positions. For example, three readings get two fillers at x 4 and 5. The
        // received list itself is extended, and a list of five or more is left as it is.
        for (int i = response.size(); i < 5; i++) {
            response.add(new LungCapacity());
        }
        renderChart(response);
    }

    public void refreshList(List<LungCapacity> response) {
        // Replaces the contents of the existing list instead of assigning a new one to the field,
        // then redraws the list.
        records.clear();
        records.addAll(response);
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes the row at the position captured when delete was tapped. It then clears isShowDel on
     * every remaining record so the rows redraw without delete controls.
     */
    public void removeItem(int position) {
        records.remove(position);
        for (LungCapacity r : records) {
            r.isShowDel = false;
        }
        adapter.notifyDataSetChanged();
        toast("删除成功");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vc_history;
    }


}
