/*
 * Inflates the shared empty-state layout for a list or container.
 */
package com.android.leji.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.leji.R;

public class ViewUtil {

    public static View getEmptyView(Context context, ViewGroup parent){
        // With attachToRoot false, parent only supplies layout params, so the caller must add the
        // returned view itself.
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_view,parent,false);
    }
}
