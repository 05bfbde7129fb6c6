// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the goods RecyclerView of CommentGoodsActivity. unbind nulls it again, and a second unbind
 * throws.
 */
public class CommentGoodsActivity_ViewBinding implements Unbinder {
  private CommentGoodsActivity target;

  @UiThread
  public CommentGoodsActivity_ViewBinding(CommentGoodsActivity target) {
    // The one-argument form searches the activity's decor view, the root of its whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentGoodsActivity_ViewBinding(CommentGoodsActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming mRlGoods when rl_goods is missing or is not a
    // RecyclerView.
    target.mRlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'mRlGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGoods = null;
  }
}
