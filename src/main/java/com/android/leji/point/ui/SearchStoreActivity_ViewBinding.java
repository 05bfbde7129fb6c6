// Generated code from Butter Knife. Do not modify!
package com.android.leji.point.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import com.android.leji.views.ClearEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the list view and search box, and makes tv_left and tv_right both fields and click targets
 * that call one onViewClicked, told apart by view id.
 */
public class SearchStoreActivity_ViewBinding implements Unbinder {
  private SearchStoreActivity target;

  /**
   * Keeps tv_left for listener removal in unbind.
   */
  private View view2131361978;

  /**
   * Keeps tv_right for listener removal in unbind.
   */
  private View view2131361996;

  @UiThread
  public SearchStoreActivity_ViewBinding(SearchStoreActivity target) {
    // The decor view is used as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchStoreActivity_ViewBinding(final SearchStoreActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    // Found once, then cast to TextView for the field, so a wrong view type throws with the quoted
    // field name.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    view2131361978 = view;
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
    // mTvSearch is typed as the app's ClearEditText; the cast fails at bind time if the layout
    // uses another class.
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStoreActivity target = this.target;
    // A repeated unbind throws since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mTvSearch = null;

    // Detaches both listeners so the anonymous classes no longer hold the activity.
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
  }
}
