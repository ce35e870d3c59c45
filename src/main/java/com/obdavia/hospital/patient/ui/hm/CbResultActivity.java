/*
 * Shows the outcome of a colour-blindness test. It reads the answered items passed in the intent
 * and scores 20 points for each correct one. It then shows the score with a verdict and advice
 * text, and lays the items out in a five-column grid. Leaving by the title-bar back or the system
 * back posts a CbBackEvent, which VisionCheckFragment handles by resetting its eye-chart test.
 */
package com.obdavia.hospital.patient.ui.hm;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.CbResultAdapter;
import com.obdavia.hospital.patient.binding.AbstractTitleListDetailBinding;
import com.obdavia.hospital.patient.bean.CbBackEvent;
import com.obdavia.hospital.patient.bean.CbBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CbResultActivity extends BaseActivity<AbstractTitleListDetailBinding> {
    private ArrayList<CbBean> cbBeans;
    private CbResultAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The list must arrive as a serializable ArrayList under the "list" key; without it the
        // screen is closed before any view is touched.
        cbBeans = (ArrayList<CbBean>) getIntent().getExtras().getSerializable("list");
        if (cbBeans == null) {
            finishLayout();
            return;
        }

        mBinding.titleBar.setOnTitleBarListener(this);

        // Example: five items with four right give 80. The two text helpers cover only 0 to 100 in
        // steps of 20, so more than five correct items leave both texts empty.
        int df = 0;
        for (CbBean cbBean : cbBeans) {
            if (cbBean.isRight) {
                df += 20;
            }
        }
        mBinding.dfText.setText("" + df);

        String aText = getSuspicionText(df);
        mBinding.aText.setText(aText);

        String desText = getAdviceText(df);
        mBinding.desText.setText(desText);

        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new CbResultAdapter(this, cbBeans, true);
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cb_result;
    }

    @Override
    public void onBack() {
        super.onBack();
        // Posted on both back paths so the vision test resets however the user leaves this screen.
        EventBus.getDefault().post(new CbBackEvent());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new CbBackEvent());
    }

    private String getSuspicionText(int df) {
        String text = "";
        // Any score below full marks counts as suspected, and only 100 counts as normal; a score
        // outside these six values gets an empty string.
        if (df == 0 || df == 20 || df == 40 || df == 60 || df == 80) {
            text = "疑是";
        } else if (df == 100) {
            text = "正常";
        }
        return text;
    }

    private String getAdviceText(int df) {
        String desText = "";
        switch (df) {
            case 0:
            case 20:
            case 40:
                desText = "您有很大概率是色盲患者";
                break;
            case 60:
                desText = "您有患色盲的可能，多测试几次吧";
                break;
            case 80:
                desText = "您刚才状态不好，再测试一次吧";
                break;
            case 100:
                desText = "恭喜您，您没有色盲的症状";
                break;
        }
        return desText;
    }
}
