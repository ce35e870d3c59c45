/*
 * Shows a badge over a function tile as a red dot, a text label, a count or an icon, according to
 * a FunctionBean's configuration. handBadge resets the reused child views and then takes one of
 * two paths: the IM unread count for one fixed widget id, or a BadgeManager update on a background
 * timer whose result reaches hand on the main thread. hand applies the reminder timing rules,
 * styles the view from the badge type, and places it by corner and margin. Only after that does it
 * make the text or image view visible.
 */
package com.obdavia.hospital.patient.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.PatientApi;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.FunctionBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.NumBadgeBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.helper.BadgeManager;
import com.melvarex.base.RxObserver;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.CacheUtils;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.im.IM;
import com.melvarex.im.listener.UnReadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

// 角标， 注意默认配置
public class BadgeLayout extends FrameLayout {
    public static final boolean ON_OFF = true;
    private Context mContext;
    /**
     * Child views from layout_badge, looked up again on every handBadge call; hand relies on them
     * having been set there first.
     */
    private TextView mTextView;
    private ImageView mImageView;
    private FrameLayout mFrameLayout;

    public BadgeLayout(Context context) {
        this(context, null);
    }

    public BadgeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        // Adds the layout's views as children of this layout, so findViewById in handBadge can
        // find tv, iv and fl.
        inflate(context, R.layout.layout_badge, this);
    }

    /**
     * Entry point for each bind: size is the tile size used to scale icon badges, textMargin
     * applies to text badges and dotMargin to dot and count badges; onOff and cacheUtils go to
     * BadgeManager before hand runs.
     */
    public void handBadge(final PatientApi patientApi, final RxHelper rxHelper, final CacheUtils cacheUtils, final boolean onOff, final int size, final int textMargin, final int dotMargin, final FunctionBean functionBean) {
        mTextView = (TextView) findViewById(R.id.tv);
        //注意 如果复用数据的时候，不然上次数据会显示
        mTextView.setText("");
        mImageView = (ImageView) findViewById(R.id.iv);
        mFrameLayout = (FrameLayout) findViewById(R.id.fl);

        // Both views are then hidden, so a hidden badge is the result of every early return below.
        if (mTextView == null || mImageView == null) return;

        mTextView.setVisibility(INVISIBLE);
        mImageView.setVisibility(INVISIBLE);


        if (functionBean == null) return;


        String widgetId = functionBean.widgetId;
        // This widget skips the configured rules and shows the IM unread count; the return below
        // keeps it off the BadgeManager path.
        if (widgetId != null && widgetId.equals("3102070")) {
            final FrameLayout.LayoutParams textParams = (FrameLayout.LayoutParams) mTextView.getLayoutParams();
            IM.getInstance().getUnreadCount(new UnReadListener() {
                @Override
                public void onSuccess(int num) {
                    // Counts are capped for display, so 150 shows as 99; zero or less clears the
                    // text and background and hides the view.
                    if (num > 99) {
                        num = 99;
                    }
                    if (num > 0) {
                        mTextView.setText(num + "");
                        mTextView.setBackgroundResource(R.drawable.shap_badge_red);
                        int num_size = mContext.getResources().getDimensionPixelOffset(R.dimen.badge_num);
                        textParams.width = num_size;
                        textParams.height = num_size;


                        textParams.gravity = Gravity.TOP | Gravity.RIGHT;

                        textParams.rightMargin = dotMargin;
                        // Top margin is a third of dotMargin by integer division, so dotMargin 30
                        // gives 10 and 2 gives 0; the same split is used for every corner below.
                        textParams.topMargin = dotMargin / 3;

                        mTextView.setLayoutParams(textParams);
                        mTextView.setVisibility(VISIBLE);
                    } else {
                        mTextView.setText("");
                        mTextView.setBackgroundResource(0);

                        mTextView.setVisibility(INVISIBLE);
                    }
                }

                // On failure the badge stays hidden from the reset above.
                @Override
                public void onError(String msg) {

                }
            });

            return;
        }



        // timer emits once after 1 ms on RxJava's computation scheduler, so updateBadge runs off
        // the main thread; observeOn brings the result back before hand touches views, and errors
        // from either step are only logged.
        Observable.timer(1, TimeUnit.MILLISECONDS)
                .map(new Function<Long, FunctionBean>() {
                    @Override
                    public FunctionBean apply(Long aLong) throws Exception {
                        return BadgeManager.getInstance().updateBadge(onOff, cacheUtils, functionBean);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FunctionBean>() {
                    @Override
                    public void accept(FunctionBean functionBean) throws Exception {
                        // This functionBean is the one returned by updateBadge; it shadows the
                        // method parameter.
                        hand(patientApi, rxHelper, cacheUtils, size, textMargin, dotMargin, functionBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //watching error
                        LogUtils.logInfo(throwable.getMessage());
                    }
                });
    }

    /**
     * Must run on the main thread after handBadge has looked up the views.
     */
    private void hand(PatientApi patientApi, RxHelper rxHelper, CacheUtils cacheUtils, int size, int textMargin, int dotMargin, FunctionBean functionBean) {

        //1登录显示 2间隔显示 3指定时间显示 4此时间后不显示
        String remindType = functionBean.remindType;
        if (TextUtils.isEmpty(remindType)) return;

        // A non-numeric remindType throws here, and the subscriber's error consumer logs it.
        int type = Integer.parseInt(remindType);

        // A value of -1 in either time disables its check, because the comparisons below are
        // skipped for it.
        long nextShowTime = functionBean.nextShowTime;//2
        long nextDismissTime = functionBean.nextDismissTime;//4
        long currentTimeMills = System.currentTimeMillis();

        // Types outside 1 to 4 pass with no timing check.
        switch (type) {
            // Type 1 falls through to the type 2 rule, so both hide the badge while the clock is
            // at or before nextShowTime.
            case 1:

            case 2:
                if (nextShowTime != -1 && currentTimeMills <= nextShowTime) {
                    return;
                }

                break;
            case 3:
                // badgeEndTime is parsed as epoch milliseconds; once the clock reaches it the
                // badge is never shown.
                String badgeEndTime = functionBean.badgeEndTime;
                if (!TextUtils.isEmpty(badgeEndTime)) {
                    if (currentTimeMills >= Long.parseLong(badgeEndTime)) return;
                }
                //继续检查 nextDismissTime
            case 4:
                if (nextDismissTime != -1 && currentTimeMills >= nextDismissTime) {
                    return;
                }
                break;

        }


        final FrameLayout.LayoutParams textParams = (FrameLayout.LayoutParams) mTextView.getLayoutParams();
        final FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) mImageView.getLayoutParams();
        // Dot size in pixels, used only for badge type 1.
        final int point_size = mContext.getResources().getDimensionPixelOffset(R.dimen.block);

        // getType turns the configured string into the style code the switches below use; 0 means
        // there is nothing to show.
        int badge_type = getType(functionBean.badgeType);
        if (badge_type == 0) return;

        switch (badge_type) {
            case 1:
                mTextView.setBackgroundResource(R.drawable.point_red);
                textParams.width = point_size;
                textParams.height = point_size;
                break;
            case 2:
                //指定文字
                String textContent = functionBean.textContent;
                if (TextUtils.isEmpty(textContent)) return;

                mTextView.setText(textContent);
                mTextView.setBackgroundResource(R.drawable.rec_badge_red);
                // setPadding takes pixels, so the 10 on each side does not scale with screen
                // density.
                mTextView.setPadding(10, 0, 10, 0);

                textParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                textParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                break;
            case 3:
                //指定接口
                String numBadgeUrl = functionBean.numBadgeUrl;

                if (TextUtils.isEmpty(numBadgeUrl)) return;
                // The count request needs the cached user and hospital ids and both API helpers;
                // without any of them the badge stays hidden.
                User user = cacheUtils.getModel(User.class);
                Hospital hospital = cacheUtils.getModel(Hospital.class);
                if (user == null || hospital == null || patientApi == null || rxHelper == null) return;


                // The request is asynchronous: the rest of hand runs at once and positions and
                // shows the text view, and showNumBadge fills it in when the response arrives.
                patientApi.loadNumBadge(numBadgeUrl, user.userId, "2", hospital.hospitalId + "")
                        .compose(rxHelper.<NumBadgeBean>apply())
                        .subscribe(new RxObserver<NumBadgeBean>() {
                            @Override
                            public void next(NumBadgeBean numBadgeBean) {
                                showNumBadge(numBadgeBean);

                            }

                            @Override
                            public void error(String msg) {

                            }

                            @Override
                            public void subscribe(Disposable d) {

                            }

                            // Updates text, background and size on the shared textParams object. A
                            // num that fails to parse is swallowed before anything changes,
                            // leaving the view as it was.
                            private void showNumBadge(NumBadgeBean numBadgeBean) {

                                try {
                                    String num = numBadgeBean.num;//可能为空

                                    if (TextUtils.isEmpty(num)) {
                                        mTextView.setText("");
                                        mTextView.setBackgroundResource(0);

                                        return;
                                    }
                                    int count = Integer.parseInt(num);
                                    if (count > 99) {
                                        count = 99;
                                    }

                                    if (count > 0) {
                                        mTextView.setText(count + "");
                                        mTextView.setBackgroundResource(R.drawable.shap_badge_red);
                                        int num_size = mContext.getResources().getDimensionPixelOffset(R.dimen.badge_num);
                                        textParams.width = num_size;
                                        textParams.height = num_size;
                                    } else {
                                        mTextView.setText("");
                                        mTextView.setBackgroundResource(0);
                                    }

                                } catch (Exception e) {

                                }

                            }
                        });

                break;
            case 4:
                //指定图标
                String iconBadgeUrl = functionBean.iconBadgeUrl;
                if (TextUtils.isEmpty(iconBadgeUrl)) return;

                // The icon is a third of the tile size by integer division, so size 90 gives a 30
                // by 30 icon.
                imageParams.width = imageParams.height = size / 3;


                GlideUtils.show(mContext, mImageView, iconBadgeUrl, 0);

                break;
        }

        // Dot and count badges are inset by dotMargin, text badges by textMargin, and icon badges
        // get gravity only.
        int position = getPosition(functionBean.iconBadgePos);//默认右上角
        switch (position) {
            case 0:
                textParams.gravity = Gravity.LEFT | Gravity.TOP;
                imageParams.gravity = Gravity.LEFT | Gravity.TOP;

                switch (badge_type) {
                    case 1:
                    case 3:
                        textParams.leftMargin = dotMargin;
                        textParams.topMargin = dotMargin / 3;
                        break;
                    case 2:
                        textParams.leftMargin = textMargin;
                        textParams.topMargin = textMargin / 3;
                        break;
                }
                break;
            case 1:
                textParams.gravity = Gravity.TOP | Gravity.RIGHT;
                imageParams.gravity = Gravity.TOP | Gravity.RIGHT;

                switch (badge_type) {
                    case 1:
                    case 3:
                        textParams.rightMargin = dotMargin;
                        textParams.topMargin = dotMargin / 3;
                        break;
                    case 2:
                        textParams.rightMargin = textMargin;
                        textParams.topMargin = textMargin / 3;
                        break;
                }
                break;
            case 2:
                textParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
                imageParams.gravity = Gravity.LEFT | Gravity.BOTTOM;

                switch (badge_type) {
                    case 1:
                    case 3:
                        textParams.leftMargin = dotMargin;
                        textParams.bottomMargin = dotMargin / 3;
                        break;
                    case 2:
                        textParams.leftMargin = textMargin;
                        textParams.bottomMargin = textMargin / 3;
                        break;
                }

                break;
            case 3:
                textParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                imageParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;

                switch (badge_type) {
                    case 1:
                    case 3:
                        textParams.rightMargin = dotMargin;
                        textParams.bottomMargin = dotMargin / 3;
                        break;
                    case 2:
                        textParams.rightMargin = textMargin;
                        textParams.bottomMargin = textMargin / 3;
                        break;
                }
                break;
            default:
                textParams.gravity = Gravity.TOP | Gravity.RIGHT;
                imageParams.gravity = Gravity.TOP | Gravity.RIGHT;

                switch (badge_type) {
                    case 1:
                    case 3:
                        textParams.rightMargin = dotMargin;
                        textParams.topMargin = dotMargin / 3;
                        break;
                    case 2:
                        textParams.rightMargin = textMargin;
                        textParams.topMargin = textMargin / 3;
                        break;
                }
                break;
        }


        // Only the view matching the style becomes visible; the other keeps the hidden state set
        // in handBadge.
        switch (badge_type) {
            case 1:
            case 2:
            case 3:
                mTextView.setLayoutParams(textParams);
                mTextView.setVisibility(VISIBLE);
                break;
            case 4:
                mImageView.setLayoutParams(imageParams);
                mImageView.setVisibility(VISIBLE);

                break;
        }
    }

    /**
     * Only "1" gives 0, top-left; "2", empty and any other value give 1, top-right.
     */
    private int getPosition(String iconBadgePos) {

        if (TextUtils.isEmpty(iconBadgePos)) return 1;
        if (iconBadgePos.equals("1")) {
            return 0;
        } else if (iconBadgePos.equals("2")) {
            return 1;
        }
        return 1;
    }

    /**
     * Configured codes differ from internal ones: "2" maps to 4 (icon) and "4" to 2 (text). "1"
     * (dot) and "3" (count from a URL) keep their values, and anything else gives 0.
     */
    private int getType(String badgeType) {


        //1数字点 2图标
        if (TextUtils.isEmpty(badgeType)) return 0;

        if (badgeType.equals("1")) {
            return 1;
        } else if (badgeType.equals("3")) {
            return 3;
        } else if (badgeType.equals("2")) {
            return 4;
        } else if (badgeType.equals("4")) {
            return 2;
        }
        return 0;

    }
}
