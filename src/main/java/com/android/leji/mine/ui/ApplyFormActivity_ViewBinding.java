// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the activity's form container and web view under a root view and writes them into its
 * fields; unbind clears them again. The one-argument constructor takes the window's decor view as
 * that root, so the layout must already be set, or the required lookups fail at once.
 */
public class ApplyFormActivity_ViewBinding implements Unbinder {
  private ApplyFormActivity target;

  @UiThread
  public ApplyFormActivity_ViewBinding(ApplyFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyFormActivity_ViewBinding(ApplyFormActivity target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.apply_form_layout, "field 'mLayout'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFormActivity target = this.target;
    // Because the first call clears target, a second unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mWebView = null;
  }
}
