/*
 * Wires an EditGoodsInfoActivity's views to its fields and click handler, and later removes that
 * wiring. The constructor looks up each required view under the given root, casts it to the
 * field's widget type and stores it on the target. Nine of those views also get a debouncing click
 * listener that forwards to the target's onViewClicked, and this object keeps its own reference to
 * each of the nine. unbind is meant to run once, after construction: it nulls the target's view
 * fields, detaches the nine listeners and clears the references, so the activity and its views can
 * be released.
 */
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class EditGoodsInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, and that null is how a second unbind call is
     * detected.
     */
    private EditGoodsInfoActivity target;

    /**
     * Views that received click listeners, kept so unbind can remove those listeners. The plain
     * EditText and CheckBox fields need no such handle because nothing was attached to them.
     */
    private View tvTypeView;
    private View tvGoodsTypeView;
    private View tvAddressView;
    private View tvPlantView;
    private View tvRecommendView;
    private View tvBannerView;
    private View tvBodyView;
    private View tvRightView;
    private View ivIconView;

    @UiThread
    public EditGoodsInfoActivity_ViewBinding(EditGoodsInfoActivity target) {
        // Binds against the whole window by using the decor view as the search root, so every id
        // below must exist somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditGoodsInfoActivity_ViewBinding(final EditGoodsInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not the
        // stated type. The quoted string names the field in that error message.
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'mEdtDesc'", EditText.class);
        // A clickable view is looked up once as a plain View. It is then cast for the field and
        // reused for the listener, so both refer to the same instance.
        View view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
        target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
        tvTypeView = view;
        // The debouncing listener ignores clicks that arrive in rapid succession after one it has
        // just handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine clickable views share one handler, and the target tells them apart by
                // v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'mTvGoodsType' and method 'onViewClicked'");
        target.mTvGoodsType = Utils.castView(view, R.id.tv_goods_type, "field 'mTvGoodsType'", TextView.class);
        tvGoodsTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEdtPostMoney = Utils.findRequiredViewAsType(source, R.id.edt_post_money, "field 'mEdtPostMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
        target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEdtSku = Utils.findRequiredViewAsType(source, R.id.edt_sku, "field 'mEdtSku'", EditText.class);
        target.mEdtStorage = Utils.findRequiredViewAsType(source, R.id.edt_storage, "field 'mEdtStorage'", EditText.class);
        target.mEdtCostPrice = Utils.findRequiredViewAsType(source, R.id.edt_cost_price, "field 'mEdtCostPrice'", EditText.class);
        target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", EditText.class);
        target.mEdtProfit = Utils.findRequiredViewAsType(source, R.id.edt_profit, "field 'mEdtProfit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_plant, "field 'mTvPlant' and method 'onViewClicked'");
        target.mTvPlant = Utils.castView(view, R.id.tv_plant, "field 'mTvPlant'", TextView.class);
        tvPlantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'mTvRecommend' and method 'onViewClicked'");
        target.mTvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
        tvRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_banner, "field 'mTvBanner' and method 'onViewClicked'");
        target.mTvBanner = Utils.castView(view, R.id.tv_banner, "field 'mTvBanner'", TextView.class);
        tvBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_body, "field 'mTvBody' and method 'onViewClicked'");
        target.mTvBody = Utils.castView(view, R.id.tv_body, "field 'mTvBody'", TextView.class);
        tvBodyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onViewClicked'");
        target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        ivIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEdtFirstAward = Utils.findRequiredViewAsType(source, R.id.edt_first_award, "field 'mEdtFirstAward'", EditText.class);
        target.mEdtNextAward = Utils.findRequiredViewAsType(source, R.id.edt_next_award, "field 'mEdtNextAward'", EditText.class);
        target.mEdtThirdAward = Utils.findRequiredViewAsType(source, R.id.edt_third_award, "field 'mEdtThirdAward'", EditText.class);
        // Bound to R.id.tv_is_join. The view with that id must be a CheckBox, or the cast throws
        // during binding.
        target.mCbJoin = Utils.findRequiredViewAsType(source, R.id.tv_is_join, "field 'mCbJoin'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditGoodsInfoActivity target = this.target;
        // The target is read into a local and the field is cleared first. A repeated unbind then
        // fails fast with this exception instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so any activity code
        // that touches them after unbind sees null.
        target.mEdtName = null;
        target.mEdtDesc = null;
        target.mTvType = null;
        target.mTvGoodsType = null;
        target.mEdtPostMoney = null;
        target.mTvAddress = null;
        target.mEdtSku = null;
        target.mEdtStorage = null;
        target.mEdtCostPrice = null;
        target.mEdtAmount = null;
        target.mEdtProfit = null;
        target.mTvPlant = null;
        target.mTvRecommend = null;
        target.mTvBanner = null;
        target.mTvBody = null;
        target.mTvRight = null;
        target.mIvIcon = null;
        target.mEdtFirstAward = null;
        target.mEdtNextAward = null;
        target.mEdtThirdAward = null;
        target.mCbJoin = null;

        // Listeners are removed before the handles are cleared. Each anonymous listener holds the
        // target, so leaving them on the views would keep the activity reachable through the view
        // tree.
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        tvGoodsTypeView.setOnClickListener(null);
        tvGoodsTypeView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvPlantView.setOnClickListener(null);
        tvPlantView = null;
        tvRecommendView.setOnClickListener(null);
        tvRecommendView = null;
        tvBannerView.setOnClickListener(null);
        tvBannerView = null;
        tvBodyView.setOnClickListener(null);
        tvBodyView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        ivIconView.setOnClickListener(null);
        ivIconView = null;
    }
}
