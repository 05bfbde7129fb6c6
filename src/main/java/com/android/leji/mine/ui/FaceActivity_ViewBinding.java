// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the QR image and share code text of FaceActivity. There are no click bindings.
 */
public class FaceActivity_ViewBinding implements Unbinder {
  private FaceActivity target;

  @UiThread
  public FaceActivity_ViewBinding(FaceActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceActivity_ViewBinding(FaceActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if iv_qrcode is missing or is not an
    // ImageView.
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mTvShareCode = Utils.findRequiredViewAsType(source, R.id.tv_share_code, "field 'mTvShareCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrcode = null;
    target.mTvShareCode = null;
  }
}
