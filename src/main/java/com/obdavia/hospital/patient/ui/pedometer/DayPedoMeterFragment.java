/*
 * Shows one day's step data. The left and right arrows move currentDate by one day and call
 * loadSteps with that instant in epoch milliseconds as a string. The response fills the base
 * class's step, distance and energy views and this fragment's own value, goal and progress views.
 * The base onViewCreated builds the layout and calls createMainView and createBottomView, so
 * stepValueView, stepGoalView and progressBar exist before the first loadSteps. The bottom view's
 * setting link asks for a daily goal and sends it with settingTargetStep; on completion it updates
 * the progress maximum and the goal text.
 */
package com.obdavia.hospital.patient.ui.pedometer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.PedoMeterBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.InputDialog;

import io.reactivex.disposables.Disposable;

import org.joda.time.DateTime;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日计步
 */

public class DayPedoMeterFragment extends MutidaysPedoMeterFragment implements View.OnClickListener {

    private TextView stepValueView;
    private TextView stepGoalView;
    private NumberProgressBar progressBar;

    //目标步数
    private int targetSteps;

    /**
     * The day being shown; each arrow tap replaces it with a day earlier or later, keeping the
     * time of day.
     */
    private DateTime currentDate;
    /**
     * Formats the response's analyzeDate for the date label as year-month-day digits.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        // Set after super.onViewCreated, which has already built the arrows and views this code
        // uses.
        currentDate = DateTime.now();
        //加载当天步数
        loadSteps(true, currentDate.getMillis() + "");
    }

    /**
     * 加载指定日期的步数
     *
     * @param date 日期
     */
    public void loadSteps(final boolean loading, String date) {
        // If the base class found no user at creation, the cache is read again; with still no
        // user, nothing is requested and the views keep their content.
        if (user == null) {
            user = mCacheUtils.getModel(User.class);
            if (user == null) {
                return;
            }
        }
        // getPeriodType() is 1 here and is sent as the string "1" along with the instant.
        api.listMyStepData(user.userId, "" + getPeriodType(), date)
                .compose(mRxHelper.<PedoMeterBean>apply())
                .subscribe(new RxObserver<PedoMeterBean>() {
                    @Override
                    public void next(PedoMeterBean bean) {
                        renderSteps(bean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // The loading flag only decides whether the dialog is shown; renderSteps
                        // and error dismiss it either way.
                        if (loading) {
                            loadingDialog.show();
                        }
                    }

                    public void renderSteps(PedoMeterBean bean) {
                        loadingDialog.dismiss();
                        long analyzeDate = bean.analyzeDate;
                        String date = dateFormat.format(new Date(analyzeDate));
                        dateView.setText(date);
                        int stepCount = bean.stepCount;
                        stepValueView.setText("" + stepCount);
                        stepsView.setText("" + stepCount);

                        String targetStep = bean.targetStep;
                        // The goal is shown only when targetStep parses as an integer. A
                        // non-numeric value makes parseInt throw, and the empty catch leaves the
                        // previous maximum and goal text. Progress is set again at the end of the
                        // method, so it still updates when no goal is given.
                        if (!TextUtils.isEmpty(targetStep)) {
                            try {
                                progressBar.setProgress(stepCount);
                                progressBar.setMax(Integer.parseInt(targetStep));
                                stepGoalView.setText("目标" + targetStep + "步");
                            } catch (Exception ignored) {
                            }
                        }

                        //取长度为4，不够的整0.0
                        String stepDistance = bean.stepDistance;
                        // Cuts the value to at most four characters, so "3.14159" becomes "3.14"
                        // and "12.345" becomes "12.3"; an empty value shows "0.0".
                        if (TextUtils.isEmpty(stepDistance)) {
                            stepDistance = "0.0";
                        } else if (stepDistance.length() > 4) {
                            stepDistance = stepDistance.substring(0, 4);
                        }
                        distanceView.setText("" + stepDistance);

                        String stepKcal = bean.stepKcal;
                        // Same four-character rule as distance; for example "215.78" shows as
                        // "215.".
                        if (TextUtils.isEmpty(stepKcal)) {
                            stepKcal = "0.0";
                        } else if (stepKcal.length() > 4) {
                            stepKcal = stepKcal.substring(0, 4);
                        }
                        energyView.setText("" + stepKcal);
                        progressBar.setProgress(stepCount);
                    }

                    @Override
                    public void error(String msg) {
                        showToast(msg);
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Each arrow shifts the day and always reloads with the loading dialog shown.
        switch (view.getId()) {
            case R.id.iv_left:
                //减1天
                currentDate = currentDate.minusDays(1);
                loadSteps(true, currentDate.getMillis() + "");
                break;
            case R.id.iv_right:
                currentDate = currentDate.plusDays(1);
                loadSteps(true, currentDate.getMillis() + "");
                break;
        }
    }

    @Override
    public View createMainView() {
        // Inflated without a parent; the base class adds it to its content container.
        View view = inflater.inflate(R.layout.view_day_pedometer, null);
        stepValueView = (TextView) view.findViewById(R.id.tv_step_value);
        stepGoalView = (TextView) view.findViewById(R.id.tv_step_goal);
        return view;
    }

    @Override
    public View createBottomView() {
        View view = inflater.inflate(R.layout.view_setting_pedometer, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_setting);
        // progressBar comes from the bottom view, so it is set only after createBottomView has
        // run.
        progressBar = (NumberProgressBar) view.findViewById(R.id.number_progress_bar);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputDialog inputDialog = new InputDialog(mActivity) {
                    @Override
                    public String getTitle() {
                        return "每日目标步数";
                    }
                };
                inputDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String content) {
                        // A non-integer entry shows a prompt and sends nothing; the dialog is
                        // dismissed in both cases.
                        try {
                            targetSteps = Integer.parseInt(content);
                            // The goal views change only in complete(), so after an error the old
                            // goal stays on screen while targetSteps already holds the new value.
                            api.settingTargetStep(user.userId, targetSteps).compose(mRxHelper.<Void>apply()).subscribe(new RxObserver<Void>() {
                                @Override
                                public void next(Void aVoid) {

                                }

                                @Override
                                public void subscribe(Disposable d) {
                                    mCompositeDisposable.add(d);
                                }

                                @Override
                                public void error(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void complete() {
                                    super.complete();
                                    showToast("设置成功");
                                    progressBar.setMax(targetSteps);
                                    stepGoalView.setText("目标" + targetSteps + "步");
                                }
                            });
                        } catch (NumberFormatException nfe) {
                            showToast("请输入整数");
                        }
                        inputDialog.dismiss();
                    }
                });
            }
        });
        return view;
    }

    @Override
    public View createTipsView() {
        // The daily view has no tips area.
        return null;
    }

    @Override
    public int getPeriodType() {
        // 1 marks the daily period; the base class uses it to switch labels to today's wording,
        // and loadSteps sends it in the request.
        return 1;
    }
}
