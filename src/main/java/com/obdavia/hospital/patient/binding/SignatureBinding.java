/*
 * Keeps final references to a SignaturePad, three text views and a title bar of one layout.
 * SignatureBindingImpl finds them and passes them to the protected constructor, which forwards its
 * first three arguments to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.melvarex.base.widget.TitleBar;

public abstract class SignatureBinding extends ViewDataBinding {
    public final SignaturePad signaturePad;
    /**
     * Typed TextView, not Button; it is filled from R.id.save, while saveLabel comes from
     * R.id.tv_save.
     */
    public final TextView saveButton;
    public final TitleBar titleBar;
    public final TextView clearButton;
    public final TextView saveLabel;

    protected SignatureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, 
            SignaturePad signaturePad, TextView saveButton, TitleBar titleBar, TextView clearButton, 
            TextView saveLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signaturePad = signaturePad;
        this.saveButton = saveButton;
        this.titleBar = titleBar;
        this.clearButton = clearButton;
        this.saveLabel = saveLabel;
    }

}
