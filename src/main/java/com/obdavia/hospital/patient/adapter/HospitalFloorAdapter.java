/*
 * Lays out one building's floors as an expandable list. A header row shows the building name; then
 * each floor has a title row with an arrow and an introduction row whose visibility follows the
 * floor's isClose flag. Rows are mapped back to floors by position arithmetic, not by stored
 * indexes. Tapping a floor title flips that flag and rebinds the whole list.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.HospitalFloorDetail;

import java.util.ArrayList;
import java.util.List;

public class HospitalFloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private LayoutInflater inflater;
    /**
     * The floors in display order; the first one also supplies the building name.
     */
    private List<HospitalFloorDetail.ChildListBean> items;

    public HospitalFloorAdapter(Context context,List<HospitalFloorDetail.ChildListBean> items) {
        super();
        // A null list becomes empty, which leaves a count of one header row.
        if(items==null)items = new ArrayList<>();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case 1:{
                // Inflating against the parent without attaching it keeps the layout's own size
                // parameters.
                View buildingView = inflater.inflate(R.layout.item_floor_building, parent, false);
                holder = new BuildingHolder(buildingView);
            }
            break;
            case 2:{
                View buildingView = inflater.inflate(R.layout.item_floor_floor, parent, false);
                holder = new FloorHolder(buildingView);
            }
            break;
            case 3:{
                View buildingView = inflater.inflate(R.layout.item_floor_introduce, parent, false);
                holder = new IntroduceHolder(buildingView);
            }
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no floors, only the header row exists, and it keeps its inflated text.
        if(items.size()==0){
            return;
        }

        // The header reads the building name from the first floor bean.
        HospitalFloorDetail.ChildListBean bean = items.get(0);

        switch (getItemViewType(position)){
            case 1:{
                ((BuildingHolder)holder).title.setText(bean.buldingName);
            }
            break;
            case 2:{
                // Title rows sit at odd positions, so (position - 1) / 2 maps positions 1, 3 and 5
                // to floors 0, 1 and 2.
                final HospitalFloorDetail.ChildListBean current = items.get((position - 1) / 2);
                ((FloorHolder)holder).title.setText(current.name);
                // A closed floor shows the down arrow and an open one shows the upward arrow.
                if(current.isClose){
                    ((FloorHolder)holder).arrow.setImageResource(R.mipmap.down);
                }else{
                    ((FloorHolder)holder).arrow.setImageResource(R.mipmap.upward);
                }

                ((FloorHolder)holder).container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the flag on the bean itself and rebinds every row, which updates
                        // both this arrow and the introduction row under it.
                        current.isClose = !current.isClose;
                        notifyDataSetChanged();
                    }
                });
            }
            break;
            case 3:{
                // Introduction rows sit at even positions, and the same formula maps 2, 4 and 6 to
                // 0, 1 and 2, pairing each with the title row above.
                final HospitalFloorDetail.ChildListBean current = items.get((position - 1) / 2);
                ((IntroduceHolder)holder).introduce.setText(current.remarks);
                // Only the text view is hidden; the row's own view stays in the list.
                if(current.isClose){
                    ((IntroduceHolder)holder).introduce.setVisibility(View.GONE);
                }else{
                    ((IntroduceHolder)holder).introduce.setVisibility(View.VISIBLE);
                }
            }
            break;
        }
    }

    @Override
    public int getItemCount() {
        // One header plus two rows per floor; e.g. three floors give seven rows.
        return items.size()*2+1;
    }

    // Row 0 is the building header; every floor then takes a title row followed by an introduction row.
    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return 1;
        }
        if(position%2==1){
            return 2;
        }
        return 3;
    }

    public class BuildingHolder extends RecyclerView.ViewHolder{

        public TextView title;

        public BuildingHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    public class FloorHolder extends RecyclerView.ViewHolder{

        public TextView title;
        public RelativeLayout container;
        public ImageView arrow;

        public FloorHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv);
            container = (RelativeLayout) itemView.findViewById(R.id.rl);
            arrow = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    public class IntroduceHolder extends RecyclerView.ViewHolder{

        public TextView introduce;

        public IntroduceHolder(View itemView) {
            super(itemView);
            introduce = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}
