/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.android.leji.shop.bean;

public class BoundGoodsByAntBean {
}
