/*
 * Wraps a RecyclerView with a progress layout and an empty/error layout inside one frame, and
 * switches which of the three is visible. setAdapter registers a data observer, so each change to
 * the adapter re-checks the item count and switches between the empty view and the list. Touches
 * on the list feed a gesture detector that turns taps and long presses into item positions, and
 * downward scrolls that reach the bottom call onLoadMore. These events, and a tap on the empty
 * layout to reload, all go to the single OnListener. Views are looked up in onFinishInflate, which
 * must run before the other methods are used.
 */
package com.melvarex.base.widget.rv;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvarex.base.R;
import com.melvarex.base.utils.LogUtils;

import java.util.List;

/**
 * 封装之后的recycler View
 * 具备以下几个功能：
 * 1 自定义不同状态下的View
 * 2 对适配器的快捷封装
 * 3 对空数据视图的追踪
 * 4 更好的切换视图
 * 5 自定义数据加载的回调
 */
public class ARecyclerView extends FrameLayout {
    private GestureDetectorCompat mGestureDetectorCompat;
    private RecyclerView mRecyclerView;
    private OnListener mOnListener;
    private FrameLayout mProgressLayout;
    private TextView mEmptyTextView;
    private FrameLayout mEmptyLayout;

    public interface OnListener {
        void onAgainLoad();

        /**
         * recycler view 滑动到底部监听
         */
        void onLoadMore();

        void onItemClick(int position);

        void onItemLongClick(int postion);
    }

    /**
     * A no-op OnListener, so callers can override only the callbacks they need.
     */
    public static class OnAdapter implements OnListener {

        @Override
        public void onAgainLoad() {

        }

        @Override
        public void onLoadMore() {

        }

        @Override
        public void onItemClick(int position) {

        }

        @Override
        public void onItemLongClick(int postion) {

        }
    }

