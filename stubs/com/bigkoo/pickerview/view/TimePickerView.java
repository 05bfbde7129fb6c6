// Working replacement of the pickerview library's TimePickerView (com.bigkoo.pickerview) written for this app: a bottom dialog of number wheels; confirming reports the chosen date and time.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    /** Calendar fields of the six columns, in the order of the builder's type and labels. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Dialog mDialog;
    private final OnTimeSelectListener mListener;
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private Calendar mDate = Calendar.getInstance();

    public TimePickerView(Context context, boolean[] type, String[] labels, OnTimeSelectListener listener) {
        mListener = listener;
        // The picker is shown in a Dialog placed at the bottom of the window, whereas the library
        // by default adds its picker to the activity's decor view and uses a Dialog only when
        // isDialog is set.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(context, "取消", Gravity.START), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView confirm = button(context, "确定", Gravity.END);
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        int[] min = {START_YEAR, 1, 1, 0, 0, 0};
        int[] max = {END_YEAR, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            // Each column is a plain NumberPicker, without the library's WheelView options such as
            // cyclic scrolling, line spacing or divider colour.
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(min[i]);
            picker.setMaxValue(max[i]);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mPickers[i] = picker;
            if (i < type.length && type[i]) {
                wheels.addView(picker);
                TextView label = new TextView(context);
                label.setText(labels[i]);
                label.setPadding(4, 0, 12, 0);
                wheels.addView(label);
            }
        }
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        mPickers[0].setOnValueChangedListener(monthLength);
        mPickers[1].setOnValueChangedListener(monthLength);
        root.addView(wheels);
        mDialog.setContentView(root);

        buttons.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onTimeSelect(getChosen().getTime(), null);
                }
            }
        });
        setDate(mDate);
    }

    private static TextView button(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFF057DFF);
        view.setGravity(gravity);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 14);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Sets the date the columns start at; hidden columns keep this date's values. */
    public void setDate(Calendar date) {
        mDate = (Calendar) date.clone();
        for (int i = 0; i < 6; i++) {
            int value = mDate.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            mPickers[i].setValue(value);
        }
        fitDays();
        mPickers[2].setValue(mDate.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    /** Limits the day column to the length of the chosen month. */
    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mPickers[0].getValue(), mPickers[1].getValue() - 1, 1);
        mPickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar getChosen() {
        Calendar chosen = (Calendar) mDate.clone();
        chosen.set(Calendar.MILLISECOND, 0);
        chosen.set(mPickers[0].getValue(), mPickers[1].getValue() - 1, mPickers[2].getValue(),
                mPickers[3].getValue(), mPickers[4].getValue(), mPickers[5].getValue());
        return chosen;
    }
}
