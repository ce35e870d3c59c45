/*
 * Shows the signed-in user's vaccine appointments as a refreshable list and lets the user open,
 * delete or add appointments. onCreate reads the baby extras and the cached user, wires the list,
 * the swipe and pull refresh and the item taps, and then does the first load. loadAppointments
 * replaces the shared reservations list, which the adapter reads. deleteAppointment removes one
 * entry once the server call completes. An AppointMentSuccessEvent on the default EventBus
 * triggers a reload while the activity is registered, from onCreate until onDestroy.
 */
package com.obdavia.hospital.patient.ui.vaccine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.RefreshRecyclerTitleBinding;
import com.obdavia.hospital.patient.bean.AppointMentSuccessEvent;
import com.obdavia.hospital.patient.bean.ReservationBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyAppointmentActivity extends BaseActivity<RefreshRecyclerTitleBinding> {
    private AppointmentAdapter appointmentAdapter;
    /**
     * The adapter gets this same list instance, so the list is changed in place (clear, addAll,
     * remove) and each change is followed by notifyDataSetChanged instead of assigning a new list.
     */
    private List<ReservationBean> reservations = new ArrayList<>();
    private User user;
    private String babyId;
    private String babyName;

    /**
     * Runs for every AppointMentSuccessEvent posted on the default bus after the registration in
     * onCreate, and reloads the whole list from the server.
     */
    @Subscribe
    public void onEvent(AppointMentSuccessEvent event) {
        loadAppointments();
    }

    @Override
    protected void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            babyId = bundle.getString("babyId");
            babyName = bundle.getString("babyName");
        }
        // loadAppointments reads user.userId, so the cached user has to be in place before the
        // first load at the end of onCreate.
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        appointmentAdapter = new AppointmentAdapter(this, reservations);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAppointments();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(appointmentAdapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder view) {
                super.onItemClick(view);
                // The layout position is used as an index into reservations directly, so the
                // adapter must show the list in the same order.
                ReservationBean reservationBean = reservations.get(view.getLayoutPosition());
                // A reservation_state of "1" opens the appointment screen with unEdit set to true,
                // and any other state opens it without that flag; equals is called on the field,
                // so the state must not be null.
                if (reservationBean.reservation_state.equals("1")) {//只看
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", reservationBean);
                    bundle.putBoolean("unEdit", true);
                    go(AppointmentVaccineActivity.class, bundle);
                } else {//可编辑
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", reservationBean);
                    go(AppointmentVaccineActivity.class, bundle);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder view) {
                super.onItemLongClick(view);
                // The position is taken at long-press time and used only if the user confirms the
                // dialog.
                final int index = view.getLayoutPosition();
                final AlertDialog dialog = new AlertDialog(MyAppointmentActivity.this) {
                    @Override
                    public String getContent() {
                        return "确认删除该预约?";
                    }
                };
                dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        dialog.dismiss();
                        deleteAppointment(index);
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }

            // A pull from ZRecyclerView reloads the same way as the SwipeRefreshLayout listener
            // does.
            @Override
            public void pullToRefresh(RecyclerView view) {
                super.pullToRefresh(view);
                loadAppointments();
            }

        });
        loadAppointments();
    }

    private void deleteAppointment(final int index) {
        // The server delete is keyed by the reservation_id of the entry that is at index when the
        // call starts.
        mApi.deleteReservation(reservations.get(index).reservation_id).compose(mRxHelper.apply()).subscribe(new RxObserver<Void>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Void data) {
                onDeleteSuccess(data);
            }

            @Override
            public void error(String error) {
                toast(error);
            }

            void onDeleteSuccess(Void data) {
            }

            @Override
            public void complete() {
                super.complete();
                toast("删除成功");
                // The local entry is removed only in complete, so a request that ends in error
                // leaves the list untouched and only shows a toast; nothing is reloaded after a
                // delete.
                reservations.remove(index);
                appointmentAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadAppointments() {
        mApi.listMyReservations(user.userId).compose(mRxHelper.apply()).subscribe(new RxObserver<ArrayList<ReservationBean>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // The spinner turns on when the request subscribes and turns off in either
                // onLoaded or error.
                mBinding.refreshLayout.setRefreshing(true);
            }

            @Override
            public void next(ArrayList<ReservationBean> data) {
                onLoaded(data);
            }

            @Override
            public void error(String error) {
                toast(error);
                mBinding.refreshLayout.setRefreshing(false);
            }

            void onLoaded(ArrayList<ReservationBean> data) {
                mBinding.refreshLayout.setRefreshing(false);
                //过滤掉宝宝id为空的数据
                for (int i = 0; i < data.size(); i++) {
                    // Removing an entry shifts the later ones left, so i-- makes the loop check
                    // the same slot again. For example, with [A(baby_id ""), B(baby_id "7")], i=0
                    // removes A, i drops to -1 and then rises to 0, B is checked and kept. Null
                    // and empty ids are both dropped.
                    ReservationBean bean = data.get(i);
                    if (TextUtils.isEmpty(bean.baby_id)) {
                        data.remove(bean);
                        i--;
                    }
                }
                // The filtered response replaces the old contents completely instead of being
                // appended to them.
                reservations.clear();
                reservations.addAll(data);
                appointmentAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_appointment;
    }

    @Override
    public void onOption() {
        super.onOption();
        Bundle bundle = new Bundle();
        // Passes on the babyId and babyName this screen got in its extras; both are null if it was
        // opened without extras.
        bundle.putString("babyId", babyId);
        bundle.putString("babyName", babyName);
        go(AppointmentVaccineActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered guard makes unregister a no-op if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
