package com.obdavia.hospital.patient.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TabPagerBinding6;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办
 */
public class TodoActivity extends BaseActivity<TabPagerBinding6> {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding.titleBar.setOnTitleBarListener(this);
    // tab
    titles = new ArrayList<>();
    fragments = new ArrayList<>();
    titles.add("待处理");
    titles.add("已完成");

    completedFragment = new ToDoFragment();
    pendingFragment = new ToDoFragment();

    fragments.add(completedFragment);
    fragments.add(pendingFragment);
    for (int i = 0; i < 2; i++) {
      Bundle bundle = new Bundle();
      bundle.putInt("TODOTYPE", i);
      if (i == 0) {
        pendingFragment.setArguments(bundle);
      } else {
        completedFragment.setArguments(bundle);
      }
    }

    // getCount comes from fragments, so titles must hold at least as many entries.
    mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override public Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override public int getCount() {
        return fragments.size();
      }

      @Override public CharSequence getPageTitle(int position) {
        return titles.get(position);
      }
    });
    mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_todo;
  }

  private ToDoFragment completedFragment;
  private ToDoFragment pendingFragment;
  private List<Fragment> fragments;
  private List<String> titles;
}
