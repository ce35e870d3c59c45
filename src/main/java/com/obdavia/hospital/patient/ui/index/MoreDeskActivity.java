/*
 * Shows a vertical list of function menus for one group and lets the user add or remove each menu
 * from that group. onCreate reads the cached User and the "groupId" extra, wires swipe-to-refresh
 * and the adapter's add and remove callbacks, then loads. loadFunctions refills the functions list
 * that the adapter was built on. addFunction and removeFunction send the change to the server and,
 * only when the call completes, flip the item's isAdd flag and redraw that row.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.MoreDeskAdapter;
import com.obdavia.hospital.patient.binding.AbstractRecyclerViewBinding;
import com.obdavia.hospital.patient.bean.FunctionBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MoreDeskActivity extends BaseActivity<AbstractRecyclerViewBinding> {
    /**
     * The group that menus are added to or removed from, taken from the launching intent's
     * "groupId" extra.
     */
    private String groupId;
    private MoreDeskAdapter adapter;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; loadFunctions skips loading while it is null, so with no cached user the
        // list stays empty.
        user = mCacheUtils.getModel(User.class);
        Bundle bundle = getIntent().getExtras();
        groupId = bundle.getString("groupId");

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFunctions();
            }
        });
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is given the functions list itself, so loadFunctions must clear and refill
        // that same instance; assigning a new list would leave the adapter showing the old one.
        adapter = new MoreDeskAdapter(this, functions);
        adapter.setListener(new MoreDeskAdapter.OnDeskActionListener() {
            @Override
            public void onRemove(FunctionBean bean, int position) {
                removeFunction(bean, position);
            }

            @Override
            public void onAdd(FunctionBean bean, int position) {
                addFunction(bean, position);
            }
        });

        mBinding.rv.setAdapter(adapter);
        loadFunctions();
    }

    /**
     * Asks the server to drop the menu from groupId; on failure the message is toasted and the row
     * is left unchanged.
     */
    private void removeFunction(final FunctionBean bean, final int position) {
        mApi.deleteCustomMenu(groupId, bean.menu_id)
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
                    public void error(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void complete() {
                        // The flag changes in complete rather than next, so the row shows as
                        // removed only after the request finished without error; "0" marks it as
                        // not in the group.
                        super.complete();
                        bean.isAdd = "0";
                        adapter.notifyItemChanged(position);
                    }
                });
    }

    private void addFunction(final FunctionBean bean, final int position) {
        mApi.addCustomMenu(groupId, bean.menu_id)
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
                    public void error(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // Mirror of removeFunction: "1" marks the menu as added once the add
                        // request completes.
                        bean.isAdd = "1";
                        adapter.notifyItemChanged(position);
                    }
                });
    }

    private List<FunctionBean> functions = new ArrayList<>();

    /**
     * Fetches the menus for the cached user with the fixed argument "2" and replaces the list
     * contents on each result.
     */
    private void loadFunctions() {
        if (user == null) return;
        mApi.listResourceMenu(user.userId, "2")
                .compose(mRxHelper.<List<FunctionBean>>apply())
                .subscribe(new RxObserver<List<FunctionBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // The spinner is shown at subscription so the first load, which no swipe
                        // started, displays it too; error and complete both turn it off.
                        mBinding.srl.setRefreshing(true);
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<FunctionBean> list) {
                        functions.clear();
                        functions.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String msg) {
                        mBinding.srl.setRefreshing(false);
                        toast(msg);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        mBinding.srl.setRefreshing(false);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_desk;
    }
}
