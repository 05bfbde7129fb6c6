// Working replacement of the pickerview library's OnTimeSelectListener (com.bigkoo.pickerview) written for this app: receives the date and time the user confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
