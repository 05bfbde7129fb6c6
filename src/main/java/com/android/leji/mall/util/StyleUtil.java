/*
 * Applies per-style colours, paddings, 'more' footers and section headers to a shop-plate list row
 * each time it is bound. setStyle is the only public entry. It branches first on the holder's item
 * view type and then on the plate's style number from ShopMultyPlateBean. For most combinations it
 * hands off to addHeader or removeHeader, which both work on the first child of the row's
 * root_layout. The two helpers share one convention: a first child whose id is child_view counts
 * as the current header, and it is removed before any new header is inserted. For styles 2 and 14,
 * headPosition decides whether a row gets the dedicated top-of-list header variant.
 */
package com.android.leji.mall.util;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.shop.editshop.bean.ShopMultyPlateBean;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Holds only static helpers and no fields, so nothing is kept between calls and every bind works
 * out all styling again from the bean and the holder.
 */
public class StyleUtil {
    /**
     * Restyles one bound row. The outer switch picks the row kind from helper.getItemViewType(),
     * and the inner switches pick by info.getStyle(). A view type or style with no case changes
     * nothing, so a reused holder keeps whatever an earlier bind gave it. position is only passed
     * on to addHeader. Because it changes views, it must run on the UI thread like any other view
     * mutation.
     */
    public static void setStyle(Context mContext, ShopMultyPlateBean info, BaseViewHolder helper, int
            headPosition, LayoutInflater from, int position) {
        // Worked out once per call and used only for the list_view and iv_banner insets below;
        // Jdp2px.dip2px converts 10.0F using the given context, so the pixel count can differ
        // between devices.
        int padding = Jdp2px.dip2px(mContext, 10.0F);
        // The numbers must match the view types the owning adapter registers; types without a case
        // here (11, for one) leave the row untouched.
        switch (helper.getItemViewType()) {
            // Type 1 restyles root_layout in place and only ever removes the header, except on the
            // head row of styles 2 and 14.
            case 1:
                // The whole row takes ColorUtils' colour for the raw style number, while the inner
                // switch paints root_layout separately; for example, style 14 gives the row
                // getColor(14) but root_layout getColor(9).
                helper.itemView.setBackgroundColor(ColorUtils.getColor(info.getStyle()));
                LinearLayout headerLayout = helper.getView(R.id.root_layout);
                // The cast requires root_layout's parent to supply margin-capable params; plain
                // ViewGroup.LayoutParams would throw ClassCastException. This is the view's own
                // params object, so setMargins below edits it directly.
                final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                        headerLayout.getLayoutParams();
                // Margins are zeroed before the style switch, so no branch keeps a margin left
                // over from an earlier bind of this holder.
                layoutParams.setMargins(0, 0, 0, 0);
                // Styles 1 to 8 and 14 are handled; any other style value leaves root_layout's
                // colour and header as they were.
                switch (info.getStyle()) {
                    case 1:
                        // Style 1 paints root_layout with colour index 10, not 1; the same 1→10
                        // remap recurs in the other view types.
                        helper.setBackgroundColor(R.id.root_layout, ColorUtils.getColor(10));
                        // Setting the already-edited params again applies the zero margins and
                        // asks for a new layout pass.
                        helper.getView(R.id.root_layout).setLayoutParams(layoutParams);
                        // A type-1 row with style 1 never shows a header, so any child_view header
                        // from a previous bind is stripped.
                        removeHeader(helper);
                        break;
                    case 2:
                        layoutParams.setMargins(0, 0, 0, 0);
                        helper.getView(R.id.root_layout).setLayoutParams(layoutParams);
                        helper.setBackgroundColor(R.id.root_layout, ColorUtils.getColor(2));
                        removeHeader(helper);
                        // removeHeader runs first so a header left from this holder's previous
                        // position is dropped; only the row at headPosition then gets the head
                        // variant back. Example: with headPosition 0, a row at adapter position 3
                        // has its header removed and not re-added.
                        if (helper.getAdapterPosition() == headPosition) {
                            addHeader(mContext, info, helper, from, headPosition, position);
                        }
                        break;
                    case 3:
                        helper.setBackgroundColor(R.id.root_layout, ColorUtils.getColor(3));
                        helper.getView(R.id.root_layout).setLayoutParams(layoutParams);
                        removeHeader(helper);
                        break;
                    case 4:
                        helper.setBackgroundColor(R.id.root_layout, ColorUtils.getColor(4));
                        helper.getView(R.id.root_layout).setLayoutParams(layoutParams);
                        removeHeader(helper);
                        break;
                    case 5:
                        // Styles 5 to 7 colour root_layout by the raw style number. Style 5 does
                        // not call setLayoutParams again; its zero margins sit only in the params
                        // object edited above.
                        helper.setBackgroundColor(R.id.root_layout, ColorUtils.getColor(info.getStyle()));
                        removeHeader(helper);
                        break;
                    case 6:
                        helper.setBackgroundColor(R.id.root_layout, ColorUtils.getColor(info.getStyle()));
                        helper.getView(R.id.root_layout).setLayoutParams(layoutParams);
                        removeHeader(helper);
                        break;
                    case 7:
                        helper.setBackgroundColor(R.id.root_layout, ColorUtils.getColor(info.getStyle()));
                        helper.getView(R.id.root_layout).setLayoutParams(layoutParams);
                        removeHeader(helper);
                        break;
                    case 8:
                        helper.setBackgroundColor(R.id.root_layout, ColorUtils.getColor(8));
                        helper.getView(R.id.root_layout).setLayoutParams(layoutParams);
                        removeHeader(helper);
                        break;
                    case 14:
                        helper.getView(R.id.root_layout).setLayoutParams(layoutParams);
                        // In every view type of this method, style 14 maps to colour index 9.
                        helper.setBackgroundColor(R.id.root_layout, ColorUtils.getColor(9));
                        removeHeader(helper);
                        // Same remove-then-maybe-add order as style 2, so only the row at
                        // headPosition ends up with the style-14 head header.
                        if (helper.getAdapterPosition() == headPosition) {
                            addHeader(mContext, info, helper, from, headPosition, position);
                        }
                        break;
                }
                break;
            // Rows of this type always get a header and an ll_more footer. The adapter library's
            // setGone shows a view when its flag is true and sets it GONE otherwise. With 3 or
            // more items the footer shows; with 2 it is hidden. getItemList() must not be null
            // here.
            case 2:
                switch (info.getStyle()) {
                    case 1:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(10));
                        // addOnClickListener registers tv_more with the holder so the adapter's
                        // item-child click callback receives taps on it; line_more stays hidden
                        // for this style.
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 3)
                                .setGone(R.id.line_more, false)
                                .addOnClickListener(R.id.tv_more)
                                .setTextColor(R.id.tv_more, Color.parseColor("#b3b3b3"));
                        // Called for every row of this type, not only the head row. For styles 2
                        // and 14, addHeader itself chooses the head or the plain layout by
                        // comparing the adapter position with headPosition.
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 2:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(2));
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 3)
                                .setGone(R.id.line_more, false)
                                .addOnClickListener(R.id.tv_more)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 3:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(3));
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 3)
                                .setGone(R.id.line_more, false)
                                .addOnClickListener(R.id.tv_more)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 4:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(info.getStyle()));
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 3)
                                .setGone(R.id.line_more, false)
                                .addOnClickListener(R.id.tv_more)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 5:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(5));
                        // Styles 5, 6 and 7 are the only ones in this view type that make
                        // line_more visible, filling it with the bg_gray resource colour.
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 3)
                                .setGone(R.id.line_more, true)
                                .setBackgroundColor(R.id.line_more, mContext.getResources().getColor(R.color
                                        .bg_gray))
                                .addOnClickListener(R.id.tv_more)
                                .setTextColor(R.id.tv_more, Color.parseColor("#b3b3b3"));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 6:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(6));
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 3)
                                .setGone(R.id.line_more, true)
                                .setBackgroundColor(R.id.line_more, mContext.getResources().getColor(R.color
                                        .bg_gray))
                                .addOnClickListener(R.id.tv_more)
                                .setTextColor(R.id.tv_more, Color.parseColor("#b3b3b3"));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 7:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(7));
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 3)
                                .setGone(R.id.line_more, true)
                                .setBackgroundColor(R.id.line_more, mContext.getResources().getColor(R.color
                                        .bg_gray))
                                .addOnClickListener(R.id.tv_more)
                                .setTextColor(R.id.tv_more, Color.parseColor("#b3b3b3"));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 8:
                        // Style 8 uses its own tv_more text colour, which differs from the white
                        // used by styles 2 to 4 and 14.
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(8));
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 3)
                                .setGone(R.id.line_more, false)
                                .addOnClickListener(R.id.tv_more)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffe7c5"));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 14:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(9));
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 3)
                                .setGone(R.id.line_more, false)
                                .addOnClickListener(R.id.tv_more)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                }
                break;
            // Only fl_container is tinted here. For headers, style 2 at headPosition adds the head
            // header and every style other than 2 removes it.
            case 3:
                // The colour comes straight from the raw style number, without the 1→10 and 14→9
                // remapping that other view types apply.
                helper.setBackgroundColor(R.id.fl_container, ColorUtils.getColor(info.getStyle()));
                if (info.getStyle() == 2) {
                    if (helper.getAdapterPosition() == headPosition) {
                        addHeader(mContext, info, helper, from, headPosition, position);
                    }
                } else {
                    removeHeader(helper);
                }
                break;
            // Follows the type-2 pattern, but the footer needs at least 6 items: a plate with 6
            // items shows ll_more, one with 5 hides it.
            case 4:
                switch (info.getStyle()) {
                    case 1:
                        // Style 1 hides the footer without tinting it and without registering the
                        // tv_more click.
                        helper.setGone(R.id.ll_more, false);
                        addHeader(mContext, info, helper, from, headPosition, position);
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(10));
                        break;
                    case 2:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, false)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(2));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 3:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, false)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(3));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 4:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, false)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(4));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    // Within this type, only styles 5 to 7 show line_more, filled with bg_gray;
                    // the other styles hide it.
                    case 5:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, true)
                                .setBackgroundColor(R.id.line_more, mContext.getResources().getColor(R.color
                                        .bg_gray))
                                .setTextColor(R.id.tv_more, Color.parseColor("#b3b3b3"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(5));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 6:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, true)
                                .setBackgroundColor(R.id.line_more, mContext.getResources().getColor(R.color
                                        .bg_gray))
                                .setTextColor(R.id.tv_more, Color.parseColor("#b3b3b3"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(6));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 7:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, true)
                                .setBackgroundColor(R.id.line_more, mContext.getResources().getColor(R.color
                                        .bg_gray))
                                .setTextColor(R.id.tv_more, Color.parseColor("#b3b3b3"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(7));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 8:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, false)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffe7c5"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(8));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 14:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, false)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(9));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                }
                break;
            // Like type 4, with a threshold of 6, except that ll_more also gets a background
            // colour taken from the style table.
            case 5:
                switch (info.getStyle()) {
                    case 1:
                        // Style 1 hides the footer outright and gives the row colour index 10.
                        helper.setGone(R.id.ll_more, false);
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(10));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 2:
                        // ll_more takes the same colour index as the row below it; for example,
                        // style 3 paints both the footer and itemView with getColor(3).
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(2))
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, false)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(2));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 3:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(3))
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, false)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(3));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 4:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(4))
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, false)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(4));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 5:
                        // Styles 5 to 7 colour the footer by their style index, while the row
                        // itself turns bg_gray a few lines below.
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(5))
                                .addOnClickListener(R.id.tv_more)
                                .setBackgroundColor(R.id.line_more, mContext.getResources().getColor(R.color
                                        .bg_gray))
                                .setTextColor(R.id.tv_more, Color.parseColor("#b3b3b3"));
                        // The row background here comes from the bg_gray resource rather than the
                        // style colour used for ll_more.
                        helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 6:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(6))
                                .addOnClickListener(R.id.tv_more)
                                .setBackgroundColor(R.id.line_more, mContext.getResources().getColor(R.color
                                        .bg_gray))
                                .setTextColor(R.id.tv_more, Color.parseColor("#b3b3b3"));
                        helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 7:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(7))
                                .addOnClickListener(R.id.tv_more)
                                .setBackgroundColor(R.id.line_more, mContext.getResources().getColor(R.color
                                        .bg_gray))
                                .setTextColor(R.id.tv_more, Color.parseColor("#b3b3b3"));
                        helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 8:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(8))
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, false)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffe7c5"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(8));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 14:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(9))
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, false)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(9));
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                }
                break;
            // Handles headers only: the container padding is zeroed, and apart from the head row
            // of styles 2 and 14, the header is removed. No colours are set for this type.
            case 6:
                // Runs before the style switch, so the zero padding applies even to style values
                // that have no case.
                helper.getView(R.id.fl_container).setPadding(0, 0, 0, 0);
                switch (info.getStyle()) {
                    case 1:
                        removeHeader(helper);
                        break;
                    case 2:
                        removeHeader(helper);
                        // Example: with headPosition 0, the row at adapter position 0 gets
                        // header_shop_plants_1011 through addHeader, and the row at position 4
                        // gets no header.
                        if (helper.getAdapterPosition() == headPosition) {
                            addHeader(mContext, info, helper, from, headPosition, position);
                        }
                        break;
                    case 3:
                        removeHeader(helper);
                        break;
                    case 4:
                        removeHeader(helper);
                        break;
                    case 5:
                        removeHeader(helper);
                        break;
                    case 6:
                        removeHeader(helper);
                        break;
                    case 7:
                        removeHeader(helper);
                        break;
                    case 8:
                        removeHeader(helper);
                        break;
                    case 14:
                        removeHeader(helper);
                        if (helper.getAdapterPosition() == headPosition) {
                            addHeader(mContext, info, helper, from, headPosition, position);
                        }
                        break;
                }
                break;
            // Types 7, 8 and 9 do the same thing: the row and list_view both take the colour for
            // the raw style number. No header work happens, so these rows neither gain nor lose a
            // header here.
            case 7:
            case 8:
                helper.itemView.setBackgroundColor(ColorUtils.getColor(info.getStyle()));
                helper.getView(R.id.list_view).setBackgroundColor(ColorUtils.getColor(info.getStyle()));
                break;
            case 9:
                helper.itemView.setBackgroundColor(ColorUtils.getColor(info.getStyle()));
                helper.getView(R.id.list_view).setBackgroundColor(ColorUtils.getColor(info.getStyle()));
                break;
            // Same footer logic as type 5 with a threshold of 6, plus a list_view inset. Styles 2,
            // 3, 4, 8 and 14 get padding on the left, right and bottom with none on top; styles 1,
            // 5, 6 and 7 reset it to zero.
            case 10:
                switch (info.getStyle()) {
                    case 1:
                        // Style 1 rows get a bg_gray background, no footer and no list padding.
                        helper.setGone(R.id.ll_more, false);
                        helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray));
                        // Zero padding is written explicitly so a reused holder that was padded
                        // for another style loses that inset.
                        helper.getView(R.id.list_view).setPadding(0, 0, 0, 0);
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 2:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(2))
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, false)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(2));
                        // Worked example: if padding comes to 30 px, list_view gets left 30, top
                        // 0, right 30 and bottom 30.
                        helper.getView(R.id.list_view).setPadding(padding, 0, padding, padding);
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 3:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(3))
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, false)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(3));
                        helper.getView(R.id.list_view).setPadding(padding, 0, padding, padding);
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 4:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(4))
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, false)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(4));
                        helper.getView(R.id.list_view).setPadding(padding, 0, padding, padding);
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 5:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(5))
                                .addOnClickListener(R.id.tv_more)
                                .setBackgroundColor(R.id.line_more, mContext.getResources().getColor(R.color
                                        .bg_gray))
                                .setTextColor(R.id.tv_more, mContext.getResources().getColor(R.color.bg_black));
                        helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray));
                        helper.getView(R.id.list_view).setPadding(0, 0, 0, 0);
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 6:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(6))
                                .addOnClickListener(R.id.tv_more)
                                .setBackgroundColor(R.id.line_more, mContext.getResources().getColor(R.color
                                        .bg_gray))
                                .setTextColor(R.id.tv_more, Color.parseColor("#929292"));
                        helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray));
                        helper.getView(R.id.list_view).setPadding(0, 0, 0, 0);
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 7:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(7))
                                .addOnClickListener(R.id.tv_more)
                                .setBackgroundColor(R.id.line_more, mContext.getResources().getColor(R.color
                                        .bg_gray))
                                .setTextColor(R.id.tv_more, mContext.getResources().getColor(R.color.bg_black));
                        helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray));
                        helper.getView(R.id.list_view).setPadding(0, 0, 0, 0);
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 8:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(8))
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, false)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffe7c5"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(8));
                        helper.getView(R.id.list_view).setPadding(padding, 0, padding, padding);
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                    case 14:
                        helper.setGone(R.id.ll_more, info.getItemList().size() >= 6)
                                .setBackgroundColor(R.id.ll_more, ColorUtils.getColor(9))
                                .addOnClickListener(R.id.tv_more)
                                .setGone(R.id.line_more, false)
                                .setTextColor(R.id.tv_more, Color.parseColor("#ffffff"));
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(9));
                        helper.getView(R.id.list_view).setPadding(padding, 0, padding, padding);
                        addHeader(mContext, info, helper, from, headPosition, position);
                        break;
                }
                break;
            // Banner rows take the raw style colour. iv_banner is inset by padding on all four
            // sides only for styles 2, 3, 4 and 8; every other style, 14 included, gets zero
            // padding.
            case 12:
                helper.itemView.setBackgroundColor(ColorUtils.getColor(info.getStyle()));
                if (info.getStyle() == 2 || info.getStyle() == 3 || info.getStyle() == 4 || info.getStyle() == 8) {
                    helper.getView(R.id.iv_banner).setPadding(padding, padding, padding, padding);
                } else {
                    helper.getView(R.id.iv_banner).setPadding(0, 0, 0, 0);
                }
                break;
            // Same rule as type 12.
            case 13:
                helper.itemView.setBackgroundColor(ColorUtils.getColor(info.getStyle()));
                if (info.getStyle() == 2 || info.getStyle() == 3 || info.getStyle() == 4 || info.getStyle() == 8) {
                    helper.getView(R.id.iv_banner).setPadding(padding, padding, padding, padding);
                } else {
                    helper.getView(R.id.iv_banner).setPadding(0, 0, 0, 0);
                }
                break;
            // Only the row background changes, using the remapped table: styles 1, 5, 6 and 7 give
            // index 10, style 14 gives 9, and styles 2, 3, 4 and 8 keep their own number. No
            // header or footer work is done.
            case 14:
                switch (info.getStyle()) {
                    case 1:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(10));
                        break;
                    case 2:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(2));
                        break;
                    case 3:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(3));
                        break;
                    case 4:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(4));
                        break;
                    case 5:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(10));
                        break;
                    case 6:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(10));
                        break;
                    case 7:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(10));
                        break;
                    case 8:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(8));
                        break;
                    case 14:
                        helper.itemView.setBackgroundColor(ColorUtils.getColor(9));
                        break;
                }
                break;
        }
    }

    /**
     * Inserts a freshly inflated header at index 0 of root_layout, replacing any earlier
     * child_view header. The layout depends on the style alone, except for styles 2 and 14, where
     * the row at headPosition gets a dedicated head layout. If root_layout is absent, or the style
     * has no layout (style 9, say), nothing is inserted.
     */
    private static void addHeader(Context mContext, ShopMultyPlateBean info, BaseViewHolder
            helper, LayoutInflater from, int headPosition, int position) {
        // getView yields null when this row's layout has no root_layout; the removal and the
        // insertion below are then both skipped.
        LinearLayout ll = helper.getView(R.id.root_layout);
        if (ll != null) {
            // Precondition: a present root_layout holds at least one child, because the first
            // child is dereferenced without a null check.
            View childAt = ll.getChildAt(0);
            // Only a first child with id child_view is treated as the old header. A new header is
            // therefore replaced on the next bind only if its inflated root carries that id;
            // otherwise headers would stack at index 0.
            if (childAt.getId() == R.id.child_view) {
                ll.removeView(childAt);
            }
        }
        View view = null;
        // The style selects the layout; a style without a case leaves view null, and nothing is
        // inserted.
        switch (info.getStyle()) {
            // Styles 0 and 1 share the same header layout.
            case 0:
                // Inflating with a null parent returns the header's root view without applying its
                // layout_ attributes; addView later gives it default params from root_layout.
                view = from.inflate(R.layout.header_shop_plants_110, null, false);
                break;
            case 1:
                view = from.inflate(R.layout.header_shop_plants_110, null, false);
                break;
            case 2:
                // Checks headPosition again here, so callers that add headers on every row (view
                // types 2, 4, 5 and 10) still get the plain layout on non-head rows. Example: with
                // headPosition 2, position 2 gets header_shop_plants_1011 and position 5 gets
                // header_shop_plants_101.
                if (helper.getAdapterPosition() == headPosition) {
                    view = from.inflate(R.layout.header_shop_plants_1011, null, false);
                } else {
                    view = from.inflate(R.layout.header_shop_plants_101, null, false);
                }
                break;
            case 3:
                view = from.inflate(R.layout.header_shop_plants_102, null, false);
                break;
            case 4:
                view = from.inflate(R.layout.header_shop_plants_103, null, false);
                break;
            case 5:
                view = from.inflate(R.layout.header_shop_plants_104, null, false);
                break;
            case 6:
                view = from.inflate(R.layout.header_shop_plants_105, null, false);
                break;
            case 7:
                view = from.inflate(R.layout.header_shop_plants_106, null, false);
                break;
            case 8:
                view = from.inflate(R.layout.header_shop_plants_107, null, false);
                break;
            case 14:
                // Same head/plain split as style 2, using the 1088 layout for the head row and 108
                // otherwise.
                if (helper.getAdapterPosition() == headPosition) {
                    view = from.inflate(R.layout.header_shop_plants_1088, null, false);
                } else {
                    view = from.inflate(R.layout.header_shop_plants_108, null, false);
                }
                break;
        }
        // Inserting at index 0 pairs with the removal above: the new header becomes the first
        // child, which is where the next bind looks for it.
        if (view != null) {
            if (ll != null) {
                ll.addView(view, 0);
                // The head variants of styles 2 and 14 get no title text. Every other inflated
                // header must contain tv_header, whose text becomes the plate name.
                if (!(info.getStyle() == 2 && helper.getAdapterPosition() == headPosition || info
                        .getStyle() == 14 && helper.getAdapterPosition() == headPosition)) {
                    TextView tv = view.findViewById(R.id.tv_header);
                    // Style 6 frames the name with a slash and three spaces on each side; for
                    // example, the name "Tea" is shown as "/   Tea   /".
                    if (info.getStyle() == 6) {
                        tv.setText("/   " + info.getName() + "   /");
                    } else {
                        tv.setText(info.getName());
                    }
                }
            }
        }
    }

    /**
     * Drops the first child of root_layout when that child is a child_view header. It does nothing
     * when root_layout is missing or the first child has another id. Like addHeader, it expects a
     * present root_layout to hold at least one child.
     */
    private static void removeHeader(BaseViewHolder helper) {
        LinearLayout ll = helper.getView(R.id.root_layout);
        if (ll != null) {
            View childAt = ll.getChildAt(0);
            if (childAt.getId() == R.id.child_view) {
                ll.removeView(childAt);
            }
        }
    }
}
