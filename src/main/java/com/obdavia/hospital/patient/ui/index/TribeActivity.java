/*
 * Lists the IM groups for the cached hospital and user and opens a group chat when one is tapped.
 * onCreate sets the title from extras, reads the cached User and Hospital, and binds a
 * TribeAdapter to tribeList, which the activity and the adapter share. loadTribes fetches the
 * groups, and setTribes refills that shared list in place before notifying the adapter.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.TribeAdapter;
import com.obdavia.hospital.patient.binding.RecyclerTitleAltBinding;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.TribeBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;
import com.melvarex.im.IM;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TribeActivity extends BaseActivity<RecyclerTitleAltBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tribe;
    }

    private User user;

    private Hospital hospital;
    private TribeAdapter adapter;
    /**
     * Handed to the adapter by reference, so it must be changed in place rather than reassigned
     * for the adapter to see new data.
     */
    private List<TribeBean> tribeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        user = mCacheUtils.getModel(User.class);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)){
                mBinding.titleBar.setTitle(title);
            }
        }
        hospital = mCacheUtils.getModel(Hospital.class);

        mBinding.titleBar.setOnTitleBarListener(this);
        adapter = new TribeAdapter(this,tribeList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The layout position indexes tribeList directly because the adapter renders that
                // same list. Items exist only after loadTribes passed its null check, so user is
                // set here.
                int position = holder.getLayoutPosition();
                TribeBean bean = tribeList.get(position);
                // A blank IM user id stops the chat from opening and asks the user to log in
                // again.
                if (TextUtils.isEmpty(user.imUserId)){
                    toast("您的会话已过期、请重新登陆！");
                    return;
                }
                IM.getInstance().startGroupChat(TribeActivity.this,bean.groupId,bean.groupName,null,null);
            }
        });

        loadTribes();

    }

    private void loadTribes() {
        // Missing cached models end loading with a toast and leave the list empty.
        if (user == null || hospital == null){
            toast("您的登录已过期、请重新登陆！");
            return;
        }

        // The request passes the hospital id and the user's IM id; results go to setTribes and
        // errors are shown as a toast.
        mApi.listGroups("1",hospital.hospitalId,user.imUserId).compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<TribeBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<TribeBean> tribeBeans) {
                        setTribes(tribeBeans);
                    }

                    @Override
                    public void error(String e) {
                        toast(e);
                    }
                });
    }

    private void setTribes(List<TribeBean> tribeBeans) {
        // Clearing and then adding replaces the contents while keeping the same list object the
        // adapter holds.
        tribeList.clear();
        tribeList.addAll(tribeBeans);
        adapter.notifyDataSetChanged();
    }
}
