/*
 * Looks up sixteen views by resource id and stores each one in a field of
 * BusinessVideoInfoActivity, then sets those fields back to null on unbind. The one-argument
 * constructor searches from the window's decor view, so it must run after the activity's content
 * view is set. Unbind may run only once: a second call throws, because the target reference is
 * cleared on the first.
 */
package com.android.leji.BusinessSchool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class BusinessVideoInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private BusinessVideoInfoActivity target;

  @UiThread
  public BusinessVideoInfoActivity_ViewBinding(BusinessVideoInfoActivity target) {
    // The decor view is the top of the window's view tree, so every id in the content layout lies
    // below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessVideoInfoActivity_ViewBinding(BusinessVideoInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted field text is used in that error message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mIntoduceLayout = Utils.findRequiredViewAsType(source, R.id.introduce_layout, "field 'mIntoduceLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", LinearLayout.class);
    target.mEdtcomment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'mEdtcomment'", EditText.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    // The player widget is bound the same way as the plain views, so the layout must declare
    // video_view as a PLVideoTextureView or a subclass of it.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", PLVideoTextureView.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", LinearLayout.class);
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvVideoTitle'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvLong = Utils.findRequiredViewAsType(source, R.id.tv_long, "field 'mTvLong'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mIvPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'mIvPause'", ImageView.class);
    target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mIvPreview'", ImageView.class);
    target.mFlPreview = Utils.findRequiredViewAsType(source, R.id.fl_preview, "field 'mFlPreview'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is set to null.
    BusinessVideoInfoActivity target = this.target;
    // Guards against double unbind; without it the second call would fail on the null target
    // instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once they are unbound.
    target.mTabLayout = null;
    target.mIntoduceLayout = null;
    target.mRecyclerView = null;
    target.mRootLayout = null;
    target.mCommentLayout = null;
    target.mEdtcomment = null;
    target.mTvComment = null;
    target.mVideoView = null;
    target.mLayoutLoading = null;
    target.mTvVideoTitle = null;
    target.mTvNum = null;
    target.mTvLong = null;
    target.mTvRight = null;
    target.mIvPause = null;
    target.mIvPreview = null;
    target.mFlPreview = null;
  }
}
