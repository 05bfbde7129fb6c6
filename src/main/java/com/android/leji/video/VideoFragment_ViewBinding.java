// Generated code from Butter Knife. Do not modify!
package com.android.leji.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.common.widget.JViewPager;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds VideoFragment's views found under source: it fills mTvSearch, mTabTop and mPagerSort, and
 * sends clicks on tv_search and tv_sort to target.onClick with the clicked view.
 */
public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * Kept only so unbind can remove the listener on tv_search; view2131362732 does the same for
   * tv_sort.
   */
  private View view2131362167;

  private View view2131362732;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing, so a layout without it fails here rather than at a later null use.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view2131362167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'mTabTop'", TabLayout.class);
    target.mPagerSort = Utils.findRequiredViewAsType(source, R.id.pager_sort, "field 'mPagerSort'", JViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "method 'onClick'");
    view2131362732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mTabTop = null;
    target.mPagerSort = null;

    // Each anonymous listener captures target, so removing it stops the view from holding the
    // fragment after unbind.
    view2131362167.setOnClickListener(null);
    view2131362167 = null;
    view2131362732.setOnClickListener(null);
    view2131362732 = null;
  }
}
