/*
 * Shows one user's heart-rate records for a chosen day as a list, and their latest five readings
 * as a bar chart. onCreate reads the cached User, shows the current date, wires the adapter and
 * starts two requests: loadHistoryByDay refills the list, and loadRecentHistory pads its result to
 * five entries and builds the chart. Picking a day in the calendar popup reloads only the list.
 * The delete icon toggles isShowDel on every record, and a row's delete click calls deleteHistory,
 * which removes the row once the server call completes.
 */
package com.obdavia.hospital.patient.ui.hm.xl;

import android.os.Bundle;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HeartRateHistoryAdapter;
import com.obdavia.hospital.patient.binding.BarChartBaseBinding;
import com.obdavia.hospital.patient.bean.HeartRateHistory;
import com.obdavia.hospital.patient.bean.User;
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
import com.melvarex.base.widget.CalendarPopWindow;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * ========================
 * 描述：心率历史
 * =========================
 */
public class HeartRateHistoryActivity extends BaseActivity<BarChartBaseBinding>
    implements View.OnClickListener {

  /**
   * The same list object backs the adapter, so each load refills it in place instead of replacing
   * it.
   */
  private List<HeartRateHistory> historyList;
  private HeartRateHistoryAdapter adapter;
  /**
   * The selected day; its millisecond value is sent as dayTime and shown in tvDate.
   */
  private Calendar calendar;
  private boolean deleteMode;

  private HoldOnDialog loadingDialog;
  private User user;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loadingDialog = new HoldOnDialog(this);
    mBinding.titleBar.setOnTitleBarListener(this);
    mBinding.ivDel.setOnClickListener(this);
    mBinding.barChart.setNoDataText("暂无数据");

    historyList = new ArrayList<>();
    // The userId from this cached model is used by every request here.
    user = mCacheUtils.getModel(User.class);
    calendar = Calendar.getInstance();
    // formatTime takes milliseconds as text, so the long is turned into a string and parsed back.
    mBinding.tvDate.setText(formatTime(calendar.getTimeInMillis() + "", "yyyy/MM/dd"));
    // 1 = vertical orientation
    mBinding.recyclerView.setLayoutManager(
        new WrapContentLinearLayoutManager(this, 1, false));
    adapter = new HeartRateHistoryAdapter(this, historyList);
    mBinding.recyclerView.setAdapter(adapter);
    adapter.setListener(new HeartRateHistoryAdapter.OnHeartRateHistoryActionListener() {
      @Override public void onItemClick(int position) {
      }

      @Override public void onDeleteClick(int position) {
        // position indexes historyList directly. The id goes to the server, and the position is
        // used to remove the row after success.
        deleteHistory(position, historyList.get(position).heartRateId);
      }
    });

    loadHistoryByDay(calendar.getTimeInMillis(), user.userId);
    loadRecentHistory(user.userId);
  }

  /**
   * Fixes the y range at 0 to 150 and turns off zooming before filling the bars; it runs once for
   * each recent-history response.
   */
  private void setupChart(List<HeartRateHistory> historyList) {
    mBinding.barChart.getDescription().setEnabled(false);

    mBinding.barChart.setDrawGridBackground(false);

    // scaling can now only be done on x- and y-axis separately
    mBinding.barChart.setPinchZoom(false);

    mBinding.barChart.setScaleEnabled(false);
    mBinding.barChart.setDoubleTapToZoomEnabled(false);

    XAxis xl = mBinding.barChart.getXAxis();
    // Bars sit at x = 1 and above, so a minimum of 0 leaves room before the first bar.
    xl.setAxisMinimum(0);
    xl.setPosition(XAxis.XAxisPosition.BOTTOM);
    xl.setDrawGridLines(false);
    xl.setLabelCount(5);

    YAxis leftAxis = mBinding.barChart.getAxisLeft();
    leftAxis.setAxisMinimum(0);
    leftAxis.setSpaceTop(15);
    leftAxis.setValueFormatter(new BmpAxisFormatter());
    leftAxis.setAxisMaximum(150);
    leftAxis.setLabelCount(5);

    YAxis rightAxis = mBinding.barChart.getAxisRight();
    // enabled = false (即隐藏)
    rightAxis.setEnabled(false);

    setChartData(historyList);

    mBinding.barChart.animateY(3000);
  }

  /**
   * Bar i sits at x = i + 1. If the chart already has a data set, its values are replaced;
   * otherwise a new BarData is built. Example: 3 records padded to 5 give bars at 1 to 5, with the
   * last two at 0.
   */
  public void setChartData(List<HeartRateHistory> historyList) {

    List<BarEntry> values = new ArrayList<>();

    for (int i = 0; i < historyList.size(); i++) {

      HeartRateHistory history = historyList.get(i);

      values.add(new BarEntry(i + 1, history.heartRate));
    }

    if (mBinding.barChart.getData() != null && mBinding.barChart.getData().getDataSetCount() > 0) {
      BarDataSet set =
          (BarDataSet) mBinding.barChart.getData().getDataSetByIndex(0);

      set.setValues(values);
      mBinding.barChart.getData().notifyDataChanged();
      mBinding.barChart.notifyDataSetChanged();
    } else {
      BarDataSet set = new BarDataSet(values, "最近五次心率");
      set.setColors(ColorTemplate.MATERIAL_COLORS);

      ArrayList<IBarDataSet> dataSets = new ArrayList<>();
      dataSets.add(set);

      BarData data = new BarData(dataSets);
      data.setValueTextSize(10f);
      // hide the labels of the empty placeholder bars
      data.setValueFormatter(new IValueFormatter() {
        @Override public String getFormattedValue(float value, Entry entry, int dataSetIndex,
            ViewPortHandler viewPortHandler) {
          // Placeholder bars have value 0 and get no label. Other values print as float text, so
          // 72 shows as 72.0.
          if (value == 0f) {
            return "";
          }

          return value + "";
        }
      });
      mBinding.barChart.setData(data);
    }
  }

  @Override public void onOption() {
    super.onOption();
    // The title bar option opens the day picker.
    showCalendar();
  }

  private void showCalendar() {
    CalendarPopWindow calendarPopWindow = new CalendarPopWindow();
    calendarPopWindow.showPopWindow(this, mBinding.titleBar, calendar);
    calendarPopWindow.setOnListPopWindowListener(new CalendarPopWindow.OnCalendarPopWindowListener() {
      @Override public void onItemClick(CalendarDay day) {
        // Only the list is reloaded for the picked day; the bar chart keeps showing the latest
        // readings.
        calendar = day.getCalendar();
        mBinding.tvDate.setText(formatTime(calendar.getTimeInMillis() + "", "yyyy/MM/dd"));
        loadHistoryByDay(calendar.getTimeInMillis(), user.userId);
      }
    });
  }

  @Override public void onClick(View view) {
    if (view.getId() == R.id.iv_del) {
      // Each tap flips delete mode, and the flag is copied to every item's isShowDel before the
      // adapter redraws.
      if (!deleteMode) {
        deleteMode = true;
      } else {
        deleteMode = false;
      }

      for (HeartRateHistory history : historyList) {
        history.isShowDel = deleteMode;
      }
      adapter.notifyDataSetChanged();
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_heart_rate_history;
  }

  public String formatTime(String milSecond, String pattern) {
    // Null, empty or the literal text null gives an empty string. An empty pattern falls back to a
    // full date-time pattern, and text that is not a number formats as timestamp 0 through
    // parseTimestamp.
    if (milSecond == null || milSecond.isEmpty() || milSecond.equals("null")) {
      return "";
    }
    if (pattern == null || pattern.isEmpty()) {
      pattern = "yyyy-MM-dd HH:mm:ss";
    }
    SimpleDateFormat formatter = new SimpleDateFormat(pattern);
    Date date = new Date(parseTimestamp(milSecond));
    return formatter.format(date);
  }

  public long parseTimestamp(String milSecond) {
    // Returns 0 when the text is not a valid long, after printing the stack trace.
    long result = 0;
    try {
      result = Long.parseLong(milSecond);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public void showError(String error) {
    toast(error);
  }

  public void padAndShowChart(List<HeartRateHistory> data) {
    // Adds HeartRateHistory(0) placeholders until the passed list holds five, changing that list:
    // 2 records get 3 placeholders, and 5 or more get none.
    for (int index = data.size(); index < 5; index++) {
      HeartRateHistory empty = new HeartRateHistory(0);
      data.add(empty);
    }
    setupChart(data);
  }

  public void showHistory(List<HeartRateHistory> data) {
    // Clears and refills the list the adapter holds.
    historyList.clear();
    historyList.addAll(data);
    adapter.notifyDataSetChanged();
  }

  public void removeItem(int position) {
    historyList.remove(position);
    // After a removal, isShowDel is reset on every remaining item.
    for (HeartRateHistory history : historyList) {
      history.isShowDel = false;
    }
    adapter.notifyDataSetChanged();
    toast("删除成功");
  }

  public void showLoadingMessage(String msg) {
    showLoading(msg);
  }

  public void dismissLoading() {
    loadingDialog.dismiss();
  }

  public void showLoading(String string) {
    loadingDialog.setTipMessage(string);
    loadingDialog.show();
  }

  public void loadHistoryByDay(long milSecond, String id) {
    // Posts dayTime and userOrDoctorId. The loading dialog opens on subscribe and closes on a
    // result or an error, and a result replaces the list with that day's records.
    Map<String, Object> body = new HashMap<>();
    body.put("dayTime", milSecond);
    body.put("userOrDoctorId", id);
    mApi.listHeartRateForAllDay(body)
        .compose(mRxHelper.apply())
        .subscribe(new RxObserver<List<HeartRateHistory>>() {
          @Override public void subscribe(Disposable disposable) {
            mCompositeDisposable.add(disposable);
            showLoadingMessage("加载中");
          }

          @Override public void next(List<HeartRateHistory> data) {
            dismissLoading();
            showHistory(data);
          }

          @Override public void error(String message) {
            dismissLoading();
            showError(message);
          }
        });
  }

  public void deleteHistory(int position, String id) {
    // The row is removed in onComplete, not in next, so an error leaves the list unchanged;
    // position is the one captured when delete was tapped.
    Map<String, Object> body = new HashMap<>();
    body.put("heartRateId", id);
    mApi.deleteHeartRate(body)
        .compose(mRxHelper.apply())
        .subscribe(new RxObserver<Object>() {
          @Override public void subscribe(Disposable disposable) {
            mCompositeDisposable.add(disposable);
            showLoadingMessage("删除中");
          }

          @Override public void next(Object o) {
          }

          @Override public void onComplete() {
            super.onComplete();
            dismissLoading();
            removeItem(position);
          }

          @Override public void error(String message) {
            dismissLoading();
            showError(message);
          }
        });
  }

  public void loadRecentHistory(String id) {
    Map<String, Object> body = new HashMap<>();
    // Asks for five records, the same count that padAndShowChart fills up to. This call shows no
    // loading dialog, and its errors appear only as a toast.
    body.put("size", 5);
    body.put("userOrDoctorId", id);
    mApi.listLastHeartRates(body)
        .compose(mRxHelper.apply())
        .subscribe(new RxObserver<List<HeartRateHistory>>() {
          @Override public void subscribe(Disposable disposable) {
            mCompositeDisposable.add(disposable);
          }

          @Override public void next(List<HeartRateHistory> data) {
            padAndShowChart(data);
          }

          @Override public void error(String message) {
            showError(message);
          }
        });
  }
}
