/*
 * Declares an empty class with no fields or methods.
 */
package com.android.leji.bean;

public class ApkInfoBean {
}
