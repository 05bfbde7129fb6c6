/*
 * Opens the shared image viewer at a given position and shows the goods name as the screen title.
 */
package com.android.leji.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * 商品轮播图大图浏览: ImgDetailActivity 的左右滑动看图, 从点中的那张开始, 标题为商品名.
 */
public class GoodDetailImgActivity extends ImgDetailActivity {

    private static final String EXTRA_NAME = "name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_NAME));
    }

    public static void launch(Context context, ArrayList<String> imgs, String name, int position) {
        // The image list is handed over through a static field rather than the intent, so a later
        // launch replaces it for any viewer still reading it.
        mImgs = imgs;
        Intent intent = new Intent(context, GoodDetailImgActivity.class);
        intent.putExtra(PISITION, position);
        intent.putExtra(EXTRA_NAME, name);
        context.startActivity(intent);
    }
}
