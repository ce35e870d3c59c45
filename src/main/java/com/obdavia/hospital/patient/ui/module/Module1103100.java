/*
 * Shows hospital and doctor reviews in one list with two tabs, where entries may carry videos
 * played through the shared VideoPlayerManager singleton. setDatas fills two stored lists and
 * copies the chosen one into mCommentBeanList, the list the adapter draws; tab clicks swap that
 * copy. Every change of shown content first stops playback and resets the adapter's playing
 * position to -1, and the scroll listener does the same once the playing row has left the screen.
 * The host forwards onResume, onPause and onDestroy, which reattach the receiver group, pause, and
 * unregister the listeners before destroying the player.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.CommentAdapter;
import com.obdavia.hospital.patient.binding.DoctorDetailBinding2;
import com.obdavia.hospital.patient.bean.CommentBean;
import com.obdavia.hospital.patient.bean.CommentWrapperBean;
import com.obdavia.hospital.patient.video.DisplayUtils;
import com.obdavia.hospital.patient.video.ReceiverGroupFactory;
import com.obdavia.hospital.patient.video.VideoPlayerManager;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.melvarex.base.widget.rv.ZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Module1103100 extends ModuleView implements OnPlayerEventListener, OnReceiverEventListener {
    /**
     * Tab identifiers held in mCommentType.
     */
    public final static int COMMENT_HOSPITAL = 1;
    public final static int COMMENT_DOCTOR = 2;

    private TextView hospitalTab;//医院选项卡
    private TextView doctorTab;//医生选项卡
    private RecyclerView commentRecyclerView;
    private CommentAdapter mCommentAdapter;
    /**
     * The list the adapter draws. It always holds a copy of one of the two lists below and is
     * refilled in place, because the adapter keeps this instance.
     */
    private List<CommentBean> mCommentBeanList;
    private List<CommentBean> mDoctorCommentList;
    private List<CommentBean> mHospitalCommentList;
    private int mCommentType = 1;//1 表示显示 医院得评价  2 表示医生的评价
    private LinearLayout mLayout;


    public Module1103100(Context context) {
        super(context);
    }

    @Override
    public void setModuleHeight(int height) {

    }

    @Override
    public View getContentView() {
        mCommentBeanList = new ArrayList<>();
        mDoctorCommentList = new ArrayList<>();
        mHospitalCommentList = new ArrayList<>();

        View view = mInflater.inflate(R.layout.module1103100, null);
        mLayout = (LinearLayout) view.findViewById(R.id.ll);
        hospitalTab = (TextView) view.findViewById(R.id.tv1);
        doctorTab = (TextView) view.findViewById(R.id.tv2);
        commentRecyclerView = (RecyclerView) view.findViewById(R.id.rv_comment);
        commentRecyclerView.setFocusable(false);
        hospitalTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab already shown does nothing, so any video keeps playing.
                if (mCommentType == COMMENT_HOSPITAL) {
                    return;
                }

                // The player is stopped and the playing row is redrawn while its index is still
                // known; -1 then marks that nothing plays.
                VideoPlayerManager.getInstance().stop();
                mCommentAdapter.notifyItemChanged(mCommentAdapter.getPlayingPosition());
                mCommentAdapter.setPlayingPosition(-1);

                mCommentType = COMMENT_HOSPITAL;
                hospitalTab.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                doctorTab.setTextColor(mContext.getResources().getColor(R.color.colorSubTitleText));

                // Copies the hospital reviews into the shown list; the stored lists themselves are
                // untouched.
                mCommentBeanList.clear();
                mCommentBeanList.addAll(mHospitalCommentList);
                mCommentAdapter.notifyDataSetChanged();
            }
        });

        doctorTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the hospital tab: a no-op when doctors are already shown, otherwise it
                // stops playback, recolours the tabs and shows the doctor list.
                if (mCommentType == COMMENT_DOCTOR) {
                    return;
                }

                VideoPlayerManager.getInstance().stop();
                mCommentAdapter.notifyItemChanged(mCommentAdapter.getPlayingPosition());
                mCommentAdapter.setPlayingPosition(-1);

                mCommentType = COMMENT_DOCTOR;
                doctorTab.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                hospitalTab.setTextColor(mContext.getResources().getColor(R.color.colorSubTitleText));

                mCommentBeanList.clear();
                mCommentBeanList.addAll(mDoctorCommentList);
                mCommentAdapter.notifyDataSetChanged();
            }
        });


        // Registers this module for player and receiver events on the singleton; onDestroy removes
        // both registrations.
        VideoPlayerManager.getInstance().addPlayerEventListener(this);
        //添加接受监听
        VideoPlayerManager.getInstance().addReceiverEventListener(this);
        //创建播放器需要的接收器组
        mReceiverGroup = ReceiverGroupFactory.getInstance().createReceiverGroup(mContext);
        // Flags in the group value that the media comes from the network.
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);

        mCommentAdapter = new CommentAdapter(mContext, mCommentBeanList);
        // No callback is overridden here.
        mCommentAdapter.setListener(new CommentAdapter.CommentItemListener() {
        });

        commentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        commentRecyclerView.setAdapter(mCommentAdapter);
        // 取得屏幕高度
        mScreenH = DisplayUtils.getScreenHeight(commentRecyclerView.getContext());
        // Records the list's top edge on screen once, after the first layout. The listener removes
        // itself, so later layouts don't rewrite the value that getItemVisibleRectHeight measures
        // against.
        commentRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 算出垂直列表view在屏幕中的坐标位置
                int[] location = new int[2];
                commentRecyclerView.getLocationOnScreen(location);
                mVerticalRecyclerStart = location[1];
                commentRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        commentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked only when scrolling settles. If the playing row shows no height, it is
                // stopped and the position is reset. When nothing plays (position -1), no holder
                // is found, the height is 0, and the same reset runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int visibleRectHeight = getItemVisibleRectHeight(mCommentAdapter.getPlayingPosition());
                    if (visibleRectHeight <= 0) {
                        com.kk.taurus.playerbase.log.PLog.d("ListPlayLogic", "onScrollStateChanged stop");
                        VideoPlayerManager.getInstance().stop();
                        mCommentAdapter.notifyItemChanged(mCommentAdapter.getPlayingPosition());
                        mCommentAdapter.setPlayingPosition(-1);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        return view;
    }

    /**
     * Top of the list on screen, set by the one-shot layout listener; it stays 0 until then.
     */
    private int mVerticalRecyclerStart;
    /**
     * Full screen height, used as the lower edge in visibility checks.
     */
    private int mScreenH;

    /**
     * Used by onResume when not in landscape. It strips the gesture cover, disables the top
     * controller bar and has the adapter release the playing row's video; the binding passed may
     * be null when that row is off screen.
     */
    private void attachList() {
        if (mCommentAdapter != null) {
            mReceiverGroup.removeReceiver("gesture_cover");
            mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
            mCommentAdapter.releaseVideo(getbinding(mCommentAdapter.getPlayingPosition()));
        }
    }

    /**
     * Returns the binding of the row at this layout position, or null when no holder is attached
     * there or the holder is not a ZViewHolder.
     */
    private DoctorDetailBinding2 getbinding(int position) {
        DoctorDetailBinding2 mBinding = null;
        RecyclerView.ViewHolder viewHolder = commentRecyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder != null && viewHolder instanceof ZViewHolder) {
            mBinding = (DoctorDetailBinding2) ((ZViewHolder) viewHolder).binding;
        }
        return mBinding;
    }

    /**
     * toDetail decides whether onPause pauses; isLandScape picks the full-screen or list attach in
     * onResume.
     */
    private boolean toDetail;
    private ReceiverGroup mReceiverGroup;
    private boolean isLandScape;

    /**
     * 获取条目可见高度
     */
    private int getItemVisibleRectHeight(int position) {
        DoctorDetailBinding2 mViewHolder = getbinding(position);
        // No attached holder counts as 0 visible pixels.
        if (mViewHolder == null) {
            return 0;
        }
        // Starts from the full height and trims whichever edge sticks out. Example: list top 200,
        // row top 100 and height 300 give 300 + (100 - 200) = 200. Row top 1800, height 300 and
        // screen 1920 give 1920 - 1800 = 120. A row wholly above the list, for example at top
        // -200, gives -100, which the scroll listener treats as gone.
        int visibleRectHeight = 0;
        int[] location = new int[2];
        mViewHolder.layoutContainer.getLocationOnScreen(location);
        int itemHeight = mViewHolder.layoutContainer.getHeight();
        visibleRectHeight = itemHeight;
        if (location[1] <= mVerticalRecyclerStart) {
            visibleRectHeight += location[1] - mVerticalRecyclerStart;
        } else if (location[1] + itemHeight >= mScreenH) {
            visibleRectHeight = mScreenH - location[1];
        }
        return visibleRectHeight;
    }

    /**
     * Does not switch to full screen; it only shows a toast.
     */
    private void attachFullScreen() {
        Toast.makeText(mContext, "不支持全屏", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected boolean isCanGo() {
        return false;
    }

    /**
     * Stops playback first even when bean is null, so a null bean leaves the shown reviews in
     * place with no video running. Otherwise the hospital tab is selected and both stored lists
     * are rebuilt from the bean, with null lists treated as empty.
     */
    public void setDatas(CommentWrapperBean bean) {
        VideoPlayerManager.getInstance().stop();
        mCommentAdapter.setPlayingPosition(-1);

        if (bean != null) {
            mCommentType = COMMENT_HOSPITAL;
            hospitalTab.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            doctorTab.setTextColor(mContext.getResources().getColor(R.color.colorSubTitleText));

            mCommentBeanList.clear();
            // The tab labels show the bean's count fields, not the sizes of the lists.
            hospitalTab.setText("医疗机构评价(" + bean.evaluateHospitalCount + ")");
            doctorTab.setText("医生评价(" + bean.evaluateDoctorCount + ")");

            mDoctorCommentList.clear();
            mHospitalCommentList.clear();

            List<CommentBean> doctorList = bean.listDoctorEvaluate;//医生的评论
            List<CommentBean> hospitalList = bean.listHospitalEvaluate;//医疗机构的评论

            if (doctorList == null) {
                doctorList = new ArrayList<>();
            }

            if (hospitalList == null) {
                hospitalList = new ArrayList<>();
            }

            // With both lists empty, the visible list is already cleared, the adapter is notified
            // and the module is marked empty.
            if (doctorList.size() + hospitalList.size() == 0) {
                //两个列表都为空
                mCommentAdapter.notifyDataSetChanged();
                notifyIsEmptyModule();
                return;
            }

            mDoctorCommentList.addAll(doctorList);
            mHospitalCommentList.addAll(hospitalList);

            // mCommentType was set to hospital above, so this path shows the hospital reviews.
            if (mCommentType == COMMENT_HOSPITAL) {
                mCommentBeanList.addAll(mHospitalCommentList);
            } else {
                mCommentBeanList.addAll(mDoctorCommentList);
            }

            mCommentAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Resets toDetail, reattaches this module's receiver group to the shared player with the
     * gesture cover removed and the top bar disabled, picks the attach mode, then resumes
     * playback.
     */
    public void onResume() {
        toDetail = false;
        mReceiverGroup.removeReceiver("gesture_cover");
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
        VideoPlayerManager.getInstance().attachReceiverGroup(mReceiverGroup);
        if (isLandScape) {
            attachFullScreen();
        } else {
            attachList();
        }
        VideoPlayerManager.getInstance().resume();
    }

    /**
     * Pauses only when toDetail is false.
     */
    public void onPause() {
        if (!toDetail) {
            VideoPlayerManager.getInstance().pause();
        }
    }

    /**
     * Unregisters both listeners before asking the singleton to destroy its player.
     */
    public void onDestroy() {
        VideoPlayerManager.getInstance().removePlayerEventListener(this);
        VideoPlayerManager.getInstance().removeReceiverEventListener(this);
        VideoPlayerManager.getInstance().destroy();
    }


    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // A finished video is stopped; the adapter's playing position is not reset here.
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                VideoPlayerManager.getInstance().stop();
                break;
        }
    }

    //============[ receiver event ]===============
    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }


}
