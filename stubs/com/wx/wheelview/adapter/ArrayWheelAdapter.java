// Working replacement of the wheelview library's ArrayWheelAdapter (com.wx.wheelview) written for this app: one text row per item, with blank rows before and after so the ends can reach the middle.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private List<T> mData = new ArrayList<>();
    private int mBlankRows;
    private int mRowHeight;
    private int mSelected;

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Called by the wheel: its row height, how many blank rows pad each end, which item is chosen. */
    public void setWheelState(int rowHeight, int blankRows, int selected) {
        mRowHeight = rowHeight;
        mBlankRows = blankRows;
        mSelected = selected;
    }

    public int getDataSize() {
        return mData.size();
    }

    @Override
    public int getCount() {
        return mData.size() + 2 * mBlankRows;
    }

    @Override
    public T getItem(int position) {
        int index = position - mBlankRows;
        return index >= 0 && index < mData.size() ? mData.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRowHeight));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        T item = getItem(position);
        view.setText(item == null ? "" : item.toString());
        view.setTextColor(position - mBlankRows == mSelected ? Color.BLACK : Color.GRAY);
        return view;
    }
}
