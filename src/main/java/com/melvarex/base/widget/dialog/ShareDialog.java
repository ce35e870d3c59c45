/*
 * Bottom sheet listing share targets as icon-and-name cells in a grid. initDatas builds ShareItem
 * objects from the parallel NAMES and IMG_RES_IDS arrays, dropping the last target unless hasSms
 * returns true, and ShareAdapter binds them into a ZRecyclerView. The position of a tapped cell is
 * passed to OnShareDialogListener. This constructor only prepares the window and does not call
 * show, so callers must call show themselves.
 */
package com.melvarex.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarex.base.R;
import com.melvarex.base.bean.ShareItem;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog{
    private static final String[] NAMES = new String[]{ "微信好友","朋友圈", "短信" };
    /**
     * Parallel to NAMES: the icon at each index belongs to the name at the same index, and the
     * last pair is the one that hasSms controls.
     */
    private static final int[] IMG_RES_IDS = new int[]{ R.mipmap.share_wechat_friends, R.mipmap.share_wechat,R.mipmap.share_sms};
    private Context mContext;
    private LayoutInflater mInflater;
    private ZRecyclerView mRecyclerView;
    private List<ShareItem> mShareItemList;
    private ShareDialog.OnShareDialogListener mOnShareDialogListener;

    public ShareDialog(Context context) {
        this(context,R.style.CustomDialog);
    }
    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_share);
        // initDatas calls the overridable hasSms during construction, before any subclass
        // constructor body runs, so an override must not depend on subclass fields.
        initDatas();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mRecyclerView = (ZRecyclerView) findViewById(R.id.rv);
        // One more column than there are names: with three names the grid has four columns, so a
        // single row always leaves at least one empty cell.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context,NAMES.length+1));
        mRecyclerView.setAdapter(new ShareAdapter());
        mRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The layout position indexes mShareItemList. Because only the last target can be
                // dropped, positions 0 and 1 always match the first two names.
                if (mOnShareDialogListener!=null)mOnShareDialogListener.shareTo(vh.getLayoutPosition());
            }
        });
        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        attributes.width = displayMetrics.widthPixels;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    public void setOnShareDialogListener(ShareDialog.OnShareDialogListener mOnShareDialogListener) {
        this.mOnShareDialogListener = mOnShareDialogListener;
    }

    private void initDatas() {
        mShareItemList = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            ShareItem shareItem = new ShareItem();
            shareItem.iconId = IMG_RES_IDS[i];
            shareItem.name = NAMES[i];
            // Only the last target is conditional, so when hasSms returns false the list holds two
            // items.
            if (i == NAMES.length-1){
                if (hasSms())mShareItemList.add(shareItem);
            }else {
                mShareItemList.add(shareItem);
            }
        }
    }
    class ShareAdapter extends RecyclerView.Adapter<ShareViewHolder>{

        @Override
        public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_dialog_share, parent, false);
            return new ShareViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ShareViewHolder holder, int position) {
            ShareItem shareItem = mShareItemList.get(position);
            holder.mTextView.setText(shareItem.name);
            holder.mImageView.setImageResource(shareItem.iconId);
        }

        @Override
        public int getItemCount() {
            return mShareItemList.size();
        }
    }

    class ShareViewHolder extends RecyclerView.ViewHolder{
        public ImageView mImageView;
        public TextView mTextView;
        public ShareViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.iv);
            mTextView = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    /**
     * Returns false here, so the last target is left out; a subclass overrides this to include it.
     */
    public boolean hasSms(){
        return false;
    }

    public interface OnShareDialogListener {
        void shareTo(int position);
    }
}
