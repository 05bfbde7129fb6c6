// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.editshop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the right-hand text, the name text and three images, and routes taps on tv_right and on
 * the rl_one, rl_two and rl_three views to one onViewClicked.
 */
public class ShopMultyAblumEditActivity_ViewBinding implements Unbinder {
  private ShopMultyAblumEditActivity target;

  private View view2131361996;

  /**
   * The three rl_ views have no fields in the activity; these handles exist only so unbind can
   * detach their listeners.
   */
  private View view2131362574;

  private View view2131362575;

  private View view2131362576;

  /**
   * Lookups start at the decor view, so the layout must be set first; a missing id or a wrong view
   * type throws IllegalStateException with the quoted description.
   */
  @UiThread
  public ShopMultyAblumEditActivity_ViewBinding(ShopMultyAblumEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMultyAblumEditActivity_ViewBinding(final ShopMultyAblumEditActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The images iv_one to iv_three are bound as plain fields with no listeners; taps are wired to
    // rl_one, rl_two and rl_three, not to these images.
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'mIvTwo'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_one, "method 'onViewClicked'");
    view2131362574 = view;
    // Each rl_ view gets its own debounced listener, but all of them call the same onViewClicked,
    // so the activity tells slot one, two or three apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "method 'onViewClicked'");
    view2131362575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three, "method 'onViewClicked'");
    view2131362576 = view;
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
    ShopMultyAblumEditActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTvName = null;
    target.mIvOne = null;
    target.mIvTwo = null;
    target.mIvThree = null;

    // Detaching all four listeners removes the references these views hold to the activity through
    // the captured target.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362574.setOnClickListener(null);
    view2131362574 = null;
    view2131362575.setOnClickListener(null);
    view2131362575 = null;
    view2131362576.setOnClickListener(null);
    view2131362576 = null;
  }
}
