/*
 * Wires NewestInfoDetailActivity's view fields to views found under a root view and sends clicks
 * on three of them to onViewClicked, then undoes all of it in unbind. The one-argument constructor
 * searches the window's decor view. Each lookup uses ButterKnife's required lookups, so a missing
 * id or a wrong type fails during construction. The three clickable views are kept in their own
 * fields so unbind can remove their listeners.
 */
package com.android.leji.BusinessSchool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class NewestInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null to mark the bindings as
   * cleared.
   */
  private NewestInfoDetailActivity target;

  private View view2131755353;

  private View view2131755697;

  private View view2131755698;

  @UiThread
  public NewestInfoDetailActivity_ViewBinding(NewestInfoDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewestInfoDetailActivity_ViewBinding(final NewestInfoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_lalyout, "field 'mContentLayout'", LinearLayout.class);
    // One lookup serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131755353 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled. The clicked view is passed on, so onViewClicked can tell the three sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View, so no cast is needed.
    target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
    view = Utils.findRequiredView(source, R.id.txt_publish, "field 'txt_publish' and method 'onViewClicked'");
    target.txt_publish = Utils.castView(view, R.id.txt_publish, "field 'txt_publish'", TextView.class);
    view2131755697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_comment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'edit_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'mIvTop' and method 'onViewClicked'");
    target.mIvTop = Utils.castView(view, R.id.iv_to_top, "field 'mIvTop'", ImageView.class);
    view2131755698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFrameVideoLayout = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'mFrameVideoLayout'", FrameLayout.class);
    target.mRelativeTopLayout = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mRelativeTopLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestInfoDetailActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer refers to these views.
    target.mRootLayout = null;
    target.mCommentLayout = null;
    target.mContentLayout = null;
    target.mTvRight = null;
    target.recyclerView = null;
    target.lineView = null;
    target.txt_publish = null;
    target.edit_comment = null;
    target.mIvTop = null;
    target.mFrameVideoLayout = null;
    target.mRelativeTopLayout = null;

    // Detaching the listeners drops the anonymous listeners that hold target from the views.
    view2131755353.setOnClickListener(null);
    view2131755353 = null;
    view2131755697.setOnClickListener(null);
    view2131755697 = null;
    view2131755698.setOnClickListener(null);
    view2131755698 = null;
  }
}
