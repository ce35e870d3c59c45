/*
 * Shows a row of StepBean steps, each with a state icon, a connector view and a delete button.
 * starMode widens each item to a fixed size and uses a five-state icon set; readOnly stops delete
 * taps and the long-press edit mode. Each bound delete button is recorded in imageViews, so
 * setCheckVisible can show or hide all of them at once. A long press on any item turns on that
 * edit mode.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.StepItemBindingBase;
import com.obdavia.hospital.patient.bean.StepBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.ArrayList;
import java.util.List;

public class StepAdapter extends ZAdapter {
    /**
     * Both flags default to false and are set only by the constructors.
     */
    private boolean starMode, readOnly;

    private OnStepClickListener listener;
    /**
     * Gets every delete button passed to bindStep, so setCheckVisible can reach all rows bound so
     * far.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    public interface OnStepClickListener {
        void onStepClick(StepBean step);
    }

    /**
     * Leaves starMode and readOnly at false.
     */
    public StepAdapter(Context context, List datas) {
        super(context, datas);
    }

    public StepAdapter(Context context, List<StepBean> datas, boolean starMode) {
        super(context, datas);
        this.starMode = starMode;
    }

    public StepAdapter(Context context, List<StepBean> datas, boolean starMode, boolean readOnly) {
        this(context, datas, starMode);
        this.readOnly = readOnly;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_step;
    }

    @Override
    public void onBind(ViewDataBinding itemBinding, int position) {
        bindStep((StepItemBindingBase) itemBinding, position);
    }

    public void setListener(OnStepClickListener listener) {
        this.listener = listener;
    }

    /**
     * Uses INVISIBLE rather than GONE, so showing or hiding the buttons does not change the item
     * layout.
     */
    public void setCheckVisible(boolean b) {
        for (ImageView view : imageViews) {
            view.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void bindStep(final StepItemBindingBase binding, final int position) {
        imageViews.add(binding.deleteButton);

        if (starMode) {
            // In star mode every item is given the fixed width of R.dimen.d100.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
            lp.width = (int) mContext.getResources().getDimension(R.dimen.d100);
            binding.rootLayout.setLayoutParams(lp);
        }

        final StepBean step = (StepBean) mDatas.get(position);
        binding.setStep(step);
        if (starMode) {
            // Star mode maps five states, -1 to 3, to icons. Normal mode maps 0 to 2, and the same
            // value can pick a different icon in each mode: 2 gives p_g01 in star mode but p_d
            // otherwise. A value with no case leaves the icon as it was.
            switch (step.valueState) {
                case -1:
                    binding.iconImage.setImageResource(R.mipmap.p_d);
                    break;
                case 0:
                    binding.iconImage.setImageResource(R.mipmap.z_c);
                    break;
                case 1:
                    binding.iconImage.setImageResource(R.mipmap.p_g02);
                    break;
                case 2:
                    binding.iconImage.setImageResource(R.mipmap.p_g01);
                    break;
                case 3:
                    binding.iconImage.setImageResource(R.mipmap.p_g);
                    break;
            }
        } else {
            switch (step.valueState) {
                case 0:
                    binding.iconImage.setImageResource(R.mipmap.z_c);
                    break;
                case 1:
                    binding.iconImage.setImageResource(R.mipmap.p_g);
                    break;
                case 2:
                    binding.iconImage.setImageResource(R.mipmap.p_d);
                    break;
            }
        }

        // The first item hides its left view, so nothing appears before the first step; all later
        // items show it.
        if (position == 0) {
            binding.leftView.setVisibility(View.INVISIBLE);
        } else {
            binding.leftView.setVisibility(View.VISIBLE);
        }

        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step is reported only when a listener is set and the adapter is not
                // read-only.
                if (listener != null && !readOnly)
                    listener.onStepClick(step);
            }
        });

        binding.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press shows every recorded delete button unless the adapter is read-only.
                // Returning false leaves the event unconsumed.
                if (!readOnly) {
                    setCheckVisible(true);
                }
                return false;
            }
        });
    }
}
