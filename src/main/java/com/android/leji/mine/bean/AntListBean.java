/*
 * Empty type with no fields or methods; it carries no data.
 */
package com.android.leji.mine.bean;

public class AntListBean {
}
