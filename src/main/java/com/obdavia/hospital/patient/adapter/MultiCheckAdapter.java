/*
 * Backs a multi-select list for a form Widget, with a checkbox on each OptionValue row. Every
 * check change updates an internal selection list. It then writes the comma-joined ids of that
 * selection into widget.value. The widget is kept in sync on each toggle instead of being read out
 * later.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.CompoundButton;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.CheckItemBindingBase;
import com.obdavia.hospital.patient.bean.OptionValue;
import com.obdavia.hospital.patient.bean.Widget;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.ArrayList;
import java.util.List;

public class MultiCheckAdapter extends ZAdapter{
    private Widget widget;
    /**
     * Holds the selected options in the order they were checked. It starts empty, so widget.value
     * stays as given until the first toggle.
     */
    private List<OptionValue> selectedOptions;

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindItem((CheckItemBindingBase) binding,position);
    }

    public MultiCheckAdapter(Context context, Widget widget, List<OptionValue> datas) {
        super(context, datas);
        this.widget=widget;
        this.selectedOptions=new ArrayList<>();
    }

    /**
     * 按照特定格式把id拼装起来
     * @return id_1,id_2,id_3
     */
    private String joinIds(List<OptionValue> optionValues){
        // An empty list yields an empty string. Ids a, b and c, in selection order, yield "a,b,c"
        // with no trailing comma.
        String value="";
        for(int i=0;i<optionValues.size();i++){
            if(i==optionValues.size()-1){
                value+=optionValues.get(i).id;
            }else{
                value+=optionValues.get(i).id+",";
            }
        }
        return value;
    }

    public void bindItem(CheckItemBindingBase binding,int position){
        final OptionValue optionValue= (OptionValue) mDatas.get(position);
        binding.setOptionValue(optionValue);
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The contains checks keep each option in the list at most once, using OptionValue
                // equality.
                if(b&&!selectedOptions.contains(optionValue)){
                    selectedOptions.add(optionValue);
                }
                if(!b&&selectedOptions.contains(optionValue)){
                    selectedOptions.remove(optionValue);
                }
                // The value is rewritten after every change. Unchecking the last selected option
                // sets it to an empty string.
                widget.value=joinIds(selectedOptions);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_muti_check;
    }
}
