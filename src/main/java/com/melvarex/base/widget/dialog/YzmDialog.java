/*
 * Shows a code-entry dialog with a countdown label that starts as soon as the dialog appears and
 * becomes a resend button when it reaches zero. All three buttons only forward to the listener.
 * The dialog never dismisses itself, so the listener decides when it closes. canAgainSendYzm is
 * the flag shared between the countdown callbacks and onClick.
 */
package com.melvarex.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melvarex.base.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

public abstract class YzmDialog extends Dialog implements View.OnClickListener {

    private TextView mTvCount;
    private TextView mTvSure;
    private TextView mTvCancel;
    private EditText mEtContent;
    private OnYzmListener mOnYzmListener;
    /**
     * False while the countdown runs and true once it completes. Only then does a tap on the count
     * view ask for a resend.
     */
    private boolean canAgainSendYzm;

    public void setOnYzmListener(OnYzmListener onYzmListener) {
        this.mOnYzmListener = onYzmListener;
    }

    public YzmDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public YzmDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_yzm);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mEtContent = (EditText) findViewById(R.id.et);
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
        mTvCount.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        window.setAttributes(p);
        show();
        // Runs once here, after show. Nothing in this class restarts it, so a resend request does
        // not reset the label.
        countDown();
    }

    public abstract int getTimes();

    @Override
    public void onClick(View v) {
        // Without a listener, every click is ignored, including cancel.
        if (mOnYzmListener == null) {
            return;
        }
        if (v.getId() == R.id.tv_cancel) {
            mOnYzmListener.onCancle();
        } else if (v.getId() == R.id.tv_sure) {
            mOnYzmListener.onSure(mEtContent.getText().toString());
        } else if (v.getId() == R.id.tv_count && canAgainSendYzm) {
            mOnYzmListener.onAgainSendYzm();
        }
    }

    private void countDown() {
        final int times = getTimes();//倒计时秒数
        // interval with zero delay emits 0, 1, 2 and so on, one second apart, and take(times + 1)
        // stops after times + 1 values. With times set to 60, the label reads 60s at once and 0s
        // after 60 seconds, and then onComplete fires.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(times + 1)//加1，是因为要把0算进去
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        // aLong runs from 0 up to times, so the label counts down from times to 0.
                        return (times - aLong >= 0 ? (times - aLong) : 0) + "s";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Clears the flag as soon as the subscription starts, before the first
                        // tick arrives.
                        canAgainSendYzm = false;
                    }

                    @Override
                    public void onNext(String s) {
                        // This runs on the main thread because of the observeOn above, so touching
                        // the view is allowed.
                        mTvCount.setText(s);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Completion keeps the dialog open, relabels the count view and unlocks
                        // resend.
                        mTvCount.setText("重新发送");
                        canAgainSendYzm = true;
                    }
                });
    }

    public interface OnYzmListener {
        void onSure(String content);

        void onCancle();

        void onAgainSendYzm();
    }
}
