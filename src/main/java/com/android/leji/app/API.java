/*
 * Holds the server endpoint paths the app requests, grouped by feature area: version checks, image
 * upload, the points store, ant boxes, store withdrawals, source browsing, store templates and
 * articles. Every value is a relative path that begins with a slash, sits under "/leji/api/" or
 * "/leji/app/", and ends in a "/v100" segment, so moving to a new version means editing each
 * string. The class has no methods and keeps no state beyond these static strings, which callers
 * read directly.
 */
package com.android.leji.app;

/**
 * Only GET_INFO_APP_VERSION and TRANTS_ALL_VALUES are final. Every other path is a mutable public
 * static field, so code anywhere in the process can reassign it and all later reads see the new
 * value. Because they are not constant variables, these strings are also not inlined into the
 * classes that read them.
 */
public class API {

    // 版本
    public static final String GET_INFO_APP_VERSION = "/leji/app/sys/version/v100";

    //全部转积分
    public static final String TRANTS_ALL_VALUES = "/leji/api/miracleIntegrals/transferAllIntegrals/v100";


    //上传图片
    public static String UP_LOAD_IMAGE = "/leji/api/file/uploadImage/v100";


    //====================神奇星球=========================

    //神奇星球首页
    public static String POINT_INTO = "/leji/api/members/getMemberPointInfo/v100";
    //全部的神奇星球
    public static String POINT_ALL_PLANTS = "/leji/api/pointsPlants/getAllPointsPlantsFinishInfo/v100";
    //星球的积分商品列表
    public static String POINT_MORE_LIST = "/leji/api/pointsGoods/getPointsGoodsListByPlantId/v100";
    //查看商品
    public static String POINT_GOOD_INFO = "/leji/api/pointsGoods/viewGoodsInfo/v100";
    //默认地址
    public static String DEFAULT_ADDRESS = "/leji/api/address/getMemberDefaultAddress/v100";
    //创建订单
    public static String POINT_CREATE_ORDER = "/leji/api/pointsOrders/createOrder/v100";
    //订单信息
    public static String POINT_ORDER_LIST = "/leji/api/pointsOrders/getOrderList/v100";
    //全部商品和分类的商品
    public static String POINT_CLASS = "/leji/api/pointsGoodsClass/getAllPointsGoodsClass/v100";
    //获取选中的分类的标签
    public static String POINT_CALSS_LIST = "/leji/api/pointsGoods/getPointsGoodsListByClassId/v100";
    //可兑换列表
    public static String POINT_CAN_CHANGE_LIST = "/leji/api/pointsGoods/getMemberConvertibleOnline/v100";
    //积分使用明细
    public static String POINT_RANK_LIST = "/leji/api/pointsLogs/getMemberPointsLog/v100";
    //申请退款
    public static String POINT_ORDER_REFUND = "/leji/api/pointsOrders/returnApply/v100";
    //确认收货
    public static String POINT_ORDER_RECEIVE = "/leji/api/pointsOrders/receipt/v100";
    //搜索
    public static String POINT_SEARCH_GOODS = "/leji/api/pointsGoods/getOnlineGoods/v100";
    //物流信息
    public static String POINT_LOGISTICS = "/leji/api/shipping/getExpress/v100";

    // ================蚂蚁宝箱====================
    //绑定蚂蚁宝箱
    public static String ANT_BIND_PACK = "/leji/app/goods/getOnlineAntPackGoodsList/v100";
    //蚂蚁宝箱
    public static String ANT_LIST = "/leji/api/antLogs/getMemberAntLog/v100";
    //充值验证码
    public static String ANT_VERIFY_CODE = "/leji/api/members/getAntVerifyCode/v100";
    //延迟收货
    public static String DELAY_RECEIVE = "/leji/api/orders/delayReceive/v100";
    //我的蚂蚁
    public static String MEMBER_ANT_INFO = "/leji/api/members/getMemberAntInfo/v100";

    //=================店铺提现======================
    //店铺信息接口
    public static String STORE_INFO = "/leji/app/store/getStoreInfo/v100";
    //账户信息

    public static String STORE_ACCOUNT_INFO = "/leji/api/store/getStoreAccountInfo/v100";
    //提现接口

    public static String STORE_WITHDRAW_APPLY = "/leji/api/store/storeWithdrawApply/v100";
    //提现记录

    public static String STORE_WITHDRAW_LIST = "/leji/api/store/getStoreWithdrawList/v100";
    //订单列表

