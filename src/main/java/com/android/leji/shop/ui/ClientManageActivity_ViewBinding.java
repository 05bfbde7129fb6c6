// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ClientManageActivity: two date TextViews that are also clickable, ten display TextViews
 * and five click-only views, and all seven click handlers call the same onViewClicked.
 */
public class ClientManageActivity_ViewBinding implements Unbinder {
  private ClientManageActivity target;

  /**
   * There are seven stored views, one per click handler, kept only so unbind can detach them, and
   * the ten plain TextViews need no entry here.
   */
  private View view2131362155;

  private View view2131362156;

  private View view2131362167;

  private View view2131362168;

  private View view2131362169;

  private View view2131362170;

  private View view2131362171;

  @UiThread
  public ClientManageActivity_ViewBinding(ClientManageActivity target) {
    // Delegates with the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientManageActivity_ViewBinding(final ClientManageActivity target, View source) {
    this.target = target;

    // view is a scratch variable reused for each clickable lookup, and its value only matters
    // until it is stored in the matching field.
    View view;
    // The start time view is both a field and a click source, so it is found, cast to TextView,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_starttime, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.txt_starttime, "field 'mTvStartTime'", TextView.class);
    view2131362155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The end time view follows the same pattern, and both time views forward to one handler,
    // which must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.txt_endtime, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.txt_endtime, "field 'mTvEndTime'", TextView.class);
    view2131362156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ten display TextViews are found directly as typed fields, and none of them gets a
    // listener from this binder.
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvUserRate7 = Utils.findRequiredViewAsType(source, R.id.tv_user_rate_7, "field 'mTvUserRate7'", TextView.class);
    target.mTvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'mTvDeal'", TextView.class);
    target.mTvPriceRate7 = Utils.findRequiredViewAsType(source, R.id.tv_price_rate_7, "field 'mTvPriceRate7'", TextView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvLeadRate7 = Utils.findRequiredViewAsType(source, R.id.tv_lead_rate_7, "field 'mTvLeadRate7'", TextView.class);
    target.mTvAllDesc = Utils.findRequiredViewAsType(source, R.id.tv_all_desc, "field 'mTvAllDesc'", TextView.class);
    target.mTvNewDesc = Utils.findRequiredViewAsType(source, R.id.tv_new_desc, "field 'mTvNewDesc'", TextView.class);
    target.mTvDealDesc = Utils.findRequiredViewAsType(source, R.id.tv_deal_desc, "field 'mTvDealDesc'", TextView.class);
    target.mTvLookDesc = Utils.findRequiredViewAsType(source, R.id.tv_look_desc, "field 'mTvLookDesc'", TextView.class);
    // tv_search and the four ll_ views get listeners but no fields, so the activity cannot reach
    // them through this binder.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131362167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the four client summary rows gets its own debounced listener, so a fast double tap
    // on one row yields a single onViewClicked call.
    view = Utils.findRequiredView(source, R.id.ll_all_client, "method 'onViewClicked'");
    view2131362168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_client, "method 'onViewClicked'");
    view2131362169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deal_client, "method 'onViewClicked'");
    view2131362170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_client, "method 'onViewClicked'");
    view2131362171 = view;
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
    ClientManageActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null in binding order, and afterwards reading any of these twelve
    // fields in the activity gives null.
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvTotal = null;
    target.mTvUserRate7 = null;
    target.mTvDeal = null;
    target.mTvPriceRate7 = null;
    target.mTvBack = null;
    target.mTvLeadRate7 = null;
    target.mTvAllDesc = null;
    target.mTvNewDesc = null;
    target.mTvDealDesc = null;
    target.mTvLookDesc = null;

    // Each listener is cleared before its reference is dropped, and without this the views would
    // keep listeners that point to the activity.
    view2131362155.setOnClickListener(null);
    view2131362155 = null;
    view2131362156.setOnClickListener(null);
    view2131362156 = null;
    view2131362167.setOnClickListener(null);
    view2131362167 = null;
    view2131362168.setOnClickListener(null);
    view2131362168 = null;
    view2131362169.setOnClickListener(null);
    view2131362169 = null;
    view2131362170.setOnClickListener(null);
    view2131362170 = null;
    view2131362171.setOnClickListener(null);
    view2131362171 = null;
  }
}
