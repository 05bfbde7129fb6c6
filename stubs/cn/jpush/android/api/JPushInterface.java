// Plain stand-in for the JPush push service (cn.jpush): no push server is reached, so the device never gets a registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Empty: without the push service there is no registration. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
