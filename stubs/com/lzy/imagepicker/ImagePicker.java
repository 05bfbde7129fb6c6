// Small working replacement of the image-picker library's ImagePicker settings, written for this app.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

/**
 * The settings ImageGridActivity picks with. The picked images come back with result code
 * RESULT_CODE_ITEMS and an ArrayList of ImageItem under EXTRA_RESULT_ITEMS.
 */
public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader mImageLoader;
    private boolean mShowCamera = true;
    private boolean mCrop = true;
    private boolean mMultiMode = true;
    private int mSelectLimit = 9;
    private int mOutPutX = 800;
    private int mOutPutY = 800;
    private int mFocusWidth = 280;
    private int mFocusHeight = 280;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public boolean isShowCamera() {
        return mShowCamera;
    }

    public void setShowCamera(boolean showCamera) {
        mShowCamera = showCamera;
    }

    /** Crop applies to single-image picking only. */
    public boolean isCrop() {
        return mCrop;
    }

    public void setCrop(boolean crop) {
        mCrop = crop;
    }

    /** Crops are always saved as rectangles here, so this setting changes nothing. */
    public void setSaveRectangle(boolean saveRectangle) {
    }

    public boolean isMultiMode() {
        return mMultiMode;
    }

    public void setMultiMode(boolean multiMode) {
        mMultiMode = multiMode;
    }

    public int getSelectLimit() {
        return mSelectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        mSelectLimit = selectLimit;
    }

    /** Rectangle is the only crop shape here, so this setting changes nothing. */
    public void setStyle(CropImageView.Style style) {
    }

    public int getOutPutX() {
        return mOutPutX;
    }

    public void setOutPutX(int outPutX) {
        mOutPutX = outPutX;
    }

    public int getOutPutY() {
        return mOutPutY;
    }

    public void setOutPutY(int outPutY) {
        mOutPutY = outPutY;
    }

    public int getFocusWidth() {
        return mFocusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        mFocusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return mFocusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        mFocusHeight = focusHeight;
    }
}
