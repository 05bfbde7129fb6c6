// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.calendar.DayPickerView;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for AdPositionCalendarActivity: sets the calendar picker and right-hand
 * title text fields, and forwards clicks on that text to a no-argument onViewClicked.
 */
public class AdPositionCalendarActivity_ViewBinding implements Unbinder {
  private AdPositionCalendarActivity target;

  private View view2131361996;

  @UiThread
  public AdPositionCalendarActivity_ViewBinding(AdPositionCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPositionCalendarActivity_ViewBinding(final AdPositionCalendarActivity target,
      View source) {
    this.target = target;

    View view;
    // The picker is a DayPickerView from the calendar library; a missing id or a different view
    // type throws here.
    target.mPickerCalendar = Utils.findRequiredViewAsType(source, R.id.picker_calendar, "field 'mPickerCalendar'", DayPickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPositionCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a repeated unbind fails at once.
    this.target = null;

    target.mPickerCalendar = null;
    target.mTvRight = null;

    // Detaching the listener lets the view drop its hold on the activity.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
  }
}
