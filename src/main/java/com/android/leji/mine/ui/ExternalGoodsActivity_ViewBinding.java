// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the four text fields of ExternalGoodsActivity and the submit button whose click runs
 * onViewClicked.
 */
public class ExternalGoodsActivity_ViewBinding implements Unbinder {
  private ExternalGoodsActivity target;

  /**
   * The only reference to the submit button, kept so unbind can clear its listener.
   */
  private View view2131362102;

  @UiThread
  public ExternalGoodsActivity_ViewBinding(ExternalGoodsActivity target) {
    // Binds against the decor view, so the ids are searched across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExternalGoodsActivity_ViewBinding(final ExternalGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if its id is missing or the view
    // is not an EditText. Lookups after a failure do not run.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtLink = Utils.findRequiredViewAsType(source, R.id.edt_link, "field 'mEdtLink'", EditText.class);
    target.mEdtImage = Utils.findRequiredViewAsType(source, R.id.edt_image, "field 'mEdtImage'", EditText.class);
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131362102 = view;
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // a double tap returns one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExternalGoodsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtName = null;
    target.mEdtLink = null;
    target.mEdtImage = null;
    target.mEdtPrice = null;

    // The button's listener holds target, so it is removed before the reference is dropped.
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
