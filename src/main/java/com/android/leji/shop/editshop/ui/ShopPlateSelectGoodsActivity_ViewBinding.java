// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.editshop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the goods pager, the count text and the tab layout, and makes tv_submit call
 * onViewClicked; the submit view has no field in the activity and is kept only in view2131361993
 * for unbind.
 */
public class ShopPlateSelectGoodsActivity_ViewBinding implements Unbinder {
  private ShopPlateSelectGoodsActivity target;

  private View view2131361993;

  /**
   * Lookups use the decor view, so the content view must already be set; missing or mistyped views
   * throw IllegalStateException naming the field.
   */
  @UiThread
  public ShopPlateSelectGoodsActivity_ViewBinding(ShopPlateSelectGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPlateSelectGoodsActivity_ViewBinding(final ShopPlateSelectGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // The pager is bound before the tab layout; this order only decides which missing view is
    // reported first.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131361993 = view;
    // Debouncing keeps a fast double tap on submit from calling onViewClicked twice.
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
    ShopPlateSelectGoodsActivity target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvNum = null;
    target.mTabLayout = null;

    // Removing the listener drops the captured reference to the activity.
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
  }
}
