package com.android.leji.mine.bean;

import java.util.List;

/**
 * Holds com and nu strings, an int state and a list of entries, each a context text and a time
 * string.
 */
public class LogisticsBean {
    private String com;
    private String nu;
    private int state;
    /**
     * Entries keep the order the list was filled in; nothing here sorts them by time, and the
     * getter returns null when unset.
     */
    private List<DataListBean> data;

    public String getCom() {
        return com;
    }

    public String getNu() {
        return nu;
    }

    public int getState() {
        return state;
    }

    public List<DataListBean> getData() {
        return data;
    }

    public static class DataListBean {
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }
    }
}
