// Generated code from Butter Knife. Do not modify!
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills sixteen view fields of MallInfoActivity and attaches nine debounced click listeners, all
 * calling the single onClick. The clickable views are iv_icon, tv_contact, the three sort buttons,
 * tv_right, tv_other_right, tv_all_push and tv_all_cancel. unbind nulls the fields and detaches
 * the listeners, and it may run only once.
 */
public class MallInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Null marks a finished unbind.
   */
  private MallInfoActivity target;

  /**
   * The nine view fields exist only for unbind. tv_all_push and tv_all_cancel have no activity
   * field, so these fields are their only references.
   */
  private View view2131361987;

  private View view2131362247;

  private View view2131362341;

  private View view2131362342;

  private View view2131362343;

  private View view2131361996;

  private View view2131362345;

  private View view2131362349;

  private View view2131362350;

  @UiThread
  public MallInfoActivity_ViewBinding(MallInfoActivity target) {
    // The decor view is the search root, so the layout must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallInfoActivity_ViewBinding(final MallInfoActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. A missing id or a wrong type throws, leaving the earlier fields
    // already assigned.
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onClick'");
    target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    view2131361987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The field name mTvBudId does not match the id tv_bus_id. Renames must be made in step here
    // and in unbind.
    target.mTvBudId = Utils.findRequiredViewAsType(source, R.id.tv_bus_id, "field 'mTvBudId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'mTvContact' and method 'onClick'");
    target.mTvContact = Utils.castView(view, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    view2131362247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three radio groups are bound as fields only. Any change handling on them belongs to the
    // activity, not to this binding.
    target.mRgGoods = Utils.findRequiredViewAsType(source, R.id.rg_goods, "field 'mRgGoods'", RadioGroup.class);
    target.mRgSort = Utils.findRequiredViewAsType(source, R.id.rg_sort, "field 'mRgSort'", RadioGroup.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    // The sort buttons get a plain click listener. Because a RadioButton runs its click listener
    // after toggling, onClick fires on every tap, even on a button that is already checked.
    view = Utils.findRequiredView(source, R.id.rb_sort_1, "field 'mRbSort1' and method 'onClick'");
    target.mRbSort1 = Utils.castView(view, R.id.rb_sort_1, "field 'mRbSort1'", RadioButton.class);
    view2131362341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sort_2, "field 'mRbSort2' and method 'onClick'");
    target.mRbSort2 = Utils.castView(view, R.id.rb_sort_2, "field 'mRbSort2'", RadioButton.class);
    view2131362342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sort_3, "field 'mRbSort3' and method 'onClick'");
    target.mRbSort3 = Utils.castView(view, R.id.rb_sort_3, "field 'mRbSort3'", RadioButton.class);
    view2131362343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All nine views share onClick, so the handler must switch on the id. For example, a tap on
    // tv_right and one on tv_other_right reach the same method with different views.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_right, "field 'mTvOtherRight' and method 'onClick'");
    target.mTvOtherRight = Utils.castView(view, R.id.tv_other_right, "field 'mTvOtherRight'", TextView.class);
    view2131362345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'mRgStatus'", RadioGroup.class);
    // mAllContianer is bound to ll_all_container and has no listener. The push and cancel buttons
    // are bound separately below.
    target.mAllContianer = Utils.findRequiredViewAsType(source, R.id.ll_all_container, "field 'mAllContianer'", LinearLayout.class);
    // rb_status_1 is a field only, unlike the sort buttons, so its taps do not reach onClick
    // through this binding.
    target.mRbStatus1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'mRbStatus1'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_all_push, "method 'onClick'");
    view2131362349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_cancel, "method 'onClick'");
    view2131362350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallInfoActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, so code that runs later must not use them.
    target.mIvBanner = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvBudId = null;
    target.mTvContact = null;
    target.mRgGoods = null;
    target.mRgSort = null;
    target.mFlContainer = null;
    target.mRbSort1 = null;
    target.mRbSort2 = null;
    target.mRbSort3 = null;
    target.mTvRight = null;
    target.mTvOtherRight = null;
    target.mRgStatus = null;
    target.mAllContianer = null;
    target.mRbStatus1 = null;

    // Removing each listener drops its reference to the activity, so the views no longer keep it
    // reachable.
    view2131361987.setOnClickListener(null);
    view2131361987 = null;
    view2131362247.setOnClickListener(null);
    view2131362247 = null;
    view2131362341.setOnClickListener(null);
    view2131362341 = null;
    view2131362342.setOnClickListener(null);
    view2131362342 = null;
    view2131362343.setOnClickListener(null);
    view2131362343 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362345.setOnClickListener(null);
    view2131362345 = null;
    view2131362349.setOnClickListener(null);
    view2131362349 = null;
    view2131362350.setOnClickListener(null);
    view2131362350 = null;
  }
}
