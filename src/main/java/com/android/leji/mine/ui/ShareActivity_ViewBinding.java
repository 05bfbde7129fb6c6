// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ShareActivity's header image and two text views, and sends clicks on five layout views to
 * one onViewClicked, passing the clicked view through.
 */
public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Each of the five view fields is kept only so unbind can remove that view's listener.
   */
  private View view2131362546;

  private View view2131362547;

  private View view2131362548;

  private View view2131362549;

  private View view2131362550;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Searches the activity's decor view, so the share layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // The header image and the two text views below are display-only and get no listener.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    // ll_weChat and the four views after it have no field; each gets only a listener.
    view = Utils.findRequiredView(source, R.id.ll_weChat, "method 'onViewClicked'");
    view2131362546 = view;
    // The debouncing listener ignores taps that come before its reset runs, so a quick double tap
    // triggers one share action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_qq uses the same shared handler.
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
    view2131362547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_WechatMoments uses the same shared handler.
    view = Utils.findRequiredView(source, R.id.ll_WechatMoments, "method 'onViewClicked'");
    view2131362548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_webo uses the same shared handler.
    view = Utils.findRequiredView(source, R.id.ll_webo, "method 'onViewClicked'");
    view2131362549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_face uses the same shared handler.
    view = Utils.findRequiredView(source, R.id.ll_face, "method 'onViewClicked'");
    view2131362550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above.
    this.target = null;

    // Only three fields exist to clear, since the five clickable views were never stored on the
    // activity.
    target.mIvHeader = null;
    target.mTvCode = null;
    target.mTvText = null;

    // Each of the five listeners is removed, which releases the activity that every anonymous
    // listener captured.
    view2131362546.setOnClickListener(null);
    view2131362546 = null;
    view2131362547.setOnClickListener(null);
    view2131362547 = null;
    view2131362548.setOnClickListener(null);
    view2131362548 = null;
    view2131362549.setOnClickListener(null);
    view2131362549 = null;
    view2131362550.setOnClickListener(null);
    view2131362550 = null;
  }
}
