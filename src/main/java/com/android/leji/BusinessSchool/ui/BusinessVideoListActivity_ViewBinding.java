// Generated code from Butter Knife. Do not modify!
package com.android.leji.BusinessSchool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts BusinessVideoListActivity's channel button, title, ViewPager and TabLayout into its fields
 * and sends button clicks to manage(); unbind undoes this once.
 */
public class BusinessVideoListActivity_ViewBinding implements Unbinder {
  private BusinessVideoListActivity target;

  /**
   * Holds the manage_channel_ib view so unbind can detach its listener without going through the
   * activity.
   */
  private View view2131362126;

  @UiThread
  public BusinessVideoListActivity_ViewBinding(BusinessVideoListActivity target) {
    // Resolves views from the window's decor view; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessVideoListActivity_ViewBinding(final BusinessVideoListActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate so the raw view can also take the listener; either step throws
    // IllegalStateException when the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.manage_channel_ib, "field 'ib_channel' and method 'manage'");
    target.ib_channel = Utils.castView(view, R.id.manage_channel_ib, "field 'ib_channel'", ImageButton.class);
    view2131362126 = view;
    // Debounced, so a rapid double tap calls manage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manage();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a second unbind throws at the null check.
    this.target = null;

    target.ib_channel = null;
    target.tv_title = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // The listener is removed through the kept view, since ib_channel on the activity has just
    // been set to null.
    view2131362126.setOnClickListener(null);
    view2131362126 = null;
  }
}
