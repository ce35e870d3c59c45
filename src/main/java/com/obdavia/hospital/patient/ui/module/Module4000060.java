/*
 * Shows three fixed tiles that each open BaseWebActivity on a learning page: diseases, drugs or
 * symptoms. No data is loaded; each title and address is hard-coded in its click listener, and the
 * tiles keep the height the layout gives them.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.BaseWebActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.WebParamBean;

public class Module4000060 extends ModuleView {

    /**
     * Tile views are kept only to attach listeners; each is looked up by id from module_4000060.
     */
    private RelativeLayout mRlBl;
    private RelativeLayout mRlYp;
    private RelativeLayout mRlZz;

    public Module4000060(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View view = mInflater.inflate(R.layout.module_4000060, null);
        mRlBl = (RelativeLayout) view.findViewById(R.id.rlbl);
        mRlYp = (RelativeLayout) view.findViewById(R.id.rlyp);
        mRlZz = (RelativeLayout) view.findViewById(R.id.rlzz);

        // Each listener builds a fresh Bundle and WebParamBean per tap and passes the bean under
        // the key "bean", the same key the other modules use for BaseWebActivity.
        mRlBl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                WebParamBean webParamBean = new WebParamBean();
                webParamBean.title = "疾病学堂";
                webParamBean.url = "http://appweb.clinic.example/school/diseaseSchool";
                bundle.putSerializable("bean",webParamBean);
                go(BaseWebActivity.class,bundle);
            }
        });
        // Same pattern as the tile above, with the drug page title and address.
        mRlYp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                WebParamBean webParamBean = new WebParamBean();
                webParamBean.title = "药品学堂";
                webParamBean.url = "http://appweb.clinic.example/school/drugSchool";
                bundle.putSerializable("bean",webParamBean);
                go(BaseWebActivity.class,bundle);
            }
        });
        // Same pattern again for the symptom page.
        mRlZz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                WebParamBean webParamBean = new WebParamBean();
                webParamBean.title = "症状学堂";
                webParamBean.url = "http://appweb.clinic.example/school/symptomSchool";
                bundle.putSerializable("bean",webParamBean);
                go(BaseWebActivity.class,bundle);
            }
        });

        return view;
    }

    /**
     * Left empty, so a height from the caller does not change the tiles.
     */
    @Override
    public void setModuleHeight(int height) {

    }

    @Override
    protected boolean isCanGo() {
        return false;
    }
}
