/*
 * Holds the views of a family member row, which are a CircleImageView avatar, a LinearLayout and
 * three TextViews, all assigned once in the constructor. It also holds the FamilyTeamMemBean bound
 * through the abstract setMember.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.FamilyTeamMemBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FamilyMemberBindingBase extends ViewDataBinding {

  public final CircleImageView avatarImage;

  public final LinearLayout rootLayout;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  protected FamilyTeamMemBean member;

  protected FamilyMemberBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    CircleImageView avatarImage, LinearLayout rootLayout,
                                    TextView firstText, TextView secondText, TextView thirdText
  ) {
    // A subclass passes the views in this parameter order. Because all three texts share one type,
    // swapped arguments would compile and wire the wrong TextView into firstText, secondText or
    // thirdText.
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;

  }

  public abstract void setMember(FamilyTeamMemBean member);
}
