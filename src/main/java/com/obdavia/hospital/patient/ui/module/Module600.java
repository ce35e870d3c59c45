/*
 * Inflates the module_100 layout and shows it unchanged: it reads no data, setDatas ignores the
 * banners it is given, and setModuleHeight leaves the height as the layout sets it.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.Banner;

import java.util.List;

public class Module600 extends ModuleView {

    public Module600(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        return mInflater.inflate(R.layout.module_100, null);
    }

    @Override
    public void setModuleHeight(int height) {
    }
    public void setDatas(List<Banner> banners) {
    }

}
