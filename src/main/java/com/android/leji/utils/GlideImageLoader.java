package com.android.leji.utils;

import android.content.Context;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.bean.BannerInfoBean;
import com.android.leji.bean.PlateBannerBean;
import com.android.leji.mall.bean.BannerListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads banner images with Glide for the banner library's ImageLoader, accepting a URL string, a
 * drawable resource id or one of three banner beans as the path.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context,
                             Object path,
                             ImageView imageView) {
        // Shared by every branch except BannerList: no animation, center crop, ic_no_data for the
        // loading, error and null-address states, and disk caching of both the original and the
        // transformed image.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .centerCrop()
                .error(R.drawable.ic_no_data)
                .placeholder(R.drawable.ic_no_data)         //设置占位图
                .fallback(R.drawable.ic_no_data)        //设置地址为空时的图
                .diskCacheStrategy(DiskCacheStrategy.ALL);  //设置缓存
        // Strings and Integers go straight to Glide, which treats them as an address and a
        // drawable resource id; a path of any other type matches no branch and loads nothing.
        if (path instanceof String) {
            Glide.with(context)
                    .load(path)
                    .apply(options)
                    .into(imageView);
        } else if (path instanceof Integer) {
            Glide.with(context)
                    .load(path)
                    .apply(options)
                    .into(imageView);
        } else if (path instanceof BannerInfoBean) {
            String url = ((BannerInfoBean) path).getBannerImg();
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else if (path instanceof BannerListBean.BannerList) {
            // This branch applies no options, so these images keep Glide's defaults, with no crop
            // or placeholder.
            String url = ((BannerListBean.BannerList) path).getImage();
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        } else if (path instanceof PlateBannerBean) {
            String url = ((PlateBannerBean) path).getImage();
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

}
