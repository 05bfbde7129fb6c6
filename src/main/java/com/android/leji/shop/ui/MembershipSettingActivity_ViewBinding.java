// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.common.widget.LastInputEditText;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a title-bar text, three input fields and a save button of a MembershipSettingActivity, and
 * only the save button gets a click handler.
 */
public class MembershipSettingActivity_ViewBinding implements Unbinder {
  private MembershipSettingActivity target;

  private View view2131362372;

  @UiThread
  public MembershipSettingActivity_ViewBinding(MembershipSettingActivity target) {
    // Uses the decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipSettingActivity_ViewBinding(final MembershipSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // edt_tutor must be a LastInputEditText, while the other two inputs only need to be EditText.
    target.edt_tutor = Utils.findRequiredViewAsType(source, R.id.edt_tutor, "field 'edt_tutor'", LastInputEditText.class);
    target.edt_subshop = Utils.findRequiredViewAsType(source, R.id.edt_subshop, "field 'edt_subshop'", EditText.class);
    target.edt_agentmember = Utils.findRequiredViewAsType(source, R.id.edt_agentmember, "field 'edt_agentmember'", EditText.class);
    // The save button is found once, cast to Button for the field and given a listener, so
    // btn_save and the click source are the same view.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view2131362372 = view;
    // The listener is debounced, so a fast second tap on save is dropped rather than causing a
    // second onViewClicked call.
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
    MembershipSettingActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.edt_tutor = null;
    target.edt_subshop = null;
    target.edt_agentmember = null;
    target.btn_save = null;

    // Clearing the listener means the save button no longer holds the anonymous class that
    // captured the activity.
    view2131362372.setOnClickListener(null);
    view2131362372 = null;
  }
}
