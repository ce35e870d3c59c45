/*
 * Shows a patient's hearing-check history: a line chart of the five latest results and a list of
 * results for one chosen day. onCreate reads the cached user, wires a calendar popup whose date
 * picks drive loadRecords, and starts loading both the chart and today's list; with no cached
 * user, neither request is sent. The list fills checkRecords, which the adapter shares, so every
 * update edits that list in place and notifies the adapter. Deleting a record from the list
 * refreshes the chart from the server.
 */
package com.obdavia.hospital.patient.ui.hm.tl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HearingCheckAdapter;
import com.obdavia.hospital.patient.binding.RecordListBaseBinding;
import com.obdavia.hospital.patient.bean.HearlingCheckBean;
import com.obdavia.hospital.patient.bean.User;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.melvarex.base.RxObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.Disposable;
import org.joda.time.DateTime;

/**
 * 听力记录
 */

public class HearlingRecordActivity extends BaseActivity<RecordListBaseBinding> {
    /**
     * Reused on every chart rebuild. setChartData clears them first, so the chart shows only the
     * latest response.
     */
    List<Entry> highEntries = new ArrayList<>();
    List<Entry> lowEntries = new ArrayList<>();
    /**
     * Horizontal room left beside the calendar, used to shift the popup toward the right edge.
     */
    private int popupOffset;
    private User user;
    private CustomPopWindow.PopupWindowBuilder popupBuilder;
    private MaterialCalendarView calendarView;
    private HearingCheckAdapter adapter;
    /**
     * The same list instance the adapter was given, so it must be changed in place, never
     * replaced.
     */
    private List<HearlingCheckBean> checkRecords = new ArrayList<>();
    /**
     * True while the list shows delete icons; the trash button flips it.
     */
    private boolean deleteMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
        mBinding.lineChart.setNoDataText("暂无数据~");

