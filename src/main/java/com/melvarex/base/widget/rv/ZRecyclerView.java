/*
 * RecyclerView that turns touches and scrolling into callbacks on one ZTouchListener. The
 * callbacks cover item taps and long presses, drags and swipes through ItemTouchHelper,
 * pull-to-refresh from a parent SwipeRefreshLayout, and load-more at the bottom. The view
 * registers itself as its own item touch listener and feeds each event to a gesture detector
 * created in onFinishInflate. The isCanDrag and isCanSwipe flags are read by ZItemTouchCallback,
 * which acts only after setItemTouchHelper() is called.
 */
package com.melvarex.base.widget.rv;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ZRecyclerView extends RecyclerView implements RecyclerView.OnItemTouchListener {
    /**
     * 是否可以被拖拽
     */
    private boolean isCanDrag = true;
    /**
     * 是否可以被侧拉
     */
    private boolean isCanSwipe = false;
    private GestureDetectorCompat mGestureDetectorCompat;
    private ZTouchListener mZTouchListener;
    private ItemTouchHelper mItemTouchHelper;

    public ZRecyclerView(Context context) {
        this(context, null);
    }

    public ZRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // onFinishInflate runs only when the view is inflated from layout XML. A ZRecyclerView
        // built in code gets no gesture detector, item touch listener or scroll listener, and the
        // null checks in the touch handlers then make them do nothing.
        super.onFinishInflate();
        setVerticalScrollBarEnabled(true);
        mGestureDetectorCompat = new GestureDetectorCompat(getContext(), new ZGestureListener());
        addOnItemTouchListener(this);
        addOnScrollListener(new ZScrollListener());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //使用swiperefreshlayout下拉刷新的设置,自由选择是否使用
        if (getParent() instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) getParent()).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (mZTouchListener != null) {
                        mZTouchListener.pullToRefresh(ZRecyclerView.this);
                    }
                }
            });
        }
    }

    public void setZTouchListener(ZTouchListener zTouchListener) {
        this.mZTouchListener = zTouchListener;
    }

    public void setCanDrag(boolean canDrag) {
        isCanDrag = canDrag;
    }

    public void setCanSwipe(boolean canSwipe) {
        isCanSwipe = canSwipe;
    }

    /**
     * Part of OnItemTouchListener. Requests from children to stop interception are ignored, since
     * this listener never intercepts.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * ItemTouchHelper.Callback 默认的实现,如果有特别需求可以采用 setItemTouchHelper(android.support.v7.widget.helper.ItemTouchHelper)下的方法
     */
    public void setItemTouchHelper() {
        // ZItemTouchCallback reads isCanDrag and isCanSwipe when each gesture starts, so the
        // setters take effect without reattaching.
        mItemTouchHelper = new ItemTouchHelper(new ZItemTouchCallback());
        mItemTouchHelper.attachToRecyclerView(this);
    }


    /**
     * Attaches a caller-built helper, which is not stored in mItemTouchHelper.
     */
    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        itemTouchHelper.attachToRecyclerView(this);
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mGestureDetectorCompat != null) {
            mGestureDetectorCompat.onTouchEvent(e);
        }
        // The gesture detector only observes, and returning false never claims the event, so
        // scrolling and child clicks still work.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only reached after this listener intercepts, which onInterceptTouchEvent never does.
        if (mGestureDetectorCompat != null) {
            mGestureDetectorCompat.onTouchEvent(e);
        }
    }

    //滚动到了底部了
    private boolean isSlideToBottom() {
        // True when the visible extent plus the scrolled offset reaches the total range, e.g.
        // range 2000, extent 800 and offset 1200 give 2000 >= 2000.
        return computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange();
    }

    public class ZItemTouchCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Both stay 0 for any other layout manager, such as a staggered grid, so its items can
            // be neither dragged nor swiped.
            int dragFlag = 0;
            int swipeFlag = 0;
            //说明为LinearLayoutManager
            if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager)) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                int orientation = llm.getOrientation();
                // Drag follows the scroll axis and swipe runs across it, e.g. a vertical list
                // reorders up and down and dismisses left or right.
                switch (orientation) {
                    case OrientationHelper.HORIZONTAL:
                        dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                        swipeFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                        break;
                    case OrientationHelper.VERTICAL:
                        dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                        swipeFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                        break;
                }

            } else if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager glm = (GridLayoutManager) layoutManager;
                int orientation = glm.getOrientation();
                int spanCount = glm.getSpanCount();
                // A single-span grid lays out like a list and gets the same flags.
                if (spanCount == 1) {
                    switch (orientation) {
                        case OrientationHelper.HORIZONTAL:
                            dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                            swipeFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                            break;
                        case OrientationHelper.VERTICAL:
                            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                            swipeFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                            break;
                    }
                } else {
                    // Grids with more than one span can drag in all four directions and have no
                    // swipe directions.
                    dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                }

            }
            return makeMovementFlags(dragFlag, swipeFlag);
        }


        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            if (mZTouchListener != null && isCanDrag) {
                mZTouchListener.onMoved(recyclerView, viewHolder, target);
            }
            // Returning false tells ItemTouchHelper the move was not applied, so the listener must
            // reorder the data and notify the adapter itself.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            if (mZTouchListener != null && isCanSwipe) {
                mZTouchListener.onSwiped(viewHolder, direction);
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return isCanDrag;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return isCanSwipe;
        }

    }


    public class ZGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mZTouchListener != null) {
                // Maps the tap point to the child under it, and taps on empty space report
                // nothing.
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    ViewHolder vh = findContainingViewHolder(child);
                    mZTouchListener.onItemClick(vh);
                }
            }
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (mZTouchListener != null) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    ViewHolder vh = findContainingViewHolder(child);
                    mZTouchListener.onItemLongClick(vh);
                }
            }
            super.onLongPress(e);
        }
    }

    public class ZScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (mZTouchListener == null)
                return;
            //上拉加载
            if (dy > 0 && isSlideToBottom()) {
                mZTouchListener.loadMore();
            }

        }

    }

    public static class ZTouchAdapter implements ZTouchListener {

        @Override
        public void onItemClick(ViewHolder vh) {

        }

        @Override
        public void onItemLongClick(ViewHolder vh) {

        }

        @Override
        public void onMoved(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {

        }

        @Override
        public void onSwiped(ViewHolder vh, int direction) {

        }

        @Override
        public void pullToRefresh(RecyclerView recyclerView) {

        }

        @Override
        public void loadMore() {

        }


    }

    /**
     * Set through setZTouchListener. While it is null, every callback is skipped.
     */
    public interface ZTouchListener {
        void onItemClick(ViewHolder vh);

        void onItemLongClick(ViewHolder vh);

        void onMoved(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target);

        /**
         * direction is one of the ItemTouchHelper flags allowed by getMovementFlags.
         */
        void onSwiped(ViewHolder vh, int direction);

        void pullToRefresh(RecyclerView recyclerView);

        void loadMore();

    }


}
