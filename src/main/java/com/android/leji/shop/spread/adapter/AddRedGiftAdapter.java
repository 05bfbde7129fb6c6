/*
 * Binds editable prize rows for splitting a red packet. Each row shows a prize type and a prize
 * label chosen from the bean's type, plus input boxes for prize count, per-user limit and rate.
 * convert first calls initEvent, which points the row view's tag at the current bean and attaches
 * text watchers only once per row view, so typing writes back into whatever bean the row holds at
 * that moment. isComplete reads the on-screen views, not the beans, to decide whether every row is
 * filled in.
 */
package com.android.leji.shop.spread.adapter;

import android.widget.EditText;
import android.widget.TextView;

import com.android.common.JString;
import com.android.common.widget.SimpleTextWatcher;
import com.android.leji.R;
import com.android.leji.shop.spread.bean.AddItemRedBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @desc:红包拆分Adapter
 */
public class AddRedGiftAdapter extends BaseQuickAdapter<AddItemRedBean, BaseViewHolder> {
    public AddRedGiftAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddItemRedBean item) {
        // initEvent must run before the input boxes are filled below. setText fires the watchers,
        // and by then the tag already holds this item, so the text is written back into the same
        // bean and not into the row's previous one.
        initEvent(helper,item);
        // Clicks on the remove icon and on the two prize labels are reported through the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.iv_reduce).addOnClickListener(R.id.tv_prize_type).addOnClickListener(R.id.tv_prize);
        // Type 0 clears both labels, 1 shows the coupon name, 2 shows the integral count with a 乐豆
        // suffix (e.g. "50" becomes "50乐豆") and 3 shows the goods name. Any other value leaves
        // whatever text the recycled row last showed.
        switch (item.getType()){
            case 0:
                helper.setText(R.id.tv_prize_type,"").setText(R.id.tv_prize,"");
                break;
            case 1:
                helper.setText(R.id.tv_prize_type,"店铺优惠券").setText(R.id.tv_prize, JString.isBlank(item.getCouponName())?"":item.getCouponName());
                break;
            case 2:
                helper.setText(R.id.tv_prize_type,"乐豆").setText(R.id.tv_prize, JString.isBlank(item.getIntegralNum())?"":item.getIntegralNum()+"乐豆");
                break;
            case 3:
                helper.setText(R.id.tv_prize_type,"实物奖品").setText(R.id.tv_prize, JString.isBlank(item.getGoodsName())?"":item.getGoodsName());
                break;
        }
        helper.setText(R.id.edt_prize_num,JString.isBlank(item.getNum())?"":item.getNum())
        .setText(R.id.edt_get_num,JString.isBlank(item.getLimitNum())?"":item.getLimitNum())
        .setText(R.id.edt_rate,JString.isBlank(item.getRate())?"":item.getRate());
    }

    /**
     * 设置edittext事件: 每行的输入框只加一次监听, 写入该行此时绑定的奖品(itemView的tag)
     * @param helper
     * @param item
     */
    private void initEvent(final BaseViewHolder helper, final AddItemRedBean item) {
        // The tag is set on every bind, so a non-null tag marks a row view that already has its
        // watchers; adding them again would stack duplicate watchers on the same EditText.
        boolean watched = helper.itemView.getTag() != null;
        helper.itemView.setTag(item);
        if (watched) {
            return;
        }
        EditText prizeNum=helper.getView(R.id.edt_prize_num);
        EditText prizeGetNum=helper.getView(R.id.edt_get_num);
        EditText prizeRate=helper.getView(R.id.edt_rate);
        prizeNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The bean is read from the tag at change time instead of being captured from
                // item, because the view may since have been rebound to another row.
                AddItemRedBean row = (AddItemRedBean) helper.itemView.getTag();
                String tvNum=s.toString();
                // Text that JString.isBlank reports as blank is stored as an empty string.
                if (JString.isBlank(tvNum)){
                    row.setNum("");
                }else{
                    row.setNum(tvNum);
                }
            }
        });
        prizeGetNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                AddItemRedBean row = (AddItemRedBean) helper.itemView.getTag();
                String limitNum=s.toString();
                if (JString.isBlank(limitNum)){
                    row.setLimitNum("");
                }else{
                    row.setLimitNum(limitNum);
                }
            }
        });
        prizeRate.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                AddItemRedBean row = (AddItemRedBean) helper.itemView.getTag();
                String rate=s.toString();
                if (JString.isBlank(rate)){
                    row.setRate("");
                }else{
                    row.setRate(rate);
                }
            }
        });
    }

    /**
     * 判断请求所需要参数是否完整
     */
    public int isComplete() {
       // Returns 1 as soon as any row has a blank value, checking type, prize, count, limit and
       // rate in that order. It returns 0 only when the list is non-empty and every row passes, so
       // a null or empty list yields 1. For example, with two rows where only the second row's
       // rate is blank, row one passes and the method returns 1 at row two's rate check.
       int isShow = 1;
        if (mData != null && mData.size() != 0) {
            for (int i = 0; i < mData.size(); i++) {
                    TextView v = (TextView) getViewByPosition(i, R.id.tv_prize_type);
                    String s = v.getText().toString();
                if (JString.isBlank(s)) {
                    return isShow;
                }
                TextView v1 = (TextView) getViewByPosition(i, R.id.tv_prize);
                String s1 = v1.getText().toString();
                if (JString.isBlank(s1)) {
                    return isShow;
                }
                TextView v2 = (TextView) getViewByPosition(i, R.id.edt_prize_num);
                String s2 = v2.getText().toString();
                if (JString.isBlank(s2)) {
                    return isShow;
                }
                TextView v3 = (TextView) getViewByPosition(i, R.id.edt_get_num);
                String s3 = v3.getText().toString();
                if (JString.isBlank(s3)) {
                    return isShow;
                }
                TextView v4 = (TextView) getViewByPosition(i, R.id.edt_rate);
                String s4 = v4.getText().toString();
                if (JString.isBlank(s4)) {
                    return isShow;
                }
            }
            // Reached only after every row has passed all five checks.
            isShow=0;
        }
        return isShow;
    }
}
