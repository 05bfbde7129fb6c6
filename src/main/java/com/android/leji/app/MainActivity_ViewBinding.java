// Generated code from Butter Knife. Do not modify!
package com.android.leji.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.common.widget.JViewPager;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires MainActivity's bottom tabs. The constructor finds the pager, three tab labels and four tab
 * layouts by id under the given root and stores them in the activity's fields. It gives each
 * layout a debounced click listener that calls onViewClicked with the tapped view. The four
 * layouts are also kept in this object's fields so that unbind can detach their listeners. unbind
 * clears the activity's fields and those listeners, and throws if it is called a second time.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131362331;

  private View view2131362333;

  private View view2131362334;

  private View view2131362336;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before binding, or the lookups find nothing.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws an exception naming the field when the id is missing or the
   * view has the wrong type, so a layout without one of these ids fails here at bind time instead
   * of later.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mPagerMain = Utils.findRequiredViewAsType(source, R.id.pager_main, "field 'mPagerMain'", JViewPager.class);
    target.mTvMainMall = Utils.findRequiredViewAsType(source, R.id.tv_main_mall, "field 'mTvMainMall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_main_mall, "field 'mLayoutMainMall' and method 'onViewClicked'");
    target.mLayoutMainMall = Utils.castView(view, R.id.layout_main_mall, "field 'mLayoutMainMall'", LinearLayout.class);
    view2131362331 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on a tab reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMainVideo = Utils.findRequiredViewAsType(source, R.id.tv_main_video, "field 'mTvMainVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_main_video, "field 'mLayoutMainVideo' and method 'onViewClicked'");
    target.mLayoutMainVideo = Utils.castView(view, R.id.layout_main_video, "field 'mLayoutMainVideo'", LinearLayout.class);
    view2131362333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_main_mallschool, "field 'mLayoutMainMallschool' and method 'onViewClicked'");
    target.mLayoutMainMallschool = Utils.castView(view, R.id.layout_main_mallschool, "field 'mLayoutMainMallschool'", LinearLayout.class);
    view2131362334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMainMine = Utils.findRequiredViewAsType(source, R.id.tv_main_mine, "field 'mTvMainMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_main_mine, "field 'mLayoutMainMine' and method 'onViewClicked'");
    target.mLayoutMainMine = Utils.castView(view, R.id.layout_main_mine, "field 'mLayoutMainMine'", LinearLayout.class);
    view2131362336 = view;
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
    MainActivity target = this.target;
    // target is set to null on the first unbind, which makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerMain = null;
    target.mTvMainMall = null;
    target.mLayoutMainMall = null;
    target.mTvMainVideo = null;
    target.mLayoutMainVideo = null;
    target.mLayoutMainMallschool = null;
    target.mTvMainMine = null;
    target.mLayoutMainMine = null;

    // The anonymous listeners hold a reference to the activity, so removing them from the views
    // drops that reference once the bindings are cleared.
    view2131362331.setOnClickListener(null);
    view2131362331 = null;
    view2131362333.setOnClickListener(null);
    view2131362333 = null;
    view2131362334.setOnClickListener(null);
    view2131362334 = null;
    view2131362336.setOnClickListener(null);
    view2131362336 = null;
  }
}
