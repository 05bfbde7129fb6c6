package com.android.leji.mine.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.leji.R;

import java.util.List;

/**
 * 消息页的分页: fragments with their titles, and the custom tab views; the unread dot sits on the
 * system message tab (the last one). The page reads the unread state itself and picks the tab view.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments,
                                      List<String> titles, Boolean hasUnread) {
        super(fm);
        mContext = context;
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    /**
     * Tab view for the unread state: the system message tab shows its dot.
     */
    public View getTabItemView(int position) {
        return getTabItemView(position, true);
    }

    public View getTabItemView(int position, boolean hasUnread) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_tab, null, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_tab_title);
        tvTitle.setText(mTitles.get(position));
        View dot = view.findViewById(R.id.view_unread);
        dot.setVisibility(hasUnread && position == mTitles.size() - 1 ? View.VISIBLE : View.GONE);
        return view;
    }
}
