/*
 * Adds a plate header to rows of the reselling shop's multi-plate list. setStyle pairs each holder
 * view type with one plate style (2 with 1, 3 with 2, 4 with 3, 14 with 14). Only a matching pair
 * gets background colour 15 from ColorUtils and a call to addHeader. addHeader clears a leading
 * child_view from root_layout and inflates the shared header layout at index 0. That header shows
 * the plate name and a "more" link that opens ReGoodsMoreActivity. The link is hidden for style 3.
 */
package com.android.leji.resellinggoods.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.mall.util.ColorUtils;
import com.android.leji.resellinggoods.bean.ReShopMultyPlateBean;
import com.android.leji.resellinggoods.ui.ReGoodsMoreActivity;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReStyleUtil {

    // Only plates whose view type matches their style get a header
    public static void setStyle(final Context context, final ReShopMultyPlateBean item, BaseViewHolder helper, int layoutID, LayoutInflater layoutInflater, int from) {
        // The outer switch is on the holder's view type and the inner one on the item's style. A
        // view type of 2 with style 3, for example, matches no inner case and leaves the row
        // untouched.
        switch (helper.getItemViewType()) {
            case 2:
                switch (item.getStyle()) {
                    case 1:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(15));
                        addHeader(context, item, helper, layoutInflater, layoutID, from);
                        break;
                }

                break;
            case 3:
                switch (item.getStyle()) {
                    case 2:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(15));
                        addHeader(context, item, helper, layoutInflater, layoutID, from);
                        break;
                }
                break;
            case 4:
                switch (item.getStyle()) {
                    case 3:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(15));
                        addHeader(context, item, helper, layoutInflater, layoutID, from);
                        break;
                }
                break;
            case 14:
                switch (item.getStyle()) {
                    case 14:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(15));
                        addHeader(context, item, helper, layoutInflater, layoutID, from);
                        break;
                }
                break;
        }
    }

    /**
     * The header is only built when the holder has a root_layout view. Without it the inflated
     * view is never attached.
     */
    private static void addHeader(final Context context, final ReShopMultyPlateBean item, BaseViewHolder helper, LayoutInflater layoutInflater, int layoutID, int from) {
        LinearLayout rootLayout = helper.getView(R.id.root_layout);
        if (rootLayout != null) {
            // Only a first child whose id is child_view is removed, so any other first child stays
            // in place and the new header goes in front of it.
            View childView = rootLayout.getChildAt(0);
            if (childView.getId() == R.id.child_view) {
                rootLayout.removeView(childView);
            }
        }
        View layout = null;
        // All four styles inflate the same header layout. Style 3 differs only in hiding the
        // "more" link, and any other style leaves layout null, so nothing is added.
        switch (item.getStyle()) {
            case 1:
                layout = layoutInflater.inflate(R.layout.re_header_shop_plants, null, false);
                break;
            case 2:
                layout = layoutInflater.inflate(R.layout.re_header_shop_plants, null, false);
                break;
            case 3:
                layout = layoutInflater.inflate(R.layout.re_header_shop_plants, null, false);
                TextView moreV = layout.findViewById(R.id.tv_header_more);
                moreV.setVisibility(View.GONE);
                break;
            case 14:
                layout = layoutInflater.inflate(R.layout.re_header_shop_plants, null, false);
                break;
        }
        if (layout != null && rootLayout != null) {
            // Index 0 puts the header above the row's existing content.
            rootLayout.addView(layout, 0);

            TextView headerV = layout.findViewById(R.id.tv_header);
            headerV.setText(item.getName());
            TextView moreV = layout.findViewById(R.id.tv_header_more);
            moreV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Id and style become strings by concatenation, so id 7 and style 2 are passed
                    // as "7" and "2".
                    ReGoodsMoreActivity.launch(context, item.getId() + "", item.getName(), item.getStyle() + "");
                }
            });
        }
    }

    /**
     * Performs the same front-child removal as the start of addHeader, without adding a
     * replacement.
     */
    private static void removeHeader(BaseViewHolder helper) {
        LinearLayout rootLayout = helper.getView(R.id.root_layout);
        if (rootLayout != null) {
            View childView = rootLayout.getChildAt(0);
            if (childView.getId() == R.id.child_view) {
                rootLayout.removeView(childView);
            }
        }
    }
}
