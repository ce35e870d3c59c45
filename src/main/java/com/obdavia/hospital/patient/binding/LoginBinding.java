/*
 * Holds the views of a login screen that offers two ways in, marked by names ending in Pwd and
 * Yzm. Each way has a switch label, an indicator view, an input field, an icon and a line view.
 * The protected constructor passes the root and binding settings to ViewDataBinding and stores all
 * thirty views in final public fields. The class adds no behaviour, so showing one way and hiding
 * the other is left to the code that uses these fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Thirty view fields and no binding variables: the class carries no data to bind, only views.
 */
public abstract class LoginBinding extends ViewDataBinding {

    public final Button btLogin;
    public final EditText etPhone;
    public final EditText etPwd;
    public final EditText etYzm;
    public final FrameLayout flPwd;
    public final ImageView ivDelete;
    public final ImageView ivPhone;
    public final ImageView ivPwd;
    public final ImageView ivYzm;
    public final LinearLayout llLoginPwd;
    public final LinearLayout llLoginYzm;
    public final LinearLayout llOther;
    public final LinearLayout llRegister;
    public final LinearLayout llSwitch;
    public final RelativeLayout rlLogo;
    public final RelativeLayout rlPhone;
    public final RelativeLayout rlPwd;
    /**
     * layoutYzm breaks the rl prefix used by the other three RelativeLayout fields, so search for
     * it by this name when tracing the Yzm row.
     */
    public final RelativeLayout layoutYzm;
    public final TextView tvForgetPwd;
    public final TextView tvGo;
    public final TextView tvRegister;
    public final TextView tvSendYzm;
    public final TextView tvLoginPwd;
    public final TextView tvLoginYzm;
    public final TextView tvTips;
    /**
     * The five plain View fields have no widget behaviour of their own. By name, two are
     * indicators for the two ways in and three are lines under the three input rows.
     */
    public final View viewPwdIndicator;
    public final View viewYzmIndicator;
    public final View viewPhoneLine;
    public final View viewPwdLine;
    public final View viewYzmLine;

    /**
     * Thirty positional parameters, many sharing a type: seven TextView, five LinearLayout, five
     * View, four ImageView and four RelativeLayout. A swapped pair such as tvLoginPwd and
     * tvLoginYzm still compiles, so the argument order must match the assignments below.
     */
    protected LoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btLogin
            , EditText etPhone
            , EditText etPwd
            , EditText etYzm
            , FrameLayout flPwd
            , ImageView ivDelete
            , ImageView ivPhone
            , ImageView ivPwd
            , ImageView ivYzm
            , LinearLayout llLoginPwd
            , LinearLayout llLoginYzm
            , LinearLayout llOther
            , LinearLayout llRegister
            , LinearLayout llSwitch
            , RelativeLayout rlLogo
            , RelativeLayout rlPhone
            , RelativeLayout rlPwd
            , RelativeLayout layoutYzm
            , TextView tvForgetPwd
            , TextView tvGo
            , TextView tvRegister
            , TextView tvSendYzm
            , TextView tvLoginPwd
            , TextView tvLoginYzm
            , TextView tvTips
            , View viewPwdIndicator
            , View viewYzmIndicator
            , View viewPhoneLine
            , View viewPwdLine
            , View viewYzmLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btLogin = btLogin;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.etYzm = etYzm;
        this.flPwd = flPwd;
        this.ivDelete = ivDelete;
        this.ivPhone = ivPhone;
        this.ivPwd = ivPwd;
        this.ivYzm = ivYzm;
        this.llLoginPwd = llLoginPwd;
        this.llLoginYzm = llLoginYzm;
        this.llOther = llOther;
        this.llRegister = llRegister;
        this.llSwitch = llSwitch;
        this.rlLogo = rlLogo;
        this.rlPhone = rlPhone;
        this.rlPwd = rlPwd;
        this.layoutYzm = layoutYzm;
        this.tvForgetPwd = tvForgetPwd;
        this.tvGo = tvGo;
        this.tvRegister = tvRegister;
        this.tvSendYzm = tvSendYzm;
        this.tvLoginPwd = tvLoginPwd;
        this.tvLoginYzm = tvLoginYzm;
        this.tvTips = tvTips;
        this.viewPwdIndicator = viewPwdIndicator;
        this.viewYzmIndicator = viewYzmIndicator;
        this.viewPhoneLine = viewPhoneLine;
        this.viewPwdLine = viewPwdLine;
        this.viewYzmLine = viewYzmLine;
    }
}
