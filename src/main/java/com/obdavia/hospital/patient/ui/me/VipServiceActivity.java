/*
 * Lists the paid VIP services in a vertical list. When any entry is tapped, it looks up which
 * customer-service agents are online and opens a KfDialog for them. The services are built locally
 * in onCreate before the adapter receives serviceList, so the list is complete when first drawn.
 * showKfDialog shows a HoldOnDialog while the status request runs, dismisses it on success or
 * error, and builds the dialog only after the reply. The dialog's listener then either opens the
 * dialer or starts a private IM chat with the chosen agent.
 */
package com.obdavia.hospital.patient.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.VipServiceAdapter;
import com.obdavia.hospital.patient.binding.AbstractRecyclerTitleBinding;
import com.obdavia.hospital.patient.bean.KFisOnlineBean;
import com.obdavia.hospital.patient.bean.VipServiceBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.im.IM;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VipServiceActivity extends BaseActivity<AbstractRecyclerTitleBinding> {

    /**
     * Filled once by initServices and handed to the adapter. The entries carry ids 1 to 6 in
     * display order.
     */
    private List<VipServiceBean> serviceList = new ArrayList<>();
    private VipServiceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the adapter is created so that the adapter is given the full list;
        // nothing later adds entries.
        initServices();
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new VipServiceAdapter(this, serviceList);
        // Every item opens the same agent dialog; the clicked bean is not passed on.
        adapter.setListener(new VipServiceAdapter.Listener() {
            @Override
            public void onItemClick(VipServiceBean bean) {
               showKfDialog();
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * Builds six fixed entries, each with an image, price text, title and two description lines.
     * The prices are display strings, not numbers.
     */
    private void initServices() {
        VipServiceBean onlineService = new VipServiceBean();
        onlineService.id = 1;
        onlineService.imageResId = R.mipmap.registered0000;
        onlineService.price = "100元/次";
        onlineService.title = "人工预约挂号";
        onlineService.content1 = "适合人群：有就医困惑，需要专业人士推荐专家";
        onlineService.content2 = "服务包含：专属医疗顾问，对症推荐名医，精准推荐专家；疑难病例，由专业医疗顾问组，讨论后推荐；如客户需要特定专家，视情况另收服务费。（不含医院收费）";
        serviceList.add(onlineService);

        VipServiceBean hospitalService = new VipServiceBean();
        hospitalService.id = 2;
        hospitalService.imageResId = R.mipmap.hospital0000;
        hospitalService.price = "800元—1500元/次";
        hospitalService.title = "人工预约住院";
        hospitalService.content1 = "适合人群：医院暂无床位安排且有急需住院需求";
        hospitalService.content2 = "服务包含：由专业客服人员根据客户病情进行提前床位预约，预先管理客户入院行为，节约客户候床时间。（限长沙市内）";
        serviceList.add(hospitalService);

        VipServiceBean surgeryService = new VipServiceBean();
        surgeryService.id = 3;
        surgeryService.imageResId = R.mipmap.surgery0000;
        surgeryService.price = "600元/次";
        surgeryService.title = "人工预约手术";
        surgeryService.content1 = "适合人群：有就医困惑，需要对症专家进行手术或需异地手术专家安排";
        surgeryService.content2 = "服务包含：患者通过云康在线预约并提交病历资料，根据患者病情和意向，平台专家约定实施手术时间、地点。";
        serviceList.add(surgeryService);

        VipServiceBean companionService = new VipServiceBean();
        companionService.id = 4;
        companionService.imageResId = R.mipmap.accompanying0000;
        companionService.price = "100元/小时";
        companionService.title = "人工预约陪诊";
        companionService.content1 = "适合人群：有就医困惑，需要看病就医引导";
        companionService.content2 = "服务包含：由专业的陪诊人员为客户提供就诊当日全程陪同，协助办理取号、缴费、就诊、检查、取药以及后续疾病跟踪咨询等一站式服务。（限长沙市内）";
        serviceList.add(companionService);

        VipServiceBean careService = new VipServiceBean();
        careService.id = 5;
        careService.imageResId = R.mipmap.care0000;
        careService.price = "按工作量收费";
        careService.title = "人工预约照护";
        careService.content1 = "适合人群：无家属陪同且无人照顾";
        careService.content2 = "服务包含：专业的照护团队，帮助患者更快更好的进行治疗。";
        serviceList.add(careService);

        VipServiceBean pickUpService = new VipServiceBean();
        pickUpService.id = 6;
        pickUpService.imageResId = R.mipmap.pick_up0000;
        pickUpService.price = "按实际距离收费";
        pickUpService.title = "人工预约接送服务";
        pickUpService.content1 = "适合人群：时间需求与车务需求";
        pickUpService.content2 = "服务包含：由专业客服人员为客户提供就诊当日医院往返的接送服务，限长沙市内。";
        serviceList.add(pickUpService);
    }

    public void showKfDialog(){
        // Shown from subscribe and dismissed in both onKfListLoaded and error, so it covers the
        // pending request.
        final HoldOnDialog loadingDialog = new HoldOnDialog(this);
        mApi.checkOnlineStatus("13800000000,13800000000,13800000000","1")
                .compose(mRxHelper.<List<KFisOnlineBean>>apply())
                .subscribe(new RxObserver<List<KFisOnlineBean>>() {
                    @Override
                    public void next(List<KFisOnlineBean> list) {
                        onKfListLoaded(list);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        // Adds the subscription to mCompositeDisposable alongside the activity's
                        // other subscriptions.
                        mCompositeDisposable.add(disposable);
                        loadingDialog.show();
                    }

                    // Turns the server list into the dialog's list. If, say, three agents are
                    // returned, only the first is kept, so the dialog shows three tags that all
                    // refer to one bean. An empty reply leaves kfListN empty and still opens a
                    // dialog with no tags.
                    public void onKfListLoaded(List<KFisOnlineBean> kfList){
                        loadingDialog.dismiss();
                        List<KFisOnlineBean> kfListN=new ArrayList<>();
                        // the first returned agent is shown three times, all labelled as customer service
                        if(kfList.size()>0){
                            KFisOnlineBean kFisOnlineBean=kfList.get(0);
                            kfListN.add(kFisOnlineBean);
                            kfListN.add(kFisOnlineBean);
                            kfListN.add(kFisOnlineBean);

                             // The three entries are one object, so this loop overwrites that
                             // single bean's name, and that name later reaches startPrivateChat.
                             for(int i=0;i<kfListN.size();i++){
                                 kfListN.get(i).name="客服";
                             }
                        }

                        // The dialog shows itself from its constructor, and getKfList returns the
                        // captured kfListN during that construction.
                        KfDialog dialog = new KfDialog(VipServiceActivity.this) {
                            @Override
                            List<KFisOnlineBean> getKfList() {
                                return kfListN;
                            }
                        };
                        dialog.setListener(new KfDialog.KfDialogListener() {
                            @Override
                            public void onTelClick() {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                // ACTION_DIAL opens the dialer with the number filled in; it does
                                // not place the call.
                                Uri data = Uri.parse("tel:80000000");
                                intent.setData(data);
                                startActivity(intent);
                            }

                            @Override
                            public void onKfClick(KFisOnlineBean bean) {
                                // The offline toast only warns; the chat is opened whether or not
                                // the agent is online.
                                if (!bean.isOnline) {
                                    toast("该客服不在线");
                                }
                                IM.getInstance().startPrivateChat(VipServiceActivity.this, bean.imUserId, bean.name, null);
                            }
                        });
                    }
                });
    }



}
