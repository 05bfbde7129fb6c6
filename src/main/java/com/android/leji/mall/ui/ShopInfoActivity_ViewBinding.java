// Generated code from Butter Knife. Do not modify!
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills ShopInfoActivity's icon, text and photo fields from its layout and routes clicks on
 * iv_businessPhoto and tv_right to onViewClicked; both clickable views are also kept as fields.
 */
public class ShopInfoActivity_ViewBinding implements Unbinder {
  private ShopInfoActivity target;

  /**
   * Keeps the iv_businessPhoto view so unbind can remove its listener; view2131361996 does the
   * same for tv_right.
   */
  private View view2131362562;

  private View view2131361996;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Looks up views under the window's decor view, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvBusId = Utils.findRequiredViewAsType(source, R.id.tv_bus_id, "field 'mTvBusId'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'mTvIdcard'", TextView.class);
    // Found once as a plain View, then cast to ImageView for the field; that same View gets the
    // click listener, so the field and the clickable view are one object.
    view = Utils.findRequiredView(source, R.id.iv_businessPhoto, "field 'mIvBusPhoto' and method 'onViewClicked'");
    target.mIvBusPhoto = Utils.castView(view, R.id.iv_businessPhoto, "field 'mIvBusPhoto'", ImageView.class);
    view2131362562 = view;
    // The same onViewClicked method also receives tv_right clicks, with the clicked view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'mTvPhoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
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
    ShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind fails at the check above instead of on the
    // cleared listener fields.
    this.target = null;

    target.mIvIcon = null;
    target.mTvShopName = null;
    target.mTvBusId = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvIdcard = null;
    target.mIvBusPhoto = null;
    target.mTvPhoto = null;
    target.mTvRight = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view2131362562.setOnClickListener(null);
    view2131362562 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
  }
}
