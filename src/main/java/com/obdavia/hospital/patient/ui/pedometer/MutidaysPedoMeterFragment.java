/*
 * Base fragment for the day and month step screens. It inflates a shared layout and finds the date
 * label, both arrows and the three value views. It then asks the subclass for a main view, a
 * bottom view and a tips view, and adds each one that is not null. Subclasses must call
 * super.onViewCreated before using the protected views, and they read user, inflater and
 * loadingDialog, which are set here. getPeriodType decides both the request period and whether the
 * labels switch to today's wording.
 */
package com.obdavia.hospital.patient.ui.pedometer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.widget.dialog.HoldOnDialog;

/**
 * 计步器功能
 * 日计步、月计步页面的基类
 */

public abstract class MutidaysPedoMeterFragment extends BaseFragment {

    private FrameLayout contentContainer;
    private LinearLayout bottomContainer;

    protected TextView dateView; //当前日期文本
    protected ImageView rightArrow; //右箭头
    protected ImageView leftArrow; //左箭头
    protected TextView stepsView;   //步数
    protected TextView distanceView;    //里程
    protected TextView energyView;  //热量

    /**
     * Created in onViewCreated before the create*View calls, which inflate their layouts with it.
     */
    protected LayoutInflater inflater;
    /**
     * Read from the cache in onCreate; it is null if no user is cached.
     */
    protected User user;
    /**
     * Shown and dismissed by subclasses around their step requests.
     */
    protected HoldOnDialog loadingDialog;

    private TextView stepsLabel;  //步数标题
    private TextView mileageLabel;  //里程标题
    private TextView energyLabel;  //热量标题

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multiday_pedometer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before createMainView and the other hooks run, because subclasses inflate
        // with it.
        inflater = LayoutInflater.from(mActivity);
        loadingDialog = new HoldOnDialog(mActivity);
        contentContainer = (FrameLayout) view.findViewById(R.id.fl_content);
        bottomContainer = (LinearLayout) view.findViewById(R.id.ll_bottom);
        dateView = (TextView) view.findViewById(R.id.tv_current_time);

        stepsLabel = (TextView) view.findViewById(R.id.tv_rjbs);
        mileageLabel = (TextView) view.findViewById(R.id.tv_rjlc);
        energyLabel = (TextView) view.findViewById(R.id.tv_jrnl);

        rightArrow = (ImageView) view.findViewById(R.id.iv_right);
        leftArrow = (ImageView) view.findViewById(R.id.iv_left);
        stepsView = (TextView) view.findViewById(R.id.tv_steps);
        distanceView = (TextView) view.findViewById(R.id.tv_distance);
        energyView = (TextView) view.findViewById(R.id.tv_energe);
        // The hooks are called after every protected view is found, so a subclass can use those
        // views inside them.
        View mainContent = createMainView();
        if (mainContent != null) {
            contentContainer.addView(mainContent);
        }

        View bottomLayout = createBottomView();
        if (bottomLayout != null) {
            bottomContainer.addView(bottomLayout);
        }

        // The tips view goes into the same bottom container, after the bottom view.
        View tipsView = createTipsView();
        if (tipsView != null) {
            bottomContainer.addView(tipsView);
        }

        //仅日计步做动态切换标题
        if (getPeriodType() == 1) {
            stepsLabel.setText("今日步数");
            mileageLabel.setText("今日里程");
            energyLabel.setText("今日能量");
        }
    }

    /**
     * 创建主视图
     */
    public abstract View createMainView();

    /**
     * 创建控件集合区域
     */
    public abstract View createBottomView();

    /**
     * 创建提示区域
     */
    public abstract View createTipsView();

    /**
     * 计步类型，1 为日计步，3 为月计步
     */
    public abstract int getPeriodType();
}
