/*
 * Fills the logo, name and view count from a string map that launch copies into the Intent, and
 * opens the order manager when the order row is tapped.
 */
package com.android.leji.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.ui.OrderManagerActivity;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

/**
 * 经营分析: the store's logo, name and view count (handed over by the shop screen as "image",
 * "name", "viewCount"), leading on to the order analysis.
 */
public class OperateAnalysisActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_view_count)
    TextView mTvViewCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before the bound views below are filled in.
        bind(R.layout.activity_operate_analysis);
        initToolBar("经营分析");
        @SuppressWarnings("unchecked")
        Map<String, String> map = (Map<String, String>) getIntent().getSerializableExtra("map");
        // A start without the "map" extra leaves the views as the layout draws them.
        if (map != null) {
            Glide.with(this).load(map.get("image")).into(mIvLogo);
            mTvName.setText(map.get("name"));
            // The value is a String, so setText shows it as text rather than reading it as a
            // resource id.
            mTvViewCount.setText(map.get("viewCount"));
        }
    }

    @OnClick(R.id.rl_order_analysis)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_order_analysis:
                OrderManagerActivity.launch(mContext);
                break;
        }
    }

    public static void launch(Context context, Map<String, String> map) {
        Intent intent = new Intent(context, OperateAnalysisActivity.class);
        // The copy makes the extra a Serializable HashMap whatever Map was passed in; a null map
        // throws here.
        intent.putExtra("map", new HashMap<>(map));
        context.startActivity(intent);
    }
}
