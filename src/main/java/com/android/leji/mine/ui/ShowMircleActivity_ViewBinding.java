/*
 * Butter Knife binding that finds the WebView by id and assigns it to the activity's field, then
 * clears that field on unbind.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class ShowMircleActivity_ViewBinding implements Unbinder {
  private ShowMircleActivity target;

  @UiThread
  public ShowMircleActivity_ViewBinding(ShowMircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowMircleActivity_ViewBinding(ShowMircleActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowMircleActivity target = this.target;
    // unbind may run only once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
