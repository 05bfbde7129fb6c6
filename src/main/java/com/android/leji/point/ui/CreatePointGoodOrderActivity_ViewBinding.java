// Generated code from Butter Knife. Do not modify!
package com.android.leji.point.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the eight display views of CreatePointGoodOrderActivity and sends clicks on rl_address and
 * tv_submit to the one onViewClicked method, which tells them apart by view id.
 */
public class CreatePointGoodOrderActivity_ViewBinding implements Unbinder {
  private CreatePointGoodOrderActivity target;

  /**
   * Keeps the rl_address view so unbind can remove its click listener.
   */
  private View view2131362067;

  /**
   * Keeps the tv_submit view for the same reason.
   */
  private View view2131361993;

  @UiThread
  public CreatePointGoodOrderActivity_ViewBinding(CreatePointGoodOrderActivity target) {
    // The window decor view is the root the lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePointGoodOrderActivity_ViewBinding(final CreatePointGoodOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if its id is missing or the view has a different type, so the
    // layout and the fields must agree.
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mTvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'mTvToAddress'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'mTvPoints'", TextView.class);
    // rl_address and tv_submit are click targets only, not fields, so they are found untyped and
    // kept only in the view fields.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view2131362067 = view;
    // Butter Knife's debouncing listener ignores a tap that follows another in quick succession,
    // so a fast double tap on submit does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131361993 = view;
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
    CreatePointGoodOrderActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the bound views.
    target.mLlAddress = null;
    target.mTvToAddress = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mIvIcon = null;
    target.mTvGoodsName = null;
    target.mTvPoints = null;

    // Removing both listeners drops their references to the activity, and the view fields are
    // cleared with them.
    view2131362067.setOnClickListener(null);
    view2131362067 = null;
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
  }
}
