/*
 * Collects constants used across the app: the environment flag, the server base URLs, third-party
 * app keys, the page size, user-facing error messages, preference and extra keys, and the integer
 * codes that screens exchange when one starts another for a result.
 */
package com.android.leji.app;

public class Constants {


    /**
     * This is a compile-time constant, so every check against it is settled when the app is built,
     * and changing the environment needs a rebuild.
     */
    public static final boolean IS_DEBUG = true;//测试环境

    public static final String MIRACLE_BASE_URL = "http://miracle.shop.example/";
    public static final String BASE_URL = "http://api.shop.example/";
    public static final String DISTRIBUTION_BASE_URL = "http://team.shop.example/";
    public static final String APP_KEY_WECHAT = "YOUR_WECHAT_APP_ID";
    public static final String APP_KEY_ALI_BAICHUAN = "YOUR_BAICHUAN_APP_KEY";
    public static String BAIDU_PACKAGE_NAME = "com.baidu.BaiduMap";
    public static String GAODE_PACKAGE_NAME = "com.autonavi.minimap";
    // 每页的大小
    public static final int PAGE_SIZE = 20;
    /**
     * Fixed messages for network failure, timeout, busy server, bad data and phone-number errors.
     * Editing one changes it everywhere it is referenced.
     */
    public static final String REQUEST_ERROR = "网络错误";
    public static final String TIME_OUT = "请求超时";
    public static final String REQUEST_BUSY = "服务器繁忙，请稍后重试";
    public static final String DATA_ERROR = "数据异常";
    public static final String PHONE_ERROR = "手机号码异常";
    // SharedPreferences 的用户名
    public static final String SP_USER = "USER";

    public static final String HASCMS = "hsaCms";

    public static final long WINDOWDURATION = 20000;

    /**
     * Property names for a view's screen position and size. Any code that writes these values and
     * any code that reads them must use the same keys.
     */
    public static final String PROPNAME_SCREENLOCATION_LEFT = "left";
    public static final String PROPNAME_SCREENLOCATION_TOP = "top";
    public static final String PROPNAME_WIDTH = "width";
    public static final String PROPNAME_HEIGHT = "height";

    /**
     * 视频
     */
    // 视频地址
    public static final String VIDEO_URL = "videoUrl";
    // 视频位置
    public static final String VIDEO_POSITION = "videoPosition";

    /**
     * 逛一逛
     */
    // 选中商品code标识
    public static final int SELECT_GOODS = 0x2711;
    // 编辑轮播图
    public static final int EDT_BANNER = 0x2712;
    // 添加/编辑 板块标识
    public static final int EDT_PLATE = 0x2713;
    /**
     * Request and result codes run consecutively from 0x2711 (10001) to 0x272C (10028), so each
     * one is distinct. A new code should take the next unused value, and all of them stay below
     * 0xFFFF, within the 16 bits FragmentActivity accepts.
     */
    public static final int EDT_MULTY_PLATE = 0x2714;
    public static final int INSERT_PLATE = 0x2715;
    public static final int INSERT_MULTY_PLATE = 0x2716;
    // 店铺模板编辑商品
    public static final String EDT_GOOD = "edtGood";
    // 编辑标识
    public static final int APPLY_STYLE = 0x2717;
    public static final int MODIFY_NAME = 0x2718;
    public static final int MODIFY_LOGO = 0x2719;
    public static final int MODIFY_PHONE = 0x271A;
    // 订单 code
    public static final int SENT_OUT = 0x271B;
    public static final int AGREE_REFUND = 0x271C;
    public static final int DELETE_ORDER = 0x271D;
    public static final int RESTORE_UI = 0x271E;
    public static final int CLOSE_UI = 0x271F;
    public static final int COUPON_TO_GOODS = 0x2720;
    public static final int COUPON_CHECK_CHANGE = 0x2721;
    // 选择优惠券
    public static final int SHOP_SELECT_COUPON = 0x2722;
    // 关联优惠券
    public static final int SELECT_PRIZE_COUPON = 0x2723;
    // 设置积分
    public static final int SET_PRIZE_BEAN = 0x2724;
    // 选择商品
    public static final int SELECT_PRIZE_GOOD = 0x2725;
    // 发送优惠券成功
    public static final int SEND_COUPON_SUCCEED = 0x2726;

    public static final int ADD_COUPON_SUCCEED = 0x2727;

    // 选择商品
    public static final int SEARCH_SELECT_PRIZE_GOOD = 0x2728;

    // 选择红包
    public static final int SELECT_RED_PACKAGE = 0x2729;

    // 新增热图链接
    public static final int ADD_ACTIVITY_SPREAD = 0x272A;

    // 选择秒杀商品
    public static final int SELECT_SEC_KILL_GOOD = 0x272B;

    // 新增秒杀商品
    public static final int ADD_SEC_KILL_GOOD = 0x272C;

    public static final String WITHFRAW_SUCCESS = "货款提现成功";
}
