// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.editshop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's TabLayout and ViewPager fields and clears them on unbind; no listeners are
 * attached.
 */
public class ShopInsertPlateActivity_ViewBinding implements Unbinder {
  private ShopInsertPlateActivity target;

  /**
   * Lookups run under the decor view, so the layout must be inflated first; tab_layout must be a
   * TabLayout and view_pager a ViewPager, or IllegalStateException is thrown.
   */
  @UiThread
  public ShopInsertPlateActivity_ViewBinding(ShopInsertPlateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInsertPlateActivity_ViewBinding(ShopInsertPlateActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInsertPlateActivity target = this.target;
    // A repeat unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
  }
}
