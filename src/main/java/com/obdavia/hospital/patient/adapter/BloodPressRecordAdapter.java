/*
 * Shows blood pressure records, each row holding a horizontal inner list of StepBean readings
 * drawn by its own StepAdapter. bind writes each step's display text, builds the inner adapter,
 * stores it in adapters at the row's position, and makes a long press on the row turn on the inner
 * check boxes. A tap on a step goes out through Listener.onRecordDelete. This adapter's
 * onRecordDelete removes that step, refreshes the stored inner adapter for the position, and
 * reports onListEmpty when the record has nothing left.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.BloodPressRecordListBinding;
import com.obdavia.hospital.patient.bean.BloodPressRecodBean;
import com.obdavia.hospital.patient.bean.StepBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.ArrayList;
import java.util.List;

public class BloodPressRecordAdapter extends ZAdapter {

    /**
     * One inner StepAdapter per outer row, stored at that row's position so onRecordDelete can
     * find it by the same index.
     */
    private List<StepAdapter> adapters;
    private Listener listener;
    public BloodPressRecordAdapter(Context mContext, List mData) {
        super(mContext, mData);

        adapters=new ArrayList<>();
    }

    public void setListener(Listener l){
        this.listener=l;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_blood_press_record;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((BloodPressRecordListBinding) binding, position);
    }

    public void bind(BloodPressRecordListBinding binding, final int position) {
        final BloodPressRecodBean record = (BloodPressRecodBean)mDatas.get(position);
        binding.setBloodPress(record);
        // A record without listHypertensionRecord gets no inner list, no adapter slot and neither
        // listener.
        List<StepBean> contents =record.listHypertensionRecord;
        if (contents != null){
            binding.recordList.setLayoutManager(new LinearLayoutManager(mContext,
                    RecyclerView.HORIZONTAL,false));
            for (StepBean item:contents) {
                // Builds the text from both pressures, e.g. highPressure 120 and lowPressure 80
                // give "120mmhg/80mmhg"; recordTime becomes the step's time text.
                item.realValueWithUnit=item.highPressure+"mmhg/"+item.lowPressure+"mmhg";
                item.timeDuration=item.recordTime;
            }

            final StepAdapter stepAdapter=new StepAdapter(mContext,contents,true);
            // Pads with nulls so set(position) works when rows bind out of order, e.g. binding
            // position 3 while the size is 1 adds three nulls to reach size 4.
            while (adapters.size()<=position){
                adapters.add(null);
            }
            adapters.set(position,stepAdapter);
            binding.recordList.setAdapter(stepAdapter);
            binding.root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    stepAdapter.setCheckVisible(true);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            stepAdapter.setListener(new StepAdapter.OnStepClickListener() {
                @Override
                public void onStepClick(StepBean item) {
                    if (listener!=null){
                        listener.onRecordDelete(record,position,item);
                    }
                }
            });
        }
    }

    // removes the step from its record and tells the listener once the record has no steps left
    public void onRecordDelete(BloodPressRecodBean data, int adapterPosition, StepBean item) {
        try {
            List<StepBean> contents =data.listHypertensionRecord;
            contents.remove(item);
            // Finds the inner adapter by the same position stored in bind. A slot that was never
            // filled, a null slot, a null list or a missing listener throws, and the catch shows
            // the message as a toast.
            adapters.get(adapterPosition).notifyDataSetChanged();
            if (contents.size()==0){
                listener.onListEmpty(adapterPosition);
            }
        }catch (Exception e){
            Toast.makeText(mContext,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    public interface Listener{
        void onRecordDelete(BloodPressRecodBean data, int adapterPosition, StepBean item);
        void onListEmpty(int position);
    }
}
