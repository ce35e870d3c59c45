/*
 * Binds each reservation to a list row: the whole bean goes to the data binding, the avatar loads
 * with a baby placeholder, and gender text and the vaccination time are set by hand.
 */
package com.obdavia.hospital.patient.ui.vaccine;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ReservationItemBinding;
import com.obdavia.hospital.patient.bean.ReservationBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppointmentAdapter extends ZAdapter<ReservationBean, ReservationItemBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.item_appoinment_layout;
    }

    @Override
    public void onBind(ReservationItemBinding binding, int position) {
        bindItem(binding, position);
    }

    public AppointmentAdapter(Context mContext, List<ReservationBean> mDatas) {
        super(mContext, mDatas);
    }

    /**
     * One formatter per adapter, used only from bind calls; the pattern gives year, month, day,
     * 24-hour hour and minute with Chinese unit characters, in the default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");

    public void bindItem(ReservationItemBinding itemBinding, int position) {
        ReservationBean reservationBean = mDatas.get(position);

        itemBinding.setReservation(reservationBean);
        GlideUtils.show(mContext, itemBinding.avatar, reservationBean.imageUrl, R.drawable.baby_head_picture);
        String sex = StringUtils.getGender(reservationBean.baby_sex);
        itemBinding.sexView.setText(sex);

        String time = "";

        // vaccination_date is read as epoch milliseconds; any failure leaves the time empty
        // instead of breaking the row.
        try {
            time = dateFormat.format(new Date(reservationBean.vaccination_date));
        } catch (Exception e) {
        }
        itemBinding.timeView.setText(time);
    }

}
