// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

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
 * Binds MyVideoListActivity's tab strip, video pager and right-hand title text, and forwards taps
 * on that text to onViewClicked with the tapped view; unbind undoes every step.
 */
public class MyVideoListActivity_ViewBinding implements Unbinder {
  private MyVideoListActivity target;

  /**
   * Keeps the clickable view so unbind can detach its listener after the activity field is
   * cleared.
   */
  private View view2131361996;

  @UiThread
  public MyVideoListActivity_ViewBinding(MyVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoListActivity_ViewBinding(final MyVideoListActivity target, View source) {
    this.target = target;

    View view;
    target.mTabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'mTabTop'", TabLayout.class);
    target.mPagerVideo = Utils.findRequiredViewAsType(source, R.id.pager_video, "field 'mPagerVideo'", ViewPager.class);
    // A single lookup serves both the mTvRight field and the listener, and the message names both
    // uses if tv_right is missing.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    // The debouncing listener ignores a second tap that comes too quickly, so a quick double tap
    // does not run onViewClicked twice.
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
    MyVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabTop = null;
    target.mPagerVideo = null;
    target.mTvRight = null;

    // The listener is removed before the reference is dropped, so the view stops holding the
    // activity through the closure.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
  }
}
