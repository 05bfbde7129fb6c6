/*
 * A BaseQuickAdapter for goods comments. Each row shows a circle-cropped avatar, name, time and
 * content, and a strip of image thumbnails that is rebuilt on each bind. Tapping a thumbnail opens
 * ImgDetailActivity with the full image list and the index that was tapped.
 */
package com.android.leji.mall.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.mall.bean.GoodCommentBean;
import com.android.leji.mall.ui.ImgDetailActivity;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodCommentBean.RowsBean, BaseViewHolder> {

    /**
     * The Context from the constructor, used for Glide, dp conversion and starting the image
     * viewer.
     */
    private Context mContext;

    public GoodsCommentAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodCommentBean.RowsBean item) {

        ImageView icIcon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getUserLogo())
                .apply(DefaultImgUtils.getAvatarOptions())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(icIcon);

        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_time, item.getCreateDateStr());
        helper.setText(R.id.tv_comment, item.getContent());

        LinearLayout mImgContainer = helper.getView(R.id.ll_imgs);
        // Holders are recycled, so without this the images of earlier comments would pile up in
        // the strip.
        mImgContainer.removeAllViews();
        // Must not be null, because size() is called on it in the loop below.
        final List<String> imgs = item.getImages();

        for (int i = 0; i < imgs.size(); i++) {
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each thumbnail is 72dp square with a 10dp right margin, so 3 images take 3 × (72 +
            // 10) = 246dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    Jdp2px.dip2px(mContext, 72), Jdp2px.dip2px(mContext, 72));
            layoutParams.rightMargin = Jdp2px.dip2px(mContext, 10);
            iv.setLayoutParams(layoutParams);
            Glide.with(mContext).load(imgs.get(i)).apply(DefaultImgUtils.getGoodsOptions()).into(iv);
            mImgContainer.addView(iv);

            // A final copy of i that the click listener can capture.
            final int finalI = i;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing the whole list with the index lets the viewer open at the tapped
                    // image.
                    ImgDetailActivity.launch(mContext, imgs, finalI);
                }
            });
        }
    }
}
