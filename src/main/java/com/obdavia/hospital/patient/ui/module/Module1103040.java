/*
 * Shows a scrolling ticker of bullet items. Every two seconds the first row moves to the end, but
 * only while there are at least three items. setDatas fills the list shared with BulletAdapter and
 * then builds, restarts or stops the interval subscription. Detaching from the window disposes of
 * that subscription, and reattaching resubscribes only if setDatas started it once and there are
 * still at least three items. getContentView must run first, because it creates the list, the
 * adapter and mLayout.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.BulletAdapter;
import com.obdavia.hospital.patient.bean.Bullet;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Module1103040 extends ModuleView {
    private ZRecyclerView mZRecyclerView;
    private BulletAdapter mAdapter;
    private List<Bullet> mBulletList;
    /**
     * Non-null only after setDatas has subscribed once. onAttachedToWindow relies on this to avoid
     * starting a ticker before any data has arrived.
     */
    private io.reactivex.disposables.Disposable mDisposable;
    /**
     * Built lazily once and reused by every later subscription.
     */
    private Observable<Long> mObservable;
    private Consumer<Long> mConsumer;
    private LinearLayout mLayout;

    public Module1103040(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        mBulletList = new ArrayList<>();
        View module = mInflater.inflate(R.layout.module_1103040, null);
        mLayout = module.findViewById(R.id.ll_wrapper);
        mZRecyclerView = module.findViewById(R.id.rv);
        mZRecyclerView.setFocusable(false);
        mZRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The recycler's height as declared in its layout params is passed to the adapter, and
        // setModuleHeight can change it later.
        int height = mZRecyclerView.getLayoutParams().height;
        mAdapter = new BulletAdapter(mContext, mBulletList, height);
        mZRecyclerView.setAdapter(mAdapter);
        mZRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                Bullet bullet = mBulletList.get(holder.getAdapterPosition());
            }
        });

        return module;
    }

    @Override
    public void setModuleHeight(int height) {
        // The cast requires ll_wrapper's parent in module_1103040 to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLayout.getLayoutParams();
        params.height = height;
        mLayout.setLayoutParams(params);

        // Keeps each row's height in step with the wrapper's height, so that one item fills the
        // visible area at a time.
        mAdapter.setItemHeight(height);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a ticker that onDetachedFromWindow disposed of. A live subscription is left
        // alone, so two tickers never run at once.
        if (mDisposable != null && mDisposable.isDisposed() && mBulletList.size() >= 3) {
            mDisposable = mObservable.subscribe(mConsumer);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the interval so that no ticks change the list or the adapter while the view is off
        // screen.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected boolean isCanGo() {
        return false;
    }

    public void setDatas(List<Bullet> bulletList) {
        mBulletList.clear();
        mBulletList.addAll(bulletList);
        mAdapter.notifyDataSetChanged();


        // With fewer than three items the rotation stops and the rows stay in their given order.
        // For example, two bullets: any running ticker is disposed, and the method returns before
        // creating anything.
        if (bulletList.size() < 3) {
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            return;
        }
        if (mObservable == null) {
            // Ticks arrive on the main thread, so the list and the adapter are only changed on the
            // UI thread.
            mObservable = Observable.interval(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
        }

        if (mConsumer == null) {
            mConsumer = new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    onTick(aLong);
                }

                // Moves the first bullet to the end of the list
                public void onTick(Long tick) throws Exception {
                    // The removal and the insertion are each reported separately, so the list
                    // animates the move. For example, [A, B, C] becomes [B, C, A] after one tick.
                    Bullet bullet = mBulletList.get(0);
                    mBulletList.remove(0);
                    mAdapter.notifyItemRemoved(0);
                    mBulletList.add(bullet);
                    mAdapter.notifyItemInserted(mBulletList.size() - 1);
                }
            };
        }
        // Any live subscription is disposed of before a new one is made, so a repeat call to
        // setDatas restarts the two-second period instead of adding a second ticker.
        if (mDisposable == null) {
            mDisposable = mObservable.subscribe(mConsumer);
        } else {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mDisposable = mObservable.subscribe(mConsumer);
        }
    }
}
