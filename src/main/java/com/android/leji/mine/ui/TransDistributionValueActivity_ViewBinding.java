// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import com.android.leji.views.ClearEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds TransDistributionValueActivity's value input and submit button, and sends button clicks to
 * submit.
 */
public class TransDistributionValueActivity_ViewBinding implements Unbinder {
  private TransDistributionValueActivity target;

  /**
   * Kept only so unbind can detach the submit button's listener.
   */
  private View view2131362587;

  @UiThread
  public TransDistributionValueActivity_ViewBinding(TransDistributionValueActivity target) {
    // Searches the whole decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransDistributionValueActivity_ViewBinding(final TransDistributionValueActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEdtValue = Utils.findRequiredViewAsType(source, R.id.edt_value, "field 'mEdtValue'", ClearEditText.class);
    // bt_submit is both the mBtSubmit field and the click source, so it is found once and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'submit'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    view2131362587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // submit takes no arguments, so the clicked view is not passed on; the debouncing listener
        // lets only one call through for a quick double tap.
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransDistributionValueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtValue = null;
    // Both fields are cleared, so the activity holds no views after unbind.
    target.mBtSubmit = null;

    // Removing the listener releases the anonymous listener that holds the activity.
    view2131362587.setOnClickListener(null);
    view2131362587 = null;
  }
}
