// Generated code from Butter Knife. Do not modify!
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills ShoppingCartActivity's list, amount, empty-state and control fields from its layout and
 * routes clicks on tv_right, btn_tomall, cb_select_all and tv_submit to one onViewClicked method.
 */
public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  /**
   * These four fields keep the clicked views (tv_right, btn_tomall, cb_select_all, tv_submit in
   * that order) so unbind can remove their listeners; tv_submit has no target field, so this is
   * its only reference here.
   */
  private View view2131361996;

  private View view2131362581;

  private View view2131362582;

  private View view2131361993;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the decor view as the lookup root; the content view has to be in place or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.mRlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'mRlGoods'", RecyclerView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // For views that are both fields and click targets, the View is found once, cast for the
    // field, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNodataContainer = Utils.findRequiredViewAsType(source, R.id.ll_nodata_container, "field 'mNodataContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tomall, "field 'mBtnTomall' and method 'onViewClicked'");
    target.mBtnTomall = Utils.castView(view, R.id.btn_tomall, "field 'mBtnTomall'", TextView.class);
    view2131362581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select-all CheckBox is wired through a click listener, not a checked-change listener, so
    // onViewClicked runs on taps only and not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'mCbSelectAll' and method 'onViewClicked'");
    target.mCbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
    view2131362582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit is bound for clicks only and is never written into the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131361993 = view;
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
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the work makes a second unbind throw at the check above.
    this.target = null;

    target.mRlGoods = null;
    target.mTvAmount = null;
    target.mTvRight = null;
    target.mNodataContainer = null;
    target.mBtnTomall = null;
    target.mCbSelectAll = null;

    // Each listener is removed before its field is nulled, since the field is the only handle this
    // class keeps on that view.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362581.setOnClickListener(null);
    view2131362581 = null;
    view2131362582.setOnClickListener(null);
    view2131362582 = null;
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
  }
}
