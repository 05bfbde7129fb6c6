/*
 * Opens the image viewer inherited from ImgDetailActivity on a list holding one image.
 */
package com.android.leji.mall.ui;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 单张图片大图查看(营业执照、退货凭证等): 用 ImgDetailActivity 显示只有一张图的列表.
 */
public class SingImgActivity extends ImgDetailActivity {

    public static void launch(Context context, String img) {
        List<String> imgs = new ArrayList<>();
        imgs.add(img);
        // The list goes through the inherited static mImgs, not the Intent, which carries only
        // index 0.
        mImgs = imgs;
        Intent intent = new Intent(context, SingImgActivity.class);
        intent.putExtra(PISITION, 0);
        context.startActivity(intent);
    }
}
