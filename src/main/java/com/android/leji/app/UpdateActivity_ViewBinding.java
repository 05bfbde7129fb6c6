// Generated code from Butter Knife. Do not modify!
package com.android.leji.app;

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
 * Binds UpdateActivity's two text fields and gives the update and later buttons debounced click
 * listeners that call onViewClicked with the tapped view. The two buttons are kept only in this
 * object's fields, because the activity has no fields for them, so that unbind can remove their
 * listeners. unbind clears the text fields and listeners, and throws if it runs twice.
 */
public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  private View view2131362590;

  private View view2131362591;

  /**
   * Uses the window's decor view as the lookup root, so the activity has to set its layout before
   * this runs.
   */
  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    target.mTvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'mTvUpdateContent'", TextView.class);
    // The button has no field in the activity, so only the click method is named in the message
    // used if the id is missing.
    view = Utils.findRequiredView(source, R.id.bt_update, "method 'onViewClicked'");
    view2131362590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_nexttime, "method 'onViewClicked'");
    view2131362591 = view;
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
    UpdateActivity target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersionName = null;
    target.mTvUpdateContent = null;

    // Clearing the listeners drops the anonymous classes' reference to the activity.
    view2131362590.setOnClickListener(null);
    view2131362590 = null;
    view2131362591.setOnClickListener(null);
    view2131362591 = null;
  }
}
