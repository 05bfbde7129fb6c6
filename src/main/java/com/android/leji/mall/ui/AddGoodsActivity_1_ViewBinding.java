/*
 * Connects AddGoodsActivity_1 to its layout: it looks up each view by resource id, stores it in
 * the matching activity field, and routes clicks on eleven views to target.onViewClicked. Views
 * that carry a click listener are also kept here, so unbind can detach the listeners later. unbind
 * reverses the binding by nulling the activity's fields and this class's view references. A second
 * call throws. Construction must happen after the activity's content view is set, because all
 * lookups search the given root view.
 */
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.common.widget.LastInputEditText;
import com.android.leji.R;
import com.youth.banner.Banner;

public class AddGoodsActivity_1_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null value also marks the bindings as
   * already cleared.
   */
  private AddGoodsActivity_1 target;

  /**
   * Each of these eleven fields holds a view that has a click listener. Views bound only to fields
   * are not kept here, because they have no listener to remove.
   */
  private View tvTypeView;
  private View tvGoodsTypeView;
  private View tvBodyView;
  private View tvRightView;
  private View ivIconView;
  private View tvAddressSellView;
  private View ivIsPackView;
  private View tvLeftView;
  private View tvStoreTypeView;
  private View ivBindGoodsView;
  private View tvAddSpecView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public AddGoodsActivity_1_ViewBinding(AddGoodsActivity_1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type.
   * The quoted strings name the field or method in that error message.
   */
  @UiThread
  public AddGoodsActivity_1_ViewBinding(final AddGoodsActivity_1 target, View source) {
    this.target = target;

    // Reused as a scratch variable for each view that is both a field and a click target, so one
    // lookup serves both needs.
    View view;
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", LastInputEditText.class);
    target.mEdtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'mEdtDesc'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    tvTypeView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them. Every
    // forwarded click goes to the same onViewClicked, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'mTvGoodsType' and method 'onViewClicked'");
    target.mTvGoodsType = Utils.castView(view, R.id.tv_goods_type, "field 'mTvGoodsType'", TextView.class);
    tvGoodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text inputs are bound only as fields; they get no listeners.
    target.mEdtPostMoney = Utils.findRequiredViewAsType(source, R.id.edt_post_money, "field 'mEdtPostMoney'", LastInputEditText.class);
    target.mEdtSku = Utils.findRequiredViewAsType(source, R.id.edt_sku, "field 'mEdtSku'", LastInputEditText.class);
    target.mEdtStorage = Utils.findRequiredViewAsType(source, R.id.edt_storage, "field 'mEdtStorage'", LastInputEditText.class);
    target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", LastInputEditText.class);
    target.mEdtAnt = Utils.findRequiredViewAsType(source, R.id.edt_ant, "field 'mEdtAnt'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_body, "field 'mTvBody' and method 'onViewClicked'");
    target.mTvBody = Utils.castView(view, R.id.tv_body, "field 'mTvBody'", TextView.class);
    tvBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onViewClicked'");
    target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'mBannerGoods'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_address_sell, "field 'mTvAddressSell' and method 'onViewClicked'");
    target.mTvAddressSell = Utils.castView(view, R.id.tv_address_sell, "field 'mTvAddressSell'", TextView.class);
    tvAddressSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field mCbJson is bound to id tv_is_join and cast to CheckBox, so the layout element with
    // that id must be a CheckBox or a subclass of it.
    target.mCbJson = Utils.findRequiredViewAsType(source, R.id.tv_is_join, "field 'mCbJson'", CheckBox.class);
    target.mEdtFirstAward = Utils.findRequiredViewAsType(source, R.id.edt_first_award, "field 'mEdtFirstAward'", LastInputEditText.class);
    target.mEdtNextAward = Utils.findRequiredViewAsType(source, R.id.edt_next_award, "field 'mEdtNextAward'", LastInputEditText.class);
    target.mEdtThirdAward = Utils.findRequiredViewAsType(source, R.id.edt_third_award, "field 'mEdtThirdAward'", LastInputEditText.class);
    target.mCheckContainer = Utils.findRequiredViewAsType(source, R.id.ll_check_container, "field 'mCheckContainer'", LinearLayout.class);
    // Resource ids are case-sensitive: ll_Pack_container must match the layout's id exactly,
    // capital P included.
    target.mPackContainer = Utils.findRequiredViewAsType(source, R.id.ll_Pack_container, "field 'mPackContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_is_pack, "field 'mIvPack' and method 'onViewClicked'");
    target.mIvPack = Utils.castView(view, R.id.iv_is_pack, "field 'mIvPack'", ImageView.class);
    ivIsPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id list_view feeds mBindRecyclerView, while spec_list_view below feeds mRcyclerSpec. The
    // two RecyclerViews are told apart only by these ids.
    target.mBindRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mBindRecyclerView'", RecyclerView.class);
    target.mBindGoodsContainer = Utils.findRequiredViewAsType(source, R.id.ll_bind_goods_container, "field 'mBindGoodsContainer'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mAwardLayout = Utils.findRequiredViewAsType(source, R.id.award_layout, "field 'mAwardLayout'", LinearLayout.class);
    target.mAntLayout = Utils.findRequiredViewAsType(source, R.id.ll_ant_layout, "field 'mAntLayout'", LinearLayout.class);
    target.mMinnumLayout = Utils.findRequiredViewAsType(source, R.id.ll_minnum_layout, "field 'mMinnumLayout'", LinearLayout.class);
    target.mEdtMinNum = Utils.findRequiredViewAsType(source, R.id.edt_minnum, "field 'mEdtMinNum'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_type, "field 'mTvStoreType' and method 'onViewClicked'");
    target.mTvStoreType = Utils.castView(view, R.id.tv_store_type, "field 'mTvStoreType'", TextView.class);
    tvStoreTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with ll_Pack_container, the mixed-case id ll_give_store_Layout must match the layout's id
    // exactly.
    target.mLlGiveStoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_give_store_Layout, "field 'mLlGiveStoreLayout'", LinearLayout.class);
    target.mCbGiveAnt = Utils.findRequiredViewAsType(source, R.id.cb_is_give_ant, "field 'mCbGiveAnt'", CheckBox.class);
    target.mRcyclerSpec = Utils.findRequiredViewAsType(source, R.id.spec_list_view, "field 'mRcyclerSpec'", RecyclerView.class);
    target.layout_ant = Utils.findRequiredViewAsType(source, R.id.layout_ant, "field 'layout_ant'", LinearLayout.class);
    // iv_bind_goods and tv_add_spec have click handlers but no activity field. The view is kept
    // only here, in ivBindGoodsView and tvAddSpecView, so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_bind_goods, "method 'onViewClicked'");
    ivBindGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_spec, "method 'onViewClicked'");
    tvAddSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation so the fields and listeners
   * below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddGoodsActivity_1 target = this.target;
    // The target is read and cleared first, so a second unbind fails here instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views once it is unbound.
    target.mEdtName = null;
    target.mEdtDesc = null;
    target.mTvType = null;
    target.mTvGoodsType = null;
    target.mEdtPostMoney = null;
    target.mEdtSku = null;
    target.mEdtStorage = null;
    target.mEdtAmount = null;
    target.mEdtAnt = null;
    target.mTvBody = null;
    target.mTvRight = null;
    target.mIvIcon = null;
    target.mBannerGoods = null;
    target.mTvAddressSell = null;
    target.mCbJson = null;
    target.mEdtFirstAward = null;
    target.mEdtNextAward = null;
    target.mEdtThirdAward = null;
    target.mCheckContainer = null;
    target.mPackContainer = null;
    target.mIvPack = null;
    target.mBindRecyclerView = null;
    target.mBindGoodsContainer = null;
    target.mScrollView = null;
    target.mAwardLayout = null;
    target.mAntLayout = null;
    target.mMinnumLayout = null;
    target.mEdtMinNum = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mTvStoreType = null;
    target.mLlGiveStoreLayout = null;
    target.mCbGiveAnt = null;
    target.mRcyclerSpec = null;
    target.layout_ant = null;

    // Each listener is cleared before its field is nulled. The anonymous listeners hold the
    // target, so clearing them stops the views from keeping the activity alive.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvGoodsTypeView.setOnClickListener(null);
    tvGoodsTypeView = null;
    tvBodyView.setOnClickListener(null);
    tvBodyView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvAddressSellView.setOnClickListener(null);
    tvAddressSellView = null;
    ivIsPackView.setOnClickListener(null);
    ivIsPackView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvStoreTypeView.setOnClickListener(null);
    tvStoreTypeView = null;
    ivBindGoodsView.setOnClickListener(null);
    ivBindGoodsView = null;
    tvAddSpecView.setOnClickListener(null);
    tvAddSpecView = null;
  }
}
