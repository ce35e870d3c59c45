/*
 * Lists the hospital's outpatient doctors for a day picked on a calendar, starting with today.
 * Each time the selected day changes (picking a date, the title bar option or the list's retry),
 * startDate and endDate are set to the start of that day and of the next day, and the list is
 * requested for startDate formatted as yyyy-MM-dd. Replies update one shared list: empty replies
 * clear it, and non-empty ones are merged with DiffUtil so only changed rows animate. Errors go to
 * the list's own error view.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.GlanceAdapter;
import com.obdavia.hospital.patient.binding.CalendarRecyclerBinding;
import com.obdavia.hospital.patient.bean.GlanceBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ARecyclerView;
import com.melvarex.base.widget.rv.DiffCallback;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GlanceActivity extends BaseActivity<CalendarRecyclerBinding> {
    /**
     * Milliseconds of the selected day as given by the calendar; it is the value formatted into
     * each request, including retries.
     */
    private long startDate;
    private SimpleDateFormat dateFormat;
    /**
     * Milliseconds one day after startDate.
     */
    private long endDate;
    private List<GlanceBean> glanceList;
    private GlanceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mBinding.titleBar.setOnTitleBarListener(this);
        glanceList = new ArrayList<>();
        adapter = new GlanceAdapter(this,glanceList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setOnListener(new ARecyclerView.OnAdapter() {
            @Override
            public void onAgainLoad() {
                super.onAgainLoad();
                // A retry asks again for the day held in startDate, so it repeats the last
                // requested date.
                loadDoctors(dateFormat.format(new Date(startDate)));
            }
        });
        mBinding.calendarView.setSelectedDate(new Date());
        mBinding.calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                Calendar calendar = date.getCalendar();
                startDate = calendar.getTimeInMillis();
                // Calendar is lenient by default, so adding one to DATE rolls over; for example,
                // January 31 plus one gives February 1.
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
                endDate = calendar.getTimeInMillis();
                loadDoctors(dateFormat.format(new Date(startDate)));
                // The calendar is stepped back to the selected day after the request has been
                // started with startDate.
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
            }
        });
        // The selected date is read back from the calendar view, so startDate comes from its
        // calendar for today rather than straight from new Date().
        Calendar calendar = mBinding.calendarView.getSelectedDate().getCalendar();
        startDate = calendar.getTimeInMillis();
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        endDate = calendar.getTimeInMillis();
        loadDoctors(dateFormat.format(new Date(startDate)));
    }

    @Override
    public void onOption() {
        super.onOption();
        Date curDate = new Date();//获取当前日期
        mBinding.calendarView.setCurrentDate(curDate);
        mBinding.calendarView.setSelectedDate(curDate);
        Calendar calendar = mBinding.calendarView.getSelectedDate().getCalendar();
        startDate = calendar.getTimeInMillis();
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        endDate = calendar.getTimeInMillis();
        loadDoctors(dateFormat.format(new Date(startDate)));
    }

    private void loadDoctors(String time) {
        // Nothing is requested while no Hospital is in the cache. The day is sent in
        // yyyy-MM-dd form.
        Hospital hospital = mCacheUtils.getModel(Hospital.class);
        if (hospital == null) {
            return;
        }
        mApi.listHospitalOutpatient(hospital.hospitalId,time)
                .compose(mRxHelper.<List<GlanceBean>>apply())
                .subscribe(new RxObserver<List<GlanceBean>>() {

                    protected void showDoctors(List<GlanceBean> bean) {
                        // An empty reply can't be diffed item by item here, so the list is cleared
                        // and the whole adapter is refreshed.
                        if (bean.size()==0){
                            glanceList.clear();
                            glanceList.addAll(bean);
                            adapter.notifyDataSetChanged();
                        }else {
                            // The callback is given glanceList itself as the old list, so the diff
                            // must be worked out before glanceList is cleared and refilled.
                            DiffCallback callback = new DiffCallback<GlanceBean>(glanceList, bean) {
                                @Override
                                public boolean isSameContent(GlanceBean oldItem, GlanceBean newItem) throws Exception {
                                    return isSameInfo(oldItem,newItem);
                                }

                                @Override
                                public boolean isSameItem(GlanceBean oldItem, GlanceBean newItem) throws Exception {
                                    return isSameDoctor(oldItem,newItem);
                                }

                                protected boolean isSameDoctor(GlanceBean oldItem, GlanceBean newItem) throws Exception {
                                    // Rows count as the same item when their doctorId matches.
                                    return oldItem.doctorId.equals(newItem.doctorId);
                                }

                                protected boolean isSameInfo(GlanceBean oldItem, GlanceBean newItem) throws Exception {
                                    // Contents count as unchanged only when department, name,
                                    // title, skill text and thumbnail all match; any difference
                                    // makes DiffUtil rebind that row.
                                    return oldItem.departmentsName.equals(newItem.departmentsName)&&
                                            oldItem.trueName.equals(newItem.trueName)&&
                                            oldItem.positionaltitlesName.equals(newItem.positionaltitlesName)&&
                                            oldItem.skilled.equals(newItem.skilled)&&
                                            oldItem.thumbnailIcon.equals(newItem.thumbnailIcon);
                                }
                            };
                            DiffUtil.calculateDiff(callback).dispatchUpdatesTo(adapter);
                            glanceList.clear();
                            glanceList.addAll(bean);
                        }
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<GlanceBean> bean) {
                        showDoctors(bean);
                    }

                    @Override
                    public void error(String error) {
                        // The current list is passed with the message, so the error view is shown
                        // together with whatever rows are already loaded.
                        mBinding.recyclerView.showError(error,glanceList);
                    }

                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_glance;
    }
}
