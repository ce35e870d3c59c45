/*
 * Lists a baby's vaccination book as groups of vaccines, and works either as a browser that opens
 * VaccineDetailActivity or as a picker that returns one vaccine to its caller. canViewDetail, read
 * from the extras, decides which of the two happens on a tap. Status changes made from the list go
 * straight to the server. Reloads come from swipe refresh, the first load in onCreate and any
 * ChangeVaccineStateEvent, which the detail screen posts after its own edits.
 */
package com.obdavia.hospital.patient.ui.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.VaccineAdapter;
import com.obdavia.hospital.patient.binding.SwipeListBinding2;
import com.obdavia.hospital.patient.bean.ChangeVaccineStateEvent;
import com.obdavia.hospital.patient.bean.JZBean;
import com.obdavia.hospital.patient.bean.ListVaccinationBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.DropChooseLayout;
import com.melvarex.base.widget.ListPopWindow;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VaccineListActivity extends BaseActivity<SwipeListBinding2> {
    private VaccineAdapter vaccineAdapter;
    private List<JZBean> items = new ArrayList<>();
    private String babyId;
    private String babyName;
    /**
     * With no extras at all this stays false, so the screen acts as a picker and babyId stays
     * null.
     */
    private boolean canViewDetail;

    @Subscribe
    public void onEvent(ChangeVaccineStateEvent event) {
        // Keeps the list in step with changes made on VaccineDetailActivity by reloading
        // everything.
        loadVaccinations();
    }

    @Override
    protected void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The value defaults to true when extras exist but carry no canViewDetail key.
            canViewDetail = bundle.getBoolean("canViewDetail", true);
            if (canViewDetail) {
                babyId = bundle.getString("BABYID");
                babyName = bundle.getString("BABYNAME");
            } else {
                // Picker mode reads only BABYID, so babyName stays null.
                babyId = bundle.getString("BABYID");
            }
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVaccinations();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vaccineAdapter = new VaccineAdapter(this, items);
        mBinding.recyclerView.setAdapter(vaccineAdapter);
        vaccineAdapter.setListener(new VaccineAdapter.OnVaccinationListener() {
            @Override
            public void onVaccineClick(ListVaccinationBean data) {
                if (canViewDetail) {
                    Bundle bundle = new Bundle();
                    // These keys are the ones VaccineDetailActivity reads; the values are Strings,
                    // so getString works on that side.
                    bundle.putSerializable("BABYID", babyId);
                    bundle.putSerializable("VACCINEID", data.vaccine_id);
                    bundle.putSerializable("BABYNAME", babyName);
                    go(VaccineDetailActivity.class, bundle);
                } else {
                    // The caller gets the vaccine id under "id" and its name under "tabName" with
                    // RESULT_OK, and then this screen closes.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.vaccine_id);
                    bundle.putString("tabName", data.vaccine_name);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finishLayout();
                }
            }

            @Override
            public void onStatusClick(final int groupPosition, final int childPosition, final DropChooseLayout view) {
                // The chosen position is sent as the state value, the same index-to-label mapping
                // the detail screen uses.
                final List<String> statuses = Arrays.asList("未接种", "已接种");
                ListPopWindow popWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return statuses;
                    }
                };
                popWindow.showPopWindow(VaccineListActivity.this, view);
                popWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(final int position) {
                        String data = statuses.get(position);
                        // The label changes before the request is sent. An error only shows a
                        // toast, and this path neither posts an event nor reloads.
                        view.setText(data);
                        // groupPosition selects the JZBean group and childPosition selects the
                        // entry in that group's listVaccination.
                        String vaccineId = items.get(groupPosition).listVaccination.get(childPosition).vaccine_id;
                        mApi.changeVaccinationState(babyId, vaccineId, position).compose(mRxHelper.apply()).subscribe(new RxObserver<Void>() {
                            @Override
                            public void subscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void next(Void data) {
                                onSaved(data);
                            }

                            @Override
                            public void error(String error) {
                                toast(error);
                            }

                            void onSaved(Void data) {

                            }
                        });
                    }
                });


            }
        });
        loadVaccinations();
    }

    private void loadVaccinations() {
        mApi.listVaccinationBooks(babyId).compose(mRxHelper.apply()).subscribe(new RxObserver<ArrayList<JZBean>>() {
            @Override
            public void subscribe(Disposable d) {
                // The spinner turns on when the request subscribes and turns off in onLoaded or
                // error.
                mBinding.swipeRefresh.setRefreshing(true);
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(ArrayList<JZBean> data) {
                onLoaded(data);
            }

            @Override
            public void error(String error) {
                toast(error);
                mBinding.swipeRefresh.setRefreshing(false);
            }

            void onLoaded(ArrayList<JZBean> data) {
                mBinding.swipeRefresh.setRefreshing(false);
                // The response replaces the list in place, because the adapter holds this same
                // instance.
                items.clear();
                items.addAll(data);
                vaccineAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vaccine_list;
    }

}
