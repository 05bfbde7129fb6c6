// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SettingActivity's phone, name and version views and routes seven clickable views to its
 * onViewClicked: tv_right, the image, the logout button and four text views. Each listener passes
 * the clicked view, so one handler tells them apart.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The seven view fields exist only so unbind can remove each listener set here.
   */
  private View view2131361996;

  private View view2131362537;

  private View view2131362538;

  private View view2131362540;

  private View view2131362541;

  private View view2131362542;

  private View view2131362543;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With only the activity given, the search covers its whole decor view, so the content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // tv_right is both a field and a click source, so it is found once and then cast before it is
    // stored.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone TextView is only displayed, so it gets no listener.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The image view is stored and also made clickable.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'onViewClicked'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    view2131362537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name EditText is found by type and has no listener.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    // The logout Button is stored and routed to the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onViewClicked'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
    view2131362538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version TextView is display-only.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // This and the next three views have no field; they get only a listener, and each view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_reset_info, "method 'onViewClicked'");
    view2131362540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_password, "method 'onViewClicked'");
    view2131362541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_manager, "method 'onViewClicked'");
    view2131362542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_password, "method 'onViewClicked'");
    view2131362543 = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, any further unbind throws because target is null.
    this.target = null;

    // Six fields are cleared; the four listener-only views have no field to clear.
    target.mTvRight = null;
    target.mTvPhone = null;
    target.mIvImg = null;
    target.mEdtName = null;
    target.mBtnLogout = null;
    target.mTvVersion = null;

    // All seven listeners are removed so the views no longer reference the activity through them.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362537.setOnClickListener(null);
    view2131362537 = null;
    view2131362538.setOnClickListener(null);
    view2131362538 = null;
    view2131362540.setOnClickListener(null);
    view2131362540 = null;
    view2131362541.setOnClickListener(null);
    view2131362541 = null;
    view2131362542.setOnClickListener(null);
    view2131362542 = null;
    view2131362543.setOnClickListener(null);
    view2131362543 = null;
  }
}
