/*
 * Shows extra chat actions as a four-column grid and passes each tap to one listener. The
 * constructor inflates the layout. onFinishInflate binds the RecyclerView and builds the adapter
 * over mList. initData then fills mList according to the session type and refreshes the grid. Taps
 * travel from the adapter's callback to the OnAddListener the caller sets.
 */
package com.melvarex.im.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.melvarex.im.IMConstant;
import com.melvarex.im.R;
import com.melvarex.im.adapter.AddMoreFuncAdapter;
import com.melvarex.im.bean.AddMoreFuncBean;

import java.util.ArrayList;
import java.util.List;

public class AddMoreFunView extends FrameLayout{
    private AddMoreFuncAdapter mAdapter;
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Handed to the adapter in onFinishInflate. initData appends here and calls
     * notifyDataSetChanged instead of building a new adapter.
     */
    private List<AddMoreFuncBean> mList = new ArrayList<>();
    /**
     * Null until setOnAddListener is called, and taps are dropped while it is null.
     */
    private OnAddListener mOnAddListener;

    public void setOnAddListener(OnAddListener onAddListener) {
        mOnAddListener = onAddListener;
    }

    public AddMoreFunView(Context context) {
        this(context,null);
    }

    public AddMoreFunView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AddMoreFunView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.view_im_add_function,this);
    }

    /**
     * @param sessionType 会话类型
     * @param targetId 会话目标id
     */
    public void initData(int sessionType,String targetId){
        // A private chat gets ids 1 to 4. A group chat gets ids 1 and 2, plus id 100 when the
        // target id ends in "_eGroup". Any other type adds nothing and skips the refresh. Each
        // call appends, so a second call lists every entry again.
        if (sessionType == IMConstant.CONVERSATION_TYPE_PRIVATE){
            AddMoreFuncBean bean = new AddMoreFuncBean();
            bean.functionId = 1;
            bean.imageResId = R.drawable.photo_olbum;
            bean.name = "照片";
            mList.add(bean);

            bean = new AddMoreFuncBean();
            bean.functionId = 2;
            bean.imageResId = R.drawable.cmera_icon;
            bean.name = "拍摄";
            mList.add(bean);

            bean = new AddMoreFuncBean();
            bean.functionId = 3;
            bean.imageResId = R.drawable.voice_icon;
            bean.name = "语音通话";
            mList.add(bean);

            bean = new AddMoreFuncBean();
            bean.functionId = 4;
            bean.imageResId = R.drawable.video_icon;
            bean.name = "视频通话";
            mList.add(bean);

            // mAdapter is assigned only in onFinishInflate, so initData must run after that
            // callback.
            mAdapter.notifyDataSetChanged();
        }
        else if (sessionType == IMConstant.CONVERSATION_TYPE_GROUP){
            AddMoreFuncBean bean = new AddMoreFuncBean();
            bean.functionId = 1;
            bean.imageResId = R.drawable.photo_olbum;
            bean.name = "照片";
            mList.add(bean);

            bean = new AddMoreFuncBean();
            bean.functionId = 2;
            bean.imageResId = R.drawable.cmera_icon;
            bean.name = "拍摄";
            mList.add(bean);

            // isEmpty guards endsWith, so a null or empty targetId just omits the end entry. For
            // example, "abc_eGroup" adds it and "abc" does not.
            if (!TextUtils.isEmpty(targetId) && targetId.endsWith("_eGroup")){
                bean = new AddMoreFuncBean();
                bean.functionId = 100;
                bean.imageResId = R.drawable.im_end_icon;
                bean.name = "结束会话";
                mList.add(bean);
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
        mAdapter = new AddMoreFuncAdapter(mContext,mList);
        mRecyclerView.setAdapter(mAdapter);

        // The outer listener is read at tap time, so one set after inflation still receives taps.
        mAdapter.setOnAddMoreFuncListener(new AddMoreFuncAdapter.OnAddMoreFuncListener() {
            @Override
            public void onItemClick(AddMoreFuncBean bean) {
                if (mOnAddListener != null){
                    mOnAddListener.onItemClick(bean);
                }
            }
        });
    }

    /**
     * The bean's functionId tells which entry was tapped: 1 to 4, or 100, as assigned in initData.
     */
    public interface OnAddListener{
        void onItemClick(AddMoreFuncBean bean);
    }
}
