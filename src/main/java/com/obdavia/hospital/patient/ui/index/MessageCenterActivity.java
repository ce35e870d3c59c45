/*
 * Shows a three-row message center whose rows are built once and then changed in place as counts
 * arrive. The rows are fixed MessageCenterBean objects held in fields and also in the list given
 * to the adapter, so loadCounts and showCounts write straight into them and then notify the
 * adapter. Counts come from two sources: the server count request fills the service and to-do
 * rows, and the IM library's unread count fills the consultation row. A count bean passed in the
 * starting intent is shown at once, and onResume, swipe refresh and pull-to-refresh all reload
 * both sources.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.MessageCenterAdapter;
import com.obdavia.hospital.patient.bean.MessageCenterBean;
import com.obdavia.hospital.patient.bean.MsgCountInfoBean;
import com.obdavia.hospital.patient.bean.MyServiceMsgBean;
import com.obdavia.hospital.patient.bean.ToDoMsgBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.binding.AbstractTitleRecyclerListBinding;
import com.obdavia.hospital.patient.ui.doctor.MyDoctorAndServiceActivity;
import com.obdavia.hospital.patient.ui.me.TodoActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;
import com.melvarex.im.IM;
import com.melvarex.im.listener.UnReadListener;
import com.melvarex.im.ui.ImChatListActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: consultations, my services and to-dos, each with its unread count and latest message.
 */
public class MessageCenterActivity extends BaseActivity<AbstractTitleRecyclerListBinding> {
    private List<MessageCenterBean> sessions = new ArrayList<>();
    private MessageCenterAdapter adapter;
    /**
     * Row ids 0, 1 and 2 are what the item click switch dispatches on, so a row keeps its target
     * even if the order of sessions changes.
     */
    private MessageCenterBean consultSession = session(0, R.mipmap.consultation88, "在线咨询");
    private MessageCenterBean serviceSession = session(1, R.mipmap.index_icon_service_package, "我的服务");
    private MessageCenterBean todoSession = session(2, R.mipmap.agency88, "待办事项");

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleBar.setTitle("消息中心");
        sessions.add(consultSession);
        sessions.add(serviceSession);
        sessions.add(todoSession);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MessageCenterAdapter(this, sessions);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The tapped row is looked up by adapter position in sessions, which must stay the
                // same list the adapter was built with.
                switch (sessions.get(vh.getAdapterPosition()).id) {
                    case 0:
                        go(ImChatListActivity.class);
                        break;
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("service", true);
                        go(MyDoctorAndServiceActivity.class, bundle);
                        break;
                    case 2:
                        go(TodoActivity.class);
                        break;
                }
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                loadCounts();
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCounts();
            }
        });

        // A count bean handed over by the opening screen fills the rows before any network reply;
        // onResume then loads fresh counts over it.
        MsgCountInfoBean bean = (MsgCountInfoBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            showCounts(bean);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCounts();
    }

    private static MessageCenterBean session(int id, int resId, String name) {
        MessageCenterBean bean = new MessageCenterBean();
        bean.id = id;
        bean.resId = resId;
        bean.name = name;
        return bean;
    }

    private void loadCounts() {
        // Without a cached user nothing is requested, so neither the server counts nor the IM
        // unread count change.
        User user = mCacheUtils.getModel(User.class);
        if (user == null) {
            return;
        }
        mApi.getMsgCountInfo(user.userId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<MsgCountInfoBean>() {
                    @Override
                    public void next(MsgCountInfoBean bean) {
                        showCounts(bean);
                    }

                    @Override
                    public void error(String message) {
                        // Both error and complete turn the swipe spinner off, so it stops
                        // whichever way the request ends.
                        mBinding.refreshLayout.setRefreshing(false);
                        toast(message);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        mBinding.refreshLayout.setRefreshing(false);
                    }
                });
        // Runs alongside the server request, not after it; the two replies update different rows
        // and may arrive in either order.
        IM.getInstance().getUnreadCount(new UnReadListener() {
            @Override
            public void onSuccess(int count) {
                consultSession.unRead = count;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private void showCounts(MsgCountInfoBean bean) {
        MyServiceMsgBean service = bean.myServiceLate;
        // A missing section in the reply leaves that row's previous count and text as they were,
        // e.g. a reply without countToDoList keeps the to-do row's last unread number.
        if (service != null) {
            serviceSession.unRead = service.myServiceCountTotal;
            serviceSession.des = service.lateOrderMsg;
            serviceSession.lastTime = service.lateCreateTime;
        }
        ToDoMsgBean todo = bean.countToDoList;
        if (todo != null) {
            todoSession.unRead = todo.toDoCount;
            todoSession.des = todo.describe;
        }
        adapter.notifyDataSetChanged();
    }
}
