package com.android.leji.mine.util;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.android.leji.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Image loader of the image picker: shows a local image file with Glide, scaled down to the cell
 * size the picker asks for.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.ic_no_data)
                .placeholder(R.drawable.ic_no_data);
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(options)
                .into(imageView);
    }
}
