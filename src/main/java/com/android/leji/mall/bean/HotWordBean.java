/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.android.leji.mall.bean;

public class HotWordBean {
}
