/*
 * Read-only group with id, type, name and image that owns a list of GoodsListBean entries. Unlike
 * the group, the entries have setters for id, type, name, image and the right flag, so those can
 * be changed in place after loading. The poster, points and integral of an entry have getters
 * only.
 */
package com.android.leji.point.bean;

import java.util.List;

public class PointPlantsBean {
    private int id;
    private int type;
    private String name;
    private String image;
    /**
     * getGoodsList hands back this same list object, so changes made through it affect this bean.
     */
    private List<GoodsListBean> goodsList;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Static nested class, so an entry needs no outer PointPlantsBean instance.
     */
    public static class GoodsListBean {
        private int id;
        private int type;
        private String name;
        private String image;
        private String poster;
        private int points;
        private int integral;
        /**
         * Starts as false and changes only through setRight; isRight reads it.
         */
        private boolean right;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPoster() {
            return poster;
        }

        public int getPoints() {
            return points;
        }

        public int getIntegral() {
            return integral;
        }

        public boolean isRight() {
            return right;
        }

        public void setRight(boolean right) {
            this.right = right;
        }
    }
}
