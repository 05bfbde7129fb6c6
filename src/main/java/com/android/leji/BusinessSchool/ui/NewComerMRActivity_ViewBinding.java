// Generated code from Butter Knife. Do not modify!
package com.android.leji.BusinessSchool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts NewComerMRActivity's WebView, title and time texts and right-hand text into its fields, and
 * sends taps on the right-hand text to onViewClicked; unbind clears all of it once.
 */
public class NewComerMRActivity_ViewBinding implements Unbinder {
  private NewComerMRActivity target;

  /**
   * The tv_right view, kept so unbind can remove its click listener.
   */
  private View view2131361996;

  @UiThread
  public NewComerMRActivity_ViewBinding(NewComerMRActivity target) {
    // Binds against the window's decor view; call it only after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewComerMRActivity_ViewBinding(final NewComerMRActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onViewClicked can tell which view fired.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewComerMRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.webview = null;
    target.txt_title = null;
    target.txt_time = null;
    target.mTvRight = null;

    // Removes the debounced listener, which holds a reference to the activity.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
  }
}
