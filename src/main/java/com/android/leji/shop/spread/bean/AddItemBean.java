/*
 * Empty base type that AddItemRedBean extends; it declares no members.
 */
package com.android.leji.shop.spread.bean;

public class AddItemBean {
}
