/*
 * Describes one goods item with its price fields, sales counts and storage. Every field is
 * read-only except checked.
 */
package com.android.leji.shop.bean;

public class AppointGoodsBean {
    private long id;
    private String name;
    private String image;
    private double amount;
    private double masterPrice;
    private int antValue;
    private int sellerNum;
    private int virtualSellerNum;
    private int storage;
    /**
     * This is the only field with a setter, setChecked, and it stays false until set.
     */
    private boolean checked;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public double getAmount() {
        return amount;
    }

    public double getMasterPrice() {
        return masterPrice;
    }

    public int getAntValue() {
        return antValue;
    }

    public int getSellerNum() {
        return sellerNum;
    }

    public int getVirtualSellerNum() {
        return virtualSellerNum;
    }

    public int getStorage() {
        return storage;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
