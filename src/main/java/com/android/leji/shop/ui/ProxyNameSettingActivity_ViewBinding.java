// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the name label and the input field of the proxy name screen and routes taps on
 * tv_add_goods to onClickView.
 */
public class ProxyNameSettingActivity_ViewBinding implements Unbinder {
  private ProxyNameSettingActivity target;

  private View view2131362316;

  @UiThread
  public ProxyNameSettingActivity_ViewBinding(ProxyNameSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyNameSettingActivity_ViewBinding(final ProxyNameSettingActivity target, View source) {
    this.target = target;

    View view;
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    // image_forward is bound as an EditText, so the view under that id must be an EditText or
    // binding throws.
    target.image_forward = Utils.findRequiredViewAsType(source, R.id.image_forward, "field 'image_forward'", EditText.class);
    // tv_add_goods is only a click target here, not a field.
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'onClickView'");
    view2131362316 = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is pending.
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
    ProxyNameSettingActivity target = this.target;
    // Throws if unbind already ran, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.image_forward = null;

    // Detaching the listener stops the button from reaching the cleared activity.
    view2131362316.setOnClickListener(null);
    view2131362316 = null;
  }
}
