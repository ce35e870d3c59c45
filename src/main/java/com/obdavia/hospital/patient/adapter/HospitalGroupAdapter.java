/*
 * Shows one flat list of ShiftHospitalBean items as a grouped list. Beans with isGroup set become
 * section headers showing groupName, and every other bean becomes a hospital row under the nearest
 * header above it. getItemViewType maps each bean to type 1 or 2, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. Taps on a hospital row or its detail label go to
 * the listener set through setListener; with no listener set, taps do nothing.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ShiftHospitalBean;

import java.util.ArrayList;
import java.util.List;

/** 转诊选择的分组列表 */
public class HospitalGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional; may stay null, and every click handler checks it before calling.
     */
    private OnHospitalClickListener listener;

    /**
     * Receives the bean of the tapped row: onItemClick for a tap on the row body, onDetailClick
     * for a tap on the detail label.
     */
    public interface OnHospitalClickListener {
        void onItemClick(ShiftHospitalBean bean);
        void onDetailClick(ShiftHospitalBean bean);
    }

    /**
     * Holds the header layout's single text view for a group title.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView group;

        public GroupViewHolder(View itemView) {
            super(itemView);
            group = (TextView) itemView.findViewById(R.id.tv_group);
        }
    }

    /**
     * Holds the views of one hospital row; wrapper is the clickable area for the whole row.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView hospital;
        public TextView rank;
        public TextView address;
        public TextView detail;
        private LinearLayout wrapper;

        public ContentViewHolder(View itemView) {
            super(itemView);
            wrapper = (LinearLayout) itemView.findViewById(R.id.ll_wrapper);
            hospital = (TextView) itemView.findViewById(R.id.tv_hospital);
            rank = (TextView) itemView.findViewById(R.id.tv_rank);
            address = (TextView) itemView.findViewById(R.id.tv_address);
            detail = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }

    private List<ShiftHospitalBean> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * A null list is swapped for an empty one, so getItemCount and get never see null. A non-null
     * list is kept by reference, so later edits to it show after a notify call.
     */
    public HospitalGroupAdapter(Context context, List<ShiftHospitalBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setListener(OnHospitalClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // Type 1 is a group header and type 2 is a hospital row. These are the only values
        // getItemViewType returns, so the null holder is never handed back in practice.
        switch (viewType) {
            case 1:
                // 分组title
                view = inflater.inflate((R.layout.item_shift_hospital_group), parent, false);
                viewHolder = new GroupViewHolder(view);
                break;
            case 2:
                // 分组内容
                view = inflater.inflate(R.layout.item_shift_hospital_content, parent, false);
                viewHolder = new ContentViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bean is final so the click listeners made below capture this exact item.
        final ShiftHospitalBean bean = items.get(position);
        switch (getItemViewType(position)) {
            case 1:
                ((GroupViewHolder) holder).group.setText(bean.groupName);
                break;
            case 2:
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                contentViewHolder.hospital.setText(bean.hospitalName);
                String address = bean.address;
                // Long addresses are cut to their first 12 characters plus "..": a 20-character
                // address shows as 12 characters followed by "..", 14 in all, while an address of
                // 12 characters or fewer shows unchanged.
                if (!TextUtils.isEmpty(address) && address.length() > 12) {
                    address = address.substring(0, 12) + "..";
                }
                contentViewHolder.address.setText(address);
                contentViewHolder.rank.setText(bean.grade);
                // New listeners are set on every bind, so a recycled row always reports the bean
                // it now shows and not its earlier one.
                contentViewHolder.wrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(bean);
                        }
                    }
                });
                contentViewHolder.detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDetailClick(bean);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on the bean's isGroup flag: 1 for a header, 2 for a hospital
        // row.
        return items.get(position).isGroup ? 1 : 2;
    }
}
