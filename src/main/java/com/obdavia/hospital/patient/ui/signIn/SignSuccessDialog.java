/*
 * Dialog shown after a sign succeeds. The constructor inflates dialog_sign, wires the close icon,
 * allows cancelling by back or outside touch, and shows itself at once. Callers therefore only
 * need showSign to fill in the coin amount and the message. When tomorrowDXcoin is empty, showSign
 * sets a fixed message. Otherwise it builds a streak message with the day count and tomorrow's
 * reward coloured red.
 */
package com.obdavia.hospital.patient.ui.signIn;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.AppSign;

public class SignSuccessDialog extends Dialog implements View.OnClickListener {

    private TextView countText;
    private TextView descText;
    private ImageView closeIcon;
    private Context context;

    public SignSuccessDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public SignSuccessDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_sign);
        this.context = context;

        countText = (TextView) findViewById(R.id.tv_count);
        descText = (TextView) findViewById(R.id.tv_des);
        closeIcon = (ImageView) findViewById(R.id.iv_close);

        closeIcon.setOnClickListener(this);

        Window dialogWindow = getWindow();
        dialogWindow.setAttributes(dialogWindow.getAttributes());
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // show() runs here, so constructing the dialog already puts it on screen before showSign
        // fills its text.
        show();
    }

    @Override
    public void onClick(View v) {
        // Only the close icon has this listener, so the id check passes for every click it
        // receives.
        if (v.getId() == R.id.iv_close) dismiss();
    }

    public void showSign(AppSign sign) {
        countText.setText(sign.currentDXcoin);

        if (TextUtils.isEmpty(sign.tomorrowDXcoin)) {
            descText.setText("您已成功补签,继续保持呦!");
        } else {
            // beforeCoin must stay identical to the start of message, because its length is where
            // tomorrow's amount begins.
            String message = "已经连续签到" + sign.continuousDays + "天,明天签到奖励" + sign.tomorrowDXcoin + "大兴币,记得来哦";
            String beforeCoin = "已经连续签到" + sign.continuousDays + "天,明天签到奖励";
            SpannableString spannableString = new SpannableString(message);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#EC6A6A"));
            // The prefix is 6 characters. For example, continuousDays "5" makes beforeCoin 15 long, so a
            // tomorrowDXcoin of "10" is styled over 15..17.
            spannableString.setSpan(span, 6, sign.continuousDays.length() + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EC6A6A")), beforeCoin.length(), beforeCoin.length() + sign.tomorrowDXcoin.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            descText.setText(spannableString);
        }
    }
}
