// Generated code from Butter Knife. Do not modify!
package com.android.leji.BusinessSchool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import com.android.leji.views.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts BusinessSearchActivity's views into its fields and wires the delete button's click; unbind
 * reverses this and may run only once.
 */
public class BusinessSearchActivity_ViewBinding implements Unbinder {
  private BusinessSearchActivity target;

  /**
   * Keeps the history_delete view so unbind can still remove its listener after the activity's
   * field has been cleared.
   */
  private View view2131362111;

  @UiThread
  public BusinessSearchActivity_ViewBinding(BusinessSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessSearchActivity_ViewBinding(final BusinessSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has another type.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.hot_list, "field 'mTagLayout'", TagFlowLayout.class);
    target.mCetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'mCetSearch'", ClearEditText.class);
    // The history list is bound as a TagFlowLayout.
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'mHistoryRecyclerView'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.history_delete, "field 'mTvDelete' and method 'delete'");
    target.mTvDelete = Utils.castView(view, R.id.history_delete, "field 'mTvDelete'", RelativeLayout.class);
    view2131362111 = view;
    // Debounced listener: clicks arriving before the first one has been handled are ignored, so
    // delete runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the null check and throws instead of
    // clearing twice.
    this.target = null;

    target.mTvLeft = null;
    target.mTvRight = null;
    target.mTagLayout = null;
    target.mCetSearch = null;
    target.mHistoryRecyclerView = null;
    target.mTvDelete = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131362111.setOnClickListener(null);
    view2131362111 = null;
  }
}
