/*
 * Lists doctors with an avatar, an optional distance from the user and a price line whose wording
 * and fields depend on priceType. Type 1 reads the direct price pair and type 2 the visit price
 * pair. A distance appears only when both the doctor's and the passed-in User's coordinates are
 * present and formatDistance finds them close enough. A row tap goes to the ExpertClickListener,
 * while the consult button shows a toast instead, and only when a listener is set.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ExpertItemBase;
import com.obdavia.hospital.patient.bean.Expert;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class ExpertAdapter extends ZAdapter<Expert, ExpertItemBase> {

    /**
     * Selects which price fields onBind reads; any value other than 1 or 2 leaves the price views
     * unset by this adapter.
     */
    private int priceType = 1;
    /**
     * Supplies the patient's own coordinates to formatDistance; if null, formatDistance returns
     * null and no distance is shown.
     */
    private User user;

    public ExpertAdapter(Context mContext, List<Expert> mDatas, int priceType,User user) {
        super(mContext, mDatas);
        this.priceType = priceType;
        this.user=user;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_find_expert;
    }

    private ExpertClickListener listener;

    public void setListener(ExpertClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(ExpertItemBase binding, int position) {
        final Expert item = mDatas.get(position);
        binding.setExpert(item);

        //头像
        GlideUtils.show(mContext, binding.avatarView, item.thumbnailIcon, R.mipmap.head_portrait02);

        //定位
        String latitude = item.latitude;//医生的纬度
        String longitude = item.longitude;//医生的经度

        //这边只有自己的经纬度不为空且医生经纬度不为空，才显示定位图片及距离

          if(!(latitude==null||latitude.equals("")) && !(longitude==null||longitude.equals(""))) {
            // Coordinates must be numeric text: parseDouble throws otherwise, and nothing in
            // onBind catches it.
            double latitudeDouble = Double.parseDouble(latitude);
            double longitudeDouble = Double.parseDouble(longitude);

            String distance = formatDistance(longitudeDouble, latitudeDouble);
            // null means out of range or a coordinate unavailable; INVISIBLE, unlike GONE, keeps
            // the views' space in the layout.
            if (distance != null) {
                binding.locationIcon.setVisibility(View.VISIBLE);
                binding.distanceView.setVisibility(View.VISIBLE);

                binding.distanceView.setText(distance + "km");
            } else {
                binding.locationIcon.setVisibility(View.INVISIBLE);
                binding.distanceView.setVisibility(View.INVISIBLE);
            }

        } else {
              binding.locationIcon.setVisibility(View.INVISIBLE);
              binding.distanceView.setVisibility(View.INVISIBLE);
          }

        // setPaintFlags replaces the whole flag set, so strike-through becomes the only paint flag
        // on the list-price view.
        binding.yjView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        switch (priceType) {
            case 1:
                String priceStr = item.directPrice;
                String priceYj = item.showDirectPrice;
                // Empty strings default to "0" so parsing succeeds; with both at 0 the list price
                // is not greater than the price and stays hidden.
                if (TextUtils.isEmpty(priceStr)) {
                    priceStr = "0";
                }

                if (TextUtils.isEmpty(priceYj)) {
                    priceYj = "0";
                }
                float price = 0.0f;
                // showPrice starts at -1. After any parse failure the catch leaves price at 0,
                // even if the first parse had worked, and showPrice at -1, so the row shows
                // "0.0元/次" with no list price.
                float showPrice = -1.0f;
                try {
                    price = Float.parseFloat(priceStr);
                    showPrice = Float.parseFloat(priceYj);
                } catch (Exception e) {
                    price = 0.0f;
                }

                // The list price shows only when it is strictly above the charged price; for
                // example 50 and 80 show "(80.0元/次)" struck through beside "50.0元/次".
                if (price < showPrice) {
                    binding.yjView.setVisibility(View.VISIBLE);
                    binding.yjView.setText("(" + showPrice + "元/次)");
                } else {
                    binding.yjView.setVisibility(View.GONE);
                }

                binding.consultView.setText("发起问诊");
                binding.wenzhenView.setText("问诊:");
                binding.priceView.setText(price + "元/次");

                break;

            case 2:
                String priceStr1 = item.visitPrice;
                String priceYj1 = item.showVisitPrice;

                // Unlike case 1, null or empty visit prices are not defaulted. parseFloat then
                // throws, and the catch gives price 0 with the list price hidden.
                price = 0.0f;
                showPrice = -1.0f;
                try {
                    price = Float.parseFloat(priceStr1);
                    showPrice = Float.parseFloat(priceYj1);
                } catch (Exception e) {
                    price = 0.0f;
                }

                if (price < showPrice) {
                    binding.yjView.setVisibility(View.VISIBLE);
                    binding.yjView.setText("(" + showPrice + "元/次)");
                } else {
                    binding.yjView.setVisibility(View.GONE);
                }

                binding.consultView.setText("发起复诊");
                binding.wenzhenView.setText("复诊:");
                binding.priceView.setText(price + "元/次");

                break;
        }

        // The consult button does not call the listener; a non-null listener only enables a toast
        // asking the user to consult a doctor at a nearby hospital.
        binding.consultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Toast.makeText(mContext, "请您找附近医院的医生发起问诊！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The item captured here is the one bound at this position; the listener is read when the
        // click happens.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    /**
     * 查看当前医生的经纬度，是否在自己定位的区域，是显示，否则不显示
     * @param longitudeA 经度
     * @param latitudeA 纬度
     * @return null为不显示
     */
    public String formatDistance(double longitudeA,double latitudeA){
        // The check is made on text, so a coordinate is rejected only when its string form is
        // exactly 4.9E-324. The user's stored coordinates, already strings, are compared the same
        // way below.
        String longitude = String.valueOf(longitudeA);
        String latitude = String.valueOf(latitudeA);

        if(longitude.equals("4.9E-324")||latitude.equals("4.9E-324")){
            return null;
        }
        String longitudeInfo = user==null?"":user.longitude;
        String latitudeInfo = user==null?"":user.latitude;
        if(TextUtils.isEmpty(latitudeInfo)||latitudeInfo.equals("4.9E-324")
                ||TextUtils.isEmpty(longitudeInfo)||longitudeInfo.equals("4.9E-324")){
            return null;
        }
        // The user's coordinates must be numeric text, or parseDouble throws.
        double longitudePatient = Double.parseDouble(longitudeInfo);
        double latitudePatient = Double.parseDouble(latitudeInfo);

        // LatLng takes latitude first, so the argument order is reversed from this method's
        // longitude-first parameters.
        double distance = DistanceUtil.getDistance(new LatLng(latitudePatient, longitudePatient), new LatLng(latitudeA, longitudeA));

        // A result over 1000 (DistanceUtil returns metres) hides the distance. Otherwise it is
        // divided by 1000 and given two decimals: 523.4 gives "0.52", which onBind shows as
        // "0.52km".
        if(distance>1000){
            return null;
        }else{
            DecimalFormat df = new DecimalFormat("#0.00");
            return df.format(distance/1000)+"";
        }
    }
    /**
     * Implemented by the screen that owns the list; onItemClick receives the Expert of the row
     * tapped.
     */
    public interface ExpertClickListener {
        void onItemClick(Expert expert);

        void onConsultClick(Expert expert);
    }
}
