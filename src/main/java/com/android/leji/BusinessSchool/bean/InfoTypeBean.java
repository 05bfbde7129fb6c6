/*
 * Declares no fields or methods; it only names a type.
 */
package com.android.leji.BusinessSchool.bean;

public class InfoTypeBean {
}
