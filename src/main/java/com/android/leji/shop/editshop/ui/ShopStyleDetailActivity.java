/*
 * Shows a single store style passed in through an Intent extra, putting its name in the toolbar
 * and a text view and its image resource in the image view, and saves it as the store's style when
 * tv_apply is tapped. launch stores the StyleBean under the "style" key that onCreate reads back,
 * so the extra must be present: onCreate calls getName on it without a check. apply posts the
 * style to SAVE_STORE_STYLE with preLoad before the request and postLoad in onFinishResponse, and
 * on a response shows a toast and closes the screen.
 */
package com.android.leji.shop.editshop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.editshop.bean.StyleBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺风格预览: shows one style and applies it to the store.
 */
public class ShopStyleDetailActivity extends BaseActivity {

    @BindView(R.id.iv_style)
    ImageView mIvStyle;
    @BindView(R.id.tv_style_name)
    TextView mTvStyleName;

    private StyleBean mStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_style_detail);
        mStyle = (StyleBean) getIntent().getSerializableExtra("style");
        initToolBar(mStyle.getName());
        mTvStyleName.setText(mStyle.getName());
        mIvStyle.setImageResource(mStyle.getIamge());
    }

    /**
     * The switch handles only tv_apply; clicks from any other view do nothing.
     */
    @OnClick(R.id.tv_apply)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                apply();
                break;
        }
    }

    private void apply() {
        Map<String, Object> params = new HashMap<>();
        // Only the style value from the bean goes into the request body; the name and image are
        // used for display only.
        params.put("style", mStyle.getStyle());
        preLoad();
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so a
        // late response does not toast or finish a screen that is already gone.
        RetrofitUtils.getApi().saveStoreStyle(API.SAVE_STORE_STYLE, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("保存成功");
                        // The screen closes only from onNextResponse, so it stays open whenever
                        // that callback is not reached.
                        finish();
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        postLoad();
                    }
                });
    }

    public static void launch(Context context, StyleBean bean) {
        Intent intent = new Intent(context, ShopStyleDetailActivity.class);
        intent.putExtra("style", bean);
        context.startActivity(intent);
    }
}
