/*
 * Shows OptionValue choices as radio buttons, of which only one may be checked. The chosen
 * option's id is written into the Widget passed to the constructor. Each bind draws the button
 * from the option's isCheck flag. A user check clears every option's flag, sets the chosen one,
 * and redraws the whole list.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.CompoundButton;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.OptionItemBindingBase2;
import com.obdavia.hospital.patient.bean.OptionValue;
import com.obdavia.hospital.patient.bean.Widget;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class SingleCheckAdapter extends ZAdapter {
    /**
     * The form field that receives the chosen option's id; it is shared with whoever built the
     * adapter.
     */
    private Widget widget;
    public SingleCheckAdapter(Context context, Widget widget, List<OptionValue> datas) {
        super(context, datas);
        this.widget = widget;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_single_check;
    }

    @Override
    public void onBind(ViewDataBinding itemBinding, int position) {
        bindOption((OptionItemBindingBase2) itemBinding, position);
    }

    public void bindOption(final OptionItemBindingBase2 binding, final int position) {
        final OptionValue option = (OptionValue) mDatas.get(position);
        binding.setOption(option);
        // The old listener is removed before setChecked runs. Otherwise a recycled row's listener
        // from its previous option would fire on this programmatic change and change the
        // selection.
        binding.radioButton.setOnCheckedChangeListener(null);
        if (option.isCheck) {
            binding.radioButton.setChecked(true);
        } else {
            binding.radioButton.setChecked(false);
        }

        binding.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Single choice: uncheck all others and store the chosen id on the widget
                if (isChecked) {
                    // Clearing every flag first keeps exactly one option checked once the chosen
                    // one is set again. notifyDataSetChanged then rebinds all rows so the other
                    // buttons show unchecked. An uncheck event is ignored, so the stored value
                    // stays as it was.
                    for (Object value : mDatas) {
                        ((OptionValue) value).isCheck = false;
                    }
                    option.isCheck = true;
                    widget.value = option.id;
                    notifyDataSetChanged();
                }
            }
        });
    }
}
