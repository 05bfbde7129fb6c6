/*
 * Adapts a list of option strings to one text row each, inflating rows from the given context and
 * reusing recycled rows through convertView.
 */
package com.android.leji.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.leji.R;

import java.util.List;

/**
 * 下拉菜单的选项列表: one text row per option.
 */
public class MenuListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference and must not be null, because getCount calls size on it directly.
     */
    private List<String> mList;

    public MenuListAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_menu_list, parent, false);
        }
        TextView tvText = (TextView) convertView.findViewById(R.id.tv_text);
        // The row text is the option string itself, with no formatting.
        tvText.setText(getItem(position));
        return convertView;
    }
}
