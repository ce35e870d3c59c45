/*
 * Loads doctor or hospital comments from the API ten at a time into a list with pull-to-refresh,
 * load-more and a floating button that opens CommentActivity, and plays row videos through the
 * shared VideoPlayerManager. Intent extras choose type 1, which needs a doctor id, or type 2,
 * which reads the hospital from the cache. refresh stops playback and restarts at page 1, loadMore
 * increments page, and loadComments replaces the list on page 1 or appends later pages, rolling
 * page back on error. The playback handling matches CommentFragment: list edges feed
 * getVisibleHeight, idle scrolls stop hidden videos, and orientation and lifecycle callbacks swap
 * controls, pause, resume or destroy the player.
 */
package com.obdavia.hospital.patient.ui.comment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.CommentAdapter;
import com.obdavia.hospital.patient.binding.DoctorDetailBinding2;
import com.obdavia.hospital.patient.binding.FabRefreshListBaseBinding;
import com.obdavia.hospital.patient.bean.CommentBean;
import com.obdavia.hospital.patient.bean.CommentWrapperBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.video.DisplayUtils;
import com.obdavia.hospital.patient.video.GestureCover;
import com.obdavia.hospital.patient.video.ReceiverGroupFactory;
import com.obdavia.hospital.patient.video.VideoPlayerManager;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.log.PLog;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;
import com.melvarex.base.widget.rv.ZViewHolder;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseActivity<FabRefreshListBaseBinding> implements OnPlayerEventListener, OnReceiverEventListener {
    /**
     * Filled from mCacheUtils only for type 2; loadComments reads hospital.hospitalId on the
     * hospital path.
     */
    private Hospital hospital;
    /**
     * 1 means doctor comments and 2 hospital comments; extras without "type" give 0, which matches
     * neither the switch nor a loadComments branch, so no request is made.
     */
    private int type=1;
    private String doctorId;
    /**
     * 1-based page number sent to the API; loadMore raises it before a request and a failed
     * request lowers it again.
     */
    private int page=1;
    private List<CommentBean> comments=new ArrayList<>();
    private CommentAdapter adapter;
    /**
     * Cleared when a page returns fewer than ten items and set back to true by refresh; while
     * false, loadMore only shows a toast.
     */
    private boolean hasMore=true;

    private boolean landscape;
    private ReceiverGroup player;
    private int listTop;
    private int listBottom;
    /**
     * Reset to false in onResume; onPause pauses the player only while this is false.
     */
    private boolean keepPlaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this window is visible, so video playback is not cut off
        // by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.
                FLAG_KEEP_SCREEN_ON);

        mBinding.titleBar.setOnTitleBarListener(this);
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            type = extras.getInt("type");
            String title = extras.getString("title");
            if (!TextUtils.isEmpty(title)) {
                mBinding.titleBar.setTitle(title);
            }
            switch (type){
                case 1:
                    // The "docotrId" key must match the spelling used by whoever starts this
                    // screen and by the floating button's bundle below.
                    doctorId = extras.getString("docotrId");
                    break;
                case 2:
                    hospital = mCacheUtils.getModel(Hospital.class);
                    break;
            }
        }

        // finishLayout is called when a doctor list has no id, but onCreate keeps running
        // afterwards, including the refresh at the end.
        if(type==1&&TextUtils.isEmpty(doctorId)){
            finishLayout();
        }

        // Opens CommentActivity through goNeedLogin; the doctor case also passes the id, and every
        // other type is sent as type 2.
        mBinding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type==1){
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",1);
                    bundle.putString("docotrId",doctorId);
                    goNeedLogin(CommentActivity.class,bundle);
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",2);
                    goNeedLogin(CommentActivity.class,bundle);
                }

            }
        });

        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

        });

        // The casts pick an addListener overload, since this activity implements both listener
        // interfaces.
        VideoPlayerManager.getInstance().addListener((OnReceiverEventListener) this);
        VideoPlayerManager.getInstance().addListener((OnPlayerEventListener) this);

        player = ReceiverGroupFactory.getInstance().getReceiverGroup(this);
        player.getGroupValue().putBoolean("network_resource", true);

        adapter=new CommentAdapter(this,comments);
        adapter.setListener(new CommentAdapter.CommentItemListener() {

        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                refresh();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Every request turns the spinner on in subscribe and off in next or error, so
                // this check also stops a second page request while one is still running.
                if(mBinding.swipeRefresh.isRefreshing()){
                    return;
                }
                if(hasMore){
                    // The page is advanced before the request; error() undoes it, so a failed page
                    // is asked for again on the next load-more.
                    page++;
                    loadComments();
                }else{
                    toast("暂无更多数据");
                }

            }
        });

        //记录bottom
        listBottom = DisplayUtils.getScreenHeight(mBinding.recyclerView.getContext());

        // The list's screen top is read once after the first layout, because getLocationOnScreen
        // is not meaningful before layout.
        mBinding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                mBinding.recyclerView.getLocationOnScreen(location);
                listTop = location[1];
                mBinding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Runs only when scrolling settles; a playing row with no visible height is
                    // stopped, notifyItemChanged is called with the old position, and the position
                    // is then cleared.
                    if (getVisibleHeight(adapter.getPlayingPosition()) <= 0) {
                        PLog.d("ListPlayLogic", "onScrollStateChanged stop");
                        VideoPlayerManager.getInstance().stop();
                        adapter.notifyItemChanged(adapter.getPlayingPosition());
                        adapter.setPlayingPosition(-1);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });

        // The first page loads only after the adapter, listeners and player group are ready,
        // because refresh uses the adapter and the player.
        refresh();
    }

    /**
     * Height in pixels of the row's video container that is visible between listTop and
     * listBottom, or 0 when the row has no view holder. Example with listTop 150 and listBottom
     * 1920: a container at y 50 with height 400 gives 400 + (50 - 150) = 300, and one at y 1800
     * with height 400 ends at 2200, so it gives 1920 - 1800 = 120.
     */
    private int getVisibleHeight(int item) {
        DoctorDetailBinding2 viewBinding = getItemBinding(item);
        if (viewBinding == null)
            return 0;

        int[] location = new int[2];
        viewBinding.layoutContainer.getLocationOnScreen(location);
        int h = viewBinding.layoutContainer.getHeight();

        if (location[1] <= listTop) {
            h += (location[1] - listTop);
        } else {
            int itemBottom = location[1] + h;
            if (itemBottom >= listBottom) {
                h = listBottom - location[1];
            }
        }
        return h;
    }

    /**
     * Playback is stopped and the playing position cleared before the reload, because a page-1
     * response clears the list and reuses row positions.
     */
    private void refresh() {
        VideoPlayerManager.getInstance().stop();
        adapter.setPlayingPosition(-1);
        page = 1;
        hasMore = true;
        loadComments();
    }

    /**
     * Requests page `page` with a page size of 10; a type other than 1 or 2 sends nothing.
     */
    private void loadComments() {
        if(type==1){
            mApi.listEvaluateForDoctor(doctorId, page, 10)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<CommentWrapperBean>() {
                        @Override
                        public void subscribe(Disposable d) {
                            // The subscription is collected in mCompositeDisposable, and the
                            // spinner is shown here for load-more requests as well as refreshes.
                            mCompositeDisposable.add(d);
                            mBinding.swipeRefresh.setRefreshing(true);
                        }

                        @Override
                        public void next(CommentWrapperBean commentWrapper) {
                            mBinding.swipeRefresh.setRefreshing(false);
                            // The title shows the total count from the response, not the number of
                            // rows loaded so far.
                            mBinding.titleBar.setTitle("评论("+commentWrapper.evaluateDoctorCount+")");
                            ArrayList<CommentBean> beans = commentWrapper.listEvaluateForDoctor==null?new ArrayList<CommentBean>():commentWrapper.listEvaluateForDoctor;
                            // A short page ends paging. Example: 25 comments come back as 10, 10
                            // and 5, and the third page clears hasMore; with exactly 20, a third
                            // request returns 0 items, clears hasMore and adds nothing.
                            if(beans.size()<10){
                                hasMore=false;
                            }
                            // Page 1 replaces the list and later pages append, so a refresh never
                            // mixes old rows with new ones.
                            if (page == 1) {
                                comments.clear();
                            }
                            comments.addAll(beans);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void error(String msg) {
                            // Rolls back the increment made by loadMore; page 1 is never lowered,
                            // so a failed refresh retries page 1.
                            if (page > 1) {
                                page--;
                            }
                            mBinding.swipeRefresh.setRefreshing(false);
                            toast(msg);
                        }
                    });
        }else if(type==2){
            mApi.listEvaluateForHospital(hospital.hospitalId, page, 10)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<CommentWrapperBean>() {
                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            mBinding.swipeRefresh.setRefreshing(true);
                        }

                        @Override
                        public void next(CommentWrapperBean commentWrapper) {
                            // Same handling as the doctor branch, but using the hospital count and
                            // list fields of the response.
                            mBinding.titleBar.setTitle("评论("+commentWrapper.evaluateHospitalCount+")");
                            mBinding.swipeRefresh.setRefreshing(false);
                            ArrayList<CommentBean> beans = commentWrapper.listEvaluateForHospital==null?new ArrayList<CommentBean>():commentWrapper.listEvaluateForHospital;
                            if (beans.size() < 10) {
                                hasMore = false;
                            }
                            if (page == 1) {
                                comments.clear();
                            }
                            comments.addAll(beans);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void error(String msg) {
                            if (page > 1) {
                                page--;
                            }
                            mBinding.swipeRefresh.setRefreshing(false);
                            toast(msg);
                        }
                    });
        }

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        // The requested orientation is the opposite of the current landscape flag, which flips the
        // screen whichever way it is facing.
        if (eventCode == ReceiverGroupFactory.EVENT_TOGGLE_SCREEN) {
            setRequestedOrientation(landscape ?
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (eventCode == ReceiverGroupFactory.EVENT_BACK) {
            // Routing the player's back event through onBackPressed means landscape returns to
            // portrait first instead of closing the screen.
            onBackPressed();
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE) {
            VideoPlayerManager.getInstance().stop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // landscape is updated before the controls are switched, because onResume and
        // onBackPressed read it later.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showLandscapeControls();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showPortraitControls();
        }
        player.getGroupValue().putBoolean("isLandscape", landscape);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only returns to portrait, so the EVENT_BACK receiver event also rotates
        // first instead of leaving.
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
    }

    private void showLandscapeControls() {
        player.addReceiver("gesture_cover", new GestureCover(this));
        player.getGroupValue().putBoolean("controller_top_enable", true);
        // The player view moves into listPlayContainer only while something is playing; otherwise
        // only the gesture cover and top-controller flag change.
        if (VideoPlayerManager.getInstance().isPlaying()) {
            VideoPlayerManager.getInstance().attachContainer(mBinding.listPlayContainer, null);
        }
    }

    private void showPortraitControls() {
        if (adapter != null) {
            player.removeReceiver("gesture_cover");
            player.getGroupValue().putBoolean("controller_top_enable", false);
            // Hands the video back to the playing row's binding; getItemBinding returns null if
            // that row is not laid out.
            adapter.releaseVideo(getItemBinding(adapter.getPlayingPosition()));
        }
    }

    /**
     * Returns null when no ZViewHolder sits at that layout position; the cast assumes each
     * ZViewHolder here holds a DoctorDetailBinding2.
     */
    private DoctorDetailBinding2 getItemBinding(int item) {
        RecyclerView.ViewHolder viewHolder = mBinding.recyclerView.findViewHolderForLayoutPosition(item);
        if (viewHolder != null && viewHolder instanceof ZViewHolder) {
            return (DoctorDetailBinding2) ((ZViewHolder) viewHolder).binding;
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        keepPlaying = false;
        // Controls are cleared first so the branch below re-adds the gesture cover only in
        // landscape, and the shared manager is pointed back at this screen's receiver group.
        player.removeReceiver("gesture_cover");
        player.getGroupValue().putBoolean("controller_top_enable", false);
        VideoPlayerManager.getInstance().setReceiverGroup(player);
        if (landscape) {
            showLandscapeControls();
        } else {
            showPortraitControls();
        }
        // Playback resumes unless the manager reports state 6.
        if (VideoPlayerManager.getInstance().getState() != 6) {
            VideoPlayerManager.getInstance().resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!keepPlaying) {
            VideoPlayerManager.getInstance().pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.getInstance().removeListener((OnReceiverEventListener) this);
        VideoPlayerManager.getInstance().removeListener((OnPlayerEventListener) this);
        // Destroys the singleton player manager, so any other screen using it must set it up
        // again.
        VideoPlayerManager.getInstance().destroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_comment_list;
    }
}
