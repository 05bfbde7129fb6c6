/*
 * Collects an outside goods from four text fields and returns it to the caller as a
 * GoodsListBean.GoodsList. The click handler checks name, link and price in that order and stops
 * at the first failure with a toast. The picture link is passed on as typed, even when it is
 * empty.
 */
package com.android.leji.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.bean.GoodsListBean;

/**
 * 外联商品: a goods outside the shop linked to a video by its name, link, picture link and price.
 * Answers RESULT_OK with it in the "bean" extra, as a link of type 2 (shop goods are type 1).
 */
public class ExternalGoodsActivity extends BaseActivity {

    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_link)
    EditText mEdtLink;
    @BindView(R.id.edt_image)
    EditText mEdtImage;
    @BindView(R.id.edt_price)
    EditText mEdtPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_external_goods);
        initToolBar("外联商品");
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String name = mEdtName.getText().toString().trim();
        String link = mEdtLink.getText().toString().trim();
        String image = mEdtImage.getText().toString().trim();
        String price = mEdtPrice.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            JToast.show("请填写商品名称");
            return;
        }
        if (TextUtils.isEmpty(link)) {
            JToast.show("请填写商品链接");
            return;
        }
        double amount;
        try {
            // Empty text throws NumberFormatException, so a missing price gets the same toast as a
            // malformed one. For example, "12.5" gives 12.5.
            amount = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            JToast.show("请输入正确价格");
            return;
        }
        GoodsListBean.GoodsList bean = new GoodsListBean.GoodsList();
        // For type 2 the id field carries the link rather than a shop goods id.
        bean.setTempType(2);
        bean.setId(link);
        bean.setName(name);
        bean.setImage(image);
        bean.setAmount(amount);
        Intent intent = new Intent();
        // putExtra accepts the bean only through its Serializable or Parcelable overload, so
        // GoodsListBean.GoodsList must stay one of these.
        intent.putExtra("bean", bean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
