/*
 * Holds references to a scrolling text screen: a title bar, a ScrollView, a LinearLayout for
 * content, and three TextViews. A subclass finds the views and passes them in. The three text
 * views share one type, so their order in the constructor call decides which field each lands in.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class ScrollTextBase extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    public final TitleBar titleBar;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Each argument is stored unchanged in its final field.
     */
    protected ScrollTextBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, ScrollView scrollView, TitleBar titleBar, TextView firstText, TextView secondText, TextView thirdText) { super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
