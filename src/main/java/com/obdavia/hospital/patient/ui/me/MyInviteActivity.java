/*
 * Shows the signed-in user's own invite code as text and as a QR image, how many doctors and users
 * they invited, and a paged list of those invitees with a doctor tab and a user tab. onCreate
 * reads the cached User, wires the listeners and calls loadInviteInfo. Its result sets inviteCode,
 * which every list request needs, and then loads the list for the current tab. The fields page,
 * isRefreshing, hasMore and isDoctorTab are shared by the refresh, scroll-to-bottom and tab-click
 * paths. A refresh or tab switch restarts at page 1 and replaces the list, while reaching the
 * bottom advances the page and appends.
 */
package com.obdavia.hospital.patient.ui.me;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.MyInviteAdapter;
import com.obdavia.hospital.patient.binding.InviteScrollBinding;
import com.obdavia.hospital.patient.bean.MyInviteBean;
import com.obdavia.hospital.patient.bean.MyInviteInfoBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.qr.QRCodeEncoder;
import com.melvarex.base.qr.core.BGAQRCodeUtil;
import com.melvarex.base.widget.MyScrollview;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyInviteActivity extends BaseActivity<InviteScrollBinding> implements View.OnClickListener {

    /**
     * Read from the cache in onCreate; it must be present, because loadInviteInfo reads its userId
     * directly.
     */
    private User user;
    /**
     * Filled from the info response; both list loaders return early while it is empty, and a
     * refresh fetches the info again instead of a list.
     */
    private String inviteCode;
    /**
     * Backing list handed to the adapter; refreshes clear it and later pages are appended to it.
     */
    private List<MyInviteBean> inviteList = new ArrayList<>();
    private MyInviteAdapter adapter;

    /**
     * Selects which loader the refresh and scroll paths call; true starts on the doctor tab.
     */
    private boolean isDoctorTab = true;
    /**
     * True means the next list result replaces inviteList and the refresh spinner is driven; false
     * means the result is appended.
     */
    private boolean isRefreshing = true;
    /**
     * Cleared once a page returns fewer than 10 items, which stops further bottom-scroll loads
     * until a refresh or tab switch sets it again.
     */
    private boolean hasMore = true;
    /**
     * One-based page number sent with each list request.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        user = mCacheUtils.getModel(User.class);

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.inviteDocText.setOnClickListener(this);
        mBinding.inviteUserText.setOnClickListener(this);

        mBinding.scrollView.setOnScrollToBottomListener(new MyScrollview.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                // For example, after page 1 returned 10 items, reaching the bottom makes page 2
                // and appends its result because isRefreshing is now false.
                if (isBottom && hasMore) {
                    page++;
                    isRefreshing = false;

                    if (isDoctorTab)
                        loadDoctorList();
                    else
                        loadUserList();
                }
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefreshing = true;
                hasMore = true;
                // Without an invite code no list can be fetched, so the spinner is stopped and the
                // info request runs; its handler then loads the list.
                if (TextUtils.isEmpty(inviteCode)) {
                    mBinding.refreshLayout.setRefreshing(false);
                    loadInviteInfo();
                    return;
                }
                if (isDoctorTab)
                    loadDoctorList();
                else
                    loadUserList();
            }
        });


        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MyInviteAdapter(this, inviteList);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The layout position indexes inviteList directly, so adapter rows must match the
                // list one to one.
                int pos = holder.getLayoutPosition();
                MyInviteBean info = inviteList.get(pos);

                final String reason = info.codeAuditReason;
                // Rows with no audit reason do nothing on click.
                if (TextUtils.isEmpty(reason)) return;

                // Only status "2" builds a dialog, with the reason as content and a single button;
                // both callbacks just dismiss it.
                if (info.codeAuditStatus.equals("2")) {
                    final AlertDialog dialog = new AlertDialog(MyInviteActivity.this) {
                        @Override
                        public String getContent() {
                            return reason;
                        }

                        @Override
                        public boolean isOnlySure() {
                            return true;
                        }
                    };
                    dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                        @Override
                        public void onSure() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        loadInviteInfo();
    }

    private void loadInviteInfo() {
        // On failure only a toast is shown, so inviteCode stays empty and the list waits for the
        // next pull-to-refresh.
        mApi.getMyInviteInfo(user.userId)
                .compose(mRxHelper.<MyInviteInfoBean>apply())
                .subscribe(new RxObserver<MyInviteInfoBean>() {
                    @Override
                    public void next(MyInviteInfoBean infoBean) {
                        handleInfo(infoBean);
                    }

                    @Override
                    public void error(String error) {
                        toast(error);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    private void handleInfo(MyInviteInfoBean infoBean) {
        // inviteCode must be set before the list load below, because both loaders return at once
        // while it is empty.
        inviteCode = infoBean.selfInviteCode;

        mBinding.inviteDocText.setText("邀请医生" + infoBean.myInviteDoctorCount + "人");
        mBinding.inviteUserText.setText("邀请用户" + infoBean.myInviteUserCount + "人");
        showQrCode(inviteCode);

        if (isDoctorTab)
            loadDoctorList();
        else
            loadUserList();
    }

    private void loadUserList() {
        if (TextUtils.isEmpty(inviteCode)) return;

        // Type "2" asks for invited users; the doctor loader sends "1" with the same code and
        // page.
        mApi.getMyInviteList(inviteCode, "2", page)
                .compose(mRxHelper.<List<MyInviteBean>>apply())
                .subscribe(new RxObserver<List<MyInviteBean>>() {
                    @Override
                    public void next(List<MyInviteBean> myInviteBeen) {
                        handleUserList(myInviteBeen);
                    }

                    @Override
                    public void error(String error) {
                        mBinding.refreshLayout.setRefreshing(false);
                        // Undoes the page++ from the scroll path, so a failed page 2 is requested
                        // again as page 2 on the next bottom scroll; page 1 is never decremented.
                        if (page > 1)
                            page--;
                        toast(error);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // The spinner is shown only for refresh and tab-switch loads, not for
                        // appended pages.
                        if (isRefreshing) {
                            mBinding.refreshLayout.setRefreshing(true);
                        }
                    }
                });
    }

    private void handleUserList(List<MyInviteBean> myInviteBeen) {
        mBinding.refreshLayout.setRefreshing(false);

        int size = myInviteBeen.size();
        // A short page means the last page: 7 items clears hasMore. Exactly 10 keeps it set, so
        // the next scroll asks for one more page, and an empty result then clears it.
        if (size < 10) {
            hasMore = false;
        }

        for (int i = 0; i < size; i++) {
            MyInviteBean bean = myInviteBeen.get(i);
            // Tags each bean with the tab it came from before it joins the shared list.
            bean.isUser = true;
        }

        // Replace on refresh or tab switch, otherwise append.
        if (isRefreshing)
            inviteList.clear();

        inviteList.addAll(myInviteBeen);
        adapter.notifyDataSetChanged();
    }

    private void loadDoctorList() {
        if (TextUtils.isEmpty(inviteCode)) return;

        mApi.getMyInviteList(inviteCode, "1", page)
                .compose(mRxHelper.<List<MyInviteBean>>apply())
                .subscribe(new RxObserver<List<MyInviteBean>>() {
                    @Override
                    public void next(List<MyInviteBean> myInviteBeen) {
                        handleDoctorList(myInviteBeen);
                    }

                    @Override
                    public void error(String error) {
                        // Unlike the user loader, the doctor loader touches the spinner on failure
                        // only when the request was a refresh.
                        if (isRefreshing) {
                            mBinding.refreshLayout.setRefreshing(false);
                        }
                        if (page > 1)
                            page--;

                        toast(error);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (isRefreshing) {
                            mBinding.refreshLayout.setRefreshing(true);
                        }
                    }
                });
    }

    private void handleDoctorList(List<MyInviteBean> myInviteBeen) {
        if (isRefreshing) {
            mBinding.refreshLayout.setRefreshing(false);
        }

        int size = myInviteBeen.size();
        if (size < 10) {
            hasMore = false;
        }

        for (int i = 0; i < size; i++) {
            MyInviteBean bean = myInviteBeen.get(i);
            bean.isUser = false;
        }

        if (isRefreshing)
            inviteList.clear();

        inviteList.addAll(myInviteBeen);
        adapter.notifyDataSetChanged();
    }

    private void showQrCode(final String code) {
        if (!TextUtils.isEmpty(code)) {
            mBinding.inviteCodeText.setText(code);

            // The QR bitmap is encoded on a background thread; onPostExecute runs on the main
            // thread, where the ImageView can be set.
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    return buildQrCode(params);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    showBitmap(bitmap);
                }

                protected Bitmap buildQrCode(Void... params) {
                    // The encoded text is the code prefixed with "invitecode-", at 120 dp
                    // converted to pixels, in black.
                    return QRCodeEncoder.syncEncodeQRCode("invitecode-" + code, BGAQRCodeUtil.dp2px(MyInviteActivity.this, 120), Color.parseColor("#000000"));
                }

                protected void showBitmap(Bitmap bitmap) {
                    // The encoder result can be null; that case shows a failure toast instead.
                    if (bitmap != null)
                        mBinding.qrImage.setImageBitmap(bitmap);
                    else
                        toast("生成二维码失败");
                }
            }.execute();


        }
    }


    @Override
    public void onOption() {
        super.onOption();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Highlights the user tab. Only when coming from the doctor tab does it reset paging
            // and load page 1, so tapping the active tab just recolours it.
            case R.id.tv_invite_user:
                mBinding.inviteUserText.setTextColor(getResources().getColor(R.color.colorAccent));
                mBinding.inviteDocText.setTextColor(getResources().getColor(R.color.colorTitleText));
                if (isDoctorTab) {
                    page = 1;
                    isRefreshing = true;
                    hasMore = true;
                    loadUserList();
                }
                isDoctorTab = false;

                break;
            case R.id.tv_invite_doc:
                mBinding.inviteDocText.setTextColor(getResources().getColor(R.color.colorAccent));
                mBinding.inviteUserText.setTextColor(getResources().getColor(R.color.colorTitleText));
                // Mirror of the user-tab case: reset and reload only when switching from the user
                // tab.
                if (!isDoctorTab) {
                    page = 1;
                    isRefreshing = true;
                    hasMore = true;
                    loadDoctorList();
                }
                isDoctorTab = true;
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invite;
    }
}
