// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.dialog;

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
 * Butter Knife binding for SomeAccessDialog: assigns mTvContent from tv_content and gives
 * bt_cancel and bt_confirm debounced listeners. Both listeners call target.onClick and pass the
 * tapped view.
 */
public class SomeAccessDialog_ViewBinding implements Unbinder {
  private SomeAccessDialog target;

  /**
   * The two saved views let unbind detach their listeners later.
   */
  private View view2131362927;

  private View view2131362663;

  @UiThread
  public SomeAccessDialog_ViewBinding(SomeAccessDialog target) {
    // Uses the dialog's decor view as the lookup root; the lookups fail with IllegalStateException
    // if the content view is not yet set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SomeAccessDialog_ViewBinding(final SomeAccessDialog target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Required lookup: if bt_cancel is absent from the layout, this throws with a message naming
    // onClick.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    view2131362927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    view2131362663 = view;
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
    SomeAccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target set to null, a repeated unbind throws instead of clearing the fields twice.
    this.target = null;

    target.mTvContent = null;

    // Detaching the listeners ends their references to the dialog.
    view2131362927.setOnClickListener(null);
    view2131362927 = null;
    view2131362663.setOnClickListener(null);
    view2131362663 = null;
  }
}
