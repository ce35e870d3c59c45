/*
 * Feeds a grid of menu function tiles. When showTitles is set, section title rows are mixed in and
 * span three grid columns. Each tile gets a badge, a name and an icon looked up from its menu
 * sequence number, and it reports taps, long presses and delete-icon taps by position to a
 * FunctionClickListener. In edit mode, isMovable tells a caller which tiles may be dragged and
 * moveItem passes a move on to an ItemMoveListener. The adapter never reorders its own list.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.PatientApi;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.FunctionBean;
import com.obdavia.hospital.patient.ui.module.MenuNavigator;
import com.obdavia.hospital.patient.ui.widget.BadgeLayout;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.CacheUtils;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.ImageText;

import java.util.ArrayList;
import java.util.List;

public class FunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Held by reference, not copied, so it is the caller's own list that counts and binds read.
     */
    private List<FunctionBean> functions;
    private Context context;
    private FunctionClickListener functionListener;
    private ItemMoveListener moveListener;
    private PatientApi badgeListener;
    private RxHelper rxHelper;
    private CacheUtils cacheUtils;
    /**
     * The size in pixels passed to each tile's badge layout, and the base for the badge's two
     * smaller sizes.
     */
    private int iconSize;
    /**
     * When false, every row is a tile, the isTitle flag is ignored and no span lookup is
     * installed.
     */
    private boolean showTitles;
    /**
     * Gates delete icons, isMovable and moveItem.
     */
    private boolean editable;

    /**
     * Each callback receives the position the row had when it was last bound.
     */
    public interface FunctionClickListener{
        void onItemClick(int position);
        void onItemLongClick(int position);
        void onEditClick(int position);
    }

    public void setFunctionListener(FunctionClickListener listener) {
        this.functionListener = listener;
    }

    /**
     * The adapter only forwards the two positions. Reordering the list and notifying the adapter
     * are up to the implementation.
     */
    public interface ItemMoveListener{
        void onItemMove(int fromPosition,int toPosition);
    }

    public void setMoveListener(ItemMoveListener listener) {
        this.moveListener = listener;
    }

    public FunctionAdapter(Context context,List<FunctionBean> functions,
                           PatientApi badgeListener, RxHelper rxHelper, CacheUtils cacheUtils) {
        super();
        // A null list is swapped for an empty one, so getItemCount and binding can read it without
        // null checks.
        if(functions==null)functions = new ArrayList<>();
        this.context = context;
        this.functions = functions;
        this.badgeListener = badgeListener;
        this.rxHelper = rxHelper;
        this.cacheUtils = cacheUtils;
        // A quarter of the screen width; e.g. a 1080 px wide screen gives 270.
        iconSize = this.context.getResources().getDisplayMetrics().widthPixels/4;
    }

    /**
     * The same as the basic constructor, plus the choice of title rows; editable stays false here.
     */
    public FunctionAdapter(Context context, boolean showTitles, List<FunctionBean> functions,
                           PatientApi badgeListener, RxHelper rxHelper, CacheUtils cacheUtils) {
        this(context,functions,badgeListener,rxHelper,cacheUtils);
        this.showTitles = showTitles;

    }

    /**
     * Adds edit mode. Through the other constructors, editable keeps its default of false.
     */
    public FunctionAdapter(Context context, boolean showTitles,boolean editable, List<FunctionBean> functions,
                           PatientApi badgeListener, RxHelper rxHelper, CacheUtils cacheUtils) {
        this(context,showTitles,functions,badgeListener,rxHelper,cacheUtils);
        this.editable = editable;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Without titles every row takes one span, so the grid's default sizing is kept.
        if(!showTitles){
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager has spans. Under any other layout manager, title rows lay out
        // like every other row.
        if(layoutManager instanceof GridLayoutManager){
            ((GridLayoutManager)layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Title rows (view type 1) take three spans and tiles take one.
                    if(getItemViewType(position) == 1){
                        return 3;
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The view types come from getItemViewType: 1 for a section title, 2 for a function tile.
        switch (viewType){
            case 1:{
                View itemView = View.inflate(context, R.layout.layout_module_section, null);
                holder = new SectionHolder(itemView);
            }
            break;
            case 2:{
                View itemView = View.inflate(context, R.layout.item_function, null);
                holder = new FunctionHolder(itemView);
            }
            break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FunctionBean bean = functions.get(position);
        switch (getItemViewType(position)){
            case 1:{
                // Title rows show only the group name of their bean.
                String groupName = bean.groupName;
                ((SectionHolder)holder).titleView.setText(groupName);
            }
            break;
            case 2:{
                FunctionHolder functionHolder = ((FunctionHolder) holder);
                // The badge gets the icon size plus two sizes made by integer division; with
                // iconSize 270 these are 270/12 = 22 and 270/10 = 27.
                functionHolder.badgeLayout.handBadge(badgeListener, rxHelper, cacheUtils, true, iconSize, iconSize / 12, iconSize / 10, bean);
                String menu_name = bean.menu_name;
                functionHolder.imageText.setTitle(menu_name);

                functionHolder.nameView.setText(menu_name);
                // menu_sequence is a string. If it does not parse as an integer, the message is
                // only logged and neither icon is set in this bind.
                try{
                    int menuSequence = Integer.parseInt(bean.menu_sequence);
                    // The ImageText and the plain ImageView both get the same icon resource.
                    functionHolder.imageText.setImage(getIconRes(menuSequence));
                    functionHolder.iconView.setImageResource(getIconRes(menuSequence));
                }catch (Exception e){
                    LogUtils.logInfo(e.getMessage());
                }

                // A tap on the image-text view and a tap on the wrapper report the same position.
                // The position is the one captured when this row was bound.
                functionHolder.imageText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(functionListener!=null){
                            functionListener.onItemClick(position);
                        }
                    }
                });

                functionHolder.wrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(functionListener!=null){
                            functionListener.onItemClick(position);
                        }
                    }
                });

                // Returning true consumes the long press, so no plain click follows it.
                functionHolder.imageText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if(functionListener!=null){
                            functionListener.onItemLongClick(position);
                        }
                        return true;
                    }
                });

                functionHolder.wrapper.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if(functionListener!=null){
                            functionListener.onItemLongClick(position);
                        }
                        return true;
                    }
                });

                // The delete icon is shown only for beans flagged isEdit. Outside edit mode, this
                // bind sets neither its visibility nor its listener.
                if(editable){
                    if(bean.isEdit){
                        ((FunctionHolder)holder).deleteIcon.setVisibility(View.VISIBLE);
                    }else{
                        ((FunctionHolder)holder).deleteIcon.setVisibility(View.GONE);
                    }
                    ((FunctionHolder)holder).deleteIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(functionListener!=null){
                                functionListener.onEditClick(position);
                            }
                        }
                    });
                }
            }
            break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is a tile when titles are off, whatever its bean says.
        if(!showTitles){
            return 2;
        }

        FunctionBean bean = functions.get(position);
        if(bean.isTitle){
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    private int getIconRes(int menuSequence){
        // The sequence is looked up by its decimal string; e.g. 12 becomes the key "12". A missing
        // key falls back to the "99999" entry, and the Integer is unboxed on return.
        Integer integer = MenuNavigator.menuIconMap.get(menuSequence + "");
        if(integer==null)integer = MenuNavigator.menuIconMap.get("99999");
        return integer;
    }

    public boolean isMovable(int position){
        // A row can be dragged only if all four hold: edit mode is on, the bean is flagged isEdit,
        // it is not a title, and isRecommon is set.
        if(!editable){
            return false;
        }
        FunctionBean bean = functions.get(position);
        if (!bean.isEdit) {
            return false;
        }
        //标题不能拖动
        if(bean.isTitle){
            return false;
        }

        return bean.isRecommon;
    }

    public void moveItem(int fromPosstion,int toPosition){
        // Does nothing outside edit mode. Even when it forwards the move, the adapter's list and
        // positions stay unchanged here.
        if(!editable){
            return;
        }
        ItemMoveListener listener = this.moveListener;
        if(listener!=null){
            listener.onItemMove(fromPosstion,toPosition);
        }
    }

    /**
     * The views of one function tile, looked up once when the holder is created.
     */
    public static class FunctionHolder extends RecyclerView.ViewHolder{

        public LinearLayout wrapper;
        public ImageView iconView;
        public TextView nameView;
        public ImageText imageText;
        public BadgeLayout badgeLayout;
        public ImageView deleteIcon;

        public FunctionHolder(View itemView) {
            super(itemView);

            imageText = (ImageText) itemView.findViewById(R.id.it);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_del);
            badgeLayout = (BadgeLayout) itemView.findViewById(R.id.bl);
            wrapper = (LinearLayout) itemView.findViewById(R.id.ll_wrapper);
            nameView = (TextView) itemView.findViewById(R.id.tv);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * A title row holding one text view for the group name.
     */
    public static class SectionHolder extends RecyclerView.ViewHolder{

        public TextView titleView;

        public SectionHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}
