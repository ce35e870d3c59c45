/*
 * Runs a vital-capacity measurement screen: each microphone decibel reading is appended as a bar,
 * and loud readings spin a pointer image. The handler is the hub. Code 0 marks a loud reading and
 * starts the spin. Code 1 applies the current rotation. Code 2 finishes with the elapsed time, and
 * code 3 offers the permission settings. A loud reading starts RotateTask, which launches GrowTask
 * to speed the pointer up and ShrinkTask to wait for the blowing to stop and slow it down. When
 * the speed reaches zero with no new loud reading, the result screen opens. The threads share the
 * unsynchronized fields paused, recording, peakReached, elapsedTicks, sweepSpeed and rotation.
 */
package com.obdavia.hospital.patient.ui.hm.fhl;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.AbstractChartImageBinding;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.melvarex.base.widget.dialog.AlertDialog;

import java.util.ArrayList;

public class VitalCapacityFragment extends BaseFragment<AbstractChartImageBinding> {
    private SoundLevelRecorder recorder;
    /**
     * paused stops every animation loop, recording marks a running RotateTask, and ready gates
     * whether loud readings start the spin.
     */
    private boolean paused, recording, ready;
    // 计时标志
    private int elapsedTicks;
    private boolean peakReached;
    private float rotation;
    // 用于记录首次检测到吹气的时间
    private boolean firstFrame = true;
    private long startTime;

