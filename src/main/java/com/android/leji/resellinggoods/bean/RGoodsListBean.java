/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.android.leji.resellinggoods.bean;

public class RGoodsListBean {
}
