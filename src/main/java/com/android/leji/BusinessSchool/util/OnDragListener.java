/*
 * Two no-argument callbacks, one for an item being selected and one for it finishing.
 */
package com.android.leji.BusinessSchool.util;

public interface OnDragListener {

    void onItemSelected();

    void onItemFinish();

}
