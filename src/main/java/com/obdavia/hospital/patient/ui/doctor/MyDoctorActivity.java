/*
 * Lists the doctors the logged-in user follows and lets the user chat with or unfollow each one.
 * loadDoctors fetches the list for the cached user's userId, with a progress view on open and on
 * retry, or with the refresh spinner on a swipe. It merges the result into the doctors list that
 * the adapter shares. Tapping a row opens a private IM chat when both the user and the doctor have
 * an IM id. A long press asks for confirmation, then calls the follow endpoint with action code 2
 * and removes the row only after the server completes. The action button opens the online doctor
 * list behind a login check.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.MyDoctorAdapter;
import com.obdavia.hospital.patient.binding.ActionListBinding;
import com.obdavia.hospital.patient.bean.MyDoctor;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.rv.ARecyclerView;
import com.melvarex.base.widget.rv.DiffCallback;
import com.melvarex.im.IM;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的医生
 * 已关注
 */
public class MyDoctorActivity extends BaseActivity<ActionListBinding> {
    private MyDoctorAdapter adapter;
    /**
     * The same list instance is given to MyDoctorAdapter, so every change is made in place (clear,
     * addAll, remove) and followed by the matching adapter notification.
     */
    private List<MyDoctor> doctors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDoctors(true);
            }
        });
        doctors = new ArrayList<>();
        adapter = new MyDoctorAdapter(this, doctors);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setOnListener(new ARecyclerView.OnAdapter() {
            @Override
            public void onAgainLoad() {
                loadDoctors(false);
            }

            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                // The cache is read on each tap, so a cleared login sends the user to
                // LoginActivity instead of opening a chat.
                User user = mCacheUtils.getModel(User.class);
                if (user == null) {
                    go(LoginActivity.class);
                    return;
                }
                // An empty IM id on the user's side blocks the chat before the doctor's own id is
                // checked.
                if (TextUtils.isEmpty(user.imUserId)) {
                    toast("您的会话已过期，请重新登陆！");
                    return;
                }
                MyDoctor doctor = doctors.get(position);
                String chatId = doctor.imUserId;
                if (!TextUtils.isEmpty(chatId)) {
                    // The doctor's trueName becomes the chat title, falling back to the IM id when
                    // the name is null.
                    IM.getInstance().startPrivateChat(MyDoctorActivity.this, chatId, doctor.trueName != null ? doctor.trueName : chatId, doctor.thumbnailIcon);
                } else {
                    toast("会话已过期！");
                }
            }

            @Override
            public void onItemLongClick(final int position) {
                // position is captured at press time and reused in complete() to remove the row,
                // so it assumes the list has not changed while the dialog and request were
                // pending.
                final MyDoctor focusDoctor = doctors.get(position);
                super.onItemLongClick(position);
                final AlertDialog dialog = new AlertDialog(MyDoctorActivity.this) {
                    @Override
                    public String getContent() {
                        return "取消关注" + focusDoctor.trueName;
                    }
                };
                dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        dialog.dismiss();
                        User user = mCacheUtils.getModel(User.class);
                        // The follow endpoint is called with doctorId, userId and action code 2
                        // from this unfollow confirmation.
                        mApi.focusDoctor(focusDoctor.doctorId, user.userId, 2)
                                .compose(mRxHelper.<Void>apply())
                                .subscribe(new RxObserver<Void>() {
                                    @Override
                                    public void next(Void data) {

                                    }

                                    @Override
                                    public void subscribe(Disposable d) {
                                        mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void error(String message) {
                                        toast(message);
                                    }

                                    @Override
                                    public void complete() {
                                        super.complete();
                                        toast("取消关注成功");
                                        // Removing in place and notifying only that position takes
                                        // out a single row; when it was the last one, the empty
                                        // text appears.
                                        doctors.remove(position);
                                        adapter.notifyItemRemoved(position);
                                        if (doctors.size() == 0) {
                                            mBinding.emptyText.setVisibility(View.VISIBLE);
                                        } else {
                                            mBinding.emptyText.setVisibility(View.GONE);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }
        });

        mBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goNeedLogin(DoctorOnLineActivity.class);
            }
        });

        loadDoctors(false);
    }

    /**
     * refresh chooses which indicator is shown and hidden: true for a swipe, false for the first
     * load and for onAgainLoad.
     */
    private void loadDoctors(final boolean refresh) {
        User user = mCacheUtils.getModel(User.class);
        // userId is read from the cached user with no null check, so the screen expects a login
        // before it opens.
        mApi.listMyDoctors(user.userId)
                .compose(mRxHelper.<List<MyDoctor>>apply())
                .subscribe(new RxObserver<List<MyDoctor>>() {
                    @Override
                    public void next(List<MyDoctor> data) {
                        handleDoctors(data);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (refresh) {
                            mBinding.refreshLayout.setRefreshing(true);
                        } else {
                            mBinding.recyclerView.showProgress();
                        }
                    }

                    private void handleDoctors(List<MyDoctor> data) {
                        if (refresh) {
                            mBinding.refreshLayout.setRefreshing(false);
                        }
                        // An empty result skips diffing: the list is cleared, the whole adapter is
                        // refreshed and the empty text is shown.
                        if (data.size() == 0) {
                            mBinding.emptyText.setVisibility(View.VISIBLE);
                            doctors.clear();
                            doctors.addAll(data);
                            adapter.notifyDataSetChanged();
                        } else {
                            mBinding.emptyText.setVisibility(View.GONE);
                            // Diffs the current contents against the new data, so this runs before
                            // doctors is cleared. For old [A, B] and new [B, C] by doctorId, A is
                            // reported removed and C inserted, and B is rebound only if one of its
                            // five compared fields changed.
                            DiffCallback<MyDoctor> callback = new DiffCallback<MyDoctor>(doctors, data) {
                                @Override
                                public boolean isSameContent(MyDoctor myDoctor, MyDoctor t1) throws Exception {
                                    // Compares name, icon, department, title and skill text with
                                    // equals, so these fields of the old items must be non-null.
                                    if (myDoctor.trueName.equals(t1.trueName) &&
                                            myDoctor.thumbnailIcon.equals(t1.thumbnailIcon) &&
                                            myDoctor.departmentsName.equals(t1.departmentsName) &&
                                            myDoctor.positionaltitlesName.equals(t1.positionaltitlesName) &&
                                            myDoctor.skilled.equals(t1.skilled)) {
                                        return true;
                                    }
                                    return false;
                                }

                                @Override
                                public boolean isSameItem(MyDoctor oldItem, MyDoctor newItem) throws Exception {
                                    return hasSameId(oldItem, newItem);
                                }

                                // Row identity is doctorId alone, so a doctor whose details change
                                // keeps the same row and is only rebound.
                                private boolean hasSameId(MyDoctor myDoctor, MyDoctor t1) {
                                    return myDoctor.doctorId.equals(t1.doctorId);
                                }
                            };
                            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
                            // The adapter gets the updates first, then doctors is refilled so that
                            // it ends as a copy of the server list in server order.
                            diffResult.dispatchUpdatesTo(adapter);
                            doctors.clear();
                            doctors.addAll(data);
                        }
                    }

                    @Override
                    public void error(String message) {
                        // Only a swipe turned on the spinner, so only then is it turned off; the
                        // message and the current doctors list both go to showError.
                        if (refresh) {
                            mBinding.refreshLayout.setRefreshing(false);
                        }
                        mBinding.recyclerView.showError(message, doctors);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_doctor;
    }
}
