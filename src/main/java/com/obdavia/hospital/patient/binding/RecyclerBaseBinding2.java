/*
 * Holds final references to an ARecyclerView, a title bar and a TextView for a list-based screen.
 * A subclass finds the views and passes them to the constructor once.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ARecyclerView;

public abstract class RecyclerBaseBinding2 extends ViewDataBinding{



    // views
    @NonNull
    public final ARecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView textView;

    /**
     * The three references are stored as given, with no null check.
     */
    protected RecyclerBaseBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ARecyclerView recyclerView
        , TitleBar titleBar
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.textView = textView;
    }
}
