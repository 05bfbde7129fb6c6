package com.android.leji.mall.bean;

import java.util.List;

public class GoodsTypekBean {
    private String name;
    private List<ChildListBeanX> childList;

    public String getName() {
        return name;
    }

    public List<ChildListBeanX> getChildList() {
        return childList;
    }

    public static class ChildListBeanX {
    }
}
