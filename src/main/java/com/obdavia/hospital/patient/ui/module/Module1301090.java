package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.BannerAdapter;
import com.obdavia.hospital.patient.bean.Banner;
import com.obdavia.hospital.patient.bean.HospitalProfileBean;
import com.obdavia.hospital.patient.bean.MsgCountInfoBean;
import com.obdavia.hospital.patient.bean.MyServiceMsgBean;
import com.obdavia.hospital.patient.bean.ToDoMsgBean;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.obdavia.hospital.patient.ui.hospital.ChooseHospitalActivity;
import com.obdavia.hospital.patient.ui.index.HospitalProfileActivity;
import com.obdavia.hospital.patient.ui.index.MessageCenterActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.melvarex.im.IM;
import com.melvarex.im.listener.UnReadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Module1301090 extends ModuleView implements View.OnClickListener {

    private FrameLayout mProfileLayout;
    private ImageView mIv1;
    private ImageView mIv2;
    private ImageView mIv3;
    private ImageView mIv4;
    private ImageView mIv5;
    private ImageView mIvNewMsg;
    private ImageView mIvTel;
    private ImageView mIvNext;
    private TextView mTvScore;
    private LinearLayout mllScore;
    private TextView mTvMzTime;
    private TextView mTvAddress;
    private TextView mTvGoodAt;
    private TextView mTvChangeHospital;
    private TextView mTvHospital;
    private TextView mTvMsgCount;
    private TagFlowLayout mTagFlowLayout;
    private RecyclerView mRecyclerView;
    private LinearLayout mViewWrapperLayout;
    private View accentPoint;
    private int mCurrentPosition;
    private Disposable mDisposable;
    private BannerAdapter mHospitalProfileBannerAdapter;
    private List<Banner> mBannerList;
    private HospitalProfileBean mHospitalProfileBean;
    private MsgCountInfoBean mMsgCountInfoBean;

    public Module1301090(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View rootView = mInflater.inflate(R.layout.module_1301090, null);
        mProfileLayout = rootView.findViewById(R.id.fl_profile);
        mTagFlowLayout = rootView.findViewById(R.id.tfl);
        mTvHospital = rootView.findViewById(R.id.tv_hospital);
        mTvChangeHospital = rootView.findViewById(R.id.tv_change_hos);
        mTvGoodAt = rootView.findViewById(R.id.tv_good_at);
        mIvNext = rootView.findViewById(R.id.iv_next);
        mTvMzTime = rootView.findViewById(R.id.tv_mz_time);
        mTvAddress = rootView.findViewById(R.id.tv_address);
        mIvTel = rootView.findViewById(R.id.iv_tel);
        mllScore = rootView.findViewById(R.id.ll_score);
        mTvScore = rootView.findViewById(R.id.tv_score);
        mIv1 = rootView.findViewById(R.id.iv_star1);
        mIv2 = rootView.findViewById(R.id.iv_star2);
        mIv3 = rootView.findViewById(R.id.iv_star3);
        mIv4 = rootView.findViewById(R.id.iv_star4);
        mIv5 = rootView.findViewById(R.id.iv_star5);

        mIvNewMsg = rootView.findViewById(R.id.iv_new_message);
        mTvMsgCount = rootView.findViewById(R.id.tv_msg_count);

        mViewWrapperLayout = rootView.findViewById(R.id.ll_wrapper);
        accentPoint = rootView.findViewById(R.id.view_point);
        mRecyclerView = rootView.findViewById(R.id.rv);


        //设置轮播内容
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mBannerList = new ArrayList<>();
        mHospitalProfileBannerAdapter = new BannerAdapter(mContext, mBannerList);
        mHospitalProfileBannerAdapter.setListener(new BannerAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(Banner banner) {
                WebParamBean bean = new WebParamBean();
                bean.url = banner.url;
                bean.title = banner.title;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                go(WebActivity.class, bundle);
            }
        });
        mRecyclerView.setAdapter(mHospitalProfileBannerAdapter);
        PagerSnapHelper pagerSnapHelper = new android.support.v7.widget.PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mCurrentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                        accentPoint.getLayoutParams();

                params.leftMargin = mCurrentPosition * 2
                        * getResources().getDimensionPixelOffset(R.dimen.block);

                accentPoint.setLayoutParams(params);
            }
        });
        mProfileLayout.setOnClickListener(this);
        mTvChangeHospital.setOnClickListener(this);
        mTvHospital.setOnClickListener(this);
        mIvTel.setOnClickListener(this);

        mIvNewMsg.setOnClickListener(this);
        mTvMsgCount.setOnClickListener(this);

        return rootView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        clock();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mDisposable.dispose();
    }

    public void setDatas(HospitalProfileBean hospitalProfileBean) {
        this.mHospitalProfileBean = hospitalProfileBean;
        show(hospitalProfileBean);
    }

    public void setMsgCount(MsgCountInfoBean msgCountInfoBean) {
        mMsgCountInfoBean = msgCountInfoBean;
        IM.getInstance().getUnreadCount(new UnReadListener() {
            @Override
            public void onSuccess(int count) {
                int imCount = count;
                ToDoMsgBean toDoMsgBean = msgCountInfoBean.countToDoList;
                if (toDoMsgBean != null) {
                    imCount += toDoMsgBean.toDoCount;
                }
                MyServiceMsgBean myServiceLate = msgCountInfoBean.myServiceLate;
                if (myServiceLate != null) {
                    imCount += myServiceLate.myServiceCountTotal;
                }
                if (imCount > 99) {
                    imCount = 99;
                }
                if (imCount < 0) {
                    imCount = 0;
                }
                if (imCount == 0) {
                    mTvMsgCount.setVisibility(View.INVISIBLE);
                } else {
                    mTvMsgCount.setVisibility(View.VISIBLE);
                    mTvMsgCount.setText(imCount + "");
                }
            }

            @Override
            public void onError(String error) {
                int msgCount = 0;
                ToDoMsgBean toDoMsgBean = msgCountInfoBean.countToDoList;
                if (toDoMsgBean != null) {
                    msgCount += toDoMsgBean.toDoCount;
                }
                MyServiceMsgBean myServiceLate = msgCountInfoBean.myServiceLate;
                if (myServiceLate != null) {
                    msgCount += myServiceLate.myServiceCountTotal;
                }
                if (msgCount > 99) {
                    msgCount = 99;
                }
                if (msgCount < 0) {
                    msgCount = 0;
                }
                if (msgCount == 0) {
                    mTvMsgCount.setVisibility(View.INVISIBLE);
                } else {
                    mTvMsgCount.setVisibility(View.VISIBLE);
                    mTvMsgCount.setText(msgCount + "");
                }
            }
        });
    }

    private void show(HospitalProfileBean hospitalProfileBean) {
        if (hospitalProfileBean == null) {
            notifyIsEmptyModule();
            return;
        }
        //医院
        String hospitalName = hospitalProfileBean.hospitalName;
        if (!TextUtils.isEmpty(hospitalName)) {
            mTvHospital.setText(hospitalName);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                    mTvHospital.getLayoutParams();
            if (hospitalName.length() > 12) {
                layoutParams.width = getResources()
                        .getDimensionPixelOffset(R.dimen.hospital_profile_change_height2);
            } else {
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            }
            mTvHospital.setLayoutParams(layoutParams);
        }
        //轮播
        List<Banner> slideshowInfo = hospitalProfileBean.slideshowInfo;
        if (slideshowInfo != null) {
            mViewWrapperLayout.removeAllViews();
            for (int i = 0; i < slideshowInfo.size(); i++) {
                View pointer = new View(mContext);
                pointer.setBackgroundResource(R.drawable.shap_gray);
                mViewWrapperLayout.addView(pointer);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pointer.getLayoutParams();
                int px = getResources().getDimensionPixelOffset(R.dimen.block);
                layoutParams.width = px;
                layoutParams.height = px;
                if (i != 0) {
                    layoutParams.leftMargin = px;
                }
                pointer.setLayoutParams(layoutParams);
            }
            mBannerList.clear();
            mBannerList.addAll(slideshowInfo);
            mHospitalProfileBannerAdapter.notifyDataSetChanged();
        }
        //标签
        String hospitalLabel = hospitalProfileBean.hospitalLabel;
        if (TextUtils.isEmpty(hospitalLabel)) {
            mTagFlowLayout.setVisibility(View.GONE);
        } else {
            mTagFlowLayout.setVisibility(View.VISIBLE);
            final List<String> labels = Arrays.asList(hospitalLabel.split(","));
            mTagFlowLayout.setAdapter(new TagAdapter<String>(labels) {
                @Override
                public View getView(FlowLayout parent, int position, String label) {
                    View tag = mInflater.inflate(R.layout.item_hospital_lable, mTagFlowLayout, false);
                    TextView tv = tag.findViewById(R.id.tv);
                    tv.setText(label);
                    return tag;
                }
            });
        }
        //门诊时间
        String outpatientTime = hospitalProfileBean.outpatientTime;
        if (TextUtils.isEmpty(outpatientTime)) {
            mTvMzTime.setVisibility(View.GONE);
        } else {
            mTvMzTime.setVisibility(View.VISIBLE);
            mTvMzTime.setText("门诊时间：" + outpatientTime);
        }
        //擅长
        String introduction = hospitalProfileBean.introduction;
        if (TextUtils.isEmpty(introduction)) {
            mTvGoodAt.setVisibility(View.GONE);
            mIvNext.setVisibility(View.GONE);
        } else {
            mTvGoodAt.setVisibility(View.VISIBLE);
            mIvNext.setVisibility(View.VISIBLE);
            mTvGoodAt.setText(introduction);
        }
        mIvNext.setVisibility(View.GONE);// 去掉详情
        //地址
        String address = hospitalProfileBean.address;
        if (TextUtils.isEmpty(address)) {
            mTvAddress.setText("暂无位置信息");
        } else {
            mTvAddress.setText("" + address);
        }
        //评分
        String star = hospitalProfileBean.star;
        if (TextUtils.isEmpty(star)) {
            mllScore.setVisibility(View.GONE);
        } else {
            try {
                mllScore.setVisibility(View.VISIBLE);
                int starNum = Integer.parseInt(star);
                if (starNum == 0) {
                    mIv1.setImageResource(R.mipmap.star_icon_off);
                    mIv2.setImageResource(R.mipmap.star_icon_off);
                    mIv3.setImageResource(R.mipmap.star_icon_off);
                    mIv4.setImageResource(R.mipmap.star_icon_off);
                    mIv5.setImageResource(R.mipmap.star_icon_off);
                } else if (starNum == 1) {
                    mIv1.setImageResource(R.mipmap.star_icon_on);
                    mIv2.setImageResource(R.mipmap.star_icon_off);
                    mIv3.setImageResource(R.mipmap.star_icon_off);
                    mIv4.setImageResource(R.mipmap.star_icon_off);
                    mIv5.setImageResource(R.mipmap.star_icon_off);
                }
                if (starNum == 2) {
                    mIv1.setImageResource(R.mipmap.star_icon_on);
                    mIv2.setImageResource(R.mipmap.star_icon_on);
                    mIv3.setImageResource(R.mipmap.star_icon_off);
                    mIv4.setImageResource(R.mipmap.star_icon_off);
                    mIv5.setImageResource(R.mipmap.star_icon_off);
                }
                if (starNum == 3) {
                    mIv1.setImageResource(R.mipmap.star_icon_on);
                    mIv2.setImageResource(R.mipmap.star_icon_on);
                    mIv3.setImageResource(R.mipmap.star_icon_on);
                    mIv4.setImageResource(R.mipmap.star_icon_off);
                    mIv5.setImageResource(R.mipmap.star_icon_off);
                }
                if (starNum == 4) {
                    mIv1.setImageResource(R.mipmap.star_icon_on);
                    mIv2.setImageResource(R.mipmap.star_icon_on);
                    mIv3.setImageResource(R.mipmap.star_icon_on);
                    mIv4.setImageResource(R.mipmap.star_icon_on);
                    mIv5.setImageResource(R.mipmap.star_icon_off);
                }
                if (starNum == 5) {
                    mIv1.setImageResource(R.mipmap.star_icon_on);
                    mIv2.setImageResource(R.mipmap.star_icon_on);
                    mIv3.setImageResource(R.mipmap.star_icon_on);
                    mIv4.setImageResource(R.mipmap.star_icon_on);
                    mIv5.setImageResource(R.mipmap.star_icon_on);
                }
                mTvScore.setText(starNum + "分");
            } catch (Exception e) {
                mllScore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setModuleHeight(int height) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_profile:
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", mHospitalProfileBean);
                go(HospitalProfileActivity.class, bundle);
                break;
            case R.id.tv_hospital:
            case R.id.tv_change_hos:
                bundle = new Bundle();
                bundle.putBoolean("isFirst", false);
                go(ChooseHospitalActivity.class, bundle);
                break;
            case R.id.iv_tel:
                if (mHospitalProfileBean != null) {
                    String phone = mHospitalProfileBean.phone;
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    mContext.startActivity(intent);
                } else {
                    toast("该诊所尚未设置联系电话");
                }
                break;
            case R.id.tv_msg_count:
            case R.id.iv_new_message:
                bundle = new Bundle();
                bundle.putSerializable("bean", mMsgCountInfoBean);
                goNeedLogin(MessageCenterActivity.class, bundle);
                break;
        }
    }

    //每4秒自动切换到下一张轮播图
    private void clock() {
        mDisposable = Observable.interval(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onTick -> {
                    mCurrentPosition++;
                    if (mCurrentPosition >= mBannerList.size()) {
                        mCurrentPosition = 0;
                    }
                    mRecyclerView.smoothScrollToPosition(mCurrentPosition);
                });
    }
}
