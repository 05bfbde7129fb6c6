/*
 * Connects AlterDialogUpdateDialog's annotated fields to views in its layout and forwards clicks
 * on the update and later-time buttons to its onClick; unbind undoes all of it. The constructor
 * looks up each view once and casts it to the field type. It also keeps the two clickable views so
 * their listeners can be removed later.
 */
package com.android.leji.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AlterDialogUpdateDialog_ViewBinding implements Unbinder {
  private AlterDialogUpdateDialog target;

  private View btUpdateView;
  private View btNexttimeView;

  @UiThread
  public AlterDialogUpdateDialog_ViewBinding(AlterDialogUpdateDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog must already have its
    // content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterDialogUpdateDialog_ViewBinding(final AlterDialogUpdateDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is not in the
    // layout. A layout change that drops an id therefore fails here rather than later.
    target.mBtLayout = Utils.findRequiredViewAsType(source, R.id.bt_layout, "field 'mBtLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'mBtUpdate' and method 'onClick'");
    target.mBtUpdate = Utils.castView(view, R.id.bt_update, "field 'mBtUpdate'", TextView.class);
    btUpdateView = view;
    // Wrapping the handler in DebouncingOnClickListener keeps a rapid double tap from calling
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvConetent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'mTvConetent'", TextView.class);
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImg'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.auto_layout, "field 'mLayout'", RelativeLayout.class);
    // The later-time button has no field, so its view is held only in btNexttimeView, which lets
    // unbind clear its listener.
    view = Utils.findRequiredView(source, R.id.bt_nexttime, "method 'onClick'");
    btNexttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterDialogUpdateDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtLayout = null;
    target.mBtUpdate = null;
    target.mTvConetent = null;
    target.mTvVersionName = null;
    target.mImg = null;
    target.mLayout = null;

    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
    btNexttimeView.setOnClickListener(null);
    btNexttimeView = null;
  }
}
