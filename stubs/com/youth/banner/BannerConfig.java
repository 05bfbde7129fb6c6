// Small working replacement of the banner library's BannerConfig, written for this app.
package com.youth.banner;

/** Values for Banner.setBannerStyle and Banner.setIndicatorGravity. */
public class BannerConfig {
    /** A row of dots, the current page's dot highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
    /** A "current/total" number. */
    public static final int NUM_INDICATOR = 2;
    /** Indicator centred at the bottom (any other gravity puts it at the bottom right). */
    public static final int CENTER = 6;
}
