// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.spread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SecKillSelectOneGoodActivity_ViewBinding implements Unbinder {
  private SecKillSelectOneGoodActivity target;

  /**
   * Kept past the constructor only so that unbind can take the click listener off this view again.
   */
  private View view2131362184;

  @UiThread
  public SecKillSelectOneGoodActivity_ViewBinding(SecKillSelectOneGoodActivity target) {
    // Binding against the decor view looks every id up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecKillSelectOneGoodActivity_ViewBinding(final SecKillSelectOneGoodActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
    // findRequiredView fails at once when the id is missing, with a message naming both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.ll_serarch_layout, "field 'mLlSearchLayout' and method 'onViewClicked'");
    target.mLlSearchLayout = Utils.castView(view, R.id.ll_serarch_layout, "field 'mLlSearchLayout'", LinearLayout.class);
    view2131362184 = view;
    // Clicks pass through Butter Knife's debouncing listener before reaching onViewClicked with
    // the tapped view.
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
    SecKillSelectOneGoodActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchLayout = null;
    target.mLlSearchLayout = null;
    target.mRecyclerView = null;

    // Removing the listener stops the view from holding the activity after unbinding.
    view2131362184.setOnClickListener(null);
    view2131362184 = null;
  }
}
