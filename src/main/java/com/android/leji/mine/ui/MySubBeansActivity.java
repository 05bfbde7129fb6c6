package com.android.leji.mine.ui;

/**
 * 我的迹豆: the same balance and ledger as MyAssetsActivity for the 迹豆 kind.
 */
public class MySubBeansActivity extends MyAssetsActivity {

    @Override
    protected int getBeanType() {
        return 2;
    }

    @Override
    protected String getPageTitle() {
        return "我的迹豆";
    }
}
