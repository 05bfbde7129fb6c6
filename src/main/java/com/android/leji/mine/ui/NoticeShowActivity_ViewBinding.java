/*
 * Binds the notice activity's single WebView field by id under a root view, which is the window
 * decor view by default. unbind nulls that field and throws if it is called twice.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class NoticeShowActivity_ViewBinding implements Unbinder {
  private NoticeShowActivity target;

  @UiThread
  public NoticeShowActivity_ViewBinding(NoticeShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeShowActivity_ViewBinding(NoticeShowActivity target, View source) {
    this.target = target;

    // Lookup fails with an error naming 'mWeb' if the layout has no view with id web or that view
    // is not a WebView.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
  }
}
