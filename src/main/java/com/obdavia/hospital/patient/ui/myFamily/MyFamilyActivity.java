/*
 * Shows the user's families with their members and drives every family action from one screen.
 * Each onResume() reloads the list from listMyFamily, copies each family's id onto its members and
 * flags the member whose proxyId equals the family head. Adapter callbacks open a family's member
 * screen, delete a family on long press, or offer a member menu whose delete entry appears only to
 * a family head and never for the head member itself. The create and join texts, and the title bar
 * option, start the remaining flows; successful deletes edit the shared families list in place,
 * while a successful create reloads it.
 */
package com.obdavia.hospital.patient.ui.myFamily;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.MyFamilyAdapter;
import com.obdavia.hospital.patient.binding.ProfileListBinding;
import com.obdavia.hospital.patient.bean.MyFamilyBean;
import com.obdavia.hospital.patient.bean.MyFamilyMemberBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.healthRecord.HealthRecordCategoryActivity;
import com.obdavia.hospital.patient.ui.healthRecord.MedicalRecListActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.dialog.InputDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的家庭
 */
public class MyFamilyActivity extends BaseActivity<ProfileListBinding> implements View.OnClickListener {

    private MyFamilyAdapter adapter;
    /**
     * Shared with the adapter by reference; loadFamilies() clears and refills it, and the delete
     * callbacks remove items from it.
     */
    private List<MyFamilyBean> families = new ArrayList<>();
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cached user supplies userId for listing and creating families and trueName for the
        // default family name.
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.createText.setOnClickListener(this);
        mBinding.joinText.setOnClickListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MyFamilyAdapter(this, families);
        mBinding.recyclerView.setAdapter(adapter);

