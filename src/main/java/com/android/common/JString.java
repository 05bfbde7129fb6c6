package com.android.common;

import android.content.Context;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具: empty/blank checks, resource formatting (e.g. the rmb money strings), phone and
 * password checks and yyyy-MM-dd parsing.
 */
public class JString {
    /** 手机号: 11 digits starting with 1 and a second digit 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 固定电话: area code 0xx or 0xxx, optional '-', 7 or 8 digits. */
    private static final Pattern TELEPHONE = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");

    private JString() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True for null, "" and text of only whitespace. */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    /** Formats a string resource with the given arguments, e.g. R.string.rmb_str with an amount. */
    public static String format(Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }

    public static boolean isPhone(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /** A mobile number or a landline number. */
    public static boolean isMobileOrPhone(String phone) {
        if (phone == null) {
            return false;
        }
        String s = phone.trim();
        return MOBILE.matcher(s).matches() || TELEPHONE.matcher(s).matches();
    }

    /** 密码长度6-18位, without whitespace. */
    public static boolean isPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 18) {
            return false;
        }
        for (int i = 0; i < password.length(); i++) {
            if (Character.isWhitespace(password.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Parses a yyyy-MM-dd date; null when the text is not such a date. */
    public static Date getDatebyStr(String str) {
        if (isBlank(str)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        format.setLenient(false);
        String s = str.trim();
        ParsePosition pos = new ParsePosition(0);
        Date date = format.parse(s, pos);
        return pos.getIndex() == s.length() ? date : null;
    }
}
