/*
 * Estimates pulse from camera preview frames and plots it on a live line chart. onResume opens the
 * camera, acquires the wake lock, starts the measuring window and schedules timer steps for the
 * progress wheel; the surface callbacks then attach previewCallback, switch the flash to torch and
 * start the preview. Each frame value is compared with the average of the last four, and each fall
 * below it from GREEN counts one beat. Once two seconds have passed, beats become a per-minute
 * rate; accepted rates are averaged over the last three, shown and plotted, and plotValue may open
 * the result screen. The detector state is held in static fields, shared by every instance and
 * kept across pauses.
 */
package com.obdavia.hospital.patient.ui.hm.xl;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.HeartRateMonitorBaseBinding;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ================================
 * 心率检测
 * =================================
 */
public class HeartRateCheckFragment extends BaseFragment<HeartRateMonitorBaseBinding>
    implements View.OnClickListener {

  /**
   * onResume schedules progressTask on this timer, and onDestroy cancels both.
   */
  private Timer timer = new Timer();
  private TimerTask progressTask;
  /**
   * Runs from 0 to 100: timer steps raise it to at most 90, and only a finished measurement in
   * plotValue sets 100.
   */
  private int progress;

  /**
   * Built with no Looper argument, so it binds to the thread that creates the fragment; the timer
   * thread posts here so the wheel is updated on that thread.
   */
  private Handler progressHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // At one step every 800 ms after a 1 s delay, the wheel reaches 90 about 72 seconds after
      // onResume.
      if (progress < 90) {
        progress++;
        binding.progressWheel.setProgress(progress);
      }
    }
  };

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.descButton.setOnClickListener(this);
    binding.historyButton.setOnClickListener(this);
    initChart();
    initCamera();
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_heart_rate_check;
  }

  private void initChart() {
    binding.lineChart.setDrawGridBackground(false);
    binding.lineChart.getDescription().setEnabled(false);
    binding.lineChart.setVisibleXRangeMaximum(9);
    binding.lineChart.setVisibleYRangeMaximum(200, YAxis.AxisDependency.LEFT);
    // An empty LineData is set here so plotValue finds non-null data and can add the first data
    // set itself.
    binding.lineChart.setData(new LineData());

    XAxis xl = binding.lineChart.getXAxis();

    YAxis leftAxis = binding.lineChart.getAxisLeft();

    // enabled = false(不可用即不显示)
    xl.setEnabled(false);
    leftAxis.setEnabled(false);
    xl.setDrawGridLines(false);

    binding.lineChart.getAxisRight().setEnabled(false);
  }

  /**
   * Appends bpm at the next x position of the newest data set and scrolls to it. count is the
   * entry count before this point is added, so the result opens when count is 7, 14, and so on,
   * which is the 8th, 15th plotted value.
   */
  public void plotValue(int bpm) {
    LineData data = binding.lineChart.getData();
    if (data != null) {
      // With no data sets this is 0 and getDataSetByIndex returns null, so the first call creates
      // the set that ends up at index 0.
      int set = lastDataSetIndex(data);
      LineDataSet dataSet = (LineDataSet) data.getDataSetByIndex(set);
      if (dataSet == null) {
        dataSet = this.createDataSet();
        // 添加到数据
        data.addDataSet(dataSet);
      }
      int count = dataSet.getEntryCount();
      // 添加点
      Entry entry = new Entry(count, (float) (bpm));

      data.addEntry(entry, set);

      // let the chart know it's data has changed
      binding.lineChart.notifyDataSetChanged();

      // limit the number of visible entries
      binding.lineChart.setVisibleXRangeMaximum(6);

      // move to the latest entry
      binding.lineChart.moveViewTo(data.getEntryCount() - 7, 50f, YAxis.AxisDependency.LEFT);

      // every seventh value finishes the measurement and opens the result
      if (count != 0 && count % 7 == 0) {
        binding.progressWheel.setProgress(100);
        Bundle bundle = new Bundle();
        // The wheel is forced to full past the 90 cap, and the averaged rate goes to
        // HeartRateResultActivity under BUNDLE_RESULT.
        bundle.putInt("BUNDLE_RESULT", bpm);
        navigateWithArgs(HeartRateResultActivity.class, bundle);
      }
    }
  }

  private LineDataSet createDataSet() {
    LineDataSet dataSet = new LineDataSet(null, "心率");
    dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

    dataSet.setColor(Color.rgb(255, 152, 0));
    dataSet.setCircleColor(Color.rgb(255, 152, 0));
    dataSet.setValueTextSize(12f);
    dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    return dataSet;
  }

  /**
   * Index of the newest data set, clamped to 0: 3 sets give 2, and 0 sets give 0.
   */
  private int lastDataSetIndex(LineData data) {
    int count = data.getDataSetCount();
    return Math.max(count - 1, 0);
  }

  /**
   * Trend of the latest frame against the rolling average; a change into RED counts one beat.
   */
  public enum PulseTrend {
    GREEN, RED
  }

  private static double beatRatio = 1.0;
  /**
   * Lets only one frame be processed at a time; every return after it is set clears it again.
   */
  private static final AtomicBoolean processing = new AtomicBoolean(false);

  private static SurfaceHolder previewHolder = null;
  private static Camera camera = null;

  private static PowerManager.WakeLock wakeLock = null;

  private static int sampleIndex = 0;
  /**
   * Ring buffer of the last four accepted frame values; slots still at 0 are left out of the
   * average. bpmHistory below works the same way for the last three rates.
   */
  private static final int[] recentSamples = new int[4];
  private static PulseTrend lastColor = PulseTrend.GREEN;

  private static int bpmIndex = 0;
  private static final int[] bpmHistory = new int[3];

  private static int lastValue = 0;

  /**
   * Beats counted since startTime; a double so the rate division keeps its fraction.
   */
  private static double peakCount = 0;
  private static long startTime = 0;

  private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

    @Override public void onPreviewFrame(byte[] data, Camera cam) {

      if (data == null) throw new NullPointerException();
      Camera.Size size = cam.getParameters().getPreviewSize();
      if (size == null) {
        throw new NullPointerException();
      }

      // skip frames while the previous one is still being processed
      if (!processing.compareAndSet(false, true)) return;

      int width = size.width;
      int height = size.height;

      // A copy of the frame is passed, with the size given as height then width.
      int intValue = YuvUtils.averageRed(data.clone(), height, width);

      lastValue = intValue;

      // Frames whose value is exactly 0 or 255 are dropped before they reach the sample buffer or
      // the beat count.
      if (intValue == 0 || intValue == 255) {
        processing.set(false);
        return;
      }

      int imgAvg = intValue;
      int averageArrayAvg = 0;
      int averageArrayCnt = 0;
      for (int i = 0; i < recentSamples.length; i++) {
        if (recentSamples[i] > 0) {
          averageArrayAvg += recentSamples[i];
          averageArrayCnt++;
        }
      }

      // Example: samples 210, 220, 0, 0 give (210 + 220) / 2 = 215, and a frame of 212 then turns
      // the trend RED, counting a beat if it was GREEN. A value equal to the average keeps the
      // previous trend.
      int rollingAverage = (averageArrayCnt > 0) ? (averageArrayAvg / averageArrayCnt) : 0;
      PulseTrend newType = lastColor;
      if (imgAvg < rollingAverage) {
        newType = PulseTrend.RED;
        if (newType != lastColor) {
          peakCount++;
          beatRatio = 0;
        }
      } else if (imgAvg > rollingAverage) {
        newType = PulseTrend.GREEN;
      }

      // Wraps before writing so the index stays within 0 to 3.
      if (sampleIndex == 4) {
        sampleIndex = 0;
      }
      recentSamples[sampleIndex] = imgAvg;
      sampleIndex++;

      if (newType != lastColor) {
        lastColor = newType;
      }

      long endTime = System.currentTimeMillis();
      double totalTimeInSecs = (endTime - startTime) / 1000d;

      if (totalTimeInSecs >= 2) {

        // Example: 3 beats in 2.4 s give 3 / 2.4 * 60 = 75 per minute.
        double dpm = peakCount / totalTimeInSecs * 60;

        int heartRate = (int) (dpm);

        // implausible reading: restart the measuring window
        if (heartRate < 30 || heartRate > 180 || intValue < 200) {
          // A rate outside 30 to 180, or a frame value below 200, discards the window: counting
          // restarts from now, and nothing is stored or plotted.
          startTime = System.currentTimeMillis();

          peakCount = 0;
          processing.set(false);
          return;
        }

        if (bpmIndex == 3) {
          bpmIndex = 0;
        }
        bpmHistory[bpmIndex] = heartRate;
        bpmIndex++;

        int beatsArrayAvg = 0;
        int beatsArrayCnt = 0;
        for (int i = 0; i < bpmHistory.length; i++) {
          if (bpmHistory[i] > 0) {
            beatsArrayAvg += bpmHistory[i];
            beatsArrayCnt++;
          }
        }
        // beatsArrayCnt is at least 1 here because the rate just stored is at least 30. Example:
        // history 75, 80, 0 gives 155 / 2 = 77.
        int beatsAvg = (beatsArrayAvg / beatsArrayCnt);

        Log.e("线程", Thread.currentThread().getName());
        binding.dataText.setText(beatsAvg + "");
        plotValue(beatsAvg);

        // A new window starts after each accepted rate, so each estimate covers only the frames
        // since the previous one.
        startTime = System.currentTimeMillis();
        peakCount = 0;
      }

      processing.set(false);
    }
  };

  private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

    @Override public void surfaceCreated(SurfaceHolder holder) {
      // Uses the camera opened in onResume; any exception is swallowed, and the preview is then
      // left without the frame callback.
      try {
        camera.setPreviewDisplay(previewHolder);
        camera.setPreviewCallback(previewCallback);
      } catch (Throwable t) {
      }
    }

    @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      if (camera != null) {
        Camera.Parameters parameters = camera.getParameters();
        // Torch keeps the flash lit for the whole preview. If no supported size fits the surface,
        // the camera keeps its current preview size.
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        Camera.Size size = choosePreviewSize(width, height, parameters);
        if (size != null) {
          parameters.setPreviewSize(size.width, size.height);
        }

        camera.setParameters(parameters);
        camera.startPreview();
      }
    }

    @Override public void surfaceDestroyed(SurfaceHolder holder) {
    }
  };

  /**
   * Registers the surface callbacks and creates the wake lock, which is acquired only in onResume.
   */
  private void initCamera() {
    previewHolder = binding.cameraView.getHolder();
    previewHolder.addCallback(surfaceCallback);
    previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

    PowerManager pm = (PowerManager) mActivity.getSystemService(Context.POWER_SERVICE);
    wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
  }

  @Override public void onConfigurationChanged(Configuration configuration) {
    super.onConfigurationChanged(configuration);
  }

  @Override public void onResume() {
    super.onResume();
    try{
      binding.progressWheel.setMax(100);
      binding.progressWheel.setRimColor(getResources().getColor(R.color.colorGray));
      binding.progressWheel.setProgress(0);

      wakeLock.acquire();
      // If this throws, the catch below runs and the timer task is not scheduled.
      camera = Camera.open();

      startTime = System.currentTimeMillis();

      progressTask = new TimerTask() {
        @Override public void run() {
          Message message = new Message();
          message.what = 1;
          progressHandler.sendMessage(message);
        }
      };

      timer.schedule(progressTask, 1000, 800);
    }catch (Exception e){
      // onPause only releases the wake lock when the camera was opened
      if (wakeLock != null && wakeLock.isHeld()) {
        wakeLock.release();
      }
      // camera not available: open the app settings so the permission can be granted
      Intent localIntent = new Intent();
      localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
      startActivity(localIntent);
    }

  }

  @Override public void onPause() {
    super.onPause();

    // Runs only while a camera is held; the frame callback is removed first, so frames stop
    // reaching previewCallback before release.
    if (camera != null){
      wakeLock.release();
      camera.setPreviewCallback(null);
      camera.stopPreview();
      camera.release();
      camera = null;
    }

  }

  /**
   * Picks the supported size with the smallest area that fits inside width by height, or null if
   * none fits. Example: for a 1280x720 surface with 1920x1080, 640x480 and 320x240 supported, the
   * result is 320x240.
   */
  private static Camera.Size choosePreviewSize(int width, int height, Camera.Parameters parameters) {
    Camera.Size result = null;

    for (Camera.Size size : parameters.getSupportedPreviewSizes()) {

      if (size.width <= width && size.height <= height) {
        if (result == null) {
          result = size;
        } else {
          int resultArea = result.width * result.height;
          int newArea = size.width * size.height;

          if (newArea < resultArea) result = size;
        }
      }
    }
    return result;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (timer != null) timer.cancel();
    if (progressTask != null) progressTask.cancel();
  }

  /**
   * Opens the description or history screen, depending on the clicked view id; any other id does
   * nothing.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.sb_des:
        navigateTo(HeartRateDesActivity.class);
        break;
      case R.id.sb_history:
        navigateTo(HeartRateHistoryActivity.class);
        break;
      default:
    }
  }
}
