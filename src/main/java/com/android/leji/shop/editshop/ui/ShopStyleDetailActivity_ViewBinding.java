// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.editshop.ui;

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
 * Fills mIvStyle and mTvStyleName and makes tv_apply call onViewClicked, which the activity uses
 * to start apply; unbind reverses all of this.
 */
public class ShopStyleDetailActivity_ViewBinding implements Unbinder {
  private ShopStyleDetailActivity target;

  /**
   * Holds tv_apply, which has no field in the activity, so unbind can still remove its listener.
   */
  private View view2131362579;

  /**
   * Must run after the activity's layout is set, since lookups go through the decor view; a
   * missing or mistyped view throws IllegalStateException.
   */
  @UiThread
  public ShopStyleDetailActivity_ViewBinding(ShopStyleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopStyleDetailActivity_ViewBinding(final ShopStyleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIvStyle = Utils.findRequiredViewAsType(source, R.id.iv_style, "field 'mIvStyle'", ImageView.class);
    target.mTvStyleName = Utils.findRequiredViewAsType(source, R.id.tv_style_name, "field 'mTvStyleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    view2131362579 = view;
    // The debouncing listener keeps a fast double tap on apply from reaching onViewClicked twice,
    // so such a tap sends one save request.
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
    ShopStyleDetailActivity target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStyle = null;
    target.mTvStyleName = null;

    view2131362579.setOnClickListener(null);
    view2131362579 = null;
  }
}
