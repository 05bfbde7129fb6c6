// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ReleaseVideoActivity's title, type, description, intro, picture and goods views, and
 * routes six clickable views to one onViewClicked; each listener passes the clicked view through,
 * so one handler serves all six.
 */
public class ReleaseVideoActivity_ViewBinding implements Unbinder {
  private ReleaseVideoActivity target;

  /**
   * Each of the six view fields is kept only so unbind can remove the listener set on that view.
   */
  private View view2131362506;

  private View view2131362030;

  private View view2131361991;

  private View view2131362508;

  private View view2131362509;

  private View view2131362102;

  @UiThread
  public ReleaseVideoActivity_ViewBinding(ReleaseVideoActivity target) {
    // Lookups search the activity's whole decor view, so its content view must be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound one after another; if a required view is missing or has the wrong type,
   * IllegalStateException is thrown, and target fields set before that point stay set.
   */
  @UiThread
  public ReleaseVideoActivity_ViewBinding(final ReleaseVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtVideoTitle = Utils.findRequiredViewAsType(source, R.id.edt_video_title, "field 'mEdtVideoTitle'", EditText.class);
    // The video type TextView is both stored and clickable, so findRequiredView finds it and
    // castView then checks its type before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_video_type, "field 'mTvVideoType' and method 'onViewClicked'");
    target.mTvVideoType = Utils.castView(view, R.id.tv_video_type, "field 'mTvVideoType'", TextView.class);
    view2131362506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The goods type TextView follows the same find, cast and listen pattern as the video type
    // above.
    view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'mTvGoodsType' and method 'onViewClicked'");
    target.mTvGoodsType = Utils.castView(view, R.id.tv_goods_type, "field 'mTvGoodsType'", TextView.class);
    view2131362030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'mEdtDesc'", EditText.class);
    target.mEdtIntro = Utils.findRequiredViewAsType(source, R.id.edt_intro, "field 'mEdtIntro'", EditText.class);
    // The picture ImageView is stored and also made clickable through the same shared handler.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onViewClicked'");
    target.mIvPic = Utils.castView(view, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    view2131361991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add-video image is bound with a listener in the same way as the picture.
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'mIvAddVideo' and method 'onViewClicked'");
    target.mIvAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'mIvAddVideo'", ImageView.class);
    view2131362508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add-goods image is bound with a listener in the same way, just before the list it sits
    // beside.
    view = Utils.findRequiredView(source, R.id.iv_add_goods, "field 'mIvAddGoods' and method 'onViewClicked'");
    target.mIvAddGoods = Utils.castView(view, R.id.iv_add_goods, "field 'mIvAddGoods'", ImageView.class);
    view2131362509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlAddGoods = Utils.findRequiredViewAsType(source, R.id.rl_add_goods, "field 'mRlAddGoods'", RecyclerView.class);
    // btn_submit has no field; it only gets a listener, and the view is kept so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131362102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's target first makes any later unbind throw above, before it can touch
    // fields already cleared.
    this.target = null;

    // All nine view fields are cleared, so using any of them after unbind gives a
    // NullPointerException.
    target.mEdtVideoTitle = null;
    target.mTvVideoType = null;
    target.mTvGoodsType = null;
    target.mEdtDesc = null;
    target.mEdtIntro = null;
    target.mIvPic = null;
    target.mIvAddVideo = null;
    target.mIvAddGoods = null;
    target.mRlAddGoods = null;

    // Each of the six clickable views gets a null listener, which releases the anonymous listener
    // and the activity it captured.
    view2131362506.setOnClickListener(null);
    view2131362506 = null;
    view2131362030.setOnClickListener(null);
    view2131362030 = null;
    view2131361991.setOnClickListener(null);
    view2131361991 = null;
    view2131362508.setOnClickListener(null);
    view2131362508 = null;
    view2131362509.setOnClickListener(null);
    view2131362509 = null;
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
