// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires AuthActivity's views. Twenty views are looked up under a root view and written into the
 * activity's fields. Seven of them get debounced click listeners, and all seven call the same
 * onViewClicked, which has to tell them apart by view id. Each clickable view is also kept in a
 * private field here, so unbind can detach its listener after the activity's references are
 * dropped. unbind reverses both steps and can succeed only once.
 */
public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  /**
   * This field and the six below hold the seven clickable views in the order they are bound, so
   * unbind can remove their listeners. For btn_submit this is the only reference, because the
   * activity has no field for it.
   */
  private View view2131362087;

  private View view2131362005;

  private View view2131362089;

  private View view2131362095;

  private View view2131362096;

  private View view2131362097;

  private View view2131362102;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. They keep calling this activity
   * even after unbind clears this.target, until unbind removes the listeners themselves.
   */
  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    // The view is looked up once as a plain View so the same object can be cast into mTvSex and
    // also given a listener. The description string names both uses for the error raised when the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onViewClicked'");
    target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    view2131362087 = view;
    // Butter Knife's debouncing drops a click that arrives before the previous one has been let
    // through, so quick repeated taps give a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    view2131362005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_type, "field 'mTvCardType' and method 'onViewClicked'");
    target.mTvCardType = Utils.castView(view, R.id.tv_card_type, "field 'mTvCardType'", TextView.class);
    view2131362089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener; they are only assigned, so unbind just nulls them.
    target.mEdtIdcard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'mEdtIdcard'", EditText.class);
    target.mEdtPayPwd = Utils.findRequiredViewAsType(source, R.id.edt_pay_pwd, "field 'mEdtPayPwd'", EditText.class);
    target.mEdtConfirmPayPwd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pay_pwd, "field 'mEdtConfirmPayPwd'", EditText.class);
    target.mImgFore = Utils.findRequiredViewAsType(source, R.id.img_card_fore, "field 'mImgFore'", ImageView.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_card_back, "field 'mImgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_card_fore, "field 'mTvCardFore' and method 'onViewClicked'");
    target.mTvCardFore = Utils.castView(view, R.id.tv_card_fore, "field 'mTvCardFore'", TextView.class);
    view2131362095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_back, "field 'mTvCardBack' and method 'onViewClicked'");
    target.mTvCardBack = Utils.castView(view, R.id.tv_card_back, "field 'mTvCardBack'", TextView.class);
    view2131362096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_type, "field 'mTvCashType' and method 'onViewClicked'");
    target.mTvCashType = Utils.castView(view, R.id.tv_cash_type, "field 'mTvCashType'", TextView.class);
    view2131362097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtAliName = Utils.findRequiredViewAsType(source, R.id.edt_ali_name, "field 'mEdtAliName'", EditText.class);
    target.mEdtAliAcount = Utils.findRequiredViewAsType(source, R.id.edt_ali_acount, "field 'mEdtAliAcount'", EditText.class);
    target.mLayoutAliPay = Utils.findRequiredViewAsType(source, R.id.layout_ali_pay, "field 'mLayoutAliPay'", LinearLayout.class);
    target.mLayoutBank = Utils.findRequiredViewAsType(source, R.id.layout_bank, "field 'mLayoutBank'", LinearLayout.class);
    target.mEdtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'mEdtBankName'", EditText.class);
    target.mEdtBankPersonName = Utils.findRequiredViewAsType(source, R.id.edt_bank_person_name, "field 'mEdtBankPersonName'", EditText.class);
    target.mEdtBankNum = Utils.findRequiredViewAsType(source, R.id.edt_bank_num, "field 'mEdtBankNum'", EditText.class);
    // btn_submit has no field in the activity, so it is fetched with findRequiredView and no cast.
    // After this, the view survives only in view2131362102.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131362102 = view;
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
    // The field is copied to a local and then cleared before anything else, so a second call fails
    // the check below instead of repeating the work.
    AuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's references are dropped first. The listeners are then removed from the
    // retained views, which would otherwise still call onViewClicked on this activity.
    target.mEdtName = null;
    target.mTvSex = null;
    target.mEdtAddress = null;
    target.mTvArea = null;
    target.mTvCardType = null;
    target.mEdtIdcard = null;
    target.mEdtPayPwd = null;
    target.mEdtConfirmPayPwd = null;
    target.mImgFore = null;
    target.mImgBack = null;
    target.mTvCardFore = null;
    target.mTvCardBack = null;
    target.mTvCashType = null;
    target.mEdtAliName = null;
    target.mEdtAliAcount = null;
    target.mLayoutAliPay = null;
    target.mLayoutBank = null;
    target.mEdtBankName = null;
    target.mEdtBankPersonName = null;
    target.mEdtBankNum = null;

    // Each retained view is detached and then forgotten. None of them can be null here, because
    // the constructor set every one and would have thrown if any lookup failed.
    view2131362087.setOnClickListener(null);
    view2131362087 = null;
    view2131362005.setOnClickListener(null);
    view2131362005 = null;
    view2131362089.setOnClickListener(null);
    view2131362089 = null;
    view2131362095.setOnClickListener(null);
    view2131362095 = null;
    view2131362096.setOnClickListener(null);
    view2131362096 = null;
    view2131362097.setOnClickListener(null);
    view2131362097 = null;
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
