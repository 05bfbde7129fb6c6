// Generated code from Butter Knife. Do not modify!
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds two list fields of GoodsTypeActivity and routes clicks on tv_search and iv_back to one
 * debounced onViewClicked. unbind clears both fields and both listeners, once only.
 */
public class GoodsTypeActivity_ViewBinding implements Unbinder {
  private GoodsTypeActivity target;

  /**
   * Kept only so unbind can detach the tv_search listener, because the activity has no field for
   * this view.
   */
  private View view2131755536;

  private View view2131755534;

  @UiThread
  public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target) {
    // Depends on the layout already being attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTypeActivity_ViewBinding(final GoodsTypeActivity target, View source) {
    this.target = target;

    View view;
    // mLVContent is a ListView while mRlFirst is a RecyclerView. Each must match its type in the
    // layout, or the lookup throws.
    target.mRlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'mRlFirst'", RecyclerView.class);
    target.mLVContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'mLVContent'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131755536 = view;
    // Search and back share onViewClicked, so the handler must switch on the view id to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131755534 = view;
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
    GoodsTypeActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlFirst = null;
    target.mLVContent = null;

    // Detaching the listeners drops their reference to the activity.
    view2131755536.setOnClickListener(null);
    view2131755536 = null;
    view2131755534.setOnClickListener(null);
    view2131755534 = null;
  }
}
