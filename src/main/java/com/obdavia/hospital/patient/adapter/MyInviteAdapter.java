/*
 * Shows invitation records. Each row gets its bean through data binding, plus a review status, a
 * reward status, a name/mobile line and a message chosen by the invitee's isUser flag. Both status
 * texts come from getStatusText, and the reward text depends on the review code.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.InviteBinding;
import com.obdavia.hospital.patient.bean.MyInviteBean;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class MyInviteAdapter extends ZAdapter {

    public MyInviteAdapter(Context mContext, List mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_invite;
    }

    @Override
    public void onBind(android.databinding.ViewDataBinding mBinding, int position) {
        bindInvite((InviteBinding) mBinding, position);
    }

    public void bindInvite(InviteBinding binding, int position) {
        MyInviteBean invite = (MyInviteBean) mDatas.get(position);
        // The bean's creatTime is overwritten with its formatted form before binding, so the
        // layout and any later reader of the bean see the formatted text.
        String timeNoHour = StringUtils.getTimeNoHour(invite.creatTime);
        invite.creatTime = timeNoHour;
        binding.setInvite(invite);
        binding.audStatusView.setText(getStatusText(invite, 0));
        binding.rewardStatusView.setText(getStatusText(invite, 1));
        binding.userView.setText(StringUtils.nameMobile(invite.trueName, invite.mobile));
        // False picks the message for the medical-staff edition; true picks the one for the user
        // edition.
        if (!invite.isUser) {
            binding.contentView.setText("注册了示例健康医护版");
        } else {
            binding.contentView.setText("注册了示例健康用户版");
        }
    }

    /**
     * 根据状态码获取显示值
     *
     * @param type 0:审核 1:奖励
     */
    private String getStatusText(MyInviteBean bean, int type) {
        String des = "";
        if (type == 0) {
            String codeAuditStatus = bean.codeAuditStatus;
            // Review codes: empty or "0" gives 未审核 (not reviewed), "1" gives approved and "2"
            // gives rejected; any other code yields an empty string.
            if (TextUtils.isEmpty(codeAuditStatus)) {
                des = "未审核";
            } else if (codeAuditStatus.equals("0")) {
                des = "未审核";
            } else if (codeAuditStatus.equals("1")) {
                des = "审核通过";
            } else if (codeAuditStatus.equals("2")) {
                des = "审核拒绝";
            }
        } else {
            String codeAuditStatus = bean.codeAuditStatus;
            // A reward status appears only after review approval; for example, review "2" with
            // reward "1" still yields "". Once approved, an empty reward gives 未发放, "0" gives not
            // issued and "1" gives issued.
            if (!TextUtils.isEmpty(codeAuditStatus) && codeAuditStatus.equals("1")) {
                String codeRewardStatus = bean.codeRewardStatus;
                if (TextUtils.isEmpty(codeRewardStatus)) {
                    des = "未发放";
                } else if (codeRewardStatus.equals("0")) {
                    des = "奖金未发放";
                } else if (codeRewardStatus.equals("1")) {
                    des = "奖金已发放";
                }
            }
        }

        return des;
    }
}
