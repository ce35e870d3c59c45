/*
 * Base binding for a search field with a clear icon that exposes the EditText and ImageView as
 * public final fields; EditDeleteBinding fills them from slots 1 and 2 of its layout.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public abstract class SearchBarBinding2 extends ViewDataBinding {
    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView clearIcon;

    protected SearchBarBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText editText, ImageView clearIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.clearIcon = clearIcon;
    }
}
