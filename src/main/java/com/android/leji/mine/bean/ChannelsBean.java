/*
 * Wraps a list of channels, each an int id, a name and a routeUrl string.
 */
package com.android.leji.mine.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelsBean {
    private List<ChannelBean> data;

    public List<ChannelBean> getData() {
        return data;
    }

    /**
     * Only this inner class is Serializable, so a single channel can go through Java
     * serialization, but the outer ChannelsBean cannot.
     */
    public static class ChannelBean implements Serializable {
        private int id;
        private String name;
        private String routeUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRouteUrl() {
            return routeUrl;
        }
    }
}
