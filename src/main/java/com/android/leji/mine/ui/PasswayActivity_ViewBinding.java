// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PasswayActivity's right-hand title text and number text. Taps on the title text and on
 * both apply-form links go to one onViewClicked, which receives the tapped view to tell them
 * apart.
 */
public class PasswayActivity_ViewBinding implements Unbinder {
  private PasswayActivity target;

  /**
   * One stored view per click target, three in all, so unbind can detach every listener.
   */
  private View view2131361996;

  private View view2131362454;

  private View view2131362455;

  @UiThread
  public PasswayActivity_ViewBinding(PasswayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswayActivity_ViewBinding(final PasswayActivity target, View source) {
    this.target = target;

    View view;
    // The title text is both a field and a click target, and one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The number text only displays; it gets no listener.
    target.mTvNUm = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNUm'", TextView.class);
    // Neither form link has an activity field, so the binding keeps the only references, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_apply_form, "method 'onViewClicked'");
    view2131362454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_form_two, "method 'onViewClicked'");
    view2131362455 = view;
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
    PasswayActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTvNUm = null;

    // All three listeners are removed, so none of the views keeps the activity alive through a
    // closure.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362454.setOnClickListener(null);
    view2131362454 = null;
    view2131362455.setOnClickListener(null);
    view2131362455 = null;
  }
}
