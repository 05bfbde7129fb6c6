// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.spread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Links each bound field of an AddCouponSpreadActivity to its view under a root and routes clicks
 * from four views to onViewClicked. unbind reverses both and may be called only once.
 */
public class AddCouponSpreadActivity_ViewBinding implements Unbinder {
  private AddCouponSpreadActivity target;

  /**
   * These four fields keep the clickable views separate from the activity's fields, so unbind can
   * still remove their listeners after nulling those fields.
   */
  private View view2131361996;

  private View view2131362014;

  private View view2131362015;

  private View view2131362018;

  @UiThread
  public AddCouponSpreadActivity_ViewBinding(AddCouponSpreadActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the window or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCouponSpreadActivity_ViewBinding(final AddCouponSpreadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error. castView then fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap on 保存 does not run checkInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handlers are looked up and cast in one call.
    target.mEdtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'mEdtTitle'", EditText.class);
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
    target.mEdtMinPay = Utils.findRequiredViewAsType(source, R.id.edt_min_pay, "field 'mEdtMinPay'", EditText.class);
    target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", EditText.class);
    target.mEdtGetMax = Utils.findRequiredViewAsType(source, R.id.edt_get_max, "field 'mEdtGetMax'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    view2131362014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view2131362015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons get no listener here; the activity only reads or sets their checked state.
    target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
    target.mRbGoods = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'mRbGoods'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'mTvGoods' and method 'onViewClicked'");
    target.mTvGoods = Utils.castView(view, R.id.tv_goods, "field 'mTvGoods'", TextView.class);
    view2131362018 = view;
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
    AddCouponSpreadActivity target = this.target;
    // A second unbind fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbinding.
    target.mTvRight = null;
    target.mEdtTitle = null;
    target.mEdtPrice = null;
    target.mEdtMinPay = null;
    target.mEdtAmount = null;
    target.mEdtGetMax = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mRbAll = null;
    target.mRbGoods = null;
    target.mTvGoods = null;

    // Each listener is detached before its reference is dropped.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362014.setOnClickListener(null);
    view2131362014 = null;
    view2131362015.setOnClickListener(null);
    view2131362015 = null;
    view2131362018.setOnClickListener(null);
    view2131362018 = null;
  }
}
