/*
 * Holds final references to ten views of one layout: a Button, three ImageViews, a LinearLayout, a
 * RecyclerView, a TitleBar and three TextViews. A concrete subclass looks them up once and passes
 * them to the constructor, after which screen code reads the fields directly.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class VoiceBinding extends ViewDataBinding {

  public final Button sureButton;
  public final ImageView ivImage;
  public final ImageView deleteIcon;
  public final ImageView voiceIcon;
  public final LinearLayout voiceLayout;
  public final RecyclerView recyclerView;
  public final TitleBar titleBar;
  public final TextView firstText;
  public final TextView tipsText;
  public final TextView lengthText;

  /**
   * Three ImageView parameters and three TextView parameters sit side by side, so callers must
   * keep this order exactly. A swap still compiles and wires the wrong view.
   */
  protected VoiceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button sureButton, ImageView ivImage, ImageView deleteIcon,
      ImageView voiceIcon, LinearLayout voiceLayout, RecyclerView recyclerView,
      TitleBar titleBar, TextView firstText, TextView tipsText, TextView lengthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sureButton = sureButton;
    this.ivImage = ivImage;
    this.deleteIcon = deleteIcon;
    this.voiceIcon = voiceIcon;
    this.voiceLayout = voiceLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.tipsText = tipsText;
    this.lengthText = lengthText;
  }
}
