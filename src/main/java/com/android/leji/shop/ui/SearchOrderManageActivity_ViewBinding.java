// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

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
import com.android.leji.views.ClearEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the order search screen: title, back, search and cancel labels, the search box, top and
 * search layouts, a shadow view, the root layout and the result list, with four of these sending
 * taps to onViewClicked.
 */
public class SearchOrderManageActivity_ViewBinding implements Unbinder {
  private SearchOrderManageActivity target;

  /**
   * Four click views are kept, tv_left, tv_search, tv_cancel and root_layout, each for unbind to
   * detach.
   */
  private View view2131361978;

  private View view2131362167;

  private View view2131362250;

  private View view2131362114;

  @UiThread
  public SearchOrderManageActivity_ViewBinding(SearchOrderManageActivity target) {
    // Looks views up under the decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderManageActivity_ViewBinding(final SearchOrderManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_left is both the mTvLeft field and a click target; the same found view is cast and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    view2131361978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view2131362167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mCetSearch must be a ClearEditText, or the cast check throws IllegalStateException.
    target.mCetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'mCetSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131362250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id ll_serarch_layout is used exactly as spelled and must match the layout's id.
    target.mLlSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_serarch_layout, "field 'mLlSearchLayout'", LinearLayout.class);
    target.mLlTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'mLlTopLayout'", LinearLayout.class);
    // mViewShadow is bound as a plain View, checked only for presence.
    target.mViewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
    // The root layout is bound as mRootLayouut, with the name as spelled, and also gets a listener
    // that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.root_layout, "field 'mRootLayouut' and method 'onViewClicked'");
    target.mRootLayouut = Utils.castView(view, R.id.root_layout, "field 'mRootLayouut'", LinearLayout.class);
    view2131362114 = view;
    // All four listeners call onViewClicked, which sees the tapped view and can tell them apart
    // only through it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderManageActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are nulled so the activity keeps no views after unbind.
    target.mTvTitle = null;
    target.mTvLeft = null;
    target.mTvSearch = null;
    target.mCetSearch = null;
    target.mTvCancel = null;
    target.mLlSearchLayout = null;
    target.mLlTopLayout = null;
    target.mViewShadow = null;
    target.mRootLayouut = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, so no view calls into the cleared
    // activity.
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
    view2131362167.setOnClickListener(null);
    view2131362167 = null;
    view2131362250.setOnClickListener(null);
    view2131362250 = null;
    view2131362114.setOnClickListener(null);
    view2131362114 = null;
  }
}
