/*
 * Shows a first-run guide: a ViewPager with one image page per entry in guideImages, a row of
 * dots, and a separate highlight dot that slides under them as the pages scroll. The last page
 * shows a button. Tapping it stores IS_FIRST as true, opens ChooseHospitalActivity with isFirst
 * set to true, and finishes the guide. The layout is set directly with setContentView rather than
 * through getLayoutId.
 */
package com.obdavia.hospital.patient.ui.common;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.hospital.ChooseHospitalActivity;
import com.melvarex.base.adapter.BasePagerAdapter;
import com.melvarex.base.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    /**
     * Each entry produces one page and one dot, so adding an image adds both.
     */
    private static final int[] guideImages = new int[]{R.mipmap.head_portrait01,R.mipmap.head_portrait02};

    private LinearLayout pointContainer;//指示点的容器
    private View pointView;//指示点
    private ViewPager viewPager;
    private List<View> pageViews;

    @Override
    public int getLayoutId() {
        // Returns 0 because onCreate sets the content view itself.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_guide);
        pointContainer = (LinearLayout) findViewById(R.id.rl_wrapper);
        pointView = findViewById(R.id.view_point);
        viewPager = (ViewPager) findViewById(R.id.vp);
        initPages();
    }

    private void initPages() {
        //添加指示点，转成view(指示点正常指示点，选中指示点）
        for (int i = 0; i < guideImages.length; i++) {

            // 设置点亮的资源
            View point = new View(this);
            point.setBackgroundResource(R.drawable.point_primary);
            // The dot is added before its layout params are read, because the params LinearLayout
            // assigns on addView are the ones cast and changed below.
            pointContainer.addView(point);
            // 设置点亮的大小
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) point.getLayoutParams();
            int size =  getResources().getDimensionPixelOffset(R.dimen.block);
            layoutParams.width = size;
            layoutParams.height = size;
            // 设置点亮的边距
            if (i != 0) {
                // Every dot is one block wide and high, and each dot after the first gets a left
                // margin of one block, so dot i starts at i × 2 × block. For example, with block =
                // 10px the dots start at 0 and 20.
                layoutParams.leftMargin = size;
            }
            point.setLayoutParams(layoutParams);
        }

        pageViews = new ArrayList<>();
        for (int i=0;i<guideImages.length;i++){
            View pageView = View.inflate(this,R.layout.view_guide,null);
            final ImageView iv = (ImageView) pageView.findViewById(R.id.iv);
            iv.setImageResource(guideImages[i]);
            final Button bt = (Button) pageView.findViewById(R.id.bt);
            // Only the last page shows the button. INVISIBLE keeps its space on the other pages,
            // so the layout of every page stays the same.
            if (i == guideImages.length-1){
                bt.setVisibility(View.VISIBLE);
            }else {
                bt.setVisibility(View.INVISIBLE);
            }
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("isFirst",true);
                    go(ChooseHospitalActivity.class,bundle);
                    // The flag is written after the next screen has been opened, and finish
                    // removes the guide, so back does not return to it.
                    SpUtils.set(GuideActivity.this,SpUtils.ValueType.BOOLEAN, "IS_FIRST", true);
                    finish();
                }
            });
            pageViews.add(pageView);
        }

        BasePagerAdapter<View> adapter = new BasePagerAdapter<>(pageViews);
        //传递view的集合
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 页面的滑动监听
            // position:当前滑动的view所在的位置

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // pointView's parent must be a RelativeLayout for this cast to succeed.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pointView
                        .getLayoutParams();
                // 设置滑动的具体距离leftMargin
                // 滑动距离/（总的滑动距离大小）=滑动百分比/总的百分比（1）（0->1）
                int distance = (int) ((position + positionOffset) * 2.0F * getResources().getDimensionPixelOffset(R.dimen.block));
                layoutParams.leftMargin = distance;
                pointView.setLayoutParams(layoutParams);
            }

            // 页面的某个位置被选中
            @Override
            public void onPageSelected(int position) {

            }

            // id滑动过程中的状态改变
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
