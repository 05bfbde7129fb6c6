/*
 * Holds the custom JPush message permission name as a constant.
 */
package com.android.leji;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.android.leji.permission.JPUSH_MESSAGE";
  }
}
