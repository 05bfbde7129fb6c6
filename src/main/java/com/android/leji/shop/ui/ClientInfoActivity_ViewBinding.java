// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three TextViews for name, phone and member of a ClientInfoActivity and sets them to null
 * in unbind, with no click handling.
 */
public class ClientInfoActivity_ViewBinding implements Unbinder {
  private ClientInfoActivity target;

  @UiThread
  public ClientInfoActivity_ViewBinding(ClientInfoActivity target) {
    // Uses the decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientInfoActivity_ViewBinding(ClientInfoActivity target, View source) {
    this.target = target;

    // Each id must exist in the content layout as a TextView, otherwise IllegalStateException
    // names the field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'mTvMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientInfoActivity target = this.target;
    // A repeat unbind throws here, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvMember = null;
  }
}
