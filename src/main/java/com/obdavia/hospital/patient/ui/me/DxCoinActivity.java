/*
 * Shows the user's coin total and the next sign-in reward. Both are fetched again on every
 * onResume, so the values refresh after returning from the detail or sign-in screens, which are
 * opened through goNeedLogin.
 */
package com.obdavia.hospital.patient.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.CoinHeaderBinding;
import com.obdavia.hospital.patient.bean.DXcoinBean;
import com.obdavia.hospital.patient.bean.SignForecast;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.signIn.SignActivity;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

public class DxCoinActivity extends BaseActivity<CoinHeaderBinding> implements View.OnClickListener {

  private User user;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    user = mCacheUtils.getModel(User.class);

    mBinding.titleBar.setOnTitleBarListener(this);

    mBinding.detailLayout.setOnClickListener(this);
    mBinding.signInLayout.setOnClickListener(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_dx_coin;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    switch (id) {
      case R.id.rl_coin_detail:
        goNeedLogin(DxCoinDetailActivity.class);
        break;
      case R.id.rl_qd:
        goNeedLogin(SignActivity.class);
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Loading in onResume rather than onCreate refreshes the total each time the screen returns to
    // the front.
    loadDxCoin();

    mApi.getAppSignForecast(user.userId).compose(mRxHelper.apply()).subscribe(new RxObserver<SignForecast>() {
      @Override
      public void subscribe(Disposable d) {
        mCompositeDisposable.add(d);
      }

      @Override
      public void next(SignForecast signForecast) {
        showForecast(signForecast);
      }

      // Forecast errors are ignored silently, unlike loadDxCoin, which shows a toast.
      @Override
      public void error(String message) {

      }

      public void showForecast(SignForecast signForecast) {
        // dayType "0" sets the today label and "1" the tomorrow label. Any other non-empty value
        // still updates the amount but leaves the label. An empty value changes nothing.
        String dayType = signForecast.dayType;
        if (!TextUtils.isEmpty(dayType)) {
          if (dayType.equals("0")) {
            mBinding.todayText.setText("今日");
          } else if (dayType.equals("1")) {
            mBinding.todayText.setText("明日");
          }
          // The amount gets a plus sign, so a reward of 5 shows as "+5".
          mBinding.addCoinText.setText("+" + signForecast.DXcoin);
        }
      }
    });
  }

  private void loadDxCoin() {
    mApi.getMyDxCoin(user.userId)
        .compose(mRxHelper.apply())
        .subscribe(new RxObserver<DXcoinBean>() {
          @Override
          public void subscribe(Disposable d) {
            mCompositeDisposable.add(d);
          }

          @Override
          public void next(DXcoinBean dxcoinBean) {
            showCoin(dxcoinBean);
          }

          @Override
          public void error(String message) {
            toast(message);
          }

          public void showCoin(DXcoinBean dXcoinBean) {
            // Concatenating with "" turns the coin value into text for the view.
            mBinding.totalCoinText.setText("" + dXcoinBean.DXcoin);
          }
        });
  }
}
