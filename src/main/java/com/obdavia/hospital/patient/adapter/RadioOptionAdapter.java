/*
 * Edits a list of OptionValue choices in place. Each row has a text field whose edits are written
 * straight into the option's name, and a clear icon that deletes the option. Ids are kept as
 * 1-based positions, reassigned on every bind and after every removal.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.EditBaseBinding2;
import com.obdavia.hospital.patient.bean.OptionValue;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class RadioOptionAdapter extends ZAdapter{
    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindItem((EditBaseBinding2) binding,position);
    }

    public RadioOptionAdapter(Context context, List datas) {
        super(context, datas);
    }

    public void bindItem(EditBaseBinding2 binding,final int position){
        final OptionValue optionValue=(OptionValue) mDatas.get(position);
        // drop the watcher left over from a recycled row before setting the text
        if(binding.editText.getTag() instanceof TextWatcher){
            binding.editText.removeTextChangedListener((TextWatcher)binding.editText.getTag());
        }
        // setText runs while no watcher is attached, so loading the stored name does not write
        // back into the option. A null or empty name shows as blank.
        binding.editText.setText(TextUtils.isEmpty(optionValue.name)?"":optionValue.name);
        TextWatcher watcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                optionValue.name=editable.toString();
            }
        };
        binding.editText.addTextChangedListener(watcher);
        // The watcher is stored in the tag so the next bind of this recycled view can detach it
        // before reusing the field.
        binding.editText.setTag(watcher);
        // The id is the row's 1-based position, for example "3" for the third row.
        optionValue.id=""+(position+1);
        binding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the position captured at bind time, then renumbers every remaining
                // option so the ids stay consecutive. For example, removing the 2nd of 3 leaves
                // ids "1" and "2". notifyDataSetChanged then rebinds every row, which refreshes
                // the captured positions and listeners.
                mDatas.remove(position);
                for(int i=0;i<mDatas.size();i++){
                    ((OptionValue) mDatas.get(i)).id=""+(i+1);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_radio;
    }
}
