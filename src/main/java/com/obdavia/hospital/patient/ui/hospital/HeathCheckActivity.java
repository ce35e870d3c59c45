/*
 * Menu screen of four image-text entries, each routed by view id in onClick; an optional "title"
 * extra replaces the title bar text when it is not empty.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ImageTextMenuBaseBinding;

public class HeathCheckActivity extends BaseActivity<ImageTextMenuBaseBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString("title");
            // TextUtils.isEmpty treats both null and "" as empty, so a missing or blank title
            // keeps the layout's own title.
            if (!TextUtils.isEmpty(title)) {
                mBinding.titleBar.setTitle(title);
            }
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.itConsultCheck.setOnClickListener(this);
        mBinding.itGlance.setOnClickListener(this);
        mBinding.itListCheck.setOnClickListener(this);
        mBinding.itOrder.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_heath_check;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.it_order:
                // Ordering goes through goNeedLogin, while the other entries open their screens
                // with plain go.
                goNeedLogin(RegistrationActivity.class);
                break;
            case R.id.it_glance:
                go(GlanceActivity.class);
                break;
            case R.id.it_list_check:
                go(CheckStatementActivity.class);
                break;
            case R.id.it_consult_check:
                // This entry only shows a toast and opens no screen.
                toast("敬请期待..");
                break;
        }
    }
}
