package com.android.leji.BusinessSchool.views;

import android.widget.PopupWindow;

/**
 * The popup for a long press on an item of the article page. The page only declares a field of
 * this type, so it needs nothing beyond PopupWindow.
 */
public class ItemLongClickedPopWindow extends PopupWindow {
}
