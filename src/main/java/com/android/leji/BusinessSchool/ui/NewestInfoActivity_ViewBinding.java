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
 * Puts NewestInfoActivity's title, ViewPager, TabLayout and channel button into its fields and
 * sends button clicks to manage(); unbind reverses this and may run only once.
 */
public class NewestInfoActivity_ViewBinding implements Unbinder {
  private NewestInfoActivity target;

  /**
   * Keeps the manage_channel_ib view so its listener can be detached after the activity's field is
   * cleared.
   */
  private View view2131362126;

  @UiThread
  public NewestInfoActivity_ViewBinding(NewestInfoActivity target) {
    // Searches under the window's decor view, so it needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewestInfoActivity_ViewBinding(final NewestInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The TabLayout is found by the id tablayout, and the pager by viewpager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    // Looks the view up untyped first so that the same view can be cast into ib_channel and also
    // get the click listener; a missing or mistyped view throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.manage_channel_ib, "field 'ib_channel' and method 'manage'");
    target.ib_channel = Utils.castView(view, R.id.manage_channel_ib, "field 'ib_channel'", ImageButton.class);
    view2131362126 = view;
    // Debouncing lets a burst of taps call manage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target up front means calling unbind a second time throws at the null check.
    this.target = null;

    target.tv_title = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.ib_channel = null;

    // Unhooks the click listener through the kept view, since ib_channel is already null.
    view2131362126.setOnClickListener(null);
    view2131362126 = null;
  }
}
