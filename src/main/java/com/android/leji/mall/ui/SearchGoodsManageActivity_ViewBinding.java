// Generated code from Butter Knife. Do not modify!
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a SearchGoodsManageActivity to its layout: fills mEdtSearch and mRecyclerView, and
 * sends tv_left and tv_right clicks to onViewClicked; unbind clears the fields and listeners.
 */
public class SearchGoodsManageActivity_ViewBinding implements Unbinder {
  private SearchGoodsManageActivity target;

  private View view2131361978;

  private View view2131361996;

  @UiThread
  public SearchGoodsManageActivity_ViewBinding(SearchGoodsManageActivity target) {
    // Uses the window's decor view as the lookup root, so it works only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsManageActivity_ViewBinding(final SearchGoodsManageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field from the description string.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131361978 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click's
    // main-thread pass has ended.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131361996 = view;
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
    SearchGoodsManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind call fails at the null check above.
    this.target = null;

    target.mEdtSearch = null;
    target.mRecyclerView = null;

    view2131361978.setOnClickListener(null);
    view2131361978 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
  }
}
