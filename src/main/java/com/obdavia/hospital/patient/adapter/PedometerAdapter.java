/*
 * Draws one horizontal bar per step record, with its width scaled by steps against a goal, in one
 * of two layouts chosen at construction. Mode 2 labels rows with analyzeWeek, mode 3 labels them
 * with the day of the month from analyzeDate, and any other mode binds nothing. setStepGoal can
 * change the goal later, which affects only rows bound afterwards.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DepartmentCardBaseBinding;
import com.obdavia.hospital.patient.bean.PedoMeterItemBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

import org.joda.time.DateTime;

public class PedometerAdapter extends ZAdapter {

    private int stepGoal;
    private int maxBarWidth;
    /**
     * The constructor always overwrites this default with its argument.
     */
    private int displayMode = 2;
    public PedometerAdapter(Context mContext, List<PedoMeterItemBean> mDatas, int displayMode,int stepGoal) {
        super(mContext, mDatas);
        this.displayMode = displayMode;
        this.stepGoal = stepGoal;
        // Two thirds of the screen width, less 20 px; on a 1080 px screen that is 2160 / 3 − 20 =
        // 700.
        maxBarWidth = (mContext.getResources().getDisplayMetrics().widthPixels*2)/3 - 20;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pedometer;
    }

    /**
     * Rows already on screen keep their old widths until they are bound again.
     */
    public void setStepGoal(int stepGoal){
        this.stepGoal = stepGoal;
    }

    @Override
    public void onBind(android.databinding.ViewDataBinding mBinding, int position) {
        bindStep((DepartmentCardBaseBinding) mBinding, position);
    }

    public void bindStep(DepartmentCardBaseBinding binding, int position) {
        PedoMeterItemBean pedoMeterItemBean = (PedoMeterItemBean) mDatas.get(position);
        int steps = pedoMeterItemBean.stepCount;
        switch (displayMode){
            case 2://周
                binding.stepText.setText(pedoMeterItemBean.analyzeWeek);
                // A day with zero steps, or a zero goal, hides the bar and count; INVISIBLE keeps
                // the row height.
                if (steps == 0 || stepGoal == 0){
                    binding.timeText.setVisibility(View.INVISIBLE);
                    binding.barView.setVisibility(View.INVISIBLE);
                }else {
                    binding.timeText.setVisibility(View.VISIBLE);
                    binding.barView.setVisibility(View.VISIBLE);
                    // Works out to steps / stepGoal as a float. For example, 5000 steps against
                    // 10000 gives 0.5, so with a 700 px maximum the bar is 350 px. The ratio is
                    // not capped, so 20000 steps gives 1400 px.
                    float percent = steps * 10 / 0.1f / (stepGoal * 10 / 0.1f);
                    ViewGroup.LayoutParams layoutParams = binding.barView.getLayoutParams();
                    int realWidth = (int) (maxBarWidth * percent);
                    // Small ratios have a floor of 10 px, so a day with steps stays visible: 5
                    // steps against 10000 computes to 0 px and is shown as 10.
                    layoutParams.width = realWidth < 10 ? 10 : realWidth;
                    binding.barView.setLayoutParams(layoutParams);

                    binding.timeText.setText(steps + "步");
                }
                break;
            case 3://月
                long time = pedoMeterItemBean.analyzeDate;
                // Joda DateTime in the default time zone; dayOfMonth gives 1 to 31, which is shown
                // with 日.
                DateTime dateTime = new DateTime(time);

                binding.stepText.setText(dateTime.dayOfMonth().get()+"日");
                // Same outcome as the week branch, but zero steps and a zero goal are tested in
                // two separate steps.
                if (steps == 0){
                    binding.timeText.setVisibility(View.INVISIBLE);
                    binding.barView.setVisibility(View.INVISIBLE);
                }else {
                    if (stepGoal==0){
                        binding.timeText.setVisibility(View.INVISIBLE);
                        binding.barView.setVisibility(View.INVISIBLE);
                    }else {
                        binding.timeText.setVisibility(View.VISIBLE);
                        binding.barView.setVisibility(View.VISIBLE);
                        // Same width rule and 10 px floor as the week branch.
                        float percent = steps * 10 / 0.1f / (stepGoal * 10 / 0.1f);
                        ViewGroup.LayoutParams layoutParams = binding.barView.getLayoutParams();
                        int realWidth = (int) (maxBarWidth * percent);
                        layoutParams.width = realWidth < 10 ? 10 : realWidth;
                        binding.barView.setLayoutParams(layoutParams);

                        binding.timeText.setText(steps + "步");
                    }

                }
                break;
            default:
                break;
        }
    }
}