    // 通知UI主线程刷新界面
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The result time is measured from the first loud reading of a measurement,
                    // not from screen start.
                    if (firstFrame) {
                        startTime = System.currentTimeMillis();
                        firstFrame = false;
                    }
                    if (ready) {
                        if (!peakReached) {
                            peakReached = true;
                        }
                        // Resetting the tick count on each loud reading keeps ShrinkTask in its
                        // waiting phase while blowing continues.
                        if (elapsedTicks > 0) {
                            elapsedTicks = 0;
                        }
                        // The recording flag ensures only one RotateTask spins the pointer at a
                        // time.
                        if (!recording) {
                            recording = true;
                            new Thread(new RotateTask()).start();
                        }
                    }
                    break;
                case 1:
                    binding.image.setRotation(rotation);
                    break;
                case 2:
                    // Elapsed milliseconds since the first loud reading; the stored result is a
                    // quarter of this, so 6000 ms gives 1500.
                    int time = (int) (System.currentTimeMillis() - startTime);
                    recording = false;
                    Bundle bundle = getArguments();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putInt("BUNDLE_RESULT", time/4);
                    // Re-arms the start time for any later measurement.
                    firstFrame = true;
                    navigateWithArgs(VCResultActivity.class, bundle);
                    mActivity.finish();
                    break;
                case 3:
                    final AlertDialog dialog = new AlertDialog(mActivity) {
                        @Override
                        public String getContent() {
                            return "检测到您尚未允许录音权限，是否打开以便测量肺活量?";
                        }
                    };
                    dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                        @Override
                        public void onSure() {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Points the settings screen at this app's own details page.
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            mActivity.finish();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * Degrees added to the pointer every 5 ms; GrowTask raises it, ShrinkTask lowers it.
     */
    private float sweepSpeed = 1.0f;

    public void resetState() {
        paused = false;
        recording = false;
        ready = true;
        rotation = 0.0F;
        peakReached = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The recorder's handler is fixed on creation, and onDestroy releases it so the next
        // fragment gets its own.
        recorder = SoundLevelRecorder.getInstance(handler);
        resetState();
        setupChart();
        recorder.setListener(new SoundLevelRecorder.DecibelListener() {
            @Override
            public void onDecibelChanged(int decibel) {
                addBarEntry(decibel);
            }
        });
    }

    /**
     * 向表中添加dB值
     */
    public void addBarEntry(int value) {
        // Receives each reading through the recorder listener; nothing is added until setupChart
        // has installed an empty BarData.
        BarData data = binding.chart.getBarData();
        if (data != null) {
            int set = getLastDataSetIndex(data);
            BarDataSet dataSet = (BarDataSet) data.getDataSetByIndex(set);
            if (dataSet == null) {
                dataSet = createDataSet();
                data.addDataSet(dataSet);
            }
            int count = dataSet.getEntryCount();
            // The x value is the entry count, so bars sit at 0, 1, 2 and onward.
            data.addEntry(new BarEntry(count, value), set);
            // let the chart know it's data has changed.
            binding.chart.notifyDataSetChanged();
            // Shows at most 15 bars and scrolls to the newest: after 20 entries the view starts at
            // x = 4.
            binding.chart.setVisibleXRangeMaximum(15);
            binding.chart.moveViewTo(data.getEntryCount() - 16, (float) 50,
                    YAxis.AxisDependency.LEFT);
        }
    }

    /**
     * 得到最后一个数据集的索引，以便向其中添加数据
     */
    private int getLastDataSetIndex(BarData data) {
        int index;
        int count = data.getDataSetCount();
        // An empty chart yields 0, and addBarEntry then creates the data set that index 0 refers
        // to.
        if (count > 0) {
            index = count - 1;
        }else{
            index = 0;
        }
        return index;
    }

    private BarDataSet createDataSet() {
        ArrayList<BarEntry> values = new ArrayList<>();
        BarDataSet dataSet = new BarDataSet(values, "肺活量");
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(Color.rgb(16, 154, 34));
        dataSet.setValueTextSize(12f);
        dataSet.setDrawValues(false);
        return dataSet;
    }

    /**
     * 设置图表
     */
    private void setupChart() {
        binding.chart.getDescription().setEnabled(false);
        binding.chart.setDrawGridBackground(false);
        binding.chart.setPinchZoom(false);
        binding.chart.setScaleEnabled(false);
        binding.chart.setDoubleTapToZoomEnabled(false);
        binding.chart.setNoDataText("暂无数据");
        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setAxisMinimum(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        YAxis lAxis = binding.chart.getAxisLeft();
        lAxis.setSpaceTop(10f);
        // The floor of 55 matches the recorder's quiet threshold, so quieter readings draw no
        // visible bar.
        lAxis.setAxisMinimum(55f);
        binding.chart.getAxisRight().setEnabled(false);
        xAxis.setEnabled(false);
        lAxis.setEnabled(false);
        binding.chart.setData(new BarData());
        binding.chart.setDragEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        paused = false;
        // Recording starts on each onStart and stops in onPause, so returning to the screen
        // resumes sampling.
        recorder.startRecording();
    }

    @Override
    public void onPause() {
        super.onPause();
        recorder.stopRecording();
        paused = true;
    }

    @Override
    public void onDestroy() {
        // Releasing clears the shared recorder, so a later screen builds a new one with its own
        // handler.
        recorder.release();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.vc_fragment;
    }

    // 执行指针减速过程
    class ShrinkTask implements Runnable {
        @Override
        public void run() {
            // Waits in 100 ms ticks until about 300 ms pass with no loud reading; each loud
            // reading resets the count.
            while (elapsedTicks <= 2 && !paused) {
                elapsedTicks++;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Clearing the flag ends GrowTask and lets a new loud reading be noticed during the
            // slowdown.
            peakReached = false;
            while (sweepSpeed > 0F && !peakReached && !paused) {
                // Speed drops 0.4 per 100 ms; from 1.0 it goes 0.6, 0.2, then −0.2 and stops.
                sweepSpeed -= 0.4;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // A loud reading during the slowdown restarts both speed threads; otherwise the
            // measurement ends with code 2.
            if (peakReached) { //再轮回
                new Thread(new ShrinkTask()).start();
                new Thread(new GrowTask()).start();
            } else {
                handler.sendEmptyMessage(2);
            }
        }
    }

    // 执行指针加速过程
    class GrowTask implements Runnable {
        @Override
        public void run() {
            while (peakReached && !paused) {
                // Speed rises 0.4 per 100 ms while blowing continues and stops growing just above
                // 10.
                if (sweepSpeed <= 10f) {
                    sweepSpeed += 0.4;
                }

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 执行旋转过程，同时开启减速和加速两个线程用于调整指针的转速
    class RotateTask implements Runnable {

        @Override
        public void run() {
            new Thread(new ShrinkTask()).start();
            new Thread(new GrowTask()).start();
            while (recording && !paused) {
                // Past 360 degrees the angle wraps to 1, not 0.
                rotation += sweepSpeed;
                if (rotation > 360f) {
                    rotation = 1f;
                }
                // Rotation is applied on the handler's thread via code 1 roughly every 5 ms.
                handler.sendEmptyMessage(1);
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
