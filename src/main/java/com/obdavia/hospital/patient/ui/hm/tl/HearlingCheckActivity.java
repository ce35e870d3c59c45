/*
 * Runs an interactive tone test in which the user sets a frequency with a seek bar or step
 * buttons, plays it, and marks the frequencies they can hear. Seek bar progress is used directly
 * as the SinView rate in Hz. SinView's animation start and end callbacks start and stop the tone
 * through HearingTestManager and switch which buttons are enabled. While the tone plays,
 * seekAllowed blocks touches on the seek bar. Each "heard" press can widen the range, which starts
 * at 2000–3000 Hz; submit passes both ends to HearlResultActivity as "min" and "max". The tone
 * player is obtained in onCreate and released in onDestroy.
 */
package com.obdavia.hospital.patient.ui.hm.tl;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.PlaybackBaseBinding;
import com.melvarex.base.widget.SinView;

/**
 * 听力检测页面
 */
public class HearlingCheckActivity extends BaseActivity<PlaybackBaseBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private boolean playing;
    /**
     * Bounds of the heard range; the "heard" button only ever lowers minRate or raises maxRate.
     */
    private int minRate = 2000;
    private int maxRate = 3000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hearling_check;
    }

    private static final String[] promptTexts = {"请点击'下一步'调整频率,点击'播放'进行测试","如果可以听到持续声音,请点击'听得见'"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tonePlayer = HearingTestManager.getInstance();
        tonePlayer.promptHeadset(this);
        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.tvHearl.setOnClickListener(this);
        mBinding.tvPlay.setOnClickListener(this);
        mBinding.tvNextStep.setOnClickListener(this);
        mBinding.ivLeft.setOnClickListener(this);
        mBinding.ivLeftFast.setOnClickListener(this);
        mBinding.ivRight.setOnClickListener(this);
        mBinding.ivRightFast.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);

        mBinding.seekBar.setOnSeekBarChangeListener(this);
        mBinding.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the bar cannot be dragged while a tone
                // plays; setProgress calls from the buttons are not blocked by this.
                return !seekAllowed;
            }
        });

        mBinding.sinView.setOnSinviewListener(new SinView.OnSinviewListener() {
            @Override
            public void onAnimStar() {
                // While playing, the "heard" button is the only control left active, so the user
                // can confirm the tone as it sounds.
                seekAllowed = false;
                mBinding.tvDes.setText(promptTexts[1] + "");
                mBinding.tvPlay.setEnabled(false);
                mBinding.tvNextStep.setEnabled(false);
                mBinding.tvPlay.setBackground(getResources().getDrawable(R.drawable.point_gray));
                mBinding.tvNextStep.setBackground(getResources().getDrawable(R.drawable.point_gray));

                mBinding.tvHearl.setEnabled(true);
                mBinding.tvHearl.setBackground(getResources().getDrawable(R.drawable.point_orange));
                mBinding.tvSubmit.setEnabled(false);
                mBinding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.shap_gray));
                playing = false;
                tonePlayer.playTone(mBinding.sinView.getRate());
            }

            @Override
            public void onAnimEnd() {
                // Restores play, next step and submit and stops the tone; the "heard" button keeps
                // whatever state it had.
                seekAllowed = true;
                mBinding.tvDes.setText(promptTexts[0] + "");
                mBinding.tvPlay.setEnabled(true);
                mBinding.tvNextStep.setEnabled(true);
                mBinding.tvPlay.setBackground(getResources().getDrawable(R.drawable.point_orange));
                mBinding.tvNextStep.setBackground(getResources().getDrawable(R.drawable.point_orange));

                mBinding.tvSubmit.setEnabled(true);
                mBinding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.selector_accent));
                playing = true;
                tonePlayer.stopTone();
            }
        });

        mBinding.rangView.setRang(minRate,maxRate);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any rate change disables the "heard" button, so a new frequency must be played before it
        // can be marked as heard.
        if (seekBar.getId() == R.id.sb) {
            mBinding.sinView.setRate(progress);
            mBinding.tvCurrentRate.setText(mBinding.sinView.getRate() + "Hz");
            mBinding.tvHearl.setEnabled(false);
            mBinding.tvHearl.setBackground(getResources().getDrawable(R.drawable.point_gray));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * 返回比当前频率高一档的频率
     */
    private int getStepSize(int rate) {
        // Jumps to the next boundary above the rate: at 1000 Hz or more it goes to the next
        // thousand (2500 gives 3000, 3000 gives 4000); 600–999 gives 1000, 300–599 gives 600,
        // 100–299 gives 300, 50–99 gives 100, and below 50 gives 50.
        int step = 50;
        if (rate > 1000 || rate == 1000) {
            step = ((rate / 1000) + 1) * 1000;
        } else if (rate > 600 || rate == 600) {
            step = 1000;
        } else if (rate > 300 || rate == 300) {
            step = 600;
        } else if (rate > 100 || rate == 100) {
            step = 300;
        } else if (rate > 50 || rate == 50) {
            step = 100;
        }
        return step;
    }

    /**
     * First rounds down to a whole thousand, hundred or ten depending on size, then steps down a
     * band, with a floor of 20. For example, 2500 becomes 2000 and then 1000, 1000 becomes 600,
     * 750 becomes 700 and then 300, 150 becomes 100 and then 50, and 45 becomes 20.
     */
    private int getPreviousStep(int rate) {
        if (rate > 1000) {
            rate = rate - rate % 1000;
        } else if (rate > 100) {
            rate = rate - rate % 100;
        } else if (rate > 10) {
            rate = rate - rate % 10;
        }

        if (rate > 1000) {
            rate = rate - 1000;
        } else if (rate > 600) {
            rate = rate - 400;
        } else if (rate > 300) {
            rate = rate - 300;
        } else if (rate > 100) {
            rate = rate - 200;
        } else if (rate > 50) {
            rate = rate - 50;
        } else {
            rate = 20;
        }
        return rate;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_play:
                mBinding.sinView.play();
                break;

            case R.id.tv_next_step:
                // Steps down with the same coarse step as the fast-left button.
                mBinding.seekBar.setProgress(getPreviousStep(mBinding.sinView.getRate()));
                break;

            case R.id.iv_left:
                int progress = adjustRate(mBinding.sinView.getRate(), false);
                mBinding.seekBar.setProgress(progress);
                break;

            case R.id.iv_left_fast:
                int previousStep = getPreviousStep(mBinding.sinView.getRate());
                mBinding.seekBar.setProgress(previousStep);
                break;

            case R.id.iv_right:
                int progress1 = adjustRate(mBinding.sinView.getRate(), true);
                mBinding.seekBar.setProgress(progress1);
                break;

            case R.id.iv_right_fast:
                int step = getStepSize(mBinding.sinView.getRate());
                mBinding.seekBar.setProgress(step);
                break;

            case R.id.tv_hearl:
                // The flag is set even when the current rate already lies inside the range and
                // nothing changes.
                hasSelectedRange = true;
                int currentRate = mBinding.sinView.getRate();
                // With a range of 2000–3000, a rate of 1500 lowers min to 1500, 3500 raises max to
                // 3500, and 2500 leaves both as they are.
                if(currentRate < minRate) {
                    mBinding.tvTlMin.setText(currentRate + "Hz");
                    minRate = currentRate;
                } else if(currentRate > maxRate) {
                    mBinding.tvTlMax.setText(currentRate + "Hz");
                    maxRate = currentRate;
                }
                mBinding.rangView.setRang(minRate,maxRate);
                break;

            case R.id.tv_submit:
                // Submitting requires at least one press of the "heard" button.
                if(!hasSelectedRange) {
                    toast("您没有选择频率范围");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("min", minRate);
                bundle.putInt("max", maxRate);
                go(HearlResultActivity.class, bundle);
                break;

            default:
                break;
        }
    }

    private boolean hasSelectedRange;

    private HearingTestManager tonePlayer;

    @Override
    public void onOption() {
        super.onOption();
        // The title bar option opens the record list.
        go(HearlingRecordActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared tone player when the screen goes away.
        tonePlayer.release();
    }

    private boolean seekAllowed = true;

    /**
     * Makes fine steps. Going up adds 10 below 100, 20 below 500 and 50 otherwise, capped at
     * 20000, so 495 becomes 515. Going down subtracts 50 above 1000, 20 above 500 and 10
     * otherwise, with a floor of 20, so 1000 becomes 980.
     */
    private int adjustRate(int rate, boolean up) {
        if (up) {
            if (rate < 100) {
                rate = rate + 10;
            } else if (rate < 500) {
                rate = rate + 20;
            } else {
                rate = rate + 50;
                if (rate > 20000) {
                    rate = 20000;
                }
            }
        } else {
            if (rate > 1000) {
                rate = rate - 50;
            } else if (rate > 500) {
                rate = rate - 20;
            } else {
                rate = rate - 10;
            }
            if (rate < 20) {
                rate = 20;
            }
        }
        return rate;
    }
}
