// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a MineFragment to the view it inflated: fills 17 fields and puts debounced click
 * listeners on 24 views, all routed to the fragment's single onViewClicked method; unbind reverses
 * both.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of these 24 fields holds one clicked view and exists so unbind can remove its listener;
   * three of them (iv_head, tv_grade_name, tv_auth) are also stored on the fragment.
   */
  private View view2131361982;

  private View view2131361985;

  private View view2131362707;

  private View view2131362254;

  private View view2131362709;

  private View view2131362710;

  private View view2131362711;

  private View view2131362712;

  private View view2131362713;

  private View view2131362188;

  private View view2131362714;

  private View view2131361848;

  private View view2131361844;

  private View view2131361849;

  private View view2131361847;

  private View view2131361845;

  private View view2131361853;

  private View view2131361855;

  private View view2131361856;

  private View view2131361854;

  private View view2131361843;

  private View view2131361846;

  private View view2131362605;

  private View view2131361852;

  /**
   * There is no one-argument constructor here; the caller must pass the fragment's root view, and
   * every id below has to be found under it or the constructor throws before the later fields are
   * set.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Root layout and title container, typed to the classes the layout must use; a mismatched type
    // fails the cast with the field named in the message.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.fragment_mine, "field 'mRoot'", LinearLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mFrameLayout'", AutoFrameLayout.class);
    // Found as a View, cast to ImageView for mIvHead, and the same View gets the click listener,
    // so the field and the click target are one object.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    view2131361982 = view;
    // Ignores a click arriving before the previous debounced click's handling pass has ended;
    // every listener in this class uses the same listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields: the small head image and the name, asset, wallet and notice texts get
    // no listeners.
    target.mSmallImg = Utils.findRequiredViewAsType(source, R.id.small_head, "field 'mSmallImg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_grade_name, "field 'mTvGradeName' and method 'onViewClicked'");
    target.mTvGradeName = Utils.castView(view, R.id.tv_grade_name, "field 'mTvGradeName'", TextView.class);
    view2131361985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAssetsBean = Utils.findRequiredViewAsType(source, R.id.tv_assets_bean, "field 'mTvAssetsBean'", TextView.class);
    target.mTvWalletBean = Utils.findRequiredViewAsType(source, R.id.tv_wallet_bean, "field 'mTvWalletBean'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    // The four order-count texts (text_wait_pay, text_wait_take, text_wait_valuation,
    // text_wait_back) are separate from the clickable wait_pay, wait_take, wait_valuation and
    // wait_back views bound further down, which are not kept as fields.
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.text_wait_pay, "field 'tvPay'", TextView.class);
    target.tvTake = Utils.findRequiredViewAsType(source, R.id.text_wait_take, "field 'tvTake'", TextView.class);
    target.tvValuation = Utils.findRequiredViewAsType(source, R.id.text_wait_valuation, "field 'tvValuation'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.text_wait_back, "field 'tvBack'", TextView.class);
    // Third and last view that is both a fragment field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'mTvAuth' and method 'onViewClicked'");
    target.mTvAuth = Utils.castView(view, R.id.tv_auth, "field 'mTvAuth'", TextView.class);
    view2131362707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mLayoutCashCoupon = Utils.findRequiredViewAsType(source, R.id.layout_cash_coupon, "field 'mLayoutCashCoupon'", AutoLinearLayout.class);
    // Last plain field, typed as ScrollView, so a layout using another container at my_scroll_view
    // fails this cast; from here on every lookup is for a click target only.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.my_scroll_view, "field 'mScrollView'", ScrollView.class);
    // Found with findRequiredView alone, since only the listener needs it; the View is kept in
    // view2131362254 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "method 'onViewClicked'");
    view2131362254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_assets, my_ledou, layout_wallet and layout_point each get their own listener field; none
    // of them is kept on the fragment.
    view = Utils.findRequiredView(source, R.id.my_assets, "method 'onViewClicked'");
    view2131362709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ledou, "method 'onViewClicked'");
    view2131362710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wallet, "method 'onViewClicked'");
    view2131362711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_point, "method 'onViewClicked'");
    view2131362712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wait_pay's listener is set here, while wait_take, wait_valuation and wait_back come later,
    // after tv_setting; the order does not matter, as each lookup is independent.
    view = Utils.findRequiredView(source, R.id.wait_pay, "method 'onViewClicked'");
    view2131362713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views found only for clicks are checked for existence but not type, since only
    // View.setOnClickListener is called on them.
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    view2131362188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onViewClicked'");
    view2131362714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Targets from tv_my_team through tv_setting follow the same three steps: required lookup,
    // store in its field, set listener.
    view = Utils.findRequiredView(source, R.id.tv_my_team, "method 'onViewClicked'");
    view2131361848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_bussiness, "method 'onViewClicked'");
    view2131361844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_video, "method 'onViewClicked'");
    view2131361849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_rank, "method 'onViewClicked'");
    view2131361847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_card, "method 'onViewClicked'");
    view2131361845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    view2131361853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_take, "method 'onViewClicked'");
    view2131361855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_valuation, "method 'onViewClicked'");
    view2131361856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_back, "method 'onViewClicked'");
    view2131361854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_invite_friend, tv_my_collection, layout_share and tv_service close the list; all 24
    // listeners end in the same onViewClicked call, passing the clicked View.
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "method 'onViewClicked'");
    view2131361843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collection, "method 'onViewClicked'");
    view2131361846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'onViewClicked'");
    view2131362605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    view2131361852 = view;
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
    // Local copy so the fragment can still be reached after this.target is cleared; a second
    // unbind throws here.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 17 fields, including the three that are also click targets, so the fragment holds
    // no views after unbind.
    target.mRoot = null;
    target.mFrameLayout = null;
    target.mIvHead = null;
    target.mSmallImg = null;
    target.mTvName = null;
    target.mTvGradeName = null;
    target.mTvAssetsBean = null;
    target.mTvWalletBean = null;
    target.mTvNotice = null;
    target.tvPay = null;
    target.tvTake = null;
    target.tvValuation = null;
    target.tvBack = null;
    target.mTvAuth = null;
    target.mTvCoupon = null;
    target.mLayoutCashCoupon = null;
    target.mScrollView = null;

    // Removes each of the 24 listeners before dropping the stored view; without this the anonymous
    // listeners would keep referring to the fragment through target.
    view2131361982.setOnClickListener(null);
    view2131361982 = null;
    view2131361985.setOnClickListener(null);
    view2131361985 = null;
    // Detach order matches the constructor's binding order; any order would do, as each view is
    // independent.
    view2131362707.setOnClickListener(null);
    view2131362707 = null;
    view2131362254.setOnClickListener(null);
    view2131362254 = null;
    view2131362709.setOnClickListener(null);
    view2131362709 = null;
    view2131362710.setOnClickListener(null);
    view2131362710 = null;
    view2131362711.setOnClickListener(null);
    view2131362711 = null;
    view2131362712.setOnClickListener(null);
    view2131362712 = null;
    view2131362713.setOnClickListener(null);
    view2131362713 = null;
    view2131362188.setOnClickListener(null);
    view2131362188 = null;
    view2131362714.setOnClickListener(null);
    view2131362714 = null;
    view2131361848.setOnClickListener(null);
    view2131361848 = null;
    view2131361844.setOnClickListener(null);
    view2131361844 = null;
    view2131361849.setOnClickListener(null);
    view2131361849 = null;
    view2131361847.setOnClickListener(null);
    view2131361847 = null;
    view2131361845.setOnClickListener(null);
    view2131361845 = null;
    view2131361853.setOnClickListener(null);
    view2131361853 = null;
    view2131361855.setOnClickListener(null);
    view2131361855 = null;
    view2131361856.setOnClickListener(null);
    view2131361856 = null;
    view2131361854.setOnClickListener(null);
    view2131361854 = null;
    view2131361843.setOnClickListener(null);
    view2131361843 = null;
    view2131361846.setOnClickListener(null);
    view2131361846 = null;
    view2131362605.setOnClickListener(null);
    view2131362605 = null;
    // Last pair; a listener field added to the constructor also needs a matching pair here, or its
    // view keeps calling into the fragment after unbind.
    view2131361852.setOnClickListener(null);
    view2131361852 = null;
  }
}
