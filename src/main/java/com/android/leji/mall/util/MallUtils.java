/*
 * Declares a class with no fields or methods.
 */
package com.android.leji.mall.util;

public class MallUtils {
}
