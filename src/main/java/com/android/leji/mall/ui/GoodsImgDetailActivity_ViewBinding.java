// Generated code from Butter Knife. Do not modify!
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the view fields of a GoodsImgDetailActivity and sends clicks on ll_add and tv_right to its
 * onViewClicked. unbind reverses both steps and may run only once per instance.
 */
public class GoodsImgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. unbind treats null here as proof that it already ran.
   */
  private GoodsImgDetailActivity target;

  /**
   * Holds the ll_add view so unbind can still detach its listener after the activity's own field
   * is cleared.
   */
  private View view2131362251;

  private View view2131361996;

  @UiThread
  public GoodsImgDetailActivity_ViewBinding(GoodsImgDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsImgDetailActivity_ViewBinding(final GoodsImgDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'mLlAdd' and method 'onViewClicked'");
    target.mLlAdd = Utils.castView(view, R.id.ll_add, "field 'mLlAdd'", LinearLayout.class);
    view2131362251 = view;
    // Both listeners call the same onViewClicked, so the handler must tell ll_add and tv_right
    // apart by the view it is passed. Rapid repeat taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mRlImgs = Utils.findRequiredViewAsType(source, R.id.rl_imgs, "field 'mRlImgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsImgDetailActivity target = this.target;
    // A second unbind throws here instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlAdd = null;
    target.mTvRight = null;
    target.mTvHint = null;
    target.mRlImgs = null;

    // The listener captures the activity, so detaching it stops a view that outlives the screen
    // from keeping the activity reachable.
    view2131362251.setOnClickListener(null);
    view2131362251 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
  }
}
