/*
 * Shows one drug's detail header and a ViewPager of three tab fragments. The Drug object is read
 * from the BUNDLE_DRUG extra. The same extras bundle is given to every fragment as its arguments,
 * so each fragment reads the drug on its own. The header is filled only when the drug is present.
 */
package com.obdavia.hospital.patient.ui.drugsManager;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DrugDetailBinding;
import com.obdavia.hospital.patient.bean.Drug;
import com.melvarex.base.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询药品详情
 */
public class DrugDetailActivity extends BaseActivity<DrugDetailBinding> {

    private Drug drug;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_drug_detail;
    }

    /**
     * Page titles by pager position; they must stay in the same order as the fragments added
     * below.
     */
    private String[] pageTitles = new String[]{"说明书", "用药咨询", "用药评价"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);

        Bundle extras = getIntent().getExtras();
        // The extras bundle must be non-null, because it is read here without a check.
        drug = (Drug) extras.getSerializable("BUNDLE_DRUG");

        fragments.add(new DrugInstructionsFragment());
        fragments.add(new DrugConsultationFragment());
        fragments.add(new DrugEvaluateFragment());

        // The same Bundle instance is set as the arguments of all three fragments.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setArguments(extras);
        }

        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles[position];
            }
        });

        // Tabs take their labels from getPageTitle, that is, from pageTitles.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        if (drug != null) {
            bindDrug();
        }
    }

    private void bindDrug() {
        if (!TextUtils.isEmpty(drug.drugName)) {
            mBinding.titleBar.setTitle(drug.drugName);
        }

        // Strikes through the original price so it reads as the pre-discount price.
        mBinding.originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        GlideUtils.show(this, mBinding.drugImage, drug.imageUrl, R.mipmap.img_placeholde);
        mBinding.nameText.setText(TextUtils.isEmpty(drug.drugName) ? "" : drug.drugName);
        // An empty price shows a blank field. For example, discountPrice "12.5" shows as "￥12.5元".
        mBinding.priceText.setText(TextUtils.isEmpty(drug.discountPrice) ? "" : "￥" + drug.discountPrice + "元");
        mBinding.originPriceText.setText(TextUtils.isEmpty(drug.originalPrice) ? "" : "￥" + drug.originalPrice + "元");
        // The stock label always shows, even when the stock value is empty.
        mBinding.stockText.setText(TextUtils.isEmpty(drug.stock) ? "库存:" : "库存:" + drug.stock);

        // The flags compare against the string "1". Any other value, including null, hides the
        // badge.
        if ("1".equals(drug.isOtc)) {
            mBinding.otcImage.setVisibility(View.VISIBLE);
        } else {
            mBinding.otcImage.setVisibility(View.GONE);
        }

        if ("1".equals(drug.isMedicalInsurance)) {
            mBinding.medicalInsuranceImage.setVisibility(View.VISIBLE);
        } else {
            mBinding.medicalInsuranceImage.setVisibility(View.GONE);
        }
    }
}
