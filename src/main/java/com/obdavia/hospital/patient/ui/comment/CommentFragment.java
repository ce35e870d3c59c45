/*
 * Shows the comment list for a doctor or a hospital, taken from a serialized wrapper in the
 * fragment arguments, and ties that list to the shared VideoPlayerManager singleton. onViewCreated
 * fills the list, registers this fragment for player and receiver events, builds a receiver group,
 * and records the list's top and bottom screen edges. The scroll listener passes those edges to
 * getVisibleHeight and stops playback once the playing row has no visible height. Orientation
 * changes and onResume add or remove the gesture cover and the top-controller flag on the receiver
 * group, onPause pauses unless keepPlaying is set, and onDestroy unregisters and destroys the
 * manager.
 */
package com.obdavia.hospital.patient.ui.comment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.CommentAdapter;
import com.obdavia.hospital.patient.binding.DoctorDetailBinding2;
import com.obdavia.hospital.patient.binding.VideoListBaseBinding;
import com.obdavia.hospital.patient.bean.CommentBean;
import com.obdavia.hospital.patient.bean.CommentWrapperBean;
import com.obdavia.hospital.patient.video.DisplayUtils;
import com.obdavia.hospital.patient.video.GestureCover;
import com.obdavia.hospital.patient.video.ReceiverGroupFactory;
import com.obdavia.hospital.patient.video.VideoPlayerManager;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.log.PLog;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.melvarex.base.widget.rv.ZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment<VideoListBaseBinding> implements OnPlayerEventListener, OnReceiverEventListener {

    private CommentAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in onViewCreated before the
     * adapter is built, so recreating the view does not duplicate rows.
     */
    private List<CommentBean> comments = new ArrayList<>();
    /**
     * Receiver group from ReceiverGroupFactory; its group values carry the "network_resource",
     * "isLandscape" and "controller_top_enable" flags, and it holds the "gesture_cover" receiver
     * while in landscape.
     */
    private ReceiverGroup player;
    /**
     * Last orientation seen by onConfigurationChanged; onResume reads it to reapply landscape or
     * portrait controls.
     */
    private boolean landscape;
    /**
     * Reset to false in onResume; onPause pauses playback only while this is false.
     */
    private boolean keepPlaying;
    /**
     * Screen y of the list's top edge, measured once after the first layout; getVisibleHeight
     * clips items against it.
     */
    private int listTop;
    /**
     * Bottom clip edge for getVisibleHeight, taken as the full screen height rather than the
     * list's own bottom.
     */
    private int listBottom;

    /**
     * 1 selects doctor evaluations and any other value selects hospital ones; if arguments exist
     * without "type", Bundle.getInt returns 0 and the hospital list is used.
     */
    private int type = 1;
    private CommentWrapperBean commentWrapper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            commentWrapper = (CommentWrapperBean) arguments.getSerializable("bean");
        }

        comments.clear();
        if (commentWrapper != null) {
            if(type==1){
                // A null list from the wrapper becomes an empty list, so addAll never receives
                // null.
                ArrayList<CommentBean> listDoctorEvaluate = commentWrapper.listDoctorEvaluate==null?new ArrayList<CommentBean>(): commentWrapper.listDoctorEvaluate;
                comments.addAll(listDoctorEvaluate);
            }else {
                ArrayList<CommentBean> listHospitalEvaluate = commentWrapper.listHospitalEvaluate==null?new ArrayList<CommentBean>():commentWrapper.listHospitalEvaluate;
                comments.addAll(listHospitalEvaluate);
            }
        }

        adapter = new CommentAdapter(mActivity, comments);
        adapter.setListener(new CommentAdapter.CommentItemListener() {

        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        // The casts pick an addListener overload; this class implements both listener interfaces,
        // so an uncast this would be ambiguous.
        VideoPlayerManager.getInstance().addListener((OnReceiverEventListener) this);
        VideoPlayerManager.getInstance().addListener((OnPlayerEventListener) this);

        player = ReceiverGroupFactory.getInstance().getReceiverGroup(mActivity);
        player.getGroupValue().putBoolean("network_resource", true);

        //记录bottom
        listBottom = DisplayUtils.getScreenHeight(binding.recyclerView.getContext());

        // Location on screen is only meaningful after layout, so the top edge is read in the first
        // global-layout callback.
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                binding.recyclerView.getLocationOnScreen(location);
                listTop = location[1];
                // Removing the listener keeps listTop at its first measured value instead of
                // re-measuring on every layout pass.
                binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This check runs only when scrolling settles. If the playing item's video area
                // has no visible height, playback stops. notifyItemChanged must run before
                // setPlayingPosition(-1) because it uses the old position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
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

    }

    /**
     * Returns how many pixels of the row's video container lie between listTop and listBottom, or
     * 0 when no view holder exists for that position. Example with listTop 200: a container at y
     * 100 with height 300 gives 300 + (100 - 200) = 200. With listBottom 1000, a container at y
     * 900 with height 300 ends at 1200, so the result is 1000 - 900 = 100. A container at y -400
     * gives -300, which the scroll check treats as hidden.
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

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        // Only the back event is handled, and onBack below does nothing, so other receiver events
        // are ignored here.
        if (eventCode == ReceiverGroupFactory.EVENT_BACK) {
            onBack();
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // When a video reaches its end, playback is stopped instead of left in the completed
        // state.
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE) {
            VideoPlayerManager.getInstance().stop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showLandscapeControls();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showPortraitControls();
        }
        // Receivers read "isLandscape" from the shared group values, so the flag is written after
        // the controls are switched.
        player.getGroupValue().putBoolean("isLandscape", landscape);
    }

    /**
     * Adds the gesture cover, enables the top controller and moves the player view into
     * frameContainer, whether or not a video is playing.
     */
    private void showLandscapeControls() {
        player.addReceiver("gesture_cover", new GestureCover(mActivity));
        player.getGroupValue().putBoolean("controller_top_enable", true);
        VideoPlayerManager.getInstance().attachContainer(binding.frameContainer, null);
    }

    /**
     * The adapter check makes this do nothing if it runs before onViewCreated has built the
     * adapter; otherwise the video is handed back to the playing row's binding.
     */
    private void showPortraitControls() {
        if (adapter != null) {
            player.removeReceiver("gesture_cover");
            player.getGroupValue().putBoolean("controller_top_enable", false);
            adapter.releaseVideo(getItemBinding(adapter.getPlayingPosition()));
        }
    }

    /**
     * Returns the row binding only when a ZViewHolder is laid out at that position, and null for
     * off-screen or missing rows; the cast assumes every ZViewHolder here holds a
     * DoctorDetailBinding2.
     */
    private DoctorDetailBinding2 getItemBinding(int item) {
        RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForLayoutPosition(item);
        if (viewHolder != null && viewHolder instanceof ZViewHolder) {
            return (DoctorDetailBinding2) ((ZViewHolder) viewHolder).binding;
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both controls are cleared first so the branch below re-adds the gesture cover only in
        // landscape, and the manager is pointed back at this screen's receiver group.
        keepPlaying = false;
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
    public void onPause() {
        super.onPause();
        if (!keepPlaying) {
            VideoPlayerManager.getInstance().pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.getInstance().removeListener((OnReceiverEventListener) this);
        VideoPlayerManager.getInstance().removeListener((OnPlayerEventListener) this);
        // Destroys the singleton player manager itself, not only this fragment's listeners.
        VideoPlayerManager.getInstance().destroy();
    }

    // Nothing to do here on a back request
    public void onBack() {
    }
}
