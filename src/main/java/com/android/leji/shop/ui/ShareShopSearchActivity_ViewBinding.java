/*
 * Connects ShareShopSearchActivity's annotated fields and its delete handler to views found under
 * a root view, and later undoes that. The constructor looks up each view by id and assigns it to
 * the target's field. It also attaches a click listener on delete_img that calls target.delete().
 * unbind reverses all of this and may be called only once.
 */
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;
import com.android.leji.views.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShareShopSearchActivity_ViewBinding implements Unbinder {
  private ShareShopSearchActivity target;

  /**
   * Kept so that unbind can detach the click listener from delete_img.
   */
  private View view2131755356;

  @UiThread
  public ShareShopSearchActivity_ViewBinding(ShareShopSearchActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareShopSearchActivity_ViewBinding(final ShareShopSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.hot_list, "field 'mTagLayout'", TagFlowLayout.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mCetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'mCetSearch'", ClearEditText.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.history_delete, "field 'mTvDelete'", RelativeLayout.class);
    target.mTvHistorySearchShow = Utils.findRequiredViewAsType(source, R.id.tv_history_search_show, "field 'mTvHistorySearchShow'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_img, "method 'delete'");
    view2131755356 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so quick repeated
    // taps open only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareShopSearchActivity target = this.target;
    // Nulling target marks the binding as cleared, so a second unbind call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagLayout = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mCetSearch = null;
    target.mTvDelete = null;
    target.mTvHistorySearchShow = null;
    target.tagFlowLayout = null;

    // Removing the listener drops its reference to the activity.
    view2131755356.setOnClickListener(null);
    view2131755356 = null;
  }
}
