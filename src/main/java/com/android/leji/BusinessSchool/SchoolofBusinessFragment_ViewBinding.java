// Generated code from Butter Knife. Do not modify!
package com.android.leji.BusinessSchool;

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
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * The constructor fills the fragment's view fields from the root view, and unbind clears them;
 * unbind may run once per binding.
 */
public class SchoolofBusinessFragment_ViewBinding implements Unbinder {
  private SchoolofBusinessFragment target;

  /**
   * Kept so that unbind can detach the click listener from the to-top image.
   */
  private View view2131362405;

  @UiThread
  public SchoolofBusinessFragment_ViewBinding(final SchoolofBusinessFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", PtrClassicFrameLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RecyclerView.class);
    // A single lookup serves both the mIvTop field and the click handler: the view is found once,
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'mIvTop' and method 'onViewClicked'");
    target.mIvTop = Utils.castView(view, R.id.iv_to_top, "field 'mIvTop'", ImageView.class);
    view2131362405 = view;
    // The debouncing listener filters rapid repeated clicks before passing the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolofBusinessFragment target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeContainer = null;
    target.mTvRight = null;
    target.mRlMain = null;
    target.mIvTop = null;
    target.tv_title = null;
    target.tv_left = null;

    // Removing the listener drops its reference to the fragment, which the anonymous class holds
    // through target.
    view2131362405.setOnClickListener(null);
    view2131362405 = null;
  }
}
