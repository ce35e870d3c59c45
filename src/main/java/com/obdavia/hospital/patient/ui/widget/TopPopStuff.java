/*
 * Hosts an icon that opens a drop-down grid of function shortcuts below a view supplied by the
 * caller. Each click reads the cached function list, builds a new FunctionAdapter and popup over
 * one reused content view, and sends item clicks to MenuNavigator. When the cache is empty it asks
 * MenuNavigator to load the list and reserves a fixed height meanwhile. A RefreshFunctionEvent
 * redraws the current adapter, and a click does nothing until both setDropDownView and
 * setModuleUtils have been called.
 */
package com.obdavia.hospital.patient.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.zhouwei.library.CustomPopWindow;
import com.obdavia.hospital.patient.PatientApi;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FunctionAdapter;
import com.obdavia.hospital.patient.bean.FunctionBean;
import com.obdavia.hospital.patient.bean.RefreshFunctionEvent;
import com.obdavia.hospital.patient.bean.TopPopStuffWrapper;
import com.obdavia.hospital.patient.ui.module.MenuNavigator;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.CacheUtils;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.DividerGridItemDecoration;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopPopStuff extends RelativeLayout {
    private Context mContext;
    private View    mContentView;
    private CustomPopWindow   mCustomPopWindow;
    private FunctionAdapter mFunctionAdapter;
    private CacheUtils      mCacheUtils;
    /**
     * Anchor for showAsDropDown; clicks are ignored while it is null.
     */
    private View mDropDownView;
    private ImageView mImageView;
    /**
     * Provides loading, the API helpers and menu navigation; clicks are ignored while it is null.
     */
    private MenuNavigator mModuleUtils;

    public void setDropDownView(View dropDownView) {
        mDropDownView = dropDownView;
    }

    public void setModuleUtils(MenuNavigator moduleUtils) {
        mModuleUtils = moduleUtils;
    }

    public TopPopStuff(Context context) {
        this(context, null);
    }

    public TopPopStuff(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopPopStuff(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registers during construction and again on attach, and the isRegistered check keeps it
        // to a single registration; detach removes it, so a re-attached view subscribes again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext = context;


        mCacheUtils = new CacheUtils(mContext);

        inflate(context, R.layout.view_toppop, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * With the default thread mode this runs on the posting thread. It redraws only the most
     * recently built adapter, so before the first click there is nothing to refresh.
     */
    @Subscribe
    public void onEvent(RefreshFunctionEvent refreshFunctionEvent) {
        if (mFunctionAdapter != null) {
            mFunctionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mImageView = (ImageView) findViewById(R.id.iv);
        mImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                if (mDropDownView == null || mModuleUtils == null) {

                    LogUtils.e("appdev", "TopPopStuff 还有东西没有设置---mDropDownView   mModuleUtils");
                    return;
                }

                // The content view and its divider decoration are created once and reused, so
                // repeated clicks do not stack decorations.
                if (mContentView == null) {
                    mContentView = View.inflate(mContext, R.layout.pop_index, null);
                    ((ZRecyclerView) mContentView.findViewById(R.id.rv)).addItemDecoration(new DividerGridItemDecoration(mContext));
                }

                ZRecyclerView recyclerView = (ZRecyclerView) mContentView.findViewById(R.id.rv);
                // The three-column layout manager is replaced on every click.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));


                //在本地中去数据
                TopPopStuffWrapper model = mCacheUtils.getModel(TopPopStuffWrapper.class);

                // With nothing cached, a new wrapper is used instead.
                if (model == null) {
                    model = new TopPopStuffWrapper();
                }

                final ArrayList<FunctionBean> functions = model.beanList;


                //请求数据中  设置一个高度
                if(functions.isEmpty()){

                    // Fetching starts while the grid keeps a fixed height, so the popup opens at a
                    // usable size; once data exists the grid wraps its rows.
                    mModuleUtils.loadTopPopStuff();

                    LinearLayout.LayoutParams parentParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                    parentParams.height = mContext.getResources().getDimensionPixelOffset(R.dimen.d144);
                    recyclerView.setLayoutParams(parentParams);

                }else{
                    LinearLayout.LayoutParams parentParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                    parentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    recyclerView.setLayoutParams(parentParams);
                }




                PatientApi patientApi = mModuleUtils.getApiService();
                RxHelper rxHelper = mModuleUtils.getRxHelper();


                // A new adapter over the cached list is built on each click. The click handler
                // below indexes the same list, so adapter positions match its beans.
                mFunctionAdapter = new FunctionAdapter(mContext, false, false, functions, patientApi, rxHelper, mCacheUtils);
                recyclerView.setAdapter(mFunctionAdapter);

                recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
                    @Override
                    public void onItemClick(final RecyclerView.ViewHolder vh) {
                        super.onItemClick(vh);

                        // menu_sequence must be an integer string, since parseInt throws on
                        // anything else; the popup is dismissed only after navigateMenu returns.
                        FunctionBean bean = functions.get(vh.getAdapterPosition());
                        //topPop 不能点击的
                        if (bean.isTitle) return;

                        int menuId = Integer.parseInt(bean.menu_sequence);

                        mModuleUtils.navigateMenu(menuId, bean.menu_name);
                        if (mCustomPopWindow != null) {
                            mCustomPopWindow.dissmiss();
                        }
                    }
                });


                // A new popup is built and shown on each click: full width with wrapped height, a
                // background dimmed to 0.7 alpha, and closing on outside touches.
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                        //显示的布局
                        .setView(mContentView)
                        //设置宽高
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        //显示的动画
                        .setAnimationStyle(R.style.CustomPopWindowStyle)

                        //创建PopupWindow
                        .create()
                        //显示PopupWindow，
                        .showAsDropDown(mDropDownView, 0, 0);

            }
        });
    }
}
