/*
 * Callback for an item click, receiving the clicked view, its position and the item's data object.
 */
package com.android.leji.utils;

import android.view.View;

public interface VOnItemClickListener {
    void onClick(View view, int position, Object data);
}
