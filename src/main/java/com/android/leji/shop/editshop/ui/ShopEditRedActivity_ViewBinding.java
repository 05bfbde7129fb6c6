// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.editshop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * Binds five views of ShopEditRedActivity and sends taps on the icon, the right-hand text and the
 * add-spread view to one onViewClicked, which must tell them apart by view id.
 */
public class ShopEditRedActivity_ViewBinding implements Unbinder {
  private ShopEditRedActivity target;

  /**
   * The three view fields hold the clickable views so unbind can detach their listeners after
   * target is cleared.
   */
  private View view2131361987;

  private View view2131361996;

  private View view2131362556;

  /**
   * Uses the decor view, so the layout must be inflated first; each lookup throws
   * IllegalStateException with the quoted description when an id is missing or the view has the
   * wrong type.
   */
  @UiThread
  public ShopEditRedActivity_ViewBinding(ShopEditRedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEditRedActivity_ViewBinding(final ShopEditRedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onViewClicked'");
    target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    view2131361987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_name view is stored in mTvPlateName, so the activity reads that text through this
    // field and not through one called mTvName.
    target.mTvPlateName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvPlateName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_spread, "field 'mTvAddSpread' and method 'onViewClicked'");
    target.mTvAddSpread = Utils.castView(view, R.id.tv_add_spread, "field 'mTvAddSpread'", TextView.class);
    view2131362556 = view;
    // Debouncing means a fast double tap on add-spread reaches onViewClicked once.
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
    ShopEditRedActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvRight = null;
    target.mTvPlateName = null;
    target.mRecyclerView = null;
    target.mTvAddSpread = null;

    // Dropping each listener removes the reference these views hold to the activity through the
    // captured target.
    view2131361987.setOnClickListener(null);
    view2131361987 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362556.setOnClickListener(null);
    view2131362556 = null;
  }
}
