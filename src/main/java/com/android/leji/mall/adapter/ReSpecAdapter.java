/*
 * Edits the SKU rows of a goods form in place: spec name, price, stock, minimum purchase and a
 * share ratio with its profit. Text watchers write each edit back into the row's SkuListBean.
 * mType picks the optional block shown, 1 for minimum purchase and 2 for sharing, and isflag
 * decides whether rows are prefilled from the beans or shown empty. A single wheel popup, built in
 * the constructor and reused by every row, picks a share ratio from 30 to 60. The profit is then
 * recomputed as amount times ratio times 0.01.
 */
package com.android.leji.mall.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.common.JString;
import com.android.common.widget.BasePopupWindow;
import com.android.common.widget.SimpleTextWatcher;
import com.android.leji.R;
import com.android.leji.mall.bean.EditReGoodsInfoBean;
import com.android.leji.mall.bean.SpecBean;
import com.android.leji.mall.ui.AddGoodsActivity;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ReSpecAdapter extends BaseQuickAdapter<EditReGoodsInfoBean.GoodsBean.SkuListBean, BaseViewHolder> {
    /**
     * Mode 1 shows the minimum purchase block and enforces it in isComplete. Mode 2 shows the
     * share block and recomputes profit on price edits.
     */
    private int mType;
    /**
     * When true, inputs are prefilled from the beans; when false, the four inputs are blanked
     * without touching bean values.
     */
    private boolean isflag = true;
    SpecBean specBean1;
    View view;
    View decorView;
    BasePopupWindow dialog;
    Window window;

    public ReSpecAdapter(int layoutResId, Window window) {
        super(layoutResId);
        // The popup view is inflated once with no parent and is shared by all rows. showDialog
        // rebinds its listeners on each show.
        view = window.getLayoutInflater().inflate(R.layout.re_dialog, null, false);
        decorView = window.getDecorView();
        dialog = new BasePopupWindow();
        this.window = window;
    }

    @Override
    protected void convert(BaseViewHolder helper, EditReGoodsInfoBean.GoodsBean.SkuListBean item) {
        helper.addOnClickListener(R.id.iv_cut);
        ImageView imageView = helper.getView(R.id.iv_cut);
        helper.setGone(R.id.ll_minnum_layout, mType == 1);
        helper.setGone(R.id.layout_fuxiao, mType == 2);
        // Detaching the watchers left by a previous bind must happen before the setText calls
        // below. Otherwise, filling a recycled row would write its text into the bean that row
        // showed before, and each bind would stack one more watcher.
        removeWatcher(helper.getView(R.id.tv_spec_model));
        removeWatcher(helper.getView(R.id.tv_spec_price));
        removeWatcher(helper.getView(R.id.tv_spec_stock));
        removeWatcher(helper.getView(R.id.tv_spec_min));
        if (isflag) {
            if (!JString.isBlank(item.getNewSpec())) {
                helper.setText(R.id.tv_spec_model, item.getNewSpec());
            } else {
                helper.setText(R.id.tv_spec_model, "");
            }
            if (item.getAmount() != 0) {
                helper.setText(R.id.tv_spec_price, AmountUtil.getIntValue2(item.getAmount()));
            } else {
                helper.setText(R.id.tv_spec_price, null);
            }
            // A zero ratio is treated as unset: the row shows 30 and the bean is set to 30, so
            // later profit math uses that value.
            if (item.getTrofitbl() != 0) {
                helper.setText(R.id.txt_profit_bl, item.getTrofitbl() + "");
            } else {
                helper.setText(R.id.txt_profit_bl, "30");
                item.setTrofitbl(30);
            }
            if (item.getShareProfit() != 0) {
                helper.setText(R.id.txt_profit, AddGoodsActivity.doubleTrans(item.getShareProfit()) + "");
            } else {
                helper.setText(R.id.txt_profit, "0");
            }
            if (mType == 2) {
                // Fills in the profit when only the price is known. For example, amount 200 and
                // ratio 30 give 200 * 30 * 0.01 = 60 before doubleTrans formats it.
                if (item.getAmount() != 0 && item.getShareProfit() == 0) {
                    helper.setText(R.id.txt_profit, AddGoodsActivity.doubleTrans((item.getAmount() * item.getTrofitbl() * 0.01)) + "");
                }
            }
            if (item.getStorage() != 0) {
                helper.setText(R.id.tv_spec_stock, AmountUtil.getIntValue2(item.getStorage()));
            } else {
                helper.setText(R.id.tv_spec_stock, null);
            }
            // minBuyNum is tested as a Number because it may hold another type. Anything else, or
            // zero, shows an empty field.
            if (item.getMinBuyNum() instanceof Number && ((Number) item.getMinBuyNum()).intValue() != 0) {
                helper.setText(R.id.tv_spec_min, ((Number) item.getMinBuyNum()).intValue() + "");
            } else {
                helper.setText(R.id.tv_spec_min, null);
            }
        } else {
            // With isflag false, the inputs are blanked but the beans keep their values. The ratio
            // and profit views are left as they are.
            helper.setText(R.id.tv_spec_min, null);
            helper.setText(R.id.tv_spec_stock, null);
            helper.setText(R.id.tv_spec_price, null);
            helper.setText(R.id.tv_spec_model, "");
        }
        EditText tv_spec_model = helper.getView(R.id.tv_spec_model);
        // keepWatcher stores each new watcher on its view so the next bind can remove it.
        tv_spec_model.addTextChangedListener(keepWatcher(tv_spec_model, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                item.setNewSpec(s.toString());
            }
        }));
        EditText tv_spec_price = helper.getView(R.id.tv_spec_price);
        tv_spec_price.addTextChangedListener(keepWatcher(tv_spec_price, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Blank text leaves the stored value unchanged, so clearing a field does not reset
                // the bean. Non-blank text is parsed as a whole number.
                if (!JString.isBlank(s)) {
                    int spec_price = Integer.parseInt(s.toString());
                    item.setAmount(spec_price);
                    // A price edit recomputes profit from the row's current ratio only in share
                    // mode with prefill on. A zero result shows an empty profit.
                    if (mType == 2 && isflag) {
                        item.setShareProfit(AddGoodsActivity.mul(spec_price, item.getTrofitbl() * 0.01));
                        if (item.getShareProfit() != 0) {
                            BigDecimal bg = new BigDecimal(AddGoodsActivity.doubleTrans(item.getShareProfit()));
                            String ss = bg.toString();
                            helper.setText(R.id.txt_profit, ss);
                        } else {
                            helper.setText(R.id.txt_profit, "");
                        }
                    }
                }
            }
        }));
        // Both the share block and the ratio text open the same picker for this row.
        LinearLayout ll_layout_share_bl = helper.getView(R.id.layout_share_bl);
        ll_layout_share_bl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(helper, item);
            }
        });
        TextView ll_txt_profit_bl = helper.getView(R.id.txt_profit_bl);
        ll_txt_profit_bl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(helper, item);
            }
        });

        EditText tv_spec_stock = helper.getView(R.id.tv_spec_stock);
        tv_spec_stock.addTextChangedListener(keepWatcher(tv_spec_stock, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!JString.isBlank(s)) {
                    int stock = Integer.parseInt(s.toString());
                    item.setStorage(stock);
                }
            }
        }));
        EditText tv_spec_min = helper.getView(R.id.tv_spec_min);
        tv_spec_min.addTextChangedListener(keepWatcher(tv_spec_min, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!JString.isBlank(s)) {
                    int min = Integer.parseInt(s.toString());
                    // Stored as an Integer, which passes the Number check used when binding and in
                    // isComplete.
                    item.setMinBuyNum(min);
                }
            }
        }));
    }

    /**
     * Reads the watcher stored under the view's own id as the tag key. A view with no stored
     * watcher is left alone.
     */
    private void removeWatcher(EditText et) {
        Object old = et.getTag(et.getId());
        if (old instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) old);
        }
    }

    private TextWatcher keepWatcher(EditText et, TextWatcher watcher) {
        // The view id serves as the tag key, so each input keeps its own slot.
        et.setTag(et.getId(), watcher);
        return watcher;
    }

    public void setType(int type) {
        this.mType = type;
        // Rebinds all rows so the mode blocks show or hide at once.
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list. The new flag applies to rows bound after the call, and to price
     * edits straight away because the watchers read the field when they run.
     */
    public void setT(boolean isf) {
        this.isflag = isf;
    }

    public int getType() {
        return mType;
    }

    /**
     * Returns false at the first row that has a zero amount, a zero stock, or, in mode 1, no
     * nonzero numeric minimum purchase. An empty list returns true.
     */
    public boolean isComplete() {
        boolean comple = false;
        for (int i = 0; i < mData.size(); i++) {
            EditReGoodsInfoBean.GoodsBean.SkuListBean skuListBean = mData.get(i);
            if (skuListBean.getAmount() == 0 || skuListBean.getStorage() == 0) {
                return comple;
            } else {
                if (mType == 1 && !(skuListBean.getMinBuyNum() instanceof Number && ((Number) skuListBean.getMinBuyNum()).intValue() != 0)) {
                    return comple;
                }
            }
        }
        comple = true;
        return comple;
    }


    private void showDialog(BaseViewHolder helper, EditReGoodsInfoBean.GoodsBean.SkuListBean item) {
        dialog.setContentView(view);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Builds the 31 choices from 30 to 60, so wheel position 0 is 30 and position 30 is 60.
        final List<String> list = new ArrayList<>();
        for (int i = 30; i <= 60; i++) {
            list.add(i + "");
        }
        WheelView wheelView = view.findViewById(R.id.wheelview);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(mContext));
        wheelView.setSkin(WheelView.Skin.Holo);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        wheelView.setStyle(style);
        wheelView.setWheelData(list);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        // Both buttons get fresh listeners on each show, so they act on the row that opened the
        // picker even though the view is shared.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the chosen ratio and recomputes profit from the stored amount. For
                // example, position 5 picks 35, and amount 200 gives 200 * 35 * 0.01 = 70.
                int count = wheelView.getCurrentPosition();
                item.setTrofitbl(Integer.parseInt(list.get(count)));
                helper.setText(R.id.txt_profit_bl, list.get(count));
                int amount = item.getAmount();
                String ss = AddGoodsActivity.doubleTrans(AddGoodsActivity.mul(amount * Integer.parseInt(list.get(count)), 0.01));
                BigDecimal bg = new BigDecimal(ss);
                String ss1 = bg.toString();
                helper.setText(R.id.txt_profit, ss1);
                dialog.dismiss();
            }
        });
        // Dims the host window to half opacity while the popup is up. The dismiss listener
        // restores full opacity whether the user pressed cancel or OK.
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.5f;
        window.setAttributes(attributes);
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1;
                window.setAttributes(attributes);
            }
        });
        dialog.setAnimationStyle(R.style.PopStyle);
        dialog.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
    }
}
