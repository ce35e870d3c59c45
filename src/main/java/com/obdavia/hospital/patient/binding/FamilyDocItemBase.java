/*
 * Abstract binding base for a row bound to a FamilyDocQyBean, exposing a circular avatar and four
 * text views for member count, status, package name and team name, plus the bean a concrete
 * binding reads when it rebinds.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.FamilyDocQyBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FamilyDocItemBase extends android.databinding.ViewDataBinding
{
    public final CircleImageView avatar;
    public final TextView memberCountView;
    public final TextView statusView;
    public final TextView packageNameView;
    public final TextView teamNameView;
    protected FamilyDocQyBean familyDoc;

    /**
     * Widgets are stored as passed; the concrete binding supplies them from its mapBindings slots
     * in this parameter order.
     */
    protected FamilyDocItemBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, CircleImageView avatar, TextView memberCountView, TextView statusView, TextView packageNameView, TextView teamNameView)
    {
        super(bindingComponent, root, localFieldCount);

        this.avatar = avatar;
        this.memberCountView = memberCountView;
        this.statusView = statusView;
        this.packageNameView = packageNameView;
        this.teamNameView = teamNameView;
    }

    public abstract void setFamilyDoc(FamilyDocQyBean familyDoc);
}
