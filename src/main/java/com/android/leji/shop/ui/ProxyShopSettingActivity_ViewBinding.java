// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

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
 * Binds the proxy shop screen's list, name, remark and two tappable labels; taps on tv_add_goods
 * and txt_forward both go to onClickView.
 */
public class ProxyShopSettingActivity_ViewBinding implements Unbinder {
  private ProxyShopSettingActivity target;

  /**
   * These two fields keep the clicked views so unbind can detach their listeners.
   */
  private View view2131362316;

  private View view2131362485;

  @UiThread
  public ProxyShopSettingActivity_ViewBinding(ProxyShopSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyShopSettingActivity_ViewBinding(final ProxyShopSettingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the typed field and the listener, so the cast and the click target
    // are the same view.
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tv_add_goods' and method 'onClickView'");
    target.tv_add_goods = Utils.castView(view, R.id.tv_add_goods, "field 'tv_add_goods'", TextView.class);
    view2131362316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // mRecyclerView is read from list_view; the field and id names differ.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_remark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txt_remark'", TextView.class);
    // txt_forward is bound as a TextView and is also clickable.
    view = Utils.findRequiredView(source, R.id.txt_forward, "field 'txt_forward' and method 'onClickView'");
    target.txt_forward = Utils.castView(view, R.id.txt_forward, "field 'txt_forward'", TextView.class);
    view2131362485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyShopSettingActivity target = this.target;
    // A repeated unbind throws, because target is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbind.
    target.tv_add_goods = null;
    target.mRecyclerView = null;
    target.txt_name = null;
    target.txt_remark = null;
    target.txt_forward = null;

    // Removing both listeners stops the labels from calling the cleared activity.
    view2131362316.setOnClickListener(null);
    view2131362316 = null;
    view2131362485.setOnClickListener(null);
    view2131362485 = null;
  }
}
