// Generated code from Butter Knife. Do not modify!
package com.android.leji.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.common.widget.MyRecyclerView;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AddRecyclerView's list field and the tv_add click, and undoes both in unbind().
 */
public class AddRecyclerView_ViewBinding implements Unbinder {
  private AddRecyclerView target;

  /**
   * Kept only so unbind() can take tv_add's click listener off again.
   */
  private View view2131362068;

  @UiThread
  public AddRecyclerView_ViewBinding(AddRecyclerView target) {
    // The view is its own source, so its children must already be inflated into it when this runs.
    this(target, target);
  }

  @UiThread
  public AddRecyclerView_ViewBinding(final AddRecyclerView target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", MyRecyclerView.class);
    // tv_add is not stored on the target; only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131362068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell which view fired.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecyclerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the target held by tv_add.
    view2131362068.setOnClickListener(null);
    view2131362068 = null;
  }
}
