// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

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
 * Binds the right title label and sends taps on the four rows rlayout_one, rlayout_two,
 * rlayout_three and rlayout_leader to a single onClickView.
 */
public class ProxySettingsActivity_ViewBinding implements Unbinder {
  private ProxySettingsActivity target;

  /**
   * The four view fields exist only so unbind can remove each row's listener.
   */
  private View view2131362480;

  private View view2131362481;

  private View view2131362482;

  private View view2131362483;

  @UiThread
  public ProxySettingsActivity_ViewBinding(ProxySettingsActivity target) {
    // Binding starts from the decor view, so it needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxySettingsActivity_ViewBinding(final ProxySettingsActivity target, View source) {
    this.target = target;

    View view;
    // mTvRight is bound as a field but gets no listener here.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // A missing row id throws IllegalStateException and leaves the later rows unbound.
    view = Utils.findRequiredView(source, R.id.rlayout_one, "method 'onClickView'");
    view2131362480 = view;
    // Every row shares onClickView, which receives the tapped view and can tell the rows apart
    // only through it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_two, "method 'onClickView'");
    view2131362481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_three, "method 'onClickView'");
    view2131362482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_leader, "method 'onClickView'");
    view2131362483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxySettingsActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;

    // Each listener is removed before its field is nulled; the other order would dereference null.
    view2131362480.setOnClickListener(null);
    view2131362480 = null;
    view2131362481.setOnClickListener(null);
    view2131362481 = null;
    view2131362482.setOnClickListener(null);
    view2131362482 = null;
    view2131362483.setOnClickListener(null);
    view2131362483 = null;
  }
}
