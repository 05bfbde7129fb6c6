package com.android.leji.shop.widge;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制: keeps an amount field a valid money value while typing: at most two digits after
 * the point, "0." in front of a leading point, and no leading zeros before other digits.
 */
public class MoneyTextWatcher implements TextWatcher {
    private static final int DECIMAL_DIGITS = 2;

    private final EditText mEditText;

    public MoneyTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = fix(text);
        if (!fixed.equals(text)) {
            // The change comes back here once more and then passes unchanged.
            mEditText.setText(fixed);
            mEditText.setSelection(fixed.length());
        }
    }

    private static String fix(String text) {
        String result = text;
        int point = result.indexOf('.');
        if (point >= 0) {
            // A second point is dropped, then the decimals are cut to two digits.
            String decimals = result.substring(point + 1).replace(".", "");
            if (decimals.length() > DECIMAL_DIGITS) {
                decimals = decimals.substring(0, DECIMAL_DIGITS);
            }
            result = result.substring(0, point + 1) + decimals;
            if (point == 0) {
                result = "0" + result;
            }
        }
        // "05" becomes "5", "00" becomes "0"; "0.5" stays.
        while (result.length() > 1 && result.charAt(0) == '0' && result.charAt(1) != '.') {
            result = result.substring(1);
        }
        return result;
    }
}
