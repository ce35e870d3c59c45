/*
 * Lists a chat group's members in two five-column grids, doctors first and users second, filled by
 * a single request for the groupId passed in the intent extras. Each response rebuilds both lists
 * in place: each is capped at 100 entries, members without a mobile number are removed, the
 * section titles show the remaining counts, and up to nine avatar URLs are sent to IM as the group
 * conversation's avatars. Tapping a member opens a private chat when they have an IM id, and a
 * toast is shown otherwise. Clicking a section header collapses it by moving its items into a
 * hidden list, and clicking again moves them back.
 */
package com.obdavia.hospital.patient.ui.im;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.DoctorMemberAdapter;
import com.obdavia.hospital.patient.binding.DoubleRecyclerBinding;
import com.obdavia.hospital.patient.bean.DoctorUserBean;
import com.obdavia.hospital.patient.bean.GroupMemberBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;
import com.melvarex.im.IM;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberActivity extends BaseActivity<DoubleRecyclerBinding> implements View.OnClickListener {

    /**
     * The group being shown. It is read from the "groupId" extra and is also the conversation
     * whose member avatars are updated after loading.
     */
    private String groupId = "";
    private User currentUser;
    // 医生列表
    private DoctorMemberAdapter doctorAdapter;
    /**
     * The doctors currently visible. Taps index straight into this list, so it must stay in step
     * with what the grid shows.
     */
    private List<DoctorUserBean> doctorList = new ArrayList<>();
    /**
     * Keeps the doctors while the doctor section is collapsed, so expanding can restore them
     * without another request.
     */
    private List<DoctorUserBean> hiddenDoctorList = new ArrayList<>();
    private boolean doctorListExpanded = true;

    // 用户列表
    private DoctorMemberAdapter userAdapter;
    /**
     * The visible users. They follow the same rules as doctorList but are bound to the second
     * grid.
     */
    private List<DoctorUserBean> userList = new ArrayList<>();
    private List<DoctorUserBean> hiddenUserList = new ArrayList<>();
    private boolean userListExpanded = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentUser = mCacheUtils.getModel(User.class);
        groupId = getIntent().getExtras().getString("groupId");
        // Without a group id there is nothing to load, so the screen finishes before any view or
        // request is set up.
        if (TextUtils.isEmpty(groupId)) {
            finishLayout();
            return;
        }

        mBinding.titleBar.setOnTitleBarListener(this);

        doctorAdapter = new DoctorMemberAdapter(this, doctorList, true);
        mBinding.firstRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mBinding.firstRecyclerView.setAdapter(doctorAdapter);
        mBinding.firstRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The layout position is used directly as an index into doctorList, the list this
                // grid was built from.
                int position = vh.getLayoutPosition();
                DoctorUserBean userBean = doctorList.get(position);
                String imUserId = userBean.imUserId;
                String trueName = userBean.trueName;
                if (!TextUtils.isEmpty(imUserId)) {
                    // The chat title falls back to the IM id only when trueName is null. An empty
                    // name is passed through unchanged.
                    IM.getInstance().startPrivateChat(GroupMemberActivity.this, imUserId,
                            trueName == null ? imUserId : trueName, userBean.thumbnailIcon);
                } else {
                    // A member without an IM id cannot be chatted with, so the toast names them,
                    // or uses a generic placeholder when the name is empty.
                    String name = TextUtils.isEmpty(trueName) ? "对方" : trueName;
                    GroupMemberActivity.this.toast(name + "登陆过期");
                }
            }
        });

        userAdapter = new DoctorMemberAdapter(this, userList, false);
        mBinding.secondRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mBinding.secondRecyclerView.setAdapter(userAdapter);
        mBinding.secondRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                int position = vh.getLayoutPosition();
                // This is the same tap handling as the doctor grid, but it indexes into userList.
                DoctorUserBean userBean = userList.get(position);
                String imUserId = userBean.imUserId;
                String trueName = userBean.trueName;
                if (!TextUtils.isEmpty(imUserId)) {
                    IM.getInstance().startPrivateChat(GroupMemberActivity.this,
                            imUserId,
                            trueName == null ? imUserId : trueName, userBean.thumbnailIcon);
                } else {
                    String name = TextUtils.isEmpty(trueName) ? "对方" : trueName;
                    GroupMemberActivity.this.toast(name + "登陆过期");
                }
            }
        });

        // Both sections start expanded (both flags are true), so both headers start with the
        // upward icon.
        mBinding.firstZebra.setOptionIcon(R.mipmap.upward);
        mBinding.secondZebra.setOptionIcon(R.mipmap.upward);
        mBinding.firstZebra.setOnClickListener(this);
        mBinding.secondZebra.setOnClickListener(this);

        // Members are fetched once per creation of the screen.
        loadMembers();
    }

    /**
     * Requests the members and adds the subscription to mCompositeDisposable. Success goes to
     * handleMembers and errors are shown as a toast.
     */
    private void loadMembers() {
        mApi.getGroupMembers("1", groupId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<GroupMemberBean>() {
                    @Override
                    public void next(GroupMemberBean memberBean) {
                        handleMembers(memberBean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    public void handleMembers(GroupMemberBean memberBean) {
                        // Each response replaces the doctor list rather than appending to it.
                        doctorList.clear();
                        List<DoctorUserBean> doctors = memberBean.doctorList;
                        // At most 100 doctors are kept. With 120 returned, subList(0, 100) keeps
                        // the first 100, and the mobile filter below can shrink that further.
                        if (doctors != null && doctors.size() > 100) {
                            List<DoctorUserBean> firstDoctors = doctors.subList(0, 100);
                            doctorList.addAll(firstDoctors);
                        } else if (doctors != null) {
                            doctorList.addAll(doctors);
                        }
                        // 去除没有手机号的成员
                        for (int i = doctorList.size() - 1; i >= 0; i--) {
                            DoctorUserBean bean = doctorList.get(i);
                            if (TextUtils.isEmpty(bean.mobile)) {
                                doctorList.remove(bean);
                            }
                        }
                        doctorAdapter.notifyDataSetChanged();
                        // The title count is taken after capping and filtering, so it matches the
                        // grid.
                        mBinding.firstZebra.setTitle("医生（" + doctorList.size() + "）");

                        userList.clear();
                        List<DoctorUserBean> users = memberBean.userList;
                        if (users != null && users.size() > 100) {
                            List<DoctorUserBean> firstUsers = users.subList(0, 100);
                            userList.addAll(firstUsers);
                        } else if (users != null) {
                            userList.addAll(users);
                        }
                        // 去除没有手机号的成员
                        for (int i = userList.size() - 1; i >= 0; i--) {
                            DoctorUserBean bean = userList.get(i);
                            if (TextUtils.isEmpty(bean.mobile)) {
                                userList.remove(bean);
                            }
                        }
                        userAdapter.notifyDataSetChanged();
                        mBinding.secondZebra.setTitle("用户（" + userList.size() + "）");

                        // Doctors come before users in this list, so doctor avatars fill the nine
                        // slots first.
                        List<DoctorUserBean> members = new ArrayList<>();
                        members.addAll(doctorList);
                        members.addAll(userList);
                        // With no members left there are no avatars to set, so the conversation is
                        // left unchanged.
                        if (members.size() == 0) return;

                        StringBuffer buffer = new StringBuffer();

                        int size = 0;
                        // Up to nine non-empty thumbnail URLs are collected, and members without
                        // one do not use a slot. With 12 members who all have URLs, only the first
                        // nine are joined, each followed by a comma.
                        for (DoctorUserBean bean : members) {
                            String url = bean.thumbnailIcon;
                            if (!TextUtils.isEmpty(url) && size < 9) {
                                buffer.append(url).append(",");
                                size++;
                            }
                        }
                        String avatar = buffer.toString();
                        // This strips the trailing comma, turning "a,b," into "a,b" before it is
                        // handed to IM.
                        if (!TextUtils.isEmpty(avatar) && avatar.length() > 1) {
                            String realAvatar = avatar.substring(0, buffer.length() - 1);
                            IM.getInstance().changeConversationMemberAvatars(groupId,realAvatar);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        GroupMemberActivity.this.toast(msg);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    public void onClick(View v) {
        // Each header click flips its section's flag, and the new state decides whether items are
        // restored or hidden.
        switch (v.getId()) {
            case R.id.zr_doctor:
                doctorListExpanded = !doctorListExpanded;
                if (doctorListExpanded) {
                    mBinding.firstZebra.setOptionIcon(R.mipmap.upward);
                    // On expanding, the hidden items are appended back to the visible list.
                    doctorList.addAll(hiddenDoctorList);
                } else {
                    mBinding.firstZebra.setOptionIcon(R.mipmap.down);
                    // On collapsing, the hidden list is cleared first so that items from an
                    // earlier collapse are not doubled, then the visible items are moved into it.
                    hiddenDoctorList.clear();
                    hiddenDoctorList.addAll(doctorList);
                    doctorList.clear();
                }
                doctorAdapter.notifyDataSetChanged();
                break;
            case R.id.zr_user:
                userListExpanded = !userListExpanded;
                if (userListExpanded) {
                    mBinding.secondZebra.setOptionIcon(R.mipmap.upward);
                    userList.addAll(hiddenUserList);
                } else {
                    mBinding.secondZebra.setOptionIcon(R.mipmap.down);
                    hiddenUserList.clear();
                    hiddenUserList.addAll(userList);
                    userList.clear();
                }
                userAdapter.notifyDataSetChanged();
                break;
        }
    }
}
