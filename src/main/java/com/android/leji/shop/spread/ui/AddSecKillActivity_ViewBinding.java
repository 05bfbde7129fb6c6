// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.spread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Links an AddSecKillActivity's view fields to views under a root and sends clicks from the two
 * time views, tv_right and ll_good_container to onViewClicked. unbind undoes all of it and may
 * succeed only once.
 */
public class AddSecKillActivity_ViewBinding implements Unbinder {
  private AddSecKillActivity target;

  /**
   * Each of these keeps one clickable view so unbind can remove its listener. ll_good_container
   * has no activity field, so this is its only reference.
   */
  private View view2131362014;

  private View view2131362015;

  private View view2131361996;

  private View view2131362066;

  @UiThread
  public AddSecKillActivity_ViewBinding(AddSecKillActivity target) {
    // The decor view is the root, so the content must already be on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSecKillActivity_ViewBinding(final AddSecKillActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mTvSpec'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mEdtSecStock = Utils.findRequiredViewAsType(source, R.id.edt_sec_stock, "field 'mEdtSecStock'", EditText.class);
    target.mEdtSecPrice = Utils.findRequiredViewAsType(source, R.id.edt_sec_price, "field 'mEdtSecPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    view2131362014 = view;
    // Debouncing drops a repeat click that comes before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view2131362015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEdtOneMax is read from the id tv_one_max, which must be an EditText in the layout or the
    // cast check throws.
    target.mEdtOneMax = Utils.findRequiredViewAsType(source, R.id.tv_one_max, "field 'mEdtOneMax'", EditText.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAntValue = Utils.findRequiredViewAsType(source, R.id.tv_ant_value, "field 'mTvAntValue'", TextView.class);
    // This view is bound for clicks only and is never stored in a field of the activity.
    view = Utils.findRequiredView(source, R.id.ll_good_container, "method 'onViewClicked'");
    view2131362066 = view;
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
    AddSecKillActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve view fields are nulled, so the activity keeps no views after unbinding.
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvSpec = null;
    target.mTvStock = null;
    target.mEdtSecStock = null;
    target.mEdtSecPrice = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvRight = null;
    target.mEdtOneMax = null;
    target.mTvPrice = null;
    target.mTvAntValue = null;

    // Listeners come off every clickable view, including ll_good_container, before the references
    // are dropped.
    view2131362014.setOnClickListener(null);
    view2131362014 = null;
    view2131362015.setOnClickListener(null);
    view2131362015 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362066.setOnClickListener(null);
    view2131362066 = null;
  }
}
