// Generated code from Butter Knife. Do not modify!
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DeteleImgActivity's left text, title and image list, with only the left text taking
 * clicks.
 */
public class DeteleImgActivity_ViewBinding implements Unbinder {
  private DeteleImgActivity target;

  /**
   * Held so unbind can remove the left text's listener.
   */
  private View view2131361978;

  @UiThread
  public DeteleImgActivity_ViewBinding(DeteleImgActivity target) {
    // Lookups start at the window's decor view, so they work only after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeteleImgActivity_ViewBinding(final DeteleImgActivity target, View source) {
    this.target = target;

    View view;
    // tv_left is found once, cast into mTvLeft and given the listener, so the field and the click
    // source are one view.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    view2131361978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // mRlGoods and mTvTitle are field-only; neither reacts to clicks through this class.
    target.mRlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'mRlGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeteleImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check.
    this.target = null;

    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mRlGoods = null;

    view2131361978.setOnClickListener(null);
    view2131361978 = null;
  }
}
