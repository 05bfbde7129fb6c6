// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds OpenMallActivity's two tappable images, its name and phone inputs, and its submit button.
 * The three clickable views share one onViewClicked, which gets the tapped view to tell them
 * apart.
 */
public class OpenMallActivity_ViewBinding implements Unbinder {
  private OpenMallActivity target;

  /**
   * One stored view per click target, so unbind can detach each listener.
   */
  private View view2131362414;

  private View view2131362415;

  private View view2131362102;

  @UiThread
  public OpenMallActivity_ViewBinding(OpenMallActivity target) {
    // Searching from the decor view needs the activity's content already set; a missing required
    // id throws with the field named.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenMallActivity_ViewBinding(final OpenMallActivity target, View source) {
    this.target = target;

    View view;
    // The first image is both a field and a click target, and one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.iv_one, "field 'mIvOne' and method 'onViewClicked'");
    target.mIvOne = Utils.castView(view, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    view2131362414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "field 'mIvTwo' and method 'onViewClicked'");
    target.mIvTwo = Utils.castView(view, R.id.iv_two, "field 'mIvTwo'", ImageView.class);
    view2131362415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two inputs are fields only and get no listener.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    // The submit button has no activity field, so this binding holds the only reference to it,
    // which unbind uses.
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
    OpenMallActivity target = this.target;
    // Any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvOne = null;
    target.mIvTwo = null;
    target.mEdtName = null;
    target.mEdtPhone = null;

    // Each listener is removed before its reference is cleared, so no view keeps pointing at the
    // activity.
    view2131362414.setOnClickListener(null);
    view2131362414 = null;
    view2131362415.setOnClickListener(null);
    view2131362415 = null;
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
