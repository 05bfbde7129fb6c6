// Generated code from Butter Knife. Do not modify!
package com.android.leji.BusinessSchool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import com.android.leji.views.ClearEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts four views of BusinessSearchDetailActivity into its fields; it wires no click handlers, so
 * unbind only clears fields.
 */
public class BusinessSearchDetailActivity_ViewBinding implements Unbinder {
  private BusinessSearchDetailActivity target;

  @UiThread
  public BusinessSearchDetailActivity_ViewBinding(BusinessSearchDetailActivity target) {
    // Uses the window's decor view as the lookup root, which only works once the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessSearchDetailActivity_ViewBinding(BusinessSearchDetailActivity target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is missing or the view is of
    // a different type.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'mCetSearch'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSearchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail fast rather than run again.
    this.target = null;

    target.mTvLeft = null;
    target.mTvRight = null;
    target.mRecyclerView = null;
    target.mCetSearch = null;
  }
}
