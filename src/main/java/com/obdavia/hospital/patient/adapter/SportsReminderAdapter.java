/*
 * Lists sport reminders, one AddSportsBean per row, bound through data binding. A tap on a row's
 * delete icon reports that bean to the OnSportClickListener set through setListener. What happens
 * to the list after that is up to the listener.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.SportsBaseBinding;
import com.obdavia.hospital.patient.bean.AddSportsBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class SportsReminderAdapter extends ZAdapter {
    /**
     * May be null; the delete handler does nothing until a listener is set.
     */
    private OnSportClickListener listener;

    public interface OnSportClickListener {
        void onSportClick(AddSportsBean bean);
    }
    public SportsReminderAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reminder_sport;
    }

    @Override
    public void onBind(ViewDataBinding itemBinding, int position) {
        bindSports((SportsBaseBinding) itemBinding, position);
    }

    public void setListener(OnSportClickListener listener) {
        this.listener = listener;
    }

    public void bindSports(final SportsBaseBinding binding, final int position) {
        final AddSportsBean bean = (AddSportsBean) mDatas.get(position);
        binding.setSports(bean);
        // A new handler is set on each bind, so the icon always reports the bean now shown in the
        // row.
        binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSportClick(bean);
                }
            }
        });
    }
}
