/*
 * Attaches click handlers to banner views that open the target named by the bean: a mall detail
 * screen, a video detail screen, or an external app for a URI. The bean is read when the click
 * happens, not when the handler is set, so later changes to it take effect.
 */
package com.android.leji.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.leji.bean.BannerInfoBean;
import com.android.leji.mall.bean.BannerListBean;
import com.android.leji.mall.ui.MallInfoActivity;
import com.android.leji.video.ui.VideoInfoActivity;

public class ViewClickUtils {

    public static void setClickEvent(Context context,
                                     View view,
                                     BannerInfoBean bean) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" opens the mall detail for the href, "2" the video detail, and "3" any
                // app that handles the href as a URI; other values do nothing, and a null type
                // throws because equals is called on it.
                if (bean.getBannerHrefType().equals("1")) {
                    MallInfoActivity.launch(context, bean.getBannerHref());
                } else if (bean.getBannerHrefType().equals("2")) {
                    VideoInfoActivity.launch(context, bean.getBannerHref());
                } else if (bean.getBannerHrefType().equals("3")) {
                    Uri uri = Uri.parse(bean.getBannerHref());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static void setClickEvent(Context context,
                                     View view,
                                     BannerListBean.BannerList bean) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the jump type is an int: 1 opens the mall detail, 2 hands the URL to an app
                // through ACTION_VIEW, and any other value does nothing.
                if (bean.getJumpType() == 1) {
                    MallInfoActivity.launch(context, bean.getJumpUrl());
                } else if (bean.getJumpType() == 2) {
                    Uri uri = Uri.parse(bean.getJumpUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
