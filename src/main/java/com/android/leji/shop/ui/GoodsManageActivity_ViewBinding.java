/*
 * Looks up the five views of GoodsManageActivity by id and stores them in its fields, then clears
 * those fields again in unbind. Each lookup is required and typed, so a missing view or a view of
 * the wrong class fails at binding time instead of leaving a null field.
 */
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class GoodsManageActivity_ViewBinding implements Unbinder {
  private GoodsManageActivity target;

  @UiThread
  public GoodsManageActivity_ViewBinding(GoodsManageActivity target) {
    // The single-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManageActivity_ViewBinding(GoodsManageActivity target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mBtn1 = Utils.findRequiredViewAsType(source, R.id.radio_btn_1, "field 'mBtn1'", RadioButton.class);
    target.mBtn2 = Utils.findRequiredViewAsType(source, R.id.radio_btn_2, "field 'mBtn2'", RadioButton.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mContainer'", FrameLayout.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageActivity target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mContainer = null;
    target.mIvLeft = null;
  }
}