        adapter.setListener(new MyFamilyAdapter.FamilyActionListener() {
            @Override
            public void onFamilyClick(MyFamilyBean bean) {
                // The whole family bean is passed under the key "bean" as a Serializable for
                // AddMemberActivity.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                go(AddMemberActivity.class, bundle);
            }

            @Override
            public void onFamilyLongClick(final MyFamilyBean family) {
                // Families whose isFamilyHead is "0" get no delete dialog; any other value lets
                // the long press offer deletion.
                if (family.isFamilyHead.equals("0")) return;
                final AlertDialog alertDialog = new AlertDialog(MyFamilyActivity.this) {
                    @Override
                    public String getContent() {
                        return "删除该家庭?";
                    }
                };
                alertDialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        alertDialog.dismiss();
                        mApi.deleteFamily(family.familyId)
                                .compose(mRxHelper.<Void>apply())
                                .subscribe(new RxObserver<Void>() {
                                    @Override
                                    public void subscribe(Disposable d) {
                                        mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void next(Void aVoid) {

                                    }

                                    @Override
                                    public void error(String error) {
                                        toast(error);
                                    }

                                    @Override
                                    public void complete() {
                                        super.complete();
                                        toast("删除成功");
                                        // The local list is edited instead of reloading, removing
                                        // the same bean object that the adapter reported.
                                        families.remove(family);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        alertDialog.dismiss();
                    }
                });
            }

            @Override
            public void onMemberClick(final MyFamilyBean family, final MyFamilyMemberBean member) {

                new SimpleListDialog(MyFamilyActivity.this) {
                    @Override
                    public List<String> getContents() {
                        // Example: for a family with isFamilyHead "1", a member not flagged by
                        // loadFamilies() gets three entries, so position 2 means delete; the
                        // flagged head member and all members of other families get only two
                        // entries, so case 2 cannot occur for them.
                        if (family.isFamilyHead.equals("1")) {
                            if (member.isFmaily)
                                return Arrays.asList("查看他的病历资料", "查看他的健康档案");
                            else
                                return Arrays.asList("查看他的病历资料", "查看他的健康档案", "删除该成员");
                        }
                        return Arrays.asList("查看他的病历资料", "查看他的健康档案");
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String item, int pos) {
                        // pos indexes the list returned by getContents() above, so the case order
                        // must match the order of those entries.
                        switch (pos) {
                            case 0:
                                Bundle recordBundle = new Bundle();
                                recordBundle.putSerializable("MyFamilyMemberBean", member);
                                goNeedLogin(MedicalRecListActivity.class, recordBundle);
                                break;
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putInt("operation", 2);
                                // Copies the family id onto the member so
                                // HealthRecordCategoryActivity receives it inside the member bean.
                                member.familyId = family.familyId;
                                bundle.putSerializable("MyFamilyMemberBean", member);
                                go(HealthRecordCategoryActivity.class, bundle);
                                break;
                            case 2:
                                final AlertDialog dialog = new AlertDialog(MyFamilyActivity.this) {
                                    @Override
                                    public String getContent() {
                                        return "确认删除该成员?";
                                    }
                                };
                                dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                                    @Override
                                    public void onSure() {
                                        dialog.dismiss();
                                        mApi.deleteFamilyMember(member.familyMemberId)
                                                .compose(mRxHelper.<Void>apply())
                                                .subscribe(new RxObserver<Void>() {
                                                    @Override
                                                    public void subscribe(Disposable d) {
                                                        mCompositeDisposable.add(d);
                                                    }

                                                    @Override
                                                    public void next(Void aVoid) {

                                                    }

                                                    @Override
                                                    public void error(String error) {
                                                        toast(error);
                                                    }

                                                    @Override
                                                    public void complete() {
                                                        super.complete();
                                                        toast("删除成功");
                                                        // Removes the member from the family object that
                                                        // families still holds, so notifyDataSetChanged()
                                                        // redraws that family without the member.
                                                        family.listFamilyMember.remove(member);
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onCancel() {
                                        dialog.dismiss();
                                    }
                                });
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on screens opened from here, such as
        // adding members, joining, or handling join requests.
        loadFamilies();
    }

    /**
     * 获取家庭列表
     */
    private void loadFamilies() {
        // Any failure only toasts, leaving the current families list and the empty layout as they
        // were.
        mApi.listMyFamily(user.userId)
                .compose(mRxHelper.<List<MyFamilyBean>>apply())
                .subscribe(new RxObserver<List<MyFamilyBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<MyFamilyBean> list) {
                        // On an empty response the empty layout is shown and families is cleared
                        // so the adapter shows no rows.
                        if (list.size() == 0) {
                            mBinding.emptyLayout.setVisibility(View.VISIBLE);
                            families.clear();
                            adapter.notifyDataSetChanged();
                        } else {

                            // Example: for a family whose familyHead is "42", the member with
                            // proxyId "42" gets isFmaily set to true, which later hides the delete
                            // option for that member.
                            for (MyFamilyBean bean : list) {
                                //查找家庭主成员，并标记之
                                for (MyFamilyMemberBean m : bean.listFamilyMember) {
                                    m.familyId = bean.familyId;
                                    if (bean.familyHead.equals(m.proxyId))
                                        m.isFmaily = true;
                                }
                            }
                            // Hides the empty layout that an earlier empty response may have
                            // shown, then replaces the list contents.
                            mBinding.emptyLayout.setVisibility(View.GONE);
                            families.clear();
                            families.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String error) {
                        toast(error);
                    }
                });
    }

    @Override
    public void onOption() {
        super.onOption();
        // The title bar option opens the list of join requests, and this requires login.
        goNeedLogin(AskedJoinListActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // createText and joinText are the only views registered with this listener, matched
            // here by the ids tv_creat and tv_join.
            case R.id.tv_creat:
                final InputDialog inputDialog = new InputDialog(MyFamilyActivity.this) {
                    @Override
                    public String getTitle() {
                        return "输入家庭名称";
                    }
                };
                // Pre-fills the dialog with the user's real name plus the family suffix when a
                // name is cached; otherwise it starts empty.
                if (!TextUtils.isEmpty(user.trueName))
                    inputDialog.setContent(user.trueName + "家庭");
                inputDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String input) {
                        // Empty input keeps the dialog open and only toasts, so createFamily is
                        // never called with a blank name.
                        if (!TextUtils.isEmpty(input)) {
                            inputDialog.dismiss();
                            mApi.createFamily(input, user.userId, "1")
                                    .compose(mRxHelper.<Void>apply())
                                    .subscribe(new RxObserver<Void>() {
                                        @Override
                                        public void subscribe(Disposable d) {
                                            mCompositeDisposable.add(d);
                                        }

                                        @Override
                                        public void next(Void aVoid) {

                                        }

                                        @Override
                                        public void error(String error) {
                                            toast(error);
                                        }

                                        @Override
                                        public void complete() {
                                            super.complete();
                                            toast("创建成功");
                                            // A successful create reloads from the server instead
                                            // of inserting locally, because the call returns no
                                            // family data.
                                            loadFamilies();
                                        }
                                    });
                        } else {
                            toast("请输入家庭名称");
                        }
                    }
                });
                break;
            case R.id.tv_join:
                // Joining is handled by JoinFamilyActivity, and the list here refreshes in
                // onResume() when the user comes back.
                goNeedLogin(JoinFamilyActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_family;
    }

}