    public static String STORE_ORDER_LIST = "/leji/api/store/getStoreOrderList/v100";
    //提现收入
    public static String STORE_BILL_DAY_INCOME = "/leji/api/store/getStoreBillDayIncome/v100";
    //提现账单
    public static String STORE_BILL_LIST = "/leji/api/store/getStoreBillList/v100";
    //=============================逛一逛===========

    // 获取商品分类
    public static String GOODS_CLASS_BY_PARENTID = "/leji/api/goodsClass/getGoodsClassByParentId/v100";
    // 获取所有板块信息
    public static String ALL_PLATE_FULL_INFO = "/leji/api/sourcePlate/getAllPlateFullInfo/v100";
    // 逛一逛商品
    public static String GOODS_LIST_BY_TOP_CLASS = "/leji/api/sourceGoods/getGoodsListByTopClass/v100";
    // 获取货源 首页banner
    public static String SOURCE_HOME_BANNER_LIST = "/leji/app/ads/getSourceHomeBannerList/v100";
    // 货源搜索
    public static String SEARCH_SOURCE_GOOD_LIST = "/leji/api/sourceGoods/getSearchGoodsList/v100";
    // 货源商品详情
    public static String SOURCE_GOOD_INFO = "/leji/api/sourceGoods/viewGoodsDetail/v100";
    // 货源板块商品列表
    public static String GOODS_LIST_BY_PLATEID = "/leji/api/sourcePlateGoods/getGoodsListByPlateId/v100";

    //****************编辑 店铺模板***********************

    //编辑店铺
    //获取店铺板块设置
    public static String STORE_PLATE_SETTING = "/leji/api/store/getStorePlateSetting/v100";
    //获取店铺板块信息
    public static String STORE_PLATE_INFO = "/leji/api/store/getStorePlate/v100";
    //保存店铺板块
    public static String SAVE_STORE_PLATE = "/leji/api/store/saveStorePlate/v100";
    //获取店铺轮播图列表
    public static String STORE_BANNER_LIST = "/leji/api/store/getStoreBannerList/v100";
    //获取店铺标签商品
    public static String STORE_GOODS_BY_TABTYPE = "/leji/api/store/getStoreGoodsByTabType/v100";
    //获取店铺首页轮播图列表
    public static String STORE_HOME_BANNER_LIST = "/leji/app/ads/getStoreHomeBannerList/v100";
    //设置商店板块设置
    public static String SAVE_STORE_PLATE_SETTING = "/leji/api/store/saveStorePlateSetting/v100";

    /**
     * This path and the banner path below sit under the "shop" segment, while the other store
     * editing paths above use "store".
     */
    public static String GET_SHOP_PLATE_LIST = "/leji/api/shop/getShopPlateList/v100"; //店铺装修板块设置
    /**
     * Pairs with GET_SHOP_PLATE_LIST: both read from the "/leji/api/shop/" prefix.
     */
    public static String GET_SHOP_BANNER_LIST = "/leji/api/shop/getShopBannerList/v100";//店铺装修轮播图
    /**
     * Applying a style writes back under "/leji/api/store/", so the read and write halves of store
     * decoration use different prefixes and have to be kept in step separately.
     */
    public static String SAVE_STORE_STYLE = "/leji/api/store/saveStoreStyle/v100";//应用店铺风格

    //--------------------------------------资讯------------------------------------------------

    // 获取 学校分类 全部分类
    public static String GET_SCHOOL_TYPE_LIST = "/leji/api/cms/getArticleClassHasContent/v100";

    // 获取 学校课堂 首页分类
    public static String GET_SCHOOL_TYPE_INDEX = "/leji/api/cms/getArticleClassList/v100";

    // 获取 学校课堂 分类资讯列表
    public static String GET_INFO_LIST = "/leji/api/cms/getArticleList/v100";

    // 获取 默认帮助信息
    public static String GET_DEFAULT_HELP_INFO = "/leji/api/cms/getSystemArticle/v100";

    // 获取 默认帮助信息 列表
    public static String GET_DEFAULT_ARTICLES = "/leji/api/cms/getSystemArticleList/v100";
    /**
     * Returns the detail of a single system article, the counterpart of the GET_DEFAULT_ARTICLES
     * list. It is separate from GET_INFO_DETIAL below, which serves ordinary articles under the
     * same "/leji/api/cms/" prefix.
     */
    public static String GET_DEFAULT_ARTICLE_DETAIL = "/leji/api/cms/getSystemArticleDetail/v100";


    // 获取 资讯 单个详情
    public static String GET_INFO_DETIAL = "/leji/api/cms/getArticleDetail/v100";

    //保存分类排序（学校课堂）
    public static String GET_INFO_CHANNEL_ORDER = "/leji/api/cms/saveArticleClassSort/v100";


}
