/*
 * Binds news items to rows that show the cover, title, comment count, like count and date. It
 * switches the like text's left drawable between a "liked" icon and the layout's own drawables.
 * The type given to the constructor applies to every row, and type 5 hides the like and comment
 * views.
 */
package com.android.leji.BusinessSchool.adapters;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.leji.BusinessSchool.bean.SchoolInfoListBean;
import com.android.leji.R;
import com.android.leji.app.MyApp;
import com.android.leji.utils.DateTimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 *  最新资讯内容适配器
 */
public class NewestinfoAdapter extends BaseQuickAdapter<SchoolInfoListBean, BaseViewHolder> {
    /**
     * It is parsed once in the constructor. A non-numeric string makes Integer.parseInt throw
     * NumberFormatException, so the adapter is never created.
     */
    private int type;
    public NewestinfoAdapter(@LayoutRes int layoutResId, String type) {
        super(layoutResId);
        this.type = Integer.parseInt(type);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SchoolInfoListBean item) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.photo_null);
        ImageView imageView = (ImageView)helper.getView(R.id.image);
        Glide.with(mContext)
               .load(item.getImage()).apply(options)
                .into(imageView);

        // The counts are joined to "" so that the String overload of setText is used. The int
        // overload would treat the number as a string resource id. The ctime value is formatted as
        // yyyy-MM-dd.
        helper.setText(R.id.txt_title,item.getTitle())
                .setText(R.id.txt_comment,"" + item.getCommentNum())
                .setText(R.id.txt_zan,"" + item.getLikeCount())
                .setText(R.id.txt_date, DateTimeUtils.formatDateTime(item.getCtime(),"yyyy-MM-dd"))
        ;
        TextView zanView = (TextView)helper.getView(R.id.txt_zan);
        // On the first bind of each view, its original compound drawables and padding are saved in
        // a tag keyed by R.id.txt_zan. Later binds of a row that is not liked can then undo a
        // "liked" icon left on a recycled view.
        if (zanView.getTag(R.id.txt_zan) == null) {
            zanView.setTag(R.id.txt_zan, new Object[]{zanView.getCompoundDrawables(), zanView.getCompoundDrawablePadding()});
        }
        if (item.getHasLike() ==1){

            TextView view = (TextView)helper.getView(R.id.txt_zan);
            // A liked row gets zan_icon_yes on the left at its intrinsic size, with 4 px of
            // drawable padding.
            Drawable drawableLeft = MyApp.getAppContext().getResources().getDrawable(R.drawable.zan_icon_yes);;

            view.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,null,null);
            view.setCompoundDrawablePadding(4);

        } else {
            // This restores the drawables and padding saved at the first bind. It relies on the
            // tag set a few lines above.
            Object[] original = (Object[]) zanView.getTag(R.id.txt_zan);
            Drawable[] drawables = (Drawable[]) original[0];
            zanView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
            zanView.setCompoundDrawablePadding((Integer) original[1]);
        }

        // Type is the same for the whole adapter, so with type 5 every row hides both counts. No
        // path sets them visible again.
        if(type == 5){
            helper.getView(R.id.txt_zan).setVisibility(View.GONE);
            helper.getView(R.id.txt_comment).setVisibility(View.GONE);
        }

    }
}
