// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.editshop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for ShopDecorateActivity. It sets five views on the target: title, right
 * text, list, root layout and check box. Three views, tv_right, tv_left and tv_style, send
 * debounced clicks to the one onViewClicked method. Only tv_right is both a field and a click
 * source; tv_left and tv_style appear here only to hold listeners.
 */
public class ShopDecorateActivity_ViewBinding implements Unbinder {
  private ShopDecorateActivity target;

  /**
   * tv_right view, kept for listener removal.
   */
  private View view2131361996;

  /**
   * tv_left view, kept for listener removal.
   */
  private View view2131361978;

  /**
   * tv_style view, kept for listener removal.
   */
  private View view2131362555;

  @UiThread
  public ShopDecorateActivity_ViewBinding(ShopDecorateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDecorateActivity_ViewBinding(final ShopDecorateActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field cast and the listener, so the error text names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView comes from list_view, a name that differs from the field. A missing or
    // wrongly typed view throws during construction.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131361978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_style, "method 'onViewClicked'");
    view2131362555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDecorateActivity target = this.target;
    // Throws on a second call. Otherwise it nulls the five fields, then detaches all three
    // listeners so no view still points at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRecyclerView = null;
    target.mRootLayout = null;
    target.mCheckBox = null;

    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
    view2131362555.setOnClickListener(null);
    view2131362555 = null;
  }
}
