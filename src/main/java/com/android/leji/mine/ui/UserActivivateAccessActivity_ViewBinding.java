/*
 * Connects UserActivivateAccessActivity to its views. The constructor looks up the recycler view
 * and the phone field by id and routes submit-button clicks to submit, and unbind undoes all of
 * it. The lookups are required, so a missing view fails when binding.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class UserActivivateAccessActivity_ViewBinding implements Unbinder {
  private UserActivivateAccessActivity target;

  private View view2131755919;

  @UiThread
  public UserActivivateAccessActivity_ViewBinding(UserActivivateAccessActivity target) {
    // Binds against the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivivateAccessActivity_ViewBinding(final UserActivivateAccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_main, "field 'mRecyclerView'", RecyclerView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'submit'");
    view2131755919 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts only one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivivateAccessActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEdtPhone = null;

    // Removing the listener, which holds the activity, stops the button from keeping the activity
    // reachable after unbind.
    view2131755919.setOnClickListener(null);
    view2131755919 = null;
  }
}
