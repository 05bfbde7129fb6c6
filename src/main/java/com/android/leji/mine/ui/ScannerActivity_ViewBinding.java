// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ScannerActivity's ZXingView and two buttons; the open button drives two handlers and the
 * close button drives one.
 */
public class ScannerActivity_ViewBinding implements Unbinder {
  private ScannerActivity target;

  private View view2131362519;

  private View view2131362520;

  @UiThread
  public ScannerActivity_ViewBinding(ScannerActivity target) {
    // Searches the activity's decor view, so the scanner layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if ZXing_scanner is missing or is not a ZXingView.
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.ZXing_scanner, "field 'mQRCodeView'", ZXingView.class);
    // btn_open is tied to two handlers of the same name, so its single listener calls both.
    view = Utils.findRequiredView(source, R.id.btn_open, "method 'onViewClicked' and method 'onViewClicked'");
    view2131362519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // On each accepted click, the no-argument onViewClicked runs first and then the one that
        // takes the view.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    // btn_close calls only the one-argument handler.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view2131362520 = view;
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
    ScannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw above.
    this.target = null;

    target.mQRCodeView = null;

    // Both buttons lose their listeners, which releases the captured activity.
    view2131362519.setOnClickListener(null);
    view2131362519 = null;
    view2131362520.setOnClickListener(null);
    view2131362520 = null;
  }
}
