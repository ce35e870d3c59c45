/*
 * Sign-in calendar screen for the cached user. dateList holds one DateInfo per grid cell; it is
 * shared with DateAdapter and changed in place before each notifyDataSetChanged. onCreate sends a
 * sign request with no date, and the result path reaches handleSignResult with position -1. That
 * builds the current month through loadMonth, which then fetches the month's records so
 * showSignRecord can put coin amounts on signed days. The arrow icons move calendar by one month
 * and rebuild the grid. Tapping an unsigned day sends a sign request for that day and, on success,
 * sets that cell's coins.
 */
package com.obdavia.hospital.patient.ui.signIn;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.AppSign;
import com.obdavia.hospital.patient.bean.AppSignRecord;
import com.obdavia.hospital.patient.bean.DateInfo;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.binding.CalendarBinding;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.DensityUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class SignActivity extends BaseActivity<CalendarBinding> implements View.OnClickListener {

    /**
     * The month on screen: onClick moves it, and loadMonth and handleSignResult build the grid
     * from it.
     */
    private Calendar calendar = Calendar.getInstance();
    private SimpleDateFormat monthTitleFormat = new SimpleDateFormat("yyyy年MM月");
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Produces the year-month belongDate sent with the records request.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    private List<DateInfo> dateList;
    private DateAdapter dateAdapter;
    private HoldOnDialog loadingDialog;

    /**
     * Read from the cache in onCreate; every request sends its userId.
     */
    private User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        user = mCacheUtils.getModel(User.class);

        loadingDialog = new HoldOnDialog(this);

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.explainLayout.setOnClickListener(this);
        mBinding.leftIcon.setOnClickListener(this);
        mBinding.rightIcon.setOnClickListener(this);

        String title = monthTitleFormat.format(calendar.getTime());
        mBinding.monthText.setText(title);

        // Seven columns match the 0 = Sunday weekday count from CalendarUtils, so the blank
        // leading cells put day 1 under its weekday; the decoration leaves 1-pixel gaps.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 7, GridLayoutManager.VERTICAL, false));
        mBinding.recyclerView.addItemDecoration(new GridDividerDecoration(1, getResources().getColor(R.color.colorLineBackground)));
        dateList = new ArrayList<>();
        dateAdapter = new DateAdapter(dateList, SignActivity.this);
        mBinding.recyclerView.setAdapter(dateAdapter);

        // position is the index into dateList, passed through so handleSignResult can update that
        // one cell.
        dateAdapter.setOnDateClickListener(new DateAdapter.OnDateClickListener() {
            @Override
            public void onDateClick(DateInfo date, int position) {
                // Only zero-coin cells ask for a sign. Blank padding cells also have DXcoin 0 and
                // signDate 0, so they are skipped by their signDate.
                if (date.DXcoin == 0 && date.signDate != 0) {
                    //点击签到
                    requestSignInfo(user.userId, date.signDate, position);
                }
            }
        });

        //读取签到数据
        requestSignInfo(user.userId, 0, -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_jb;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Calendar.add rolls the year over, so going left from January lands in December of
            // the year before. The title is redrawn, and loadMonth rebuilds the grid with request
            // false.
            case R.id.iv_left:
                //going left
                calendar.add(Calendar.MONTH, -1);
                String title = monthTitleFormat.format(calendar.getTime());
                mBinding.monthText.setText(title);
                loadMonth(calendar, false);
                break;
            case R.id.iv_right:
                //going right
                calendar.add(Calendar.MONTH, 1);
                String title2 = monthTitleFormat.format(calendar.getTime());
                mBinding.monthText.setText(title2);
                loadMonth(calendar, false);
                break;
            case R.id.explain_linear:
                //go explain
                go(SignExplainActivity.class);
                break;
        }
    }


    /**
     * Rebuilds dateList for the month in calendar: firstWeekday blank cells made from zeros, then
     * one cell per day built from that day's timestamp, 0 and the day number. After notifying the
     * adapter it fetches the month's records, passing request on as showTitleData.
     */
    private void loadMonth(Calendar calendar, boolean request) {
        dateList.clear();
        int firstWeekday = CalendarUtils.getFirstWeekday(calendar);
        // For example, a month starting on Wednesday (3) gets three blank cells, so day 1 lands in
        // the fourth column.
        for (int j = 0; j < firstWeekday; j++) {
            DateInfo dateInfo = new DateInfo(0, 0, 0);
            dateList.add(dateInfo);
        }

        // The first of the month is written as text and parsed with dayFormat, so tempCalendar
        // starts at midnight in the default time zone. Setting DAY_OF_MONTH keeps that time,
        // giving one midnight timestamp per day.
        Calendar tempCalendar = Calendar.getInstance();

        String format = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-01";
        try {
            tempCalendar.setTime(dayFormat.parse(format));
            int maxDay = CalendarUtils.getDaysInMonth(calendar);
            for (int i = 1; i <= maxDay; i++) {
                tempCalendar.set(Calendar.DAY_OF_MONTH, i);
                DateInfo dateInfo = new DateInfo(tempCalendar.getTimeInMillis(), 0, i);
                dateList.add(dateInfo);
            }
            dateAdapter.notifyDataSetChanged();

            String belongDate = monthFormat.format(calendar.getTime());
            requestSignRecord(user.userId, belongDate, request);

        } catch (ParseException e) {
        }
    }


    /**
     * Calls addAppSign with the fixed userType 1. signDate is added only when nonzero, so the
     * start-up call with 0 sends no date. position is -1 for that call, or the tapped cell's
     * index.
     */
    public void requestSignInfo(String userId, final long signDate, final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("userOrDoctorId", userId);
        params.put("userType", 1);
        if (signDate != 0) {
            params.put("signDate", signDate);
        }

        mApi.addAppSign(params)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object obj) {
                        onSignResult((AppSign) obj);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String msg) {
                        // This request never opens the loading dialog itself; dismissing here
                        // covers one left open by requestSignRecord.
                        hideLoading();
                        showToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                        // On completion handleSignResult runs with null data. For position -1 this
                        // still builds the month through loadMonth, even without a sign result;
                        // for a tapped cell it does nothing.
                        handleSignResult(null, position);
                    }

                    // A plain method of this observer, reached only from next.
                    public void onSignResult(AppSign sign) {
                        hideLoading();
                        handleSignResult(sign, position);
                    }
                });
    }


    /**
     * Fetches the sign records for belongDate and passes them to showSignRecord; the loading
     * dialog opens on subscribe and closes on the result or on error.
     */
    public void requestSignRecord(String userId, String belongDate, boolean request) {
        Map<String, Object> params = new HashMap<>();
        params.put("userOrDoctorId", userId);
        params.put("belongDate", belongDate);
        // True when reached from handleSignResult, false when the arrows change the month.
        params.put("showTitleData", request);

        mApi.listMyAppSign(params)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object obj) {
                        onRecordResult((AppSignRecord) obj);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        showLoading("加载中");
                    }

                    @Override
                    public void error(String msg) {
                        hideLoading();
                        showToast(msg);
                    }

                    public void onRecordResult(AppSignRecord record) {
                        hideLoading();
                        showSignRecord(record);
                    }
                });
    }


    public void showToast(String msg) {
        toast(msg);
    }

    /**
     * With position -1, the success dialog shows only when data is present, then the current month
     * is built with showTitleData true. Otherwise only the tapped cell changes, and only when data
     * is present.
     */
    public void handleSignResult(AppSign data, int position) {
        if (position == -1) {
            if (data != null)
            new SignSuccessDialog(this).showSign(data);
            loadMonth(calendar, true);
        } else {
            if (data != null) {
                // Integer.parseInt throws NumberFormatException if currentDXcoin is not a whole
                // number. Setting a nonzero DXcoin switches the cell to the coin layout.
                dateList.get(position).DXcoin = Integer.parseInt(data.currentDXcoin);
                dateAdapter.notifyDataSetChanged();
                new SignSuccessDialog(this).showSign(data);
            }
        }


    }

    /**
     * The prefix before continuousDays is 7 characters, so a value of "12" is coloured and sized
     * to 20sp over characters 7 to 9.
     */
    public void showSignRecord(final AppSignRecord data) {
        if (!TextUtils.isEmpty(data.continuousDays)) {
            SpannableString spannableString = new SpannableString("您已经连续签到" + data.continuousDays + "天");
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(this, 20));
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EC6A6A")), 7, data.continuousDays.length() + 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(sizeSpan, 7, data.continuousDays.length() + 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mBinding.daysText.setText(spannableString);
        }

        List<DateInfo> list = data.listMyAppSign;
        // A local Calendar, separate from the shown-month field, turns each record's signDate into
        // its day of month.
        Calendar calendar = Calendar.getInstance();
        if (list != null) {
            for (DateInfo dateInfo : list) {
                calendar.setTimeInMillis(dateInfo.signDate);
                dateInfo.day = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }
        // Records are matched to cells by day number alone. Days from timestamps run from 1 to 31,
        // so blank day-0 cells never match, and each matching cell takes the record's DXcoin.
        if (list != null && list.size() > 0) {
            for (DateInfo dateInfo : dateList) {
                for (DateInfo record : list) {
                    if (dateInfo.day == record.day) {
                        dateInfo.DXcoin = record.DXcoin;
                    }
                }
            }
        }
        dateAdapter.notifyDataSetChanged();
    }

    public void showLoading(String msg) {
        loadingDialog.setTipMessage(msg);
        loadingDialog.show();
    }


    public void hideLoading() {
        loadingDialog.dismiss();
    }

}
