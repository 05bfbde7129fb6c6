// Generated code from Butter Knife. Do not modify!
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AddGoodsActivity's goods form: thirty-nine view fields are assigned and nine views get
 * click listeners, every one forwarding to the single onViewClicked; unbind reverses both.
 */
public class AddGoodsActivity_ViewBinding implements Unbinder {
  private AddGoodsActivity target;

  /**
   * Each view2131... field keeps a clicked view solely so unbind can remove its listener; nothing
   * else in this class reads them.
   */
  private View view2131361987;

  private View view2131361996;

  private View view2131362030;

  private View view2131362031;

  private View view2131362033;

  private View view2131362034;

  private View view2131362052;

  private View view2131362053;

  private View view2131361978;

  @UiThread
  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    // The one-argument form searches from the window's decor view, so it needs the activity's
    // content view set before it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The banner field is typed to the Banner widget; if the layout holds another view class at
    // this id, the lookup throws instead of returning a wrong type.
    target.mBannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'mBannerGoods'", Banner.class);
    // For views that are both a field and a click target, the view is found once, cast into the
    // field, then stored for the listener, so the field and the listener always refer to the same
    // object.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onViewClicked'");
    target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    view2131361987 = view;
    // The listener captures target and stays attached until unbind, so the activity stays
    // reachable from this view until then.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvTitle is display-only here; unlike mTvRight beside it, it gets no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEdtName and mEdtDesc accept any EditText; the nine inputs after them need the
    // LastInputEditText subclass, and a plain EditText at those ids makes the cast fail.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'mEdtDesc'", EditText.class);
    target.mEdtFirstAward = Utils.findRequiredViewAsType(source, R.id.edt_first_award, "field 'mEdtFirstAward'", LastInputEditText.class);
    target.mEdtNextAward = Utils.findRequiredViewAsType(source, R.id.edt_next_award, "field 'mEdtNextAward'", LastInputEditText.class);
    target.mEdtThirdAward = Utils.findRequiredViewAsType(source, R.id.edt_third_award, "field 'mEdtThirdAward'", LastInputEditText.class);
    target.mEdtStorage = Utils.findRequiredViewAsType(source, R.id.edt_storage, "field 'mEdtStorage'", LastInputEditText.class);
    target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", LastInputEditText.class);
    target.mEdtAnt = Utils.findRequiredViewAsType(source, R.id.edt_ant, "field 'mEdtAnt'", LastInputEditText.class);
    target.mEdtPostMoney = Utils.findRequiredViewAsType(source, R.id.edt_post_money, "field 'mEdtPostMoney'", LastInputEditText.class);
    target.mEdtSku = Utils.findRequiredViewAsType(source, R.id.edt_sku, "field 'mEdtSku'", LastInputEditText.class);
    target.mEdtMinNum = Utils.findRequiredViewAsType(source, R.id.edt_minnum, "field 'mEdtMinNum'", LastInputEditText.class);
    // The text views from tv_goods_type to tv_store_type take clicks, except tv_address_sell in
    // between, which is bound only as a field.
    view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'mTvGoodsType' and method 'onViewClicked'");
    target.mTvGoodsType = Utils.castView(view, R.id.tv_goods_type, "field 'mTvGoodsType'", TextView.class);
    view2131362030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvType is wired like mTvGoodsType; a click on either arrives at the same onViewClicked, so
    // the handler must branch on the view it is given.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    view2131362031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddressSell = Utils.findRequiredViewAsType(source, R.id.tv_address_sell, "field 'mTvAddressSell'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_body, "field 'mTvBody' and method 'onViewClicked'");
    target.mTvBody = Utils.castView(view, R.id.tv_body, "field 'mTvBody'", TextView.class);
    view2131362033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_type, "field 'mTvStoreType' and method 'onViewClicked'");
    target.mTvStoreType = Utils.castView(view, R.id.tv_store_type, "field 'mTvStoreType'", TextView.class);
    view2131362034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to mScrollView every binding is field-only, so these checkboxes, containers and
    // lists get no listener from this class.
    target.mCbGiveAnt = Utils.findRequiredViewAsType(source, R.id.cb_is_give_ant, "field 'mCbGiveAnt'", CheckBox.class);
    target.mRcyclerSpec = Utils.findRequiredViewAsType(source, R.id.spec_list_view, "field 'mRcyclerSpec'", RecyclerView.class);
    target.layout_ant = Utils.findRequiredViewAsType(source, R.id.layout_ant, "field 'layout_ant'", LinearLayout.class);
    target.txt_profit_b = Utils.findRequiredViewAsType(source, R.id.txt_profit_b, "field 'txt_profit_b'", TextView.class);
    target.txt_profit = Utils.findRequiredViewAsType(source, R.id.txt_profit, "field 'txt_profit'", TextView.class);
    target.layout_fuxiao = Utils.findRequiredViewAsType(source, R.id.layout_fuxiao, "field 'layout_fuxiao'", LinearLayout.class);
    target.mPackContainer = Utils.findRequiredViewAsType(source, R.id.ll_Pack_container, "field 'mPackContainer'", LinearLayout.class);
    target.mIvPack = Utils.findRequiredViewAsType(source, R.id.iv_is_pack, "field 'mIvPack'", ImageView.class);
    target.mBindGoodsContainer = Utils.findRequiredViewAsType(source, R.id.ll_bind_goods_container, "field 'mBindGoodsContainer'", LinearLayout.class);
    // list_view feeds mBindRecyclerView while spec_list_view feeds mRcyclerSpec; both are
    // RecyclerView, so swapping the ids in the layout would swap the lists without any error.
    target.mBindRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mBindRecyclerView'", RecyclerView.class);
    target.mCheckContainer = Utils.findRequiredViewAsType(source, R.id.ll_check_container, "field 'mCheckContainer'", LinearLayout.class);
    // The tv_is_join id is bound as a CheckBox, so the layout must declare a CheckBox there
    // whatever its prefix suggests.
    target.mCbJson = Utils.findRequiredViewAsType(source, R.id.tv_is_join, "field 'mCbJson'", CheckBox.class);
    target.mAwardLayout = Utils.findRequiredViewAsType(source, R.id.award_layout, "field 'mAwardLayout'", LinearLayout.class);
    target.mMinnumLayout = Utils.findRequiredViewAsType(source, R.id.ll_minnum_layout, "field 'mMinnumLayout'", LinearLayout.class);
    target.mAntLayout = Utils.findRequiredViewAsType(source, R.id.ll_ant_layout, "field 'mAntLayout'", LinearLayout.class);
    target.mLlGiveStoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_give_store_Layout, "field 'mLlGiveStoreLayout'", LinearLayout.class);
    target.layout_share_bl = Utils.findRequiredViewAsType(source, R.id.layout_share_bl, "field 'layout_share_bl'", LinearLayout.class);
    // mScrollView is typed as the framework ScrollView, so a view at scroll_view that does not
    // extend it fails the cast.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_spec, "field 'tv_add_spec' and method 'onViewClicked'");
    target.tv_add_spec = Utils.castView(view, R.id.tv_add_spec, "field 'tv_add_spec'", TextView.class);
    view2131362052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_bind_goods and tv_left are click-only: found with findRequiredView, never cast and given
    // no field, so they reach the activity only as the argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_bind_goods, "method 'onViewClicked'");
    view2131362053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131361978 = view;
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
    // target is copied to a local and the field cleared before the views are nulled, so a second
    // unbind hits the null check and throws.
    AddGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets its views be collected after unbind; any use of these
    // fields afterwards gets null.
    target.mBannerGoods = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mEdtName = null;
    target.mEdtDesc = null;
    target.mEdtFirstAward = null;
    target.mEdtNextAward = null;
    target.mEdtThirdAward = null;
    target.mEdtStorage = null;
    target.mEdtAmount = null;
    target.mEdtAnt = null;
    target.mEdtPostMoney = null;
    target.mEdtSku = null;
    target.mEdtMinNum = null;
    target.mTvGoodsType = null;
    target.mTvType = null;
    target.mTvAddressSell = null;
    target.mTvBody = null;
    target.mTvStoreType = null;
    target.mCbGiveAnt = null;
    target.mRcyclerSpec = null;
    target.layout_ant = null;
    target.txt_profit_b = null;
    target.txt_profit = null;
    target.layout_fuxiao = null;
    target.mPackContainer = null;
    target.mIvPack = null;
    target.mBindGoodsContainer = null;
    target.mBindRecyclerView = null;
    target.mCheckContainer = null;
    target.mCbJson = null;
    target.mAwardLayout = null;
    target.mMinnumLayout = null;
    target.mAntLayout = null;
    target.mLlGiveStoreLayout = null;
    target.layout_share_bl = null;
    target.mScrollView = null;
    target.tv_add_spec = null;

    // Listeners are removed from the nine stored views and the references dropped, in the same
    // order the constructor bound them.
    view2131361987.setOnClickListener(null);
    view2131361987 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362030.setOnClickListener(null);
    view2131362030 = null;
    view2131362031.setOnClickListener(null);
    view2131362031 = null;
    view2131362033.setOnClickListener(null);
    view2131362033 = null;
    view2131362034.setOnClickListener(null);
    view2131362034 = null;
    view2131362052.setOnClickListener(null);
    view2131362052 = null;
    view2131362053.setOnClickListener(null);
    view2131362053 = null;
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
  }
}
