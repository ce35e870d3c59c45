/*
 * Keeps typed references to a title bar and seven Zebra rows of a settings screen. A subclass
 * finds the views and passes them to the protected constructor, which fixes each final field once.
 * The seven Zebra parameters share one type, so only their order decides which field receives
 * which row.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class ZebraTitleBase extends ViewDataBinding {

    public final TitleBar titleBar;
    public final Zebra baseInfoZebra;
    public final Zebra checkZebra;
    public final Zebra jwsZebra;
    public final Zebra liveStyleZebra;
    public final Zebra settingEditZebra;
    public final Zebra settingViewZebra;
    public final Zebra yysZebra;

    /**
     * The Zebra parameters follow the order baseInfo, check, jws, liveStyle, settingEdit,
     * settingView, yys, and each is stored unchanged.
     */
    protected ZebraTitleBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TitleBar titleBar, Zebra baseInfoZebra, Zebra checkZebra, Zebra jwsZebra, Zebra liveStyleZebra, Zebra settingEditZebra, Zebra settingViewZebra, Zebra yysZebra) { super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.baseInfoZebra = baseInfoZebra;
        this.checkZebra = checkZebra;
        this.jwsZebra = jwsZebra;
        this.liveStyleZebra = liveStyleZebra;
        this.settingEditZebra = settingEditZebra;
        this.settingViewZebra = settingViewZebra;
        this.yysZebra = yysZebra;
    }
}
