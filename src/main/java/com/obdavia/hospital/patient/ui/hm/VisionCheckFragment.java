/*
 * Runs an eye-chart acuity test in which VisionView shows a symbol facing a random direction from
 * 0 to 3. Each answer, from the four direction buttons or from the view's own onDir callback, is
 * appended to results and the batch is rescored. Three correct answers in a row advance the view
 * to the next grade. Four wrong answers within the current grade end the test and open
 * VisionCheckResultActivity. A CbBackEvent from either result screen resets the view to the lowest
 * grade.
 */
package com.obdavia.hospital.patient.ui.hm;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.VisionCheckAdapter;
import com.obdavia.hospital.patient.binding.VisionTextBaseBinding;
import com.obdavia.hospital.patient.bean.CbBackEvent;
import com.obdavia.hospital.patient.bean.VisionCheckBean;
import com.melvarex.base.widget.VisionView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VisionCheckFragment extends BaseFragment<VisionTextBaseBinding> implements View.OnClickListener {
    private VisionCheckAdapter adapter;
    /**
     * Holds only the answers for the current grade and is shared with the adapter. It is cleared
     * whenever a grade is passed or the test ends, each time followed by notifyDataSetChanged.
     */
    private List<VisionCheckBean> results = new ArrayList<>();

    @Subscribe
    public void onEvent(CbBackEvent event) {
        // Runs for every CbBackEvent, including those posted by CbResultActivity, so returning
        // from either result screen restarts at MIN_GRADE with a fresh direction.
        binding.visionView.setDir(new Random().nextInt(4));
        binding.visionView.setGrade(VisionView.MIN_GRADE);
        // The big label is set to the fixed text "4.0"; onGradeChanged later writes the grade
        // divided by 10 here.
        binding.bigText.setText("" + 4.0f);
        binding.smallText.setText("" + VisionView.MAP.get(VisionView.MIN_GRADE));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        binding.leftText.setOnClickListener(this);
        binding.rightText.setOnClickListener(this);
        binding.topText.setOnClickListener(this);
        binding.bottomText.setOnClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new VisionCheckAdapter(mActivity, results);
        binding.recyclerView.setAdapter(adapter);

        binding.visionView.setDir(new Random().nextInt(4));
        binding.visionView.setOnListener(new VisionView.OnListener() {
            @Override
            public void onDir(int dir) {
                // 系统在判定用户的检测结果
                VisionCheckBean visionCheckBean = new VisionCheckBean();
                // Scored the same way as onClick, but the answer is the direction the view itself
                // reports.
                visionCheckBean.isRight = dir == binding.visionView.getDir();
                results.add(visionCheckBean);
                adapter.notifyDataSetChanged();

                // The whole batch is rescanned on every answer. Since the batch is cleared as soon
                // as a threshold is hit, a threshold can only be reached at the newest entry.
                boolean flag = true;
                int wrong = 0;
                int right = 0;
                for (VisionCheckBean vcb : results) {
                    if (!vcb.isRight) {
                        wrong++;
                        flag = false;
                        right = 0;
                        if (wrong == 4) {
                            // 答错4次，显示上一级的视力结果
                            results.clear();
                            adapter.notifyDataSetChanged();
                            int grade = binding.visionView.getGrade();
                            Bundle bundle = new Bundle();
                            if (grade == VisionView.MIN_GRADE) {
                                bundle.putFloat("key", VisionView.MAP.get(grade));
                            } else {
                                bundle.putFloat("key", VisionView.MAP.get(grade - 1));
                            }
                            navigateWithArgs(VisionCheckResultActivity.class, bundle);
                            wrong = 0;
                            right = 0;
                            flag = false;
                            break;
                        }
                    }
                    if (vcb.isRight) {
                        flag = true;
                    }

                    if (vcb.isRight && flag) {
                        right++;
                        if (right == 3) {
                            binding.visionView.nextGrade();
                            results.clear();
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }


                // A new direction is drawn after every answer, even after navigating to the
                // result, and it may repeat the previous one.
                int newDir = new Random().nextInt(4);
                binding.visionView.setDir(newDir);
            }

            @Override
            public void onGradeChanged(int oldGrade, int teNewGrade, float teBestValue, boolean gameOver) {
                // gameOver marks the end of the test, and teBestValue is then passed on as the
                // result.
                if (!gameOver) {
                    // 提升等级
                    binding.bigText.setText(""+teNewGrade/10f);
                    // Example: a new grade of 43 shows as 4.3 in the big label, with teBestValue
                    // in the small one.
                    binding.smallText.setText(""+teBestValue);
                } else {
                    // 检测结束，显示结果
                    Bundle bundle = new Bundle();
                    bundle.putFloat("key", teBestValue);
                    navigateWithArgs(VisionCheckResultActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        VisionCheckBean visionCheckBean = new VisionCheckBean();
        int dir = binding.visionView.getDir();
        // Mapping from button to direction: right is 0, bottom 1, left 2, top 3.
        switch (v.getId()) {
            case R.id.left:
                visionCheckBean.isRight = dir == 2;
                break;
            case R.id.right:
                visionCheckBean.isRight = dir == 0;
                break;
            case R.id.top:
                visionCheckBean.isRight = dir == 3;
                break;
            case R.id.bottom:
                visionCheckBean.isRight = dir == 1;
                break;
        }
        results.add(visionCheckBean);
        adapter.notifyDataSetChanged();

        // 分析检测结果
        boolean flag = true;
        // right counts correct answers since the last wrong one, while wrong is never reset by a
        // correct answer. Example: R W R R R makes right 1, 0, 1, 2, 3 and the grade advances. W R
        // W W W brings wrong to 4 on the fifth answer, and the result opens.
        int wrong = 0;
        int right = 0;
        for (VisionCheckBean vcb : results) {
            if (!vcb.isRight) {
                wrong++;
                flag = false;
                right = 0;
                if (wrong == 4) {
                    // 答错4次，显示上一级的视力结果
                    results.clear();
                    adapter.notifyDataSetChanged();
                    int grade = binding.visionView.getGrade();
                    Bundle bundle = new Bundle();
                    // The reported value is one grade below the current one, since the current
                    // grade was failed. MIN_GRADE has no grade below it, so its own value is used.
                    if (grade == VisionView.MIN_GRADE) {
                        bundle.putFloat("key", VisionView.MAP.get(grade));
                    } else {
                        bundle.putFloat("key", VisionView.MAP.get(grade - 1));
                    }
                    navigateWithArgs(VisionCheckResultActivity.class, bundle);
                    wrong = 0;
                    right = 0;
                    flag = false;
                    break;
                }
            }
            if (vcb.isRight) {
                flag = true;
            }

            if (vcb.isRight && flag) {
                right++;
                if (right == 3) {
                    binding.visionView.nextGrade();
                    results.clear();
                    // Clearing after nextGrade starts the counting for the new grade from zero.
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }


        int newDir = new Random().nextInt(4);
        binding.visionView.setDir(newDir);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered in onCreate and removed in onDestroy, so the reset handler stays active while
        // the fragment sits offscreen in the pager.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vision_check;
    }
}
