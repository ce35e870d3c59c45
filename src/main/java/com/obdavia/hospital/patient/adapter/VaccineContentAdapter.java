/*
 * Lists the vaccines of one schedule group. Each row shows the name, the effect, a date range
 * built from vaccination_date, and a status of 未接种 or 已接种. Taps on the status control and on the
 * whole row are reported through OnVaccineListener, which VaccineAdapter sets so it can forward
 * them outward.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ListVaccinationBean;
import com.melvarex.base.widget.DropChooseLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VaccineContentAdapter extends RecyclerView.Adapter<VaccineContentAdapter.VaccineHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ListVaccinationBean> items;
    /**
     * One SimpleDateFormat with the pattern yyyy-MM-dd, using the default locale and time zone, is
     * created in the constructor and reused for every row.
     */
    private SimpleDateFormat simpleDateFormat;
    private OnVaccineListener listener;

    public VaccineContentAdapter(Context context, List<ListVaccinationBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    public void setListener(OnVaccineListener listener) {
        this.listener = listener;
    }

    public VaccineHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_jz_content, parent, false);
        return new VaccineHolder(view);
    }

    public void bindHolder(final VaccineHolder holder, final int position) {
        final ListVaccinationBean bean = items.get(position);
        holder.vaccineName.setText(bean.vaccine_name);
        holder.effectText.setText(bean.vaccine_effect);
        String timeSpan = bean.vaccination_date;
        // 接种日期为以"-"分隔的时间戳
        String[] timeSpans = timeSpan.split("-");
        // vaccination_date holds millisecond timestamps joined by "-". Each part is formatted as a
        // date and followed by "至", so a value with two timestamps first builds "date1至date2至".
        StringBuffer dateStr = new StringBuffer();
        for (int i = 0; i < timeSpans.length; i++) {
            String date = "";
            try {
                // A part that does not parse as a long is caught here and leaves an empty date in
                // its slot, while the separators are still added. For example, "abc" alone builds
                // "至", which the trim below turns into an empty string.
                date = simpleDateFormat.format(new Date(Long.parseLong(timeSpans[i])));
            } catch (Exception e) {
            }
            dateStr.append(date);
            dateStr.append("至");
        }
        String dateText = dateStr.toString();
        // Drops the trailing "至" added after the last part, so separators remain only between
        // dates.
        dateText = dateText.substring(0, dateText.length() - 1);
        holder.dateText.setText(dateText);
        // Only the exact string "0" shows 未接种, and any other value shows 已接种.
        if (bean.is_vaccination.equals("0")) {
            holder.statusView.setText("未接种");
        } else {
            holder.statusView.setText("已接种");
        }
        holder.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the DropChooseLayout itself so the listener can act on the control
                    // that was tapped. position is the index within this group's list, and
                    // VaccineAdapter adds the outer group index.
                    listener.onStatusClick(position, holder.statusView);
                }
            }
        });
        holder.wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public VaccineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VaccineHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VaccineHolder extends RecyclerView.ViewHolder {
        public TextView vaccineName;
        public TextView dateText;
        public TextView effectText;
        public DropChooseLayout statusView;
        public RelativeLayout wrapper;

        public VaccineHolder(View itemView) {
            super(itemView);
            vaccineName = itemView.findViewById(R.id.tv_vaccine_name);
            dateText = itemView.findViewById(R.id.tv_date);
            effectText = itemView.findViewById(R.id.tv_des);
            statusView = itemView.findViewById(R.id.dc);
            wrapper = itemView.findViewById(R.id.rl_wrapper);
        }
    }

    public interface OnVaccineListener {
        void onStatusClick(int adapterPosition, DropChooseLayout view);

        void onItemClick(ListVaccinationBean bean);
    }

}
