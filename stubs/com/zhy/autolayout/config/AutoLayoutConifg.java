// Working replacement of AutoLayout's config (com.zhy.autolayout) written for this app: the Auto* layouts here do not rescale, so there is no size to choose.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {

    private static final AutoLayoutConifg sInstance = new AutoLayoutConifg();

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return sInstance;
    }

    /** Asks to scale against the whole device screen; nothing is scaled here, so nothing changes. */
    public void useDeviceSize() {
    }
}
