/*
 * Shows weekly step statistics fetched from the server, with arrows that move one week back or
 * forward. onViewCreated wires the arrows, which come from MutidaysPedoMeterFragment along with
 * the date, step, distance and energy views. It then sets currentDate to now and loads that week.
 * Each load sends getPeriodType() as the period together with the date's millisecond timestamp.
 * The result fills the header, the averages and a list whose step goal is set to the week's
 * highest daily count.
 */
package com.obdavia.hospital.patient.ui.pedometer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.PedometerAdapter;
import com.obdavia.hospital.patient.bean.PedoMeterBean;
import com.obdavia.hospital.patient.bean.PedoMeterItemBean;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;
import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

public class WeekPedoMeterFragment extends MutidaysPedoMeterFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private PedometerAdapter adapter;
    /**
     * Date of the week being shown. It is null until onViewCreated runs, and onClick depends on it
     * being set.
     */
    private DateTime currentDate;
    /**
     * Passed to the adapter's constructor on the first load, then cleared and refilled in place on
     * each later load.
     */
    private List<PedoMeterItemBean> stepItems = new ArrayList<>();
    @Override
    public View createMainView() {
        View mainView = inflater.inflate(R.layout.view_content_pedometer, null);
        recyclerView = (RecyclerView) mainView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        return mainView;
    }

    @Override
    public View createTipsView() {
        return inflater.inflate(R.layout.view_tips_pedometer,null);
    }

    @Override
    public View createBottomView() {
        // The weekly page has no bottom section.
        return null;
    }

    @Override
    public int getPeriodType() {
        // Period code sent to the server and passed to PedometerAdapter.
        return 2;
    }

    @Override
    public void onClick(View v) {
        // The result of minusWeeks(1) or plusWeeks(1) is assigned back, so each click moves on from the last
        // position. The reload then sends the new timestamp as a string.
        switch (v.getId()) {
            case R.id.iv_left:
                currentDate = currentDate.minusWeeks(1);
                loadWeekData(currentDate.getMillis() + "");
                break;
            case R.id.iv_right:
                currentDate = currentDate.plusWeeks(1);
                loadWeekData(currentDate.getMillis() + "");
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        currentDate = DateTime.now();
        loadWeekData(currentDate.getMillis() + "");

    }

    private void loadWeekData(String time) {
        api.listMyStepData(user.userId,getPeriodType()+"",time).compose(mRxHelper.<PedoMeterBean> apply()).subscribe(new RxObserver<PedoMeterBean>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // The dialog shown here is dismissed in next or error.
                loadingDialog.show();
            }

            @Override
            public void next(PedoMeterBean bean) {
                showStats(bean);
            }

            private void showStats(PedoMeterBean statisticsBean) {
                loadingDialog.dismiss();
                // The header shows the week number returned by the server, not a value derived
                // from currentDate.
                dateView.setText("第"+statisticsBean.currentWeek+"周");
                String avgStep = statisticsBean.avgStep;
                // Empty values show as "0"; a fraction is cut, not rounded. For example,
                // "12345.6" becomes "12345" and "3.14159" becomes "3".
                if (TextUtils.isEmpty(avgStep)) {
                    avgStep = "0";
                } else if (avgStep.contains(".")) {
                    avgStep = avgStep.substring(0, avgStep.indexOf("."));
                }
                stepsView.setText("" + avgStep);
                String avgStepDistance = statisticsBean.avgStepDistance;
                if (TextUtils.isEmpty(avgStepDistance)) {
                    avgStepDistance = "0.0";
                }else if(avgStepDistance.length()>4){
                    avgStepDistance = avgStepDistance.substring(0, 4);
                }
                distanceView.setText("" + avgStepDistance);
                String avgStepKcal = statisticsBean.avgStepKcal;
                if (TextUtils.isEmpty(avgStepKcal)) {
                    avgStepKcal = "0.0";
                } else if(avgStepKcal.length()>4){
                    avgStepKcal = avgStepKcal.substring(0, 4);
                }
                energyView.setText("" + avgStepKcal);
                List<PedoMeterItemBean> stepData = statisticsBean.listStepData;
                // max ends up as the largest stepCount in the week, or 0 when the list is empty,
                // and becomes the adapter's step goal.
                int max = 0;
                if (!stepData.isEmpty()) {
                    for (PedoMeterItemBean item : stepData) {
                        int stepCount = item.stepCount;
                        if (stepCount > max) {
                            max = stepCount;
                        }
                    }


                }
                stepItems.clear();
                stepItems.addAll(stepData);
                // After the first load the existing adapter is reused: only its goal is updated,
                // and it is told the refilled stepItems changed.
                if (recyclerView.getAdapter() != null) {
                    adapter = (PedometerAdapter) recyclerView.getAdapter();
                    adapter.setStepGoal(max);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new PedometerAdapter(mActivity, stepItems,getPeriodType(),max);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void error(String message) {
                // On failure, the previous list and figures stay on screen.
                loadingDialog.dismiss();
                showToast(message);
            }
        });
    }
}