        View contentView = View.inflate(this, R.layout.view_pop_calendar, null);
        popupBuilder = new CustomPopWindow.PopupWindowBuilder(this)
                .enableBackgroundDark(true)
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true);

        calendarView = (MaterialCalendarView) contentView.findViewById(R.id.mcv);
        // The cast holds only while the calendar sits directly in a LinearLayout in the popup
        // layout.
        int width = ((LinearLayout.LayoutParams) calendarView.getLayoutParams()).width;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080-pixel screen and a 900-pixel calendar give an offset of 180.
        popupOffset = screenWidth - width;

        calendarView.setSelectedDate(new Date());
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay day, boolean selected) {
                // The picked day becomes a millisecond timestamp, the form that loadRecords takes.
                long timeInMillis = day.getCalendar().getTimeInMillis();
                loadRecords(timeInMillis);
                mBinding.tvData.setText(new DateTime(timeInMillis).toString("yyyy-MM-dd 测量数据:"));
            }
        });

        mBinding.titleBar.setOnTitleBarListener(this);
        // This label starts at today's date and is updated when another day is picked.
        mBinding.tvData.setText(new DateTime().toString("yyyy-MM-dd 测量数据:"));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new HearingCheckAdapter(this, checkRecords);
        mBinding.recyclerView.setAdapter(adapter);
        // Item clicks go to deleteRecord with the clicked record and its position.
        adapter.setListener(new HearingCheckAdapter.OnHearingCheckClickListener() {
            @Override
            public void onItemClick(HearlingCheckBean heartRateCheckBean, int position) {
                deleteRecord(heartRateCheckBean, position);
            }
        });

        mBinding.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press toggles delete mode and swaps the adapter's icons and the button
                // image together, so the image matches the current mode.
                if (deleteMode) {
                    deleteMode = false;
                    adapter.hideIcons();
                    mBinding.ivDel.setImageResource(R.mipmap.delete03);
                } else {
                    deleteMode = true;
                    adapter.showIcons();
                    mBinding.ivDel.setImageResource(R.mipmap.correct);
                }
            }
        });

        //获取折线图数据
        loadChartData();
        //获取当前的时间戳
        long currentTimeMillis = new Date().getTime();
        // The first list load uses the current time, matching the calendar's initial selection of
        // today.
        loadRecords(currentTimeMillis);
    }

    /**
     * A null record is ignored. On success the chart is fetched again, but the list only drops the
     * deleted record locally and is not reloaded.
     */
    private void deleteRecord(final HearlingCheckBean heartRateCheckBean, final int position) {
        if (heartRateCheckBean == null) return;
        mApi.deleteHearing(heartRateCheckBean.hearingId)
                .compose(mRxHelper.<Void>apply())
                .subscribe(new RxObserver<Void>() {


                    @Override
                    public void subscribe(Disposable d) {
                        // Adding the subscription to mCompositeDisposable keeps it with the
                        // screen's other requests so they can be disposed of together.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                    }

                    @Override
                    public void next(Void data) {

                    }

                    @Override
                    public void complete() {
                        super.complete();
                        toast("删除成功");
                        loadChartData();
                        // remove(Object) matches by equals, so the bean handed over by the adapter
                        // is found in checkRecords and dropped.
                        checkRecords.remove(heartRateCheckBean);
                        adapter.notifyDataSetChanged();
                        // Once the last record of the day is gone, the delete bar is hidden, as
                        // loadRecords does for an empty day.
                        if (checkRecords.size() == 0) {
                            mBinding.rlDel.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * Rebuilds both chart lines from chartRecords, using each record's index as x and its parsed
     * frequency string as y. For example, two records with high values "20" and "25" give high
     * entries (0, 20) and (1, 25). A null or empty list still produces two sets with one default
     * entry each, so the chart gets data rather than staying empty.
     */
    private void setChartData(List<HearlingCheckBean> chartRecords) {
        highEntries.clear();
        lowEntries.clear();
        if (chartRecords != null && chartRecords.size() != 0) {
            LineData lineData = null;
            for (int i = 0; i < chartRecords.size(); i++) {
                //高频
                int valueGXY = Integer.parseInt(chartRecords.get(i).highFrequency);
                Entry entry = new Entry(i, valueGXY);
                highEntries.add(entry);
            }
            LineDataSet highSet = new LineDataSet(highEntries, "高频");
            highSet.setValueTextSize(12f);
            highSet.setValueTextColor(getResources().getColor(R.color.colorOrange));
            highSet.setColor(getResources().getColor(R.color.colorOrange));
            highSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            // The low line uses the same indexes, so the two points for one record share an x
            // value.
            for (int i = 0; i < chartRecords.size(); i++) {
                //低频
                int valueDXY = Integer.parseInt(chartRecords.get(i).lowFrequency);
                Entry entry = new Entry(i, valueDXY);
                lowEntries.add(entry);
            }
            LineDataSet lowSet = new LineDataSet(lowEntries, "低频");
            lowSet.setValueTextSize(12f);
            lowSet.setValueTextColor(getResources().getColor(R.color.colorAccent));
            lowSet.setColor(getResources().getColor(R.color.colorAccent));
            lowSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            lineData = new LineData(highSet, lowSet);

            mBinding.lineChart.setData(lineData);
        } else {
            //没有数据时
            Entry entry = new Entry();
            highEntries.add(entry);
            lowEntries.add(entry);

            LineDataSet highSet = new LineDataSet(highEntries, "高频");
            highSet.setValueTextSize(12f);
            highSet.setValueTextColor(getResources().getColor(R.color.colorOrange));
            highSet.setColor(getResources().getColor(R.color.colorOrange));
            highSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            LineDataSet lowSet = new LineDataSet(lowEntries, "低频");
            lowSet.setValueTextSize(12f);
            lowSet.setValueTextColor(getResources().getColor(R.color.colorAccent));
            lowSet.setColor(getResources().getColor(R.color.colorAccent));
            lowSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            LineData lineData = new LineData(highSet, lowSet);

            mBinding.lineChart.setData(lineData);
        }

        //曲线描述
        Description d = new Description();
        // Empty description text keeps the chart's corner label blank.
        d.setText("");
        d.setTextColor(getResources().getColor(R.color.colorRed));
        mBinding.lineChart.setDescription(d);
        //不显示右侧Y轴
        mBinding.lineChart.getAxisRight().setEnabled(false);
        YAxis left = mBinding.lineChart.getAxisLeft();
        left.setSpaceTop(0.2f);
        left.setSpaceBottom(0.1f);
        // The x axis is hidden; its values are only list indexes.
        mBinding.lineChart.getXAxis().setEnabled(false);
        // invalidate makes the chart redraw with the new data and axis settings.
        mBinding.lineChart.invalidate();
    }

    private void loadRecords(long timeInMillis) {
        if (user == null) return;
        // The response replaces the whole list, so picking another day never mixes records from
        // two days.
        mApi.listHearingForAllDay(timeInMillis, user.userId)
                .compose(mRxHelper.<List<HearlingCheckBean>>apply())
                .subscribe(new RxObserver<List<HearlingCheckBean>>() {

                    private void updateRecords(List<HearlingCheckBean> data) {
                        // The delete bar is visible only when the response has records.
                        if (data.size() != 0) {
                            mBinding.rlDel.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.rlDel.setVisibility(View.INVISIBLE);
                        }
                        // Clearing and refilling keeps the list object that the adapter holds.
                        checkRecords.clear();
                        checkRecords.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                    }

                    @Override
                    public void next(List<HearlingCheckBean> data) {
                        updateRecords(data);
                    }
                });
    }

    private void loadChartData() {
        if (user == null) return;
        // Asks for the user's five latest results. Whatever comes back, even an empty list, is
        // drawn by setChartData.
        mApi.listLastHearing(5, user.userId)
                .compose(mRxHelper.<List<HearlingCheckBean>>apply())
                .subscribe(new RxObserver<List<HearlingCheckBean>>() {

                    private void handleChartData(List<HearlingCheckBean> data) {
                        setChartData(data);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                    }

                    @Override
                    public void next(List<HearlingCheckBean> data) {
                        handleChartData(data);
                    }
                });
    }

    @Override
    public void onOption() {
        super.onOption();
        // Each tap builds a fresh popup from the shared builder and drops it below the title bar,
        // shifted right by popupOffset minus 30 pixels and down by 10. With the offset of 180
        // above, that is 150 pixels to the right.
        popupBuilder.create()
                .showAsDropDown(mBinding.titleBar, popupOffset - 30, 10);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hearling_record;
    }
}
