/*
 * Creates one NewestinfoFragment per category in listtype, and the pager's page count is the list
 * size. Each page is built from the category's id and type, both passed as strings, together with
 * a fixed true flag.
 */
package com.android.leji.BusinessSchool.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.leji.BusinessSchool.bean.SchoolInfoTypeBean;
import com.android.leji.BusinessSchool.fragment.NewestinfoFragment;

import java.util.List;

/**
 * 最新资讯Fragment适配器
 */
public class NewestinfoFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<SchoolInfoTypeBean> listtype;

    public NewestinfoFragmentPagerAdapter(FragmentManager fm, List<SchoolInfoTypeBean> listtype) {
        super(fm);
        this.listtype = listtype;
    }

    @Override
    public Fragment getItem(int position) {
        // The id and the type are joined to "" to turn them into the String arguments newInstance
        // takes.
        return NewestinfoFragment.newInstance("" + listtype.get(position).getId(),
                ""+  listtype.get(position).getType(),true);
    }

    @Override
    public int getCount() {
        return listtype.size();
    }
}
