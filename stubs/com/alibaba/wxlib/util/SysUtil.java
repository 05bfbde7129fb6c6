// Plain stand-in for the IM library's process helper (com.alibaba.wxlib): there is no IM service process here, only the app's own.
package com.alibaba.wxlib.util;

import android.app.Application;
import android.content.Context;

public class SysUtil {

    private static Application sApplication;

    private SysUtil() {
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    /** The IM library's service process does not exist here. */
    public static boolean isTCMSServiceProcess(Context context) {
        return false;
    }

    /** True unless this process is known to be another one than the app's main process. */
    public static boolean isMainProcess() {
        String name = Application.getProcessName();
        return sApplication == null || name == null || name.equals(sApplication.getPackageName());
    }
}
