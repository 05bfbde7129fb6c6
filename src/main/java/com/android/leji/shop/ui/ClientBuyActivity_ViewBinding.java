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
 * Binds a RecyclerView and three TextViews of a ClientBuyActivity, and the three TextViews are
 * also clickable and all route to onViewClicked.
 */
public class ClientBuyActivity_ViewBinding implements Unbinder {
  private ClientBuyActivity target;

  /**
   * These three fields keep the sale count, price and profit views so unbind can clear their
   * listeners.
   */
  private View view2131362147;

  private View view2131362064;

  private View view2131362148;

  @UiThread
  public ClientBuyActivity_ViewBinding(ClientBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientBuyActivity_ViewBinding(final ClientBuyActivity target, View source) {
    this.target = target;

    View view;
    // The RecyclerView is bound from list_view and gets no listener here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    // The view is found once and used twice: castView stores it as mTvSaleNum and the listener
    // below is set on it, so the field and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.tv_sale_num, "field 'mTvSaleNum' and method 'onViewClicked'");
    target.mTvSaleNum = Utils.castView(view, R.id.tv_sale_num, "field 'mTvSaleNum'", TextView.class);
    view2131362147 = view;
    // Each of the three listeners forwards the clicked view, so onViewClicked must switch on its
    // id to tell sale count, price and profit apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onViewClicked'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view2131362064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profit, "field 'mTvProfit' and method 'onViewClicked'");
    target.mTvProfit = Utils.castView(view, R.id.tv_profit, "field 'mTvProfit'", TextView.class);
    view2131362148 = view;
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
    ClientBuyActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvSaleNum = null;
    target.mTvPrice = null;
    target.mTvProfit = null;

    // Listeners are cleared in the order they were set, and each stored view is then set to null
    // so the binder holds no views after unbind.
    view2131362147.setOnClickListener(null);
    view2131362147 = null;
    view2131362064.setOnClickListener(null);
    view2131362064 = null;
    view2131362148.setOnClickListener(null);
    view2131362148 = null;
  }
}
