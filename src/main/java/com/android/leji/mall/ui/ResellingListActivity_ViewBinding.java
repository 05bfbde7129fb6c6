// Generated code from Butter Knife. Do not modify!
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the recycler list and tv_right of ResellingListActivity, with taps on tv_right going to
 * onViewClicked. unbind clears both fields and the listener, once only.
 */
public class ResellingListActivity_ViewBinding implements Unbinder {
  private ResellingListActivity target;

  /**
   * Stored so unbind can detach tv_right's listener.
   */
  private View view2131361996;

  @UiThread
  public ResellingListActivity_ViewBinding(ResellingListActivity target) {
    // The layout must be set before this searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResellingListActivity_ViewBinding(final ResellingListActivity target, View source) {
    this.target = target;

    View view;
    // The field is named recyclerView after its id, unlike the m-prefixed fields. Renaming it
    // requires changing this line and unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    // The listener captures the activity, and repeat taps in quick succession are debounced.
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
    ResellingListActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTvRight = null;

    // Removing the listener breaks the view's reference to the activity.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
  }
}
