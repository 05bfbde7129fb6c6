/*
 * Edits a list of goods specifications in rows of EditTexts, writing each edit straight back into
 * its SpecBean through text watchers. Because rows are recycled, convert first detaches the
 * previous watchers, fills the fields, and only then attaches new watchers bound to the current
 * bean. mType decides which optional sections show and whether price edits recompute the share
 * profit. isflag decides whether fields are filled from the beans or cleared. A shared bottom
 * popup with a wheel of ratios from 30 to 60 sets a bean's profit ratio and recomputes its shown
 * profit, dimming the window while open.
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

public class SpecAdapter extends BaseQuickAdapter<SpecBean, BaseViewHolder> {


    /**
     * Mode: 1 shows the minimum-buy section and makes isComplete require it; 2 shows layout_fuxiao
     * and makes price edits recompute the share profit.
     */
    private int mType;
    /**
     * When true, rows are filled from the beans and price edits may recompute profit; when false,
     * the entry fields are blanked on bind.
     */
    private boolean isflag = true;

    public SpecAdapter(int layoutResId, Window window) {
        super(layoutResId);
        // The popup content is inflated once here and reused by every showDialog call. The window
        // is kept for dimming, and its decor view serves as the popup anchor.
        view = window.getLayoutInflater().inflate(R.layout.re_dialog, null, false);
        decorView = window.getDecorView();
        dialog = new BasePopupWindow();
        this.window = window;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SpecBean item) {
        helper.addOnClickListener(R.id.iv_cut);
        ImageView view1 = helper.getView(R.id.iv_cut);
        // Recycled rows still carry the watchers of the bean they showed before. Removing them
        // before setText stops the text filling below from writing this row's values into that
        // other bean.
        removeWatcher((EditText) helper.getView(R.id.tv_spec_model));
        removeWatcher((EditText) helper.getView(R.id.tv_spec_price));
        removeWatcher((EditText) helper.getView(R.id.tv_spec_stock));
        removeWatcher((EditText) helper.getView(R.id.tv_spec_min));
        // setGone(id, true) makes the view visible and false hides it, so each section appears
        // only in its own mode.
        helper.setGone(R.id.ll_minnum_layout, mType == 1);
        helper.setGone(R.id.layout_fuxiao, mType == 2);
        if (isflag) {
            if (!JString.isBlank(item.getNewSpec())) {
                helper.setText(R.id.tv_spec_model, item.getNewSpec());
            } else {
                helper.setText(R.id.tv_spec_model, "");
            }
            // Zero stands for "not entered" here, so a zero amount shows an empty field rather
            // than "0"; storage and minimum-buy follow the same rule.
            if (item.getAmount() != 0) {
                helper.setText(R.id.tv_spec_price, AmountUtil.getIntValue2(item.getAmount()));
            } else {
                helper.setText(R.id.tv_spec_price, null);
            }
            // A ratio of 0 is treated as unset. The default 30 is written back into the bean so
            // later profit calculations and the picker start from 30.
            if (item.getTrofitbl() != 0) {
                helper.setText(R.id.txt_profit_bl, item.getTrofitbl() + "");
            } else {
                helper.setText(R.id.txt_profit_bl, 30 + "");
                item.setTrofitbl(30);
            }
            if (item.getShareProfit() != 0) {
                helper.setText(R.id.txt_profit, AddGoodsActivity.doubleTrans(item.getShareProfit()) + "");
            } else {
                helper.setText(R.id.txt_profit, 0 + "");
            }
            if (item.getStorage() != 0) {
                helper.setText(R.id.tv_spec_stock, AmountUtil.getIntValue2(item.getStorage()));
            } else {
                helper.setText(R.id.tv_spec_stock, null);
            }
            if (item.getMinBuyNum() != 0) {
                helper.setText(R.id.tv_spec_min, item.getMinBuyNum() + "");
            } else {
                helper.setText(R.id.tv_spec_min, null);
            }
        } else {
            helper.setText(R.id.tv_spec_min, null);
            helper.setText(R.id.tv_spec_stock, null);
            helper.setText(R.id.tv_spec_price, null);
            helper.setText(R.id.tv_spec_model, "");
        }

        // Watchers are attached only after all fields are filled, so filling never triggers a
        // write-back.
        addWatcher((EditText) helper.getView(R.id.tv_spec_model), new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                item.setNewSpec(s.toString());
            }
        });
        addWatcher((EditText) helper.getView(R.id.tv_spec_price), new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!JString.isBlank(s)) {
                    // Integer.parseInt throws NumberFormatException for text that is not a plain
                    // int value; blank text instead resets the amount to 0.
                    int price = Integer.parseInt(s.toString());
                    item.setAmount(price);
                    if (mType == 2 && isflag) {
                        // Ratio is a whole percent. For example, price 100 with ratio 30 passes
                        // 100 and 0.3 to mul.
                        item.setShareProfit(AddGoodsActivity.mul(price, item.getTrofitbl() * 0.01));
                        if (item.getShareProfit() != 0) {
                            // The profit text is refreshed in place on this row; a zero profit
                            // clears the text.
                            BigDecimal bd = new BigDecimal((AddGoodsActivity.doubleTrans(item.getShareProfit())));
                            String result = bd.toString();
                            helper.setText(R.id.txt_profit, result);
                        } else {
                            helper.setText(R.id.txt_profit, "");
                        }
                    }
                } else {
                    item.setAmount(0);
                }
            }
        });
        ((LinearLayout) helper.getView(R.id.layout_share_bl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(helper, item);
            }
        });
        helper.getView(R.id.txt_profit_bl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(helper, item);
            }
        });
        addWatcher((EditText) helper.getView(R.id.tv_spec_stock), new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!JString.isBlank(s)) {
                    int stock = Integer.parseInt(s.toString());
                    item.setStorage(stock);
                } else {
                    item.setStorage(0);
                }
            }
        });
        addWatcher((EditText) helper.getView(R.id.tv_spec_min), new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!JString.isBlank(s)) {
                    int min = Integer.parseInt(s.toString());
                    item.setMinBuyNum(min);
                } else {
                    item.setMinBuyNum(0);
                }
            }
        });
    }

    /**
     * The watcher is stored as a tag keyed by the view's own id, which is how removeWatcher finds
     * it when the row is rebound.
     */
    private void addWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(editText.getId(), watcher);
    }

    /**
     * Does nothing for a field that never had a watcher attached, as on a row's first bind.
     */
    private void removeWatcher(EditText editText) {
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * Notifies so every row re-evaluates which sections are shown for the new mode.
     */
    public void setType(int type) {
        this.mType = type;
        notifyDataSetChanged();
    }

    /**
     * No refresh is triggered, so the new flag applies only to rows bound afterwards.
     */
    public void setT(boolean isf) {
        this.isflag = isf;
    }

    public int getType() {
        return mType;
    }

    /**
     * 全部输入完毕才可以上架
     */
    public boolean isComplete() {
        // Returns false at the first bean with zero amount or zero storage, or zero minimum-buy in
        // mode 1; an empty list counts as complete.
        boolean flag = false;
        for (int i = 0; i < mData.size(); i++) {
            SpecBean bean = mData.get(i);
            if (bean.getAmount() == 0 || bean.getStorage() == 0) {
                return flag;
            }
            if (mType == 1 && bean.getMinBuyNum() == 0) {
                return flag;
            }
        }
        flag = true;
        return flag;
    }


    /**
     * One popup instance shared by all rows; each showDialog call rebinds its buttons to the row
     * that opened it.
     */
    BasePopupWindow dialog;
    SpecBean specBean1;
    View view;

    View decorView;

    //dialog cancel or ok
    private void showDialog(final BaseViewHolder holder, final SpecBean specBean) {
        // Resets content, size and wheel data on each opening, because the popup and its content
        // view are shared across rows.
        dialog.setContentView(view);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        final List<String> list = new ArrayList<>();
        // The wheel offers the ratios "30" to "60", 31 entries, so wheel position p maps to ratio
        // 30 + p.
        for (int i = 30; i <= 60; i++) {
            list.add(i + "");
        }
        final WheelView wheelView = view.findViewById(R.id.wheelview);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(mContext));
        wheelView.setSkin(WheelView.Skin.Holo);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        wheelView.setStyle(style);
        wheelView.setWheelData(list);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, position 5 selects "35", which becomes the bean's ratio and the
                // shown ratio text.
                int count = wheelView.getCurrentPosition();
                specBean.setTrofitbl(Integer.parseInt(list.get(count)));
                holder.setText(R.id.txt_profit_bl, list.get(count));
                // Profit is amount × ratio × 0.01. For example, amount 200 and ratio 35 pass 7000
                // and 0.01 to mul.
                BigDecimal bd = new BigDecimal((AddGoodsActivity.doubleTrans(AddGoodsActivity.mul(specBean.getAmount() * Integer.parseInt(list.get(count)), 0.01))));
                String result = bd.toString();
                holder.setText(R.id.txt_profit, result);
                dialog.dismiss();
            }
        });
        // Halves the window alpha while the popup is up. The dismiss listener restores it on the
        // same attributes object, whether the popup closes by cancel, by ok, or otherwise.
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.5f;
        window.setAttributes(attributes);
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1.0f;
                window.setAttributes(attributes);
            }
        });

        dialog.setAnimationStyle(R.style.PopStyle);
        // The popup is anchored to the decor view and slides in at the bottom of the screen using
        // PopStyle.
        dialog.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The host window, used for dimming and, in the constructor, for inflating the popup content.
     */
    Window window;

}
