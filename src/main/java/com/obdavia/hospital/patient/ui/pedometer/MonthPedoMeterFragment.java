/*
 * Shows one month of step data. The arrows move currentDate by a month, and loadMonth requests
 * period type 3 for that instant. showMonth writes the monthly averages into the base-class views
 * and fills a vertical list of per-entry step counts. The list adapter is created on the first
 * response and reused afterwards. stepItems, the list given to the adapter, is refilled in place.
 * The largest stepCount in the response becomes the adapter's step goal.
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

/**
 * 月计步
 */

public class MonthPedoMeterFragment extends MutidaysPedoMeterFragment implements View.OnClickListener {

    private DateTime currentDate;
    private RecyclerView recyclerView;
    private PedometerAdapter adapter;
    /**
     * The same instance is handed to PedometerAdapter when it is created; later responses clear
     * and refill it so the existing adapter sees the new entries.
     */
    private List<PedoMeterItemBean> stepItems = new ArrayList<>();

    @Override
    public View createMainView() {
        View view = inflater.inflate(R.layout.view_content_pedometer, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        // No adapter is set here; the first response in showMonth creates it.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        return view;
    }

    @Override
    public View createBottomView() {
        // No bottom controls, so the base class adds only the tips view to its bottom container.
        return null;
    }

    @Override
    public View createTipsView() {
        return inflater.inflate(R.layout.view_tips_pedometer, null);
    }

    @Override
    public void onClick(View view) {
        // Each arrow shifts by a whole month from the current instant and reloads.
        switch (view.getId()) {
            case R.id.iv_left:
                //减一月
                currentDate = currentDate.minusMonths(1);
                loadMonth(currentDate.getMillis() + "");
                break;
            case R.id.iv_right:
                //加一月
                currentDate = currentDate.plusMonths(1);
                loadMonth(currentDate.getMillis() + "");
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        // Set after super.onViewCreated, which has built the arrows and value views.
        currentDate = DateTime.now();
        loadMonth(currentDate.getMillis() + "");
    }

    /**
     * 加载月计步
     *
     * @param date 日期
     */
    private void loadMonth(String date) {
        // Sends "3" with the chosen instant in epoch milliseconds; the month label comes from the
        // response's currentMouth, not from currentDate.
        api.listMyStepData(user.userId, "" + getPeriodType(), date)
                .compose(mRxHelper.<PedoMeterBean>apply())
                .subscribe(new RxObserver<PedoMeterBean>() {
                    @Override
                    public void next(PedoMeterBean bean) {
                        showMonth(bean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // The dialog is shown for every request, including the first; showMonth
                        // and error both dismiss it.
                        loadingDialog.show();
                    }

                    /**
                     * 显示月计步
                     * @param bean  月报告单
                     */
                    public void showMonth(PedoMeterBean bean) {
                        loadingDialog.dismiss();
                        dateView.setText(bean.currentMouth + "月");

                        //取整数部分，空的整0
                        String avgStep = bean.avgStep;
                        // Empty gives "0", unlike the "0.0" used for distance and energy; for
                        // example, "10234.6" shows as "10234".
                        if (TextUtils.isEmpty(avgStep)) {
                            avgStep = "0";
                        } else if (avgStep.contains(".")) {
                            avgStep = avgStep.substring(0, avgStep.indexOf("."));
                        }
                        stepsView.setText("" + avgStep);

                        //取长度为4，不够的整0.0
                        String avgStepDistance = bean.avgStepDistance;
                        if (TextUtils.isEmpty(avgStepDistance)) {
                            avgStepDistance = "0.0";
                        } else if (avgStepDistance.length() > 4) {
                            avgStepDistance = avgStepDistance.substring(0, 4);
                        }
                        distanceView.setText("" + avgStepDistance);

                        //取长度为4，不够的整0.0
                        String avgStepKcal = bean.avgStepKcal;
                        if (TextUtils.isEmpty(avgStepKcal)) {
                            avgStepKcal = "0.0";
                        } else if (avgStepKcal.length() > 4) {
                            avgStepKcal = avgStepKcal.substring(0, 4);
                        }
                        energyView.setText("" + avgStepKcal);

                        //解析列表，取出最大步数
                        int maxStep = 0;
                        List<PedoMeterItemBean> listStepData = bean.listStepData;
                        if (!listStepData.isEmpty()) {
                            for (PedoMeterItemBean itemBean : listStepData) {
                                if (itemBean.stepCount > maxStep) {
                                    maxStep = itemBean.stepCount;
                                }
                            }
                        }
                        stepItems.clear();
                        stepItems.addAll(listStepData);
                        // The first response creates the adapter with stepItems; later ones reuse
                        // the adapter already on the list, update its goal and notify it.
                        if (recyclerView.getAdapter() != null) {
                            adapter = (PedometerAdapter) recyclerView.getAdapter();
                            adapter.setStepGoal(maxStep);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter = new PedometerAdapter(mActivity, stepItems, getPeriodType(), maxStep);
                            recyclerView.setAdapter(adapter);

                        }
                    }

                    @Override
                    public void error(String msg) {
                        loadingDialog.dismiss();
                        showToast(msg);
                    }
                });
    }

    @Override
    public int getPeriodType() {
        // 3 marks the monthly period, so the base class keeps the layout's own labels.
        return 3;
    }
}
