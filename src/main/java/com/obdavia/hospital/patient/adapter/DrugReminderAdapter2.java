/*
 * Binds medication-reminder rows: sets the DrugReminderItemBean on the layout, then fills who
 * created the reminder, the creation date, the first drug's name and the first image. onBind casts
 * to DrugReminderItemBaseBinding and delegates to bindItem. Where names are missing, fixed
 * placeholder text is shown.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DrugReminderItemBaseBinding;
import com.obdavia.hospital.patient.bean.AddDrugBean;
import com.obdavia.hospital.patient.bean.DrugReminderItemBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class DrugReminderAdapter2 extends ZAdapter {

    public DrugReminderAdapter2(Context context, List datas) {
        super(context, datas);
    }

    public void bindItem(DrugReminderItemBaseBinding intentBinding, int position) {
        DrugReminderItemBean drugReminderItemBean = (DrugReminderItemBean) mDatas.get(position);
        intentBinding.setItem(drugReminderItemBean);

        String createType =  drugReminderItemBean.createType;
        // An empty createType leaves the name view unchanged. "1" shows hospital and doctor joined
        // by a space; any other value shows fixed text.
        if (!TextUtils.isEmpty(createType)){
            if (createType.equals("1")){
                intentBinding.nameView.setText(drugReminderItemBean.hospitalName + " " + drugReminderItemBean.doctorName );
            }else{
                intentBinding.nameView.setText("自己");
            }
        }

        // Prepending "" turns creatTime into a string before it is formatted to a date without the
        // hour.
        String time = StringUtils.getTimeNoHour("" + drugReminderItemBean.creatTime);
        intentBinding.timeView.setText(time);
        List<AddDrugBean> listDrugname = drugReminderItemBean.listDrugname;
        // Only the first drug in the list supplies the title. With no drugs the title gets
        // placeholder text and the icon is not set.
        if(listDrugname!=null&&listDrugname.size()>0){
            AddDrugBean addDrugBean = listDrugname.get(0);
            intentBinding.titleView.setText(TextUtils.isEmpty(addDrugBean.drugName)?"未填写":addDrugBean.drugName);
            final String accessUrl = drugReminderItemBean.accessUrl;
            if (!TextUtils.isEmpty(accessUrl)) {
                // accessUrl holds comma-separated image paths; for "a.jpg,b.jpg" only "a.jpg" is
                // loaded.
                String[] arr = accessUrl.split(",");
                GlideUtils.show(mContext, intentBinding.iconView, arr[0], R.mipmap.img_placeholde);

            } else {
                // An empty path is passed with the placeholder resource for reminders without
                // images.
                GlideUtils.show(mContext, intentBinding.iconView, "", R.mipmap.img_placeholde);
            }
        }else {
            intentBinding.titleView.setText("未填写");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_drug_list;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindItem((DrugReminderItemBaseBinding) binding, position);
    }
}
