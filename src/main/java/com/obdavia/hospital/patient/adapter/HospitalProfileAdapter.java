/*
 * Shows hospital profile cards from HospitalProfileBean items: name, introduction, address, an
 * image loaded through GlideUtils, and a star rating with a score. The rating comes from the
 * bean's star string, parsed to a whole number from 0 to 5. A tap on the card or on its detail
 * button goes to the optional OnProfileClickListener, which gets the card's bean.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ItemShiftHospitalListBinding;
import com.obdavia.hospital.patient.bean.HospitalProfileBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class HospitalProfileAdapter extends ZAdapter {
    /**
     * May be null; both click handlers check it before calling.
     */
    private OnProfileClickListener listener;
    public HospitalProfileAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shift_hospital_list;
    }

    @Override
    public void onBind(ViewDataBinding itemBinding, int position) {
        bindProfile((ItemShiftHospitalListBinding) itemBinding, position);
    }

    public void setListener(OnProfileClickListener listener) {
        this.listener = listener;
    }

    public void bindProfile(final ItemShiftHospitalListBinding binding, final int position) {
        final HospitalProfileBean profile = (HospitalProfileBean) mDatas.get(position);

        String name = profile.hospitalName;
        // Names longer than 8 characters are cut to 8 plus "..": a 10-character name shows as its
        // first 8 characters and "..". Shorter or empty names are shown as they are.
        if (!TextUtils.isEmpty(name) && name.length() > 8) {
            name = name.substring(0,8) + "..";
            binding.hospitalNameView.setText(name);
        } else {
            binding.hospitalNameView.setText(name);
        }

        binding.introductionView.setText(profile.introduction);
        binding.addressView.setText(profile.address);
        // R.mipmap.default_image is passed as the fallback picture for this card.
        GlideUtils.show(mContext, binding.imageView, profile.image, R.mipmap.default_image);

        String star = profile.star;
        // An empty or null star string hides the rating with INVISIBLE, so the row keeps its
        // space. A string that fails to parse ends in the catch below, which uses GONE instead and
        // removes that space.
        if (TextUtils.isEmpty(star)) {
            binding.starLayout.setVisibility(View.INVISIBLE);
        } else {
            try {
                binding.starLayout.setVisibility(View.VISIBLE);

                // Integer.parseInt throws NumberFormatException for text such as "4.5" or "abc",
                // and the catch hides the rating.
                int intValue = Integer.parseInt(star);

                // The value sets how many stars, counted from the left, use the "on" image. For
                // "3", star1 to star3 are on and star4 and star5 are off. No branch matches a
                // value outside 0 to 5, so the star images are not changed, but the score text is
                // still set.
                if (intValue == 0) {
                    binding.star1.setImageResource(R.mipmap.star_icon_off);
                    binding.star2.setImageResource(R.mipmap.star_icon_off);
                    binding.star3.setImageResource(R.mipmap.star_icon_off);
                    binding.star4.setImageResource(R.mipmap.star_icon_off);
                    binding.star5.setImageResource(R.mipmap.star_icon_off);
                }

                if (intValue == 1) {
                    binding.star1.setImageResource(R.mipmap.star_icon_on);
                    binding.star2.setImageResource(R.mipmap.star_icon_off);
                    binding.star3.setImageResource(R.mipmap.star_icon_off);
                    binding.star4.setImageResource(R.mipmap.star_icon_off);
                    binding.star5.setImageResource(R.mipmap.star_icon_off);
                }

                if (intValue == 2) {
                    binding.star1.setImageResource(R.mipmap.star_icon_on);
                    binding.star2.setImageResource(R.mipmap.star_icon_on);
                    binding.star3.setImageResource(R.mipmap.star_icon_off);
                    binding.star4.setImageResource(R.mipmap.star_icon_off);
                    binding.star5.setImageResource(R.mipmap.star_icon_off);
                }

                if (intValue == 3) {
                    binding.star1.setImageResource(R.mipmap.star_icon_on);
                    binding.star2.setImageResource(R.mipmap.star_icon_on);
                    binding.star3.setImageResource(R.mipmap.star_icon_on);
                    binding.star4.setImageResource(R.mipmap.star_icon_off);
                    binding.star5.setImageResource(R.mipmap.star_icon_off);
                }

                if (intValue == 4) {
                    binding.star1.setImageResource(R.mipmap.star_icon_on);
                    binding.star2.setImageResource(R.mipmap.star_icon_on);
                    binding.star3.setImageResource(R.mipmap.star_icon_on);
                    binding.star4.setImageResource(R.mipmap.star_icon_on);
                    binding.star5.setImageResource(R.mipmap.star_icon_off);
                }

                if (intValue == 5) {
                    binding.star1.setImageResource(R.mipmap.star_icon_on);
                    binding.star2.setImageResource(R.mipmap.star_icon_on);
                    binding.star3.setImageResource(R.mipmap.star_icon_on);
                    binding.star4.setImageResource(R.mipmap.star_icon_on);
                    binding.star5.setImageResource(R.mipmap.star_icon_on);
                }
                // The parsed number is shown with the points suffix, for example "3分".
                binding.scoreText.setText(intValue + "分");
            } catch (Exception e) {
                binding.starLayout.setVisibility(View.GONE);
            }

        }

        // A tap anywhere on the card calls onProfileClick, and a tap on the detail button calls
        // onProfileDetailClick. Both receive the profile captured for this position at bind time.
        binding.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProfileClick(profile);
                }
            }
        });

        binding.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProfileDetailClick(profile);
                }
            }
        });
    }

    /**
     * Implemented by the screen that hosts the list, to react to a card tap or a detail tap.
     */
    public interface OnProfileClickListener {
        void onProfileClick(HospitalProfileBean bean);
        void onProfileDetailClick(HospitalProfileBean bean);
    }
}
