/*
 * Wraps a list of home-page icon entries. Each FixtureBean carries a name, an image, an integer
 * id, an endpoint string and a selected flag. It implements Serializable, and selected is the only
 * field that can change after construction.
 */
package com.android.leji.mall.bean;

import java.io.Serializable;
import java.util.List;

public class GetHomePageIconInfo {
    private List<FixtureBean> data;

    public List<FixtureBean> getData() {
        return data;
    }

    public static class FixtureBean implements Serializable {
        private String name;
        private String image;
        private int id;
        private String endPoint;
        private boolean selected;

        /**
         * Lets callers build entries directly, with selected given explicitly rather than left at
         * false.
         */
        public FixtureBean(String name, String image, int id, String endPoint, boolean selected) {
            this.name = name;
            this.image = image;
            this.id = id;
            this.endPoint = endPoint;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * This is the only setter, so selection is the one state a caller can toggle.
         * Serialization carries its current value along with the other non-transient fields.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
