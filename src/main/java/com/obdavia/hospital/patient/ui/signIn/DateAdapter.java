/*
 * Turns a list of DateInfo into calendar grid cells with two layouts. An item with a nonzero
 * DXcoin gets the coin layout, showing "+" and the amount. Every other item gets the plain layout,
 * showing its day number, or nothing when the day is 0. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the holder by that
 * same type. Each cell's height is set to a seventh of the screen width. Only plain cells forward
 * taps, through the listener given to setOnDateClickListener.
 */
package com.obdavia.hospital.patient.ui.signIn;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.DateInfo;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference: the owning activity edits this same list in place and then calls
     * notifyDataSetChanged.
     */
    private List<DateInfo> dates;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Needs to be set before a plain cell is tapped, because the click handler calls it directly.
     */
    private OnDateClickListener listener;

    public DateAdapter(List<DateInfo> dates, Context context) {
        this.dates = dates;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0x102 is the coin type and anything else, in practice 0x101, is the plain type; these
        // codes must stay in step with getItemViewType and onBindViewHolder.
        if (viewType == 0x102) {
            View view = inflater.inflate(R.layout.item_sign_date_layout, parent, false);
            return new CoinViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_normal_date_layout, parent, false);
            return new DateViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        final DateInfo dateInfo = dates.get(position);
        // Cell height is widthPixels / 7 to suit the seven-column grid; for example, a 1080 px
        // wide screen gives 154 px tall cells.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        switch (itemViewType) {
            case 0x101:
                DateViewHolder dateViewHolder = (DateViewHolder) holder;
                dateViewHolder.rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 7));
                // Day 0 marks a blank padding cell before the first of the month, so it shows no
                // text.
                dateViewHolder.dateText.setText(dateInfo.day == 0 ? "" : String.valueOf(dateInfo.day));
                dateViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the adapter index captured at bind time; the activity uses
                        // it to index its own list when the sign result comes back.
                        listener.onDateClick(dateInfo,position);
                    }
                });
                break;
            case 0x102:
                CoinViewHolder coinViewHolder = (CoinViewHolder) holder;
                coinViewHolder.rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 7));
                coinViewHolder.coinText.setText("+" + dateInfo.DXcoin);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on DXcoin, so a cell switches to the coin layout as soon as its
        // DXcoin is set and the adapter is notified.
        if (dates.get(position).DXcoin != 0) {
            return 0x102;
        }
        return 0x101;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    public interface OnDateClickListener {
        void onDateClick(DateInfo date, int position);
    }


    public class DateViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootLayout;
        private TextView dateText;

        public DateViewHolder(View itemView) {
            super(itemView);

            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_linear);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);

        }
    }

    public class CoinViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootLayout;
        private TextView coinText;

        public CoinViewHolder(View itemView) {
            super(itemView);

            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_linear);
            coinText = (TextView) itemView.findViewById(R.id.tv_coin);

        }
    }
}