    /**
     * 数据发生变化时候监听
     */
    final private RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            checkIfEmpty();
        }

        // Inserting at least one item can only make the list non-empty, so the data view is shown
        // without counting items.
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            if (itemCount > 0) {
                showDataView();
            } else {
                checkIfEmpty();
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            // A move never changes the item count, so this only refreshes the view, and it is
            // skipped for an empty move.
            if (itemCount != 0) {
                checkIfEmpty();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            checkIfEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            checkIfEmpty();
        }
    };

    public ARecyclerView(Context context) {
        this(context, null);
    }

    public ARecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ARecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout's children into this frame. The child views are looked up later, in
        // onFinishInflate.
        inflate(context, R.layout.arecyclerview, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //初始化手势
        mGestureDetectorCompat = new GestureDetectorCompat(getContext(), new MyGestureListener());
        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        mRecyclerView.setFocusable(false);
        mProgressLayout = (FrameLayout) findViewById(R.id.fl_progress);
        mEmptyTextView = (TextView) findViewById(R.id.tv_empty);
        mEmptyLayout = (FrameLayout) findViewById(R.id.fl_empty);
        //重新加载
        mEmptyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnListener != null) {
                    mOnListener.onAgainLoad();
                }
            }
        });
        initRecyclerView();
    }

    /**
     * 设置监听
     *
     * @param onListener listener
     */
    public void setOnListener(OnListener onListener) {
        mOnListener = onListener;
    }

    /**
     * 设置进度布局
     *
     * @param progressView progressView
     */
    public void setProgressView(View progressView) {
        // Replaces any progress view set earlier, so only the one passed in is kept.
        if (progressView == null) {
            throw new IllegalArgumentException("view is null");
        } else {
            mProgressLayout.removeAllViews();
            mProgressLayout.addView(progressView);
        }
    }

    /**
     * 显示进度布局
     */
    public void showProgress() {
        hideAll();
        mProgressLayout.setVisibility(VISIBLE);
    }

    /**
     * 显示空数据视图
     */
    public void showEmptyView() {
        hideAll();
        mEmptyLayout.setVisibility(VISIBLE);
    }

    /**
     * 请求出错的情况(正常请求 但是返回错误异常等等)
     *
     * @param tip 提示信息
     */
    public void showError(String tip, List subAllDatas) {
        // The tip is shown in the empty layout, and a null tip appears as the text null. The
        // caller's list is cleared and the adapter notified only when an adapter is set. That
        // notification reaches mDataObserver, whose onChanged runs checkIfEmpty again and, for an
        // adapter backed by that list, keeps the empty view showing. The tip stays until the next
        // showError, because no other method changes that text.
        hideAll();
        mEmptyLayout.setVisibility(VISIBLE);
        mEmptyTextView.setText(tip + "");
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter != null) {
            subAllDatas.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示数据视图
     */
    public void showDataView() {
        hideAll();
        mRecyclerView.setVisibility(VISIBLE);
    }

    /**
     * 隐藏所有布局
     */
    private void hideAll() {
        // Every show method starts here, so that at most one of the three layouts is visible.
        mProgressLayout.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
        mRecyclerView.setVisibility(GONE);
    }

    /**
     * 判断RecyclerView是否为空，同时切换视图
     */
    public void checkIfEmpty() {
        // Does nothing before onFinishInflate or until an adapter is set. An item count of zero
        // shows the empty layout, and any other count shows the list.
        if (mEmptyLayout != null && mRecyclerView.getAdapter() != null) {
            final boolean emptyViewVisible = mRecyclerView.getAdapter().getItemCount() == 0;
            if (emptyViewVisible) {
                showEmptyView();
            } else {
                showDataView();
            }
        }
    }

    /*******************************************RecycleView封装**************************************************************/
    /**
     * 设置layoutManager
     *
     * @param layoutManager layout manager
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null) {
            throw new IllegalArgumentException("layoutManager is null");
        } else {
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * 设置Adapter
     *
     * @param adapter adapter
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter == null) {
            throw new IllegalArgumentException("adapter is null");
        } else {
            // Moves the observer from the old adapter to the new one, so changes in a replaced
            // adapter no longer switch views and one adapter never gets the same observer twice.
            // checkIfEmpty then sets the first view from the new adapter's count.
            if (mRecyclerView.getAdapter() != null) {
                mRecyclerView.getAdapter().unregisterAdapterDataObserver(mDataObserver);
            }
            adapter.registerAdapterDataObserver(mDataObserver);
            mRecyclerView.setAdapter(adapter);
            checkIfEmpty();
        }
    }

    public void smoothScrollToPosition(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    /**
     * 初始化RecycleView的监听
     */
    private void initRecyclerView() {
        //手势
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // The detector sees every event. Returning false leaves scrolling and child clicks
                // to the RecyclerView itself.
                if (mGestureDetectorCompat != null) {
                    mGestureDetectorCompat.onTouchEvent(e);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                if (mGestureDetectorCompat != null) {
                    mGestureDetectorCompat.onTouchEvent(e);
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Without a listener, each scroll event is only logged.
                if (mOnListener == null) {
                    LogUtils.logInfo("recyclerView没有设置数据监听..");
                    return;
                }
                //向下滑动并到达底部时加载更多
                if (dy > 0) {
                    if (isSlideToBottom()) {
                        mOnListener.onLoadMore();
                    }
                }
            }
        });
    }

    //判断是否当前滚动到底部的关键函数
    private boolean isSlideToBottom() {
        // The visible height plus the scrolled distance reaching the total content height means
        // the end of the content is on screen. For example, range 2000, extent 800 and offset 1200
        // give 2000 >= 2000, which is true.
        return mRecyclerView.computeVerticalScrollExtent() + mRecyclerView.computeVerticalScrollOffset() >=
                mRecyclerView.computeVerticalScrollRange();
    }

    /**************************************手势*******************************************************/
    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        //长按会回调
        @Override
        public void onLongPress(MotionEvent e) {
            if (mOnListener != null) {
                // The event coordinates belong to the RecyclerView, so they locate the child under
                // the finger. A press on empty space finds no child and reports nothing.
                final View view = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                if (view != null) {
                    //当前长按的条目
                    RecyclerView.ViewHolder vh = mRecyclerView.findContainingViewHolder(view);
                    // The layout position is where the item is drawn now, which can differ from
                    // its adapter position while updates are pending.
                    int position = vh.getLayoutPosition();
                    mOnListener.onItemLongClick(position);
                }
            }

            super.onLongPress(e);
        }

        //单击回调
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // GestureDetector calls onSingleTapUp only for a tap that did not become a long press,
            // so one touch reports either a click or a long click, never both.
            if (mOnListener != null) {
                final View view = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                if (view != null) {
                    RecyclerView.ViewHolder vh = mRecyclerView.findContainingViewHolder(view);
                    int position = vh.getLayoutPosition();
                    mOnListener.onItemClick(position);
                }
            }

            return super.onSingleTapUp(e);
        }
    }
}
