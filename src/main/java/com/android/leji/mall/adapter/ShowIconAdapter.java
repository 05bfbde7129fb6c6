/*
 * Shows entry icons with their names, sizing each icon from the screen width and the number of
 * icons. Tapping an icon parses its end point as an integer and passes it to a callback set
 * through setOnClickInterfacee.
 */
package com.android.leji.mall.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.leji.R;
import com.android.leji.mall.bean.GetHomePageIconInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 静态入口图标
 */

public class ShowIconAdapter extends BaseQuickAdapter<GetHomePageIconInfo.FixtureBean, BaseViewHolder> {
    private List<Integer> imgIds = new ArrayList<>();
    /**
     * Used only to read display metrics; Glide loads through the base class's mContext.
     */
    private Context context;
    private List<GetHomePageIconInfo.FixtureBean> data;

    public ShowIconAdapter(int layoutResId, @Nullable List<GetHomePageIconInfo.FixtureBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    /**
     * Optional; taps are ignored while it is null.
     */
    public onClickInterfacee onClickInterfacee;

    public void setOnClickInterfacee(ShowIconAdapter.onClickInterfacee onClickInterfacee) {
        this.onClickInterfacee = onClickInterfacee;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final GetHomePageIconInfo.FixtureBean fixtureBean) {
        // Widths here are raw pixels, as is the 20-pixel side padding set below.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        baseViewHolder.setText(R.id.fixture_icon_name, fixtureBean.getName());
        ImageView img = (ImageView) baseViewHolder.getView(R.id.fixture_icon_img);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
        img.setPadding(20, 0, 20, 0);
        // On a 1080-pixel-wide screen, six or more icons are 240 pixels wide each; five or fewer
        // are 216, so five fill the width exactly.
        if (getData().size() > 5) {
            layoutParams.width = (int) (screenWidth / 4.5);
        } else {
            layoutParams.width = screenWidth / 5;
        }

        img.setLayoutParams(layoutParams);
        // Skips Glide's memory cache, so these images are not served from memory.
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true);
        Glide.with(mContext)
                .load(fixtureBean.getImage())
                .apply(requestOptions)
                .into(img);
        baseViewHolder.setOnClickListener(R.id.fixture_icon_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickInterfacee != null) {
                    // getEndPoint must hold a decimal integer string; anything else, null
                    // included, makes Integer.parseInt throw NumberFormatException on tap.
                    onClickInterfacee.onClick(Integer.parseInt(fixtureBean.getEndPoint()));
                }
            }
        });
    }

    public interface onClickInterfacee {
        void onClick(int end);
    }
}
