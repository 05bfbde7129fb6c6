// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
 * Binds eight views of a ClientDetailActivity, including a TabLayout and a ViewPager, plus a click
 * handler on the info layout.
 */
public class ClientDetailActivity_ViewBinding implements Unbinder {
  private ClientDetailActivity target;

  /**
   * Holds the info layout only so unbind can remove its listener, because the layout gets no field
   * on the activity.
   */
  private View view2131362153;

  @UiThread
  public ClientDetailActivity_ViewBinding(ClientDetailActivity target) {
    // Searches from the decor view, so the content layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientDetailActivity_ViewBinding(final ClientDetailActivity target, View source) {
    this.target = target;

    View view;
    // mIvIcon is looked up by the id ic_icon, and the view under that id must be an ImageView.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAmout = Utils.findRequiredViewAsType(source, R.id.tv_amout, "field 'mTvAmout'", TextView.class);
    // The TabLayout and ViewPager are only assigned here, and this binder does not link one to the
    // other.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // Uses findRequiredView without castView because only a click handler is bound, so the view
    // may be any View type.
    view = Utils.findRequiredView(source, R.id.layout_info, "method 'onViewClicked'");
    view2131362153 = view;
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
    ClientDetailActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvPhone = null;
    target.mTvBuy = null;
    target.mTvTime = null;
    target.mTvAmout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvName = null;

    // Removing the listener releases the anonymous class that captured the activity.
    view2131362153.setOnClickListener(null);
    view2131362153 = null;
  }
}
