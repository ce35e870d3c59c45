/*
 * Lists the home visiting services of the cached hospital and opens detail, quick order and order
 * list screens behind a login check. onCreate sets an optional title from the intent, wires the
 * recycler view to the homeCares list that the adapter reads, and calls loadHomeCares, which is
 * also the retry action. Each result is diffed against the current list with DiffUtil before the
 * list contents are replaced, so only changed rows are notified. An empty result skips the diff,
 * clears the list and refreshes the whole adapter.
 */
package com.obdavia.hospital.patient.ui.homecare;

import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HomeCareAdapter;
import com.obdavia.hospital.patient.binding.RecyclerBaseBinding2;
import com.obdavia.hospital.patient.bean.HomeCareBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ARecyclerView;
import com.melvarex.base.widget.rv.DiffCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeCareActivity extends BaseActivity<RecyclerBaseBinding2> {
    private Hospital hospital;
    /**
     * Shared with the adapter: updates change its contents in place and never swap the reference.
     */
    private List<HomeCareBean> homeCares;
    private HomeCareAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_care;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // loadHomeCares reads hospital.hospitalId, so a Hospital must already be cached before
        // this screen opens.
        hospital = mCacheUtils.getModel(Hospital.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString("title");
            // A missing or empty title keeps the title bar's default.
            if(! TextUtils.isEmpty(title)){
                mBinding.titleBar.setTitle(title);
            }

        }
        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        homeCares = new ArrayList<>();
        adapter = new HomeCareAdapter(this, homeCares);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setOnListener(new ARecyclerView.OnAdapter() {
            @Override
            public void onAgainLoad() {
                // Retrying from the error state reloads the whole list.
                super.onAgainLoad();
                loadHomeCares();
            }

            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                Bundle bundle = new Bundle();
                // The position indexes homeCares, which holds the same items as the adapter rows
                // after each update.
                HomeCareBean homeCareBean = homeCares.get(position);
                bundle.putSerializable("bean", homeCareBean);
                // The whole bean goes to InjectionActivity as a Serializable under the key "bean".
                goNeedLogin(InjectionActivity.class, bundle);
            }
        });
        mBinding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goNeedLogin(QuickOrderActivity.class);
            }
        }
        );
        // First load; later loads come only from the retry action.
        loadHomeCares();
    }

    private void loadHomeCares() {
        mApi.listVisitingService(hospital.hospitalId)

                .compose(mRxHelper.<List<HomeCareBean>>apply())
                .subscribe(new RxObserver<List<HomeCareBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mBinding.recyclerView.showProgress();
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String msg) {
                        mBinding.recyclerView.showError(msg, homeCares);
                    }

                    @Override
                    public void next(List<HomeCareBean> objects) {
                        updateList(objects);
                    }

                    public void updateList(List<HomeCareBean> newList) {
                        // An empty result bypasses the diff: the list is cleared and the adapter
                        // refreshed in one step.
                        if(newList.size() == 0){
                            homeCares.clear();
                            homeCares.addAll(newList);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        // homeCares is handed to the callback as the old side, so the diff is
                        // computed and dispatched before the clear below replaces its contents.
                        DiffUtil.calculateDiff(new DiffCallback<HomeCareBean>(homeCares, newList) {
                            @Override
                            public boolean isSameItem(HomeCareBean oldItem, HomeCareBean newItem) throws Exception {
                                // 判断是否是同一个Item(根据业务给出判断条件)
                                return isSameService(oldItem, newItem);
                            }

                            @Override
                            public boolean isSameContent(HomeCareBean oldItem, HomeCareBean newItem) throws Exception {
                                return isSameDetail(oldItem, newItem);
                            }

                            // Rows count as the same service when serviceId matches, whatever else
                            // has changed.
                            public boolean isSameService(HomeCareBean oldItem, HomeCareBean newItem) {
                                return oldItem.serviceId.equals(newItem.serviceId);
                            }

                            // Content counts as unchanged only when all four shown text and image
                            // fields are equal; changes in other fields do not redraw the row.
                            public boolean isSameDetail(HomeCareBean oldItem, HomeCareBean newItem) {
                                return oldItem.title.equals(newItem.title) &&
                                        oldItem.digest.equals(newItem.digest) &&
                                        oldItem.image.equals(newItem.image) &&
                                        oldItem.serviceIntroduce.equals(newItem.serviceIntroduce);
                            }

                        }).dispatchUpdatesTo(adapter);
                        // Copying into the same list keeps the adapter's reference valid for the
                        // positions just dispatched.
                        homeCares.clear();
                        homeCares.addAll(newList);
                    }


                });
    }

    @Override
    public void onOption() {
        super.onOption();
        // The title bar's option action opens the order list, again behind the login check.
        goNeedLogin(OrderListActivity.class);
    }
}
