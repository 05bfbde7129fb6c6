// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.spread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import com.android.leji.views.ClearEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the same eleven views as the coupon search binding, in a different lookup order, for
 * SearchSeckillGoodActivity. tv_cancel and space_view also forward clicks to onViewClicked.
 */
public class SearchSeckillGoodActivity_ViewBinding implements Unbinder {
  private SearchSeckillGoodActivity target;

  /**
   * Holds tv_cancel so its listener can be detached when unbinding.
   */
  private View view2131362250;

  /**
   * Holds space_view so its listener can be detached when unbinding.
   */
  private View view2131362521;

  @UiThread
  public SearchSeckillGoodActivity_ViewBinding(SearchSeckillGoodActivity target) {
    // Uses the decor view as the lookup root, so this runs only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSeckillGoodActivity_ViewBinding(final SearchSeckillGoodActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if tv_cancel is missing or not a TextView, which stops the
    // binding before any other field is set.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131362250 = view;
    // Debounced click forwarding; the activity gets the tapped view and branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field names differ from some ids (for example mRlTop from rlayout_top); lookups go only
    // by the id.
    target.mCetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'mCetSearch'", ClearEditText.class);
    target.mLlSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_serarch_layout, "field 'mLlSearchLayout'", LinearLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rlayout_top, "field 'mRlTop'", RelativeLayout.class);
    // Needs only a View, so any widget type under space_view is accepted.
    view = Utils.findRequiredView(source, R.id.space_view, "field 'mSpaceView' and method 'onViewClicked'");
    target.mSpaceView = view;
    view2131362521 = view;
    // Shares onViewClicked with tv_cancel.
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
    SearchSeckillGoodActivity target = this.target;
    // Fails fast if bindings were already cleared, so unbind is single-use per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mCetSearch = null;
    target.mLlSearchLayout = null;
    target.mRootLayout = null;
    target.mSearchLayout = null;
    target.mRecyclerView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mTvSearch = null;
    target.mRlTop = null;
    target.mSpaceView = null;

    // Detaching both listeners after the fields are cleared means no click can still reach the
    // released activity through this binding.
    view2131362250.setOnClickListener(null);
    view2131362250 = null;
    view2131362521.setOnClickListener(null);
    view2131362521 = null;
  }
}
