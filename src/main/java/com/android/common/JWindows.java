/*
 * Reads screen data and drives the soft keyboard through system services, checking for null
 * instead of failing. Display metrics come from the WindowManager when the context returns one,
 * and otherwise from the context's resources. The status bar height is looked up as a framework
 * dimension. The three keyboard helpers share one InputMethodManager lookup and do nothing when
 * the service, or the view they need, is null.
 */
package com.android.common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 屏幕与软键盘: display metrics, density, status bar height and the soft keyboard.
 */
public class JWindows {
    private JWindows() {
    }

    /** Metrics of the default display, as the window manager reports them. */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
            return metrics;
        }
        // Reached only when the context returns no window service.
        return getDisplayMetricsFromResources(context);
    }

    /** Metrics of the context's resources. */
    public static DisplayMetrics getDisplayMetricsFromResources(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getDensity(Context context) {
        // Taken from the resource metrics, not from the WindowManager path of getDisplayMetrics.
        return getDisplayMetricsFromResources(context).density;
    }

    /** Height in px of the system status bar, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when no such resource exists, so the id > 0 check falls back to
        // 0 instead of a failed lookup.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = getInputMethodManager(context);
        if (imm != null && view != null) {
            // The view is focused first so the keyboard has a target for its input.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = getInputMethodManager(context);
        if (imm != null && view != null) {
            // Uses the view's window token, so the view only picks which window's keyboard is
            // hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = getInputMethodManager(context);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    private static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
