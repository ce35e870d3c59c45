/*
 * Shows a rotating one-line notice ticker from module_200. getContentView builds the views and the
 * list, setDatas refills that list, and while the view is attached an RxJava timer shows the next
 * title every five seconds on the main thread. currentNotice is shared by the timer, setDatas and
 * the tap handler, and holds the index shown, with -1 meaning none yet. A tap opens that notice's
 * url in WebActivity, and the more link passes the full list to NoticeListActivity.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.IndexNoticeBean;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.obdavia.hospital.patient.ui.hospital.NoticeListActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Module200 extends ModuleView {

    private TextSwitcher mTextSwitcher;
    private LinearLayout mLayout;
    private TextView mTvMore;
    private ArrayList<IndexNoticeBean> mIndexNoticeBeans;

    /**
     * Stays -1 until the first tick with data, and returns to -1 when setDatas finds the index
     * past the end of the new list.
     */
    private int currentNotice = -1;
    private Disposable mDisposable;

    public Module200(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        // The list is created here, so setDatas needs getContentView to have run first.
        mIndexNoticeBeans = new ArrayList<>();
        View rootView = mInflater.inflate(R.layout.module_200, null);
        mLayout = rootView.findViewById(R.id.ll);
        mTvMore = rootView.findViewById(R.id.tv_more_notice);

        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The ArrayList itself goes into the bundle under key list, which works because
                // ArrayList is Serializable.
                bundle.putSerializable("list", mIndexNoticeBeans);
                go(NoticeListActivity.class, bundle);
            }
        });
        mTextSwitcher = rootView.findViewById(R.id.ts_a);
        mTextSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no tick has found data yet, or the index was reset, there is no notice to
                // open, so the tap is ignored.
                if (mIndexNoticeBeans.size() == 0 || currentNotice == -1) {
                    return;
                }
                WebParamBean bean = new WebParamBean();
                IndexNoticeBean indexNoticeBean = mIndexNoticeBeans.get(currentNotice);
                bean.url = indexNoticeBean.url;
                bean.title = indexNoticeBean.title;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                go(WebActivity.class, bundle);
            }
        });
        mTextSwitcher.setInAnimation(mContext, R.anim.enter_bottom);
        mTextSwitcher.setOutAnimation(mContext, R.anim.leave_top);

        // The factory creates the switcher's two TextViews, and setText alternates between them
        // with the enter and leave animations.
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(mContext);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(getResources().getColor(R.color.colorSubTitleText));
                textView.setTextSize(16);
                return textView;
            }
        });

        return rootView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ticks 0, 1, 2 and so on start at once and then come every five seconds; observeOn moves
        // them to the main thread because they touch views.
        mDisposable = Observable.interval(0, 5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onTick -> {
                    if (mIndexNoticeBeans == null || mIndexNoticeBeans.size() == 0) {
                        mTextSwitcher.setText("暂无公告");
                    } else {
                        int count = mIndexNoticeBeans.size();
                        // Cycles through the list: with 3 notices, tick 4 gives index 1 and tick 5
                        // gives index 2.
                        currentNotice = (int) (onTick % count);
                        IndexNoticeBean bean = mIndexNoticeBeans.get(currentNotice);
                        mTextSwitcher.setText(bean.title);
                        mTextSwitcher.setTag(bean);
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so ticks no longer reach the views once detached; a later attach starts
        // a new timer.
        mDisposable.dispose();
    }

    @Override
    public void setModuleHeight(int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLayout.getLayoutParams();
        layoutParams.height = height;
        mLayout.setLayoutParams(layoutParams);
    }

    public void setDatas(List<IndexNoticeBean> beans) {
        // Keeps the index valid for the new list: if index 4 is shown and 3 beans arrive, it
        // becomes -1 until the next tick.
        if (currentNotice >= beans.size()) {
            currentNotice = -1;
        }
        mIndexNoticeBeans.clear();
        mIndexNoticeBeans.addAll(beans);
    }

    @Override
    protected boolean isCanGo() {
        return false;
    }
}
