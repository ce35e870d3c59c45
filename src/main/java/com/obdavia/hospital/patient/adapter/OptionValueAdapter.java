/*
 * Edits a list of option values in place. Each row is a text field whose edits are written
 * straight back into its OptionValue's name, and each item's id is kept as its one-based position.
 * The clear icon removes the row's item from the shared list, renumbers every remaining id and
 * refreshes the whole list.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.SearchBarBinding2;
import com.obdavia.hospital.patient.bean.OptionValue;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class OptionValueAdapter extends ZAdapter<OptionValue, SearchBarBinding2> {

    public OptionValueAdapter(Context context, List<OptionValue> mDatas) {
        super(context, mDatas);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_checkbox;
    }

    @Override
    public void onBind(final SearchBarBinding2 binding, final int position) {
        final OptionValue optionValue = mDatas.get(position);

        // The tag holds the watcher from this view's last bind. Removing it before setText stops
        // the new text from being written into the previous item when a view is recycled.
        if (binding.editText.getTag() instanceof TextWatcher) {
            binding.editText.removeTextChangedListener((TextWatcher) binding.editText.getTag());
        }
        // setText runs before the new watcher is attached, so filling the field does not fire it;
        // a null or empty name shows as empty text.
        binding.editText.setText(TextUtils.isEmpty(optionValue.name) ? "" : optionValue.name);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                optionValue.name = s.toString();
            }
        };
        binding.editText.addTextChangedListener(watcher);
        // Stored in the tag so the next bind on this view can detach it.
        binding.editText.setTag(watcher);
        // ids are one-based positions, so the third row gets "3"; they are rewritten on every
        // bind.
        optionValue.id = (position + 1) + "";

        binding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind, then renumbers. Removing the 2nd of 4
                // leaves ids "1", "2" and "3", and notifyDataSetChanged rebinds every row so the
                // captured positions match again.
                mDatas.remove(position);
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).id = (i + 1) + "";
                }
                notifyDataSetChanged();
            }
        });
    }
}
