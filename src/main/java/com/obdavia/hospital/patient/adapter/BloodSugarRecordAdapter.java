/*
 * Shows blood sugar records, each row holding a horizontal inner list of StepBean readings drawn
 * by a StepAdapter built in bind. The adapter is kept in adapters at the row's position, and a
 * long press on the row turns on the inner check boxes. A tap on a step is passed to
 * Listener.onRecordDelete with the record and position. onRecordDelete removes that step,
 * refreshes the stored inner adapter and calls onListEmpty once no readings are left.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.BloodSugarRecordListBinding;
import com.obdavia.hospital.patient.bean.BloodSugarRecordBean;
import com.obdavia.hospital.patient.bean.StepBean;
import com.melvarex.base.widget.dialog.BloodSugarDialog;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.ArrayList;
import java.util.List;

public class BloodSugarRecordAdapter extends ZAdapter {
    /**
     * One inner StepAdapter per outer row, stored at that row's position so onRecordDelete can
     * find it by the same index.
     */
    private List<StepAdapter> adapters;
    private Listener listener;
    public BloodSugarRecordAdapter(Context mContext, List mData) {
        super(mContext, mData);

        adapters=new ArrayList<>();
    }

    public void setListener(Listener l){
        this.listener=l;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_blood_sugar_record;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((BloodSugarRecordListBinding) binding, position);
    }

    public void bind(BloodSugarRecordListBinding binding, final int position) {

        final BloodSugarRecordBean record = (BloodSugarRecordBean)mDatas.get(position);
        binding.setBloodSugar(record);
        List<StepBean> contents =record.listBloodsugarRecord;
        if (contents != null){
            binding.recordList.setLayoutManager(new LinearLayoutManager(mContext,
                    RecyclerView.HORIZONTAL,false));
            for (StepBean item:contents) {
                // Adds a unit to the value, e.g. realValue 5.6 becomes "5.6mmol/L"; the next line
                // turns recordType into the time text through BloodSugarDialog.getTitle.
                item.realValueWithUnit=item.realValue+"mmol/L";
                item.timeDuration= BloodSugarDialog.getTitle(item.recordType);
            }

            // Uses the two-argument constructor, while the blood pressure rows pass true as a
            // third argument.
            final StepAdapter stepAdapter=new StepAdapter(mContext,contents);
            // Grows the list with nulls up to the position, e.g. a first bind at position 2 adds
            // nulls at 0, 1 and 2 before set fills slot 2.
            while (adapters.size()<=position){
                adapters.add(null);
            }
            adapters.set(position,stepAdapter);
            binding.recordList.setAdapter(stepAdapter);
            binding.root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    stepAdapter.setCheckVisible(true);
                    return false;
                }
            });
            // The position captured at bind time is handed on so onRecordDelete can find this
            // row's inner adapter.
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
    public void onRecordDelete(BloodSugarRecordBean data, int adapterPosition, StepBean item) {
        try {
            List<StepBean> contents =data.listBloodsugarRecord;
            contents.remove(item);
            // A slot never filled or holding null, a null reading list or a missing listener
            // throws here or just after, and the catch toasts the message.
            adapters.get(adapterPosition).notifyDataSetChanged();
            if (contents.size()==0){
                listener.onListEmpty(adapterPosition);
            }
        }catch (Exception e){
            Toast.makeText(mContext,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    public interface Listener{
        void onRecordDelete(BloodSugarRecordBean data, int adapterPosition, StepBean item);
        void onListEmpty(int position);
    }
}
