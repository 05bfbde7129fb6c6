// Small working replacement of the image-picker library's CropImageView constants, written for this app.
package com.lzy.imagepicker.view;

/** Holds the crop frame shapes; this replacement crops to a rectangle. */
public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
