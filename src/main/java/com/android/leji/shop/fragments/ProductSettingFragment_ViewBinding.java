// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for ProductSettingFragment: sets its list field and routes taps on
 * tv_submit to onViewClicked.
 */
public class ProductSettingFragment_ViewBinding implements Unbinder {
  private ProductSettingFragment target;

  /**
   * Kept so that unbind can detach the click listener it attached.
   */
  private View view2131361993;

  /**
   * Only a source-view constructor exists, so the fragment's inflated root view must be passed in.
   */
  @UiThread
  public ProductSettingFragment_ViewBinding(final ProductSettingFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131361993 = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables itself, so a
    // fast double tap runs onViewClicked once.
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
    ProductSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener releases the anonymous class, which holds a reference to the fragment.
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
  }
}
