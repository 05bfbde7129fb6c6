// Small working replacement of the image-picker library's ImageLoader, written for this app.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/** Loads a local image file (path) into the picker's grid cells; the app supplies one (e.g. with Glide). */
public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
