/*
 * Lets the user write a text review of one ordered goods and posts it to the server. A static
 * launcher copies the goods' ids, name, picture and the order id into the intent extras. onCreate
 * shows the name and picture, and the submit click reads the extras back to build the request. The
 * activity closes only after the server answers successfully, and empty text never reaches the
 * network.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.bean.OrderInfooBean;
import com.android.leji.mine.bean.OrderInfoBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 评价商品: the text review of one goods of an order. launch is for mall orders, launch_o for
 * orders of another goods type (7 for second-hand goods), which is sent as "goodsType".
 */
public class CommentActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.edt_content)
    EditText mEdtContent;

    /**
     * Mall orders pass goodsType 0, which onViewClicked treats as absent and leaves out of the
     * request.
     */
    public static void launch(Context context, OrderInfoBean.DetailListBean item, String orderId) {
        start(context, item.getGoodsId(), item.getSkuId(), item.getGoodsName(), item.getGoodsImg(), orderId, 0);
    }

    public static void launch_o(Context context, OrderInfooBean.DetailListBean item, String orderId, int goodsType) {
        start(context, item.getGoodsId(), item.getSkuId(), item.getGoodsName(), item.getGoodsImg(), orderId, goodsType);
    }

    /**
     * onCreate and onViewClicked read back the extra keys written here, so renaming a key on only
     * one side loses that value.
     */
    private static void start(Context context, String goodsId, String skuId, String name, String img,
                              String orderId, int goodsType) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("skuId", skuId);
        intent.putExtra("goodsName", name);
        intent.putExtra("goodsImg", img);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsType", goodsType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_comment);
        initToolBar("发表评价");
        mTvGoodsName.setText(getIntent().getStringExtra("goodsName"));
        Glide.with(mContext).load(getIntent().getStringExtra("goodsImg"))
                .apply(DefaultImgUtils.getGoodsOptions())
                .into(mIvIcon);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Trimming first makes text of only spaces count as empty, so it is rejected with a toast
        // and no request is sent.
        String content = mEdtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            JToast.show("请填写评价内容");
            return;
        }
        Intent intent = getIntent();
        String url = "/leji/app/goodsComment/saveGoodsComment/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", intent.getStringExtra("orderId"));
        params.put("goodsId", intent.getStringExtra("goodsId"));
        params.put("skuId", intent.getStringExtra("skuId"));
        params.put("content", content);
        // The default 0 also covers an intent without the extra. Only a non-zero type, for example
        // 7 from launch_o, is added as "goodsType".
        int goodsType = intent.getIntExtra("goodsType", 0);
        if (goodsType != 0) {
            params.put("goodsType", goodsType);
        }
        // preLoad here is paired with postLoad in onFinishResponse below.
        preLoad();
        // The request is bound to the activity lifecycle until DESTROY, so leaving the page before
        // the answer arrives ends the stream and onNextResponse does not run.
        RetrofitUtils.getApi().commentGoods(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> response) throws Throwable {
                        // Finishing only here keeps the page and its typed text open when no
                        // successful answer arrives.
                        JToast.show("评价成功");
                        finish();
                    }

                    @Override
                    public void onFinishResponse() {
                        // Calling super first keeps CallBack's own finishing work, and postLoad
                        // then ends what preLoad began.
                        super.onFinishResponse();
                        postLoad();
                    }
                });
    }
}
