/*
 * Declares the Retrofit contract through which the app talks to its server: each method is one
 * remote call, and each returns an RxJava Observable of a ResponseBean wrapping the data type that
 * call expects. Most calls are POSTs that take the endpoint from a @Url argument and the payload
 * from an okhttp3.RequestBody the caller has already built, so endpoint strings, body format and
 * media type all live with the caller, and Retrofit passes the body through without conversion.
 * The rest are GET or DELETE calls whose parameters are spelled out as @Path and @Query arguments,
 * mostly under fixed paths. Nothing here holds state; the Retrofit instance that implements the
 * interface supplies the base URL, the converter that builds ResponseBean and the RxJava call
 * adapter, and the request is made when the returned Observable is subscribed.
 */
package com.android.leji.retrofit;

import com.android.leji.BusinessSchool.bean.BusinessBannerBean;
import com.android.leji.BusinessSchool.bean.BusinessSearchBean;
import com.android.leji.BusinessSchool.bean.BusinessVideoCommentBean;
import com.android.leji.BusinessSchool.bean.BusinessVideoInfo;
import com.android.leji.BusinessSchool.bean.HotKeyWordBean;
import com.android.leji.BusinessSchool.bean.InfoTypeBean;
import com.android.leji.BusinessSchool.bean.SchoolInfoDetailBean;
import com.android.leji.BusinessSchool.bean.SchoolInfoListBean;
import com.android.leji.BusinessSchool.bean.SchoolInfoTypeBean;
import com.android.leji.BusinessSchool.bean.WCommentListBean;
import com.android.leji.bean.ActBean;
import com.android.leji.bean.ApkInfoBean;
import com.android.leji.bean.AppConfig;
import com.android.leji.bean.AppVersionBean;
import com.android.leji.bean.AreaInfoBean;
import com.android.leji.bean.BannerProductBean;
import com.android.leji.bean.PlateBannerBean;
import com.android.leji.bean.TeamBean;
import com.android.leji.bean.UploadResultBean;
import com.android.leji.mall.bean.AliPayInfoBean;
import com.android.leji.mall.bean.BannerListBean;
import com.android.leji.mall.bean.BindGoodsBean;
import com.android.leji.mall.bean.CreateOrderResultBean;
import com.android.leji.mall.bean.EditGoodsInfoBean;
import com.android.leji.mall.bean.EditReGoodsInfoBean;
import com.android.leji.mall.bean.GoodCommentBean;
import com.android.leji.mall.bean.GoodsInfoBean;
import com.android.leji.mall.bean.GoodsListBean;
import com.android.leji.mall.bean.GoodsTypeListBean;
import com.android.leji.mall.bean.GoodsTypekBean;
import com.android.leji.mall.bean.HotWordBean;
import com.android.leji.mall.bean.MallAdBean;
import com.android.leji.mall.bean.MallBannerBean;
import com.android.leji.mall.bean.OrderInfooBean;
import com.android.leji.mall.bean.PlantListBean;
import com.android.leji.mall.bean.PreOrderBean;
import com.android.leji.mall.bean.RGoodsInfo;
import com.android.leji.mall.bean.ReGoodsListBean;
import com.android.leji.mall.bean.ResellingListBean;
import com.android.leji.mall.bean.SecondGoodsTypeBean;
import com.android.leji.mall.bean.ShopInfoBean;
import com.android.leji.mall.bean.ShoppingCartListBean;
import com.android.leji.mall.bean.ShoppingCartNumBean;
import com.android.leji.mall.bean.UsedCoupon;
import com.android.leji.mall.bean.UserAddress;
import com.android.leji.mall.bean.UserAddressListBean;
import com.android.leji.mall.bean.WechatPayInfoBean;
import com.android.leji.mine.bean.AccountInfoBean;
import com.android.leji.mine.bean.AchievementBean;
import com.android.leji.mine.bean.AdPositionDetailBean;
import com.android.leji.mine.bean.AntListBean;
import com.android.leji.mine.bean.ApplyWithBean;
import com.android.leji.mine.bean.BuyRecListBean;
import com.android.leji.mine.bean.CollectionVideoListBean;
import com.android.leji.mine.bean.ConvertBean;
import com.android.leji.mine.bean.CouponBean;
import com.android.leji.mine.bean.Ctoken;
import com.android.leji.mine.bean.IntegralInfoBean;
import com.android.leji.mine.bean.IntegralListBean;
import com.android.leji.mine.bean.LogisticsBean;
import com.android.leji.mine.bean.MemberAntInfo;
import com.android.leji.mine.bean.MessageListBean;
import com.android.leji.mine.bean.MessageStatusBean;
import com.android.leji.mine.bean.MonthPlantBean;
import com.android.leji.mine.bean.MyStoreBean;
import com.android.leji.mine.bean.MyVideoInfoBean;
import com.android.leji.mine.bean.MyVideoListBean;
import com.android.leji.mine.bean.OrderInfoBean;
import com.android.leji.mine.bean.RankListBean;
import com.android.leji.mine.bean.ReOrderInfoBean;
import com.android.leji.mine.bean.RegisterResultBean;
import com.android.leji.mine.bean.ShopCouponBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.point.bean.MemberPointInfo;
import com.android.leji.point.bean.PointClassBean;
import com.android.leji.point.bean.PointGoodInfo;
import com.android.leji.point.bean.PointMoreBean;
import com.android.leji.point.bean.PointOrderBean;
import com.android.leji.point.bean.PointPlantsBean;
import com.android.leji.point.bean.PointRankBean;
import com.android.leji.resellinggoods.bean.RGoodsListBean;
import com.android.leji.resellinggoods.bean.ReGoodsBannerBean;
import com.android.leji.resellinggoods.bean.ReGoodsInfoBean;
import com.android.leji.resellinggoods.bean.ReGoodsMoreBean;
import com.android.leji.resellinggoods.bean.ReGoodsSearchReaultListBean;
import com.android.leji.resellinggoods.bean.ReIncomeBean;
import com.android.leji.resellinggoods.bean.ReSellingsGoodsBean;
import com.android.leji.resellinggoods.bean.ReShopMultyPlateBean;
import com.android.leji.resellinggoods.bean.ReStoreOrderBean;
import com.android.leji.resellinggoods.bean.ReselingHomeBean;
import com.android.leji.resellinggoods.bean.TypeReGoodsBean;
import com.android.leji.shop.bean.AppointGoodsBean;
import com.android.leji.shop.bean.BoundGoodsByAntBean;
import com.android.leji.shop.bean.CdynamicsBean;
import com.android.leji.shop.bean.ClientAllBean;
import com.android.leji.shop.bean.ClientByTimeInfo;
import com.android.leji.shop.bean.ClientDetailInfo;
import com.android.leji.shop.bean.ClientGoodsBean;
import com.android.leji.shop.bean.ClientNewBean;
import com.android.leji.shop.bean.ClientWeekInfo;
import com.android.leji.shop.bean.GoodSourceByTopBean;
import com.android.leji.shop.bean.GoodSourceClassBean;
import com.android.leji.shop.bean.GradeNameBean;
import com.android.leji.shop.bean.IncomeBean;
import com.android.leji.shop.bean.IndependentGoodsBean;
import com.android.leji.shop.bean.LeaderTermSettingsBean;
import com.android.leji.shop.bean.MemberGrade;
import com.android.leji.shop.bean.OperateAnalysisBean;
import com.android.leji.shop.bean.OrderAnalyzeBean;
import com.android.leji.shop.bean.OrderRecordData;
import com.android.leji.shop.bean.PackageListBean;
import com.android.leji.shop.bean.PlateFullInfo;
import com.android.leji.shop.bean.ProxyGoodsBean;
import com.android.leji.shop.bean.SaleGoodBean;
import com.android.leji.shop.bean.SourceBannerListBean;
import com.android.leji.shop.bean.SourceGoodInfo;
import com.android.leji.shop.bean.SourceMoreBean;
import com.android.leji.shop.bean.StoreAccountInfo;
import com.android.leji.shop.bean.StoreBillDayIncomeBean;
import com.android.leji.shop.bean.StoreHomeBannerBean;
import com.android.leji.shop.bean.StoreOrderBean;
import com.android.leji.shop.bean.StoreOtherBean;
import com.android.leji.shop.bean.WithdrawListBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateBean;
import com.android.leji.shop.editshop.bean.StoreBannerBean;
import com.android.leji.shop.editshop.bean.StoreInfo;
import com.android.leji.shop.orders.bean.ReStoreOrderManageBean;
import com.android.leji.shop.orders.bean.ReStoreOrderNum;
import com.android.leji.shop.orders.bean.StoreOrderManageBean;
import com.android.leji.shop.orders.bean.StoreOrderNum;
import com.android.leji.shop.spread.bean.AddItemRedBean;
import com.android.leji.shop.spread.bean.CouponCountAnalysisBean;
import com.android.leji.shop.spread.bean.CouponCountBean;
import com.android.leji.shop.spread.bean.CouponDetailBean;
import com.android.leji.shop.spread.bean.CouponToGoodBean;
import com.android.leji.shop.spread.bean.RedCountBean;
import com.android.leji.shop.spread.bean.RedCountRecordBean;
import com.android.leji.shop.spread.bean.RedPackageBean;
import com.android.leji.shop.spread.bean.RedPackageDetailBean;
import com.android.leji.shop.spread.bean.SecGoodInfoBean;
import com.android.leji.shop.spread.bean.SecKillBean;
import com.android.leji.shop.spread.bean.SecKillCountBean;
import com.android.leji.shop.spread.bean.SpreadBean;
import com.android.leji.video.bean.CommentListBean;
import com.android.leji.video.bean.PlateVideoListBean;
import com.android.leji.video.bean.VideoDetailBean;
import com.android.leji.video.bean.VideoIndexBean;
import com.android.leji.video.bean.VideoPlateBean;
import com.android.leji.video.bean.VideoSearchResultBean;
import com.android.leji.video.bean.VideoSortBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {


    //获取验证码
    @POST
    Observable<ResponseBean<String>> getVerifyCode(@Url String url, @Body RequestBody requestBody);


    //注册
    @POST
    Observable<ResponseBean<RegisterResultBean>> register(@Url String url, @Body RequestBody requestBody);


    //密码登录
    @POST
    Observable<ResponseBean<UserBean>> login(@Url String url, @Body RequestBody requestBody);


    //获取用户信息userToken
    @POST
    Observable<ResponseBean<UserBean>> getUserInfo(@Url String url, @Body RequestBody requestBody);


    //修改密码
    @POST
    Observable<ResponseBean<String>> modifyPassword(@Url String url, @Body RequestBody requestBody);


    //获取apk版本信息
    @POST
    Observable<ResponseBean<ApkInfoBean>> getApkInfo(@Url String url, @Body RequestBody requestBody);


    //获取app的version信息
    @POST
    Observable<ResponseBean<AppVersionBean>> getInfoAppVersion(@Url String url, @Body RequestBody requestBody);

    //获取Ant大页列表
    @POST
    Observable<ResponseBean<List<AntListBean>>> getAntList(@Url String url, @Body RequestBody requestBody);

    //获取小页列表
    @POST
    Observable<ResponseBean<PlantListBean>> getPlantList(@Url String url, @Body RequestBody requestBody);

    //根据tabType获取指定商品
    @POST
    Observable<ResponseBean<List<AppointGoodsBean>>> getAppointGoodsByTabType(@Url String url, @Body RequestBody requestBody);


    //提交身份

    @POST
    Observable<ResponseBean<String>> auth(@Url String url, @Body RequestBody requestBody);


    //提交商家身份

    @POST
    Observable<ResponseBean<String>> lordAuth(@Url String url, @Body RequestBody requestBody);

    //根据大页获取商品列表
    @POST
    Observable<ResponseBean<GoodsListBean>> getGoodsList(@Url String url, @Body RequestBody requestBody);

    /**
     * Generic POST for any endpoint whose data is a plain string. Because the URL is a per-call
     * argument, one declaration serves every such endpoint, just as the many String-typed calls
     * below differ only in name. Over HTTP, a non-2xx status reaches the subscriber as an
     * HttpException through onError, and a dropped connection arrives as an IOException, so onNext
     * only sees replies that parsed into ResponseBean. Whatever status that wrapper itself reports
     * is not checked anywhere in this interface and is left to the caller.
     */
    @POST
    Observable<ResponseBean<String>> getResult(@Url String url, @Body RequestBody requestBody);

    //获取Banner数据
    @POST
    Observable<ResponseBean<BannerListBean>> getBannerList(@Url String url, @Body RequestBody requestBody);

    //获取分类
    @POST
    Observable<ResponseBean<GoodsTypeListBean>> getClass(@Url String url, @Body RequestBody requestBody);

    //获取全部分类
    @POST
    Observable<ResponseBean<List<GoodsTypekBean>>> getfClass(@Url String url, @Body RequestBody requestBody);

    //获取可用优惠券
    @POST
    Observable<ResponseBean<List<CouponBean>>> getCoupons(@Url String url, @Body RequestBody requestBody);

    //获取二级分类
    @POST
    Observable<ResponseBean<List<SecondGoodsTypeBean>>> getSecondClass(@Url String url, @Body RequestBody requestBody);

    //根据分类获取商品列表
    @POST
    Observable<ResponseBean<GoodsListBean>> getGoodsByType(@Url String url, @Body RequestBody requestBody);

    //生活代理商品列表
    @POST
    Observable<ResponseBean<List<ProxyGoodsBean>>> getStoreGifiGoods(@Url String url, @Body RequestBody requestBody);

    //团购列表
    @POST
    Observable<ResponseBean<BuyRecListBean>> getMyBannerOrderList(@Url String url, @Body RequestBody requestBody);

    //返佣
    @POST
    Observable<ResponseBean<ConvertBean>> getConvert(@Url String url, @Body RequestBody requestBody);

    //根据topTabType获取商品列表
    @POST
    Observable<ResponseBean<List<GoodSourceByTopBean>>> getStoreGoodsByTabType(@Url String url, @Body RequestBody requestBody);

    //修改店铺信息
    @POST
    Observable<ResponseBean<String>> modifyStoreInfo(@Url String url, @Body RequestBody requestBody);

    //修改商城信息
    @POST
    Observable<ResponseBean<String>> modifyMallInfo(@Url String url, @Body RequestBody requestBody);

    //获取回流搜索关键词
    @POST
    Observable<ResponseBean<List<String>>> getReSearchKeywordList(@Url String url, @Body RequestBody requestBody);

    //根据券码获取优惠券
    @POST
    Observable<ResponseBean<CouponBean>> getCouponBySN(@Url String url, @Body RequestBody requestBody);

    //获取用户消息
    @POST
    Observable<ResponseBean<MessageListBean>> getMessageList(@Url String url, @Body RequestBody requestBody);

    //获取消息状态
    @POST
    Observable<ResponseBean<MessageStatusBean>> getMessageStatus(@Url String url, @Body RequestBody requestBody);

    //删除商品
    @POST
    Observable<ResponseBean<String>> deleteGoods(@Url String url, @Body RequestBody requestBody);

    //获取商品评论
    @POST
    Observable<ResponseBean<GoodCommentBean>> getGoodComment(@Url String url, @Body RequestBody requestBody);

    //获取区域信息
    @POST
    Observable<ResponseBean<String>> getAreaTree(@Url String url, @Body RequestBody requestBody);

    //获取积分信息
    @POST
    Observable<ResponseBean<IntegralInfoBean>> getIntegralInfo(@Url String url, @Body RequestBody requestBody);

    //获取优惠券
    @POST
    Observable<ResponseBean<List<ShopCouponBean>>> ShopCouponList(@Url String url, @Body RequestBody requestBody);

    //获取所有省市
    @POST
    Observable<ResponseBean<List<AreaInfoBean>>> getAreaInfo(@Url String url, @Body RequestBody requestBody);

    //获取积分榜
    @POST
    Observable<ResponseBean<RankListBean>> getRank(@Url String url, @Body RequestBody requestBody);

    //获取成就
    @POST
    Observable<ResponseBean<AchievementBean>> getAchievement(@Url String url, @Body RequestBody requestBody);

    //获取用户团队
    @POST
    Observable<ResponseBean<List<TeamBean>>> getGroupList(@Url String url, @Body RequestBody requestBody);

    //获取用户账号
    @POST
    Observable<ResponseBean<AccountInfoBean>> getAcount(@Url String url, @Body RequestBody requestBody);

    //获取用户积分明细
    @POST
    Observable<ResponseBean<List<IntegralListBean>>> getIntegralList(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ResponseBean<List<IndependentGoodsBean>>> getCapacityGoods(@Url String url, @Body RequestBody requestBody);

    //我的商店设置 获取方法
    @POST
    Observable<ResponseBean<MyStoreBean>> getBusInfo(@Url String url, @Body RequestBody requestBody);

    //获取商品详情
    @POST
    Observable<ResponseBean<GoodsInfoBean>> getGoodsInfo(@Url String url, @Body RequestBody requestBody);

    //操作分析
    @POST
    Observable<ResponseBean<OperateAnalysisBean>> getOperateAnalysisInfo(@Url String url, @Body RequestBody requestBody);

    //分享
    @POST
    Observable<ResponseBean<String>> articleShare(@Url String url, @Body RequestBody requestBody);

    //访问商家
    @POST
    Observable<ResponseBean<String>> welcomeStore(@Url String url, @Body RequestBody requestBody);

    /**
     * Carries no typed result: the reply is a ResponseBean holding a string, so the caller learns
     * the outcome only from the wrapper and that string. If a screen needs updated store details,
     * they come from a separate call such as getMyStoreInfo or getBusInfo, both of which parse the
     * same MyStoreBean. The Observables are independent, so when that second call must run
     * afterwards, it has to be started from this one's onNext.
     */
    @POST
    Observable<ResponseBean<String>> openStore(@Url String url, @Body RequestBody requestBody);

    //获取月份商品蚁阵列表
    @POST
    Observable<ResponseBean<List<MonthPlantBean>>> getMonthPlate(@Url String url, @Body RequestBody requestBody);


    //获取店铺收益列表
    @POST
    Observable<ResponseBean<List<IncomeBean>>> getStoreBillList(@Url String url, @Body RequestBody requestBody);

    //获取商品的信息
    @POST
    Observable<ResponseBean<List<SaleGoodBean>>> getSaleGoodlist(@Url String url, @Body RequestBody requestBody);

    //根据订单获取收益
    @POST
    Observable<ResponseBean<IncomeBean>> getStoreBillByOrderId(@Url String url, @Body RequestBody requestBody);

    //校准身份
    @POST
    Observable<ResponseBean<String>> isCode(@Url String url, @Body RequestBody requestBody);

    //绑定团购
    @POST
    Observable<ResponseBean<String>> bindLeader(@Url String url, @Body RequestBody requestBody);

    //GradeName
    @POST
    Observable<ResponseBean<List<GradeNameBean>>> GradeName(@Url String url, @Body RequestBody requestBody);

    //编辑商品详情
    @POST
    Observable<ResponseBean<String>> saveGoodsInfo(@Url String url, @Body RequestBody requestBody);

    //获取绑定蚁阵列表数据
    @POST
    Observable<ResponseBean<List<BindGoodsBean>>> getAntPackList(@Url String url, @Body RequestBody requestBody);

    //获取商品蚁阵列表数据
    @POST
    Observable<ResponseBean<List<PackageListBean>>> getAntGoods(@Url String url, @Body RequestBody requestBody);

    //绑定聚拢商品
    @POST
    Observable<ResponseBean<BoundGoodsByAntBean>> getAddAntGoods(@Url String url, @Body RequestBody requestBody);

    //获取聚拢小页信息
    @POST
    Observable<ResponseBean<MemberAntInfo>> getMemberAntInfo(@Url String url, @Body RequestBody requestBody);

    //获取验证码
    @POST
    Observable<ResponseBean<Ctoken>> getAntVerifyCode(@Url String url, @Body RequestBody requestBody);

    //获取用户地址
    @POST
    Observable<ResponseBean<UserAddressListBean>> getUserAddressList(@Url String url, @Body RequestBody requestBody);

    //获取团长商品
    @POST
    Observable<ResponseBean<List<LeaderTermSettingsBean>>> getLeaderGoods(@Url String url, @Body RequestBody requestBody);

    //获取默认地址
    @POST
    Observable<ResponseBean<UserAddress>> getAddressDefaultInfo(@Url String url, @Body RequestBody requestBody);

    /**
     * Generic POST for endpoints whose data is a JSON boolean. The type parameter is the boxed
     * Boolean, so null is possible when the converter meets a missing or null data field, and
     * unboxing it straight into a boolean throws NullPointerException. Boolean.TRUE.equals(value)
     * treats null as false without throwing. As with getResult, the URL argument picks the
     * endpoint, so this one declaration can serve any server route that answers yes or no.
     */
    @POST
    Observable<ResponseBean<Boolean>> getBooleanResult(@Url String url, @Body RequestBody requestBody);

    //获取地址列表
    @POST
    Observable<ResponseBean<List<UserAddress>>> getStoreAddressList(@Url String url, @Body RequestBody requestBody);

    //获取默认地址信息
    @POST
    Observable<ResponseBean<UserAddress>> getStoreDefaultAddress(@Url String url, @Body RequestBody requestBody);

    //保存修改地址
    @POST
    Observable<ResponseBean<String>> addUserAddress(@Url String url, @Body RequestBody requestBody);

    //事先下单
    @POST
    Observable<ResponseBean<PreOrderBean>> preOrder(@Url String url, @Body RequestBody requestBody);

    //正式下单
    @POST
    Observable<ResponseBean<CreateOrderResultBean>> createOrder(@Url String url, @Body RequestBody requestBody);

    //生成商家订单
    @POST
    Observable<ResponseBean<String>> getSaveChannelOrderInfo(@Url String url, @Body RequestBody requestBody);

    //保存退货物流信息
    @POST
    Observable<ResponseBean<String>> saveRefundShippingInfo(@Url String url, @Body RequestBody requestBody);

    //获取获取支付信息
    @POST
    Observable<ResponseBean<AliPayInfoBean>> getAliPayInfo(@Url String url, @Body RequestBody requestBody);

    // 获取微信支付信息
    @POST
    Observable<ResponseBean<WechatPayInfoBean>> getWechatPayInfo(@Url String url, @Body RequestBody requestBody);


    //修改商家头像 iamge
    @POST
    Observable<ResponseBean<String>> upLoadImage(@Url String url, @Body RequestBody requestBody);


    //修改商家封面图片
    @POST
    Observable<ResponseBean<String>> saveStoreStyle(@Url String url, @Body RequestBody requestBody);

    //申请提现
    @POST
    Observable<ResponseBean<ApplyWithBean>> getCash(@Url String url, @Body RequestBody requestBody);

    //核销自提订单
    @POST
    Observable<ResponseBean<String>> getComeGifiGoods(@Url String url, @Body RequestBody requestBody);

    //收货
    @POST
    Observable<ResponseBean<String>> receiveGoods(@Url String url, @Body RequestBody requestBody);


    //退货
    @POST
    Observable<ResponseBean<String>> returnGoods(@Url String url, @Body RequestBody requestBody);


    //删除订单
    @POST
    Observable<ResponseBean<String>> deleteOrder(@Url String url, @Body RequestBody requestBody);


    //获取订单列表
    @POST
    Observable<ResponseBean<List<OrderInfoBean>>> getOrderList(@Url String url, @Body RequestBody requestBody);

    //获取客户订单信息
    @POST
    Observable<ResponseBean<OrderInfoBean>> getOrderInfo(@Url String url, @Body RequestBody requestBody);


    //获取物流信息

    @POST
    Observable<ResponseBean<LogisticsBean>> getLogisticsInfo(@Url String url, @Body RequestBody requestBody);


    //延迟收货

    @POST
    Observable<ResponseBean<String>> delayReceive(@Url String url, @Body RequestBody requestBody);


    //获取订单列表

    @POST
    Observable<ResponseBean<List<OrderInfooBean>>> getOrderoList(@Url String url, @Body RequestBody requestBody);


    //获取回流店铺订单列表

    @POST
    Observable<ResponseBean<List<ReStoreOrderBean>>> getreStoreOrderList(@Url String url, @Body RequestBody requestBody);


    //获取购物车数量

    @POST
    Observable<ResponseBean<ShoppingCartNumBean>> getShoppingCartNum(@Url String url, @Body RequestBody requestBody);


    /**
     * Posts the caller's body and gets back only a string in the wrapper, the same shape as
     * allCancel and the other action calls. Because the body is a raw RequestBody, nothing at
     * compile time ties it to what the server route expects. A body in the wrong format is still
     * sent, and the mismatch shows up only in the server's reply.
     */
    @POST
    Observable<ResponseBean<String>> allRecommend(@Url String url, @Body RequestBody requestBody);

    //获取回流订单详情
    @POST
    Observable<ResponseBean<ReOrderInfoBean>> getReOrderInfo(@Url String url, @Body RequestBody requestBody);

    /**
     * Parses data as a list of UsedCoupon. This type is distinct from the CouponBean used by
     * getCoupons, getCouponBySN and getUserCoupon, and from the ShopCouponBean of ShopCouponList.
     * Each coupon call therefore hands back its own bean class, and code that shows coupons from
     * more than one of these calls has to map each type separately.
     */
    @POST
    Observable<ResponseBean<List<UsedCoupon>>> getUsedCoupons(@Url String url, @Body RequestBody requestBody);


    //获取购物车列表
    @POST
    Observable<ResponseBean<ShoppingCartListBean>> getShoppingCartList(@Url String url, @Body RequestBody requestBody);

    //添加购物车
    @POST
    Observable<ResponseBean<String>> addShoppingCard(@Url String url, @Body RequestBody requestBody);


    //修改购物车商品数量
    @POST
    Observable<ResponseBean<String>> updateShoppingCartNum(@Url String url, @Body RequestBody requestBody);

    //删除购物车商品
    @POST
    Observable<ResponseBean<String>> deleteShoppingCart(@Url String url, @Body RequestBody requestBody);

    //全部取消
    @POST
    Observable<ResponseBean<String>> allCancel(@Url String url, @Body RequestBody requestBody);


    //创建积分订单
    @POST
    Observable<ResponseBean<String>> createPointOrder(@Url String url, @Body RequestBody requestBody);

    //积分商品分类
    @POST
    Observable<ResponseBean<List<PointClassBean>>> getPointClassList(@Url String url, @Body RequestBody requestBody);

    //根据分类查询积分商品列表
    @POST
    Observable<ResponseBean<List<PointMoreBean>>> getMorePointList(@Url String url, @Body RequestBody requestBody);

    //部门积分排行列表
    @POST
    Observable<ResponseBean<List<PointRankBean>>> getPointRankList(@Url String url, @Body RequestBody requestBody);

    //积分订单列表
    @POST
    Observable<ResponseBean<List<PointOrderBean>>> getPointOrderList(@Url String url, @Body RequestBody requestBody);

    //搜索商品
    @POST
    Observable<ResponseBean<List<PointMoreBean>>> searchPointGoods(@Url String url, @Body RequestBody requestBody);

    //积分商品详情
    @POST
    Observable<ResponseBean<PointGoodInfo>> getPointGoodInfo(@Url String url, @Body RequestBody requestBody);

    //获取会员积分信息
    @POST
    Observable<ResponseBean<MemberPointInfo>> getMemberPointInfo(@Url String url, @Body RequestBody requestBody);

    //获取全平台信息
    @POST
    Observable<ResponseBean<List<PointPlantsBean>>> getAllPonitPlantsInfo(@Url String url, @Body RequestBody requestBody);


    //获取极分时间轴
    @POST
    Observable<ResponseBean<List<PlateBannerBean>>> getPlateBanner(@Url String url, @Body RequestBody requestBody);

    //点击积分轴商品列表
    @POST
    Observable<ResponseBean<List<GoodSourceByTopBean>>> getGoodsListByTopClass(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ResponseBean<List<GoodSourceClassBean>>> getGoodsClassByParentId(@Url String url, @Body RequestBody requestBody);


    //获取全平台极分
    @POST
    Observable<ResponseBean<List<PlateFullInfo>>> getAllPlateFullInfo(@Url String url, @Body RequestBody requestBody);


    //文章点赞
    @POST
    Observable<ResponseBean<String>> articleWZan(@Url String url, @Body RequestBody requestBody);


    //评论点赞
    @POST
    Observable<ResponseBean<String>> commentPZan(@Url String url, @Body RequestBody requestBody);


    //文章评论
    @POST
    Observable<ResponseBean<String>> articleComment(@Url String url, @Body RequestBody requestBody);


    /**
     * Parses into GoodsListBean, the same type returned by getGoodsList, getGoodsByType,
     * getBusGoodsList, getLifeGoodsList, goodsSearchResult and getGoodsCollection. One
     * list-handling routine can therefore serve all of them; the calls differ only in the URL and
     * body the caller supplies.
     */
    @POST
    Observable<ResponseBean<GoodsListBean>> getPlantGoodsList(@Url String url, @Body RequestBody requestBody);

    //获取文章列表
    @POST
    Observable<ResponseBean<List<BusinessSearchBean>>> getArticleList(@Url String url, @Body RequestBody requestBody);

    //获取文章详情
    @POST
    Observable<ResponseBean<BusinessVideoInfo>> getArticleDetail(@Url String url, @Body RequestBody requestBody);

    //文章评论列表
    @POST
    Observable<ResponseBean<List<BusinessVideoCommentBean>>> getArticleCommentList(@Url String url, @Body RequestBody requestBody);

    //未上架商品列表与全部商品列表
    @POST
    Observable<ResponseBean<GoodsListBean>> getBusGoodsList(@Url String url, @Body RequestBody requestBody);

    //获取商城Banner列表
    @POST
    Observable<ResponseBean<List<MallBannerBean>>> getShopBannerList(@Url String url, @Body RequestBody requestBody);

    //获取商城通告
    @POST
    Observable<ResponseBean<MallAdBean>> getMallAd(@Url String url, @Body RequestBody requestBody);

    //获取商城信息
    @POST
    Observable<ResponseBean<ShopInfoBean>> getShopInfo(@Url String url, @Body RequestBody requestBody);

    //评价商品
    @POST
    Observable<ResponseBean<String>> commentGoods(@Url String url, @Body RequestBody requestBody);

    //生活商品列表
    @POST
    Observable<ResponseBean<GoodsListBean>> getLifeGoodsList(@Url String url, @Body RequestBody requestBody);

    //删除赠品
    @POST
    Observable<ResponseBean<String>> deleteGifiGoods(@Url String url, @Body RequestBody requestBody);

    //获取热词
    @POST
    Observable<ResponseBean<HotWordBean>> getHotWord(@Url String url, @Body RequestBody requestBody);

    //申请提现
    @POST
    Observable<ResponseBean<String>> storeWithdrawApply(@Url String url, @Body RequestBody requestBody);

    /**
     * A bare action call whose data is a string. Observable.retry() resubscribes, which sends the
     * request again with the same RequestBody instance. A body created from a String or a byte
     * array writes the same bytes each time, so such a retry repeats the identical request.
     */
    @POST
    Observable<ResponseBean<String>> coupons(@Url String url, @Body RequestBody requestBody);

    //检索商品列表
    @POST
    Observable<ResponseBean<GoodsListBean>> goodsSearchResult(@Url String url, @Body RequestBody requestBody);

    //搜索关键词列表
    @POST
    Observable<ResponseBean<List<HotKeyWordBean>>> getSearchKeywordList(@Url String url, @Body RequestBody requestBody);


    //获取首页资讯分类
    @POST
    Observable<ResponseBean<List<SchoolInfoTypeBean>>> getIndexSchoolInfoType(@Url String url, @Body RequestBody requestBody);

    //校友头条文章列表
    @POST
    Observable<ResponseBean<List<SchoolInfoListBean>>> getSchoolInfoList(@Url String url, @Body RequestBody requestBody);

    //获取资讯分类
    @POST
    Observable<ResponseBean<List<InfoTypeBean>>> getSchoolInfoType(@Url String url, @Body RequestBody requestBody);

    /**
     * Pairs with getSchoolInfoList: that call yields SchoolInfoListBean items, and this one yields
     * a single SchoolInfoDetailBean. The method declares no parameter beyond the URL and the body,
     * so whatever picks the entry must be in one of them. The Observable emits at most one value
     * and then completes, because a Retrofit call produces a single reply.
     */
    @POST
    Observable<ResponseBean<SchoolInfoDetailBean>> getSchoolInfoDetail(@Url String url, @Body RequestBody requestBody);


    //获取收藏商品列表
    @POST
    Observable<ResponseBean<GoodsListBean>> getGoodsCollection(@Url String url, @Body RequestBody requestBody);

    //收藏商品
    @POST
    Observable<ResponseBean<String>> goodsCollect(@Url String url, @Body RequestBody requestBody);


    //获取微信评论列表
    @POST
    Observable<ResponseBean<List<WCommentListBean>>> getWCommentList(@Url String url, @Body RequestBody requestBody);

    /**
     * Sends the caller's body and reads back a string in the wrapper. Each subscription to the
     * returned Observable sends its own request, so subscribing twice posts twice. Two observers
     * that need one reply can share a single subscription through an operator such as share().
     */
    @POST
    Observable<ResponseBean<String>> addBus(@Url String url, @Body RequestBody requestBody);


    //获取回流商品列表
    @POST
    Observable<ResponseBean<List<ReGoodsSearchReaultListBean>>> getRegoodsresultList(@Url String url, @Body RequestBody requestBody);

    //保存回流商品信息
    @POST
    Observable<ResponseBean<RGoodsInfo>> saveRGoodsInfo(@Url String url, @Body RequestBody requestBody);

    //获取回流商品分类
    @POST
    Observable<ResponseBean<List<ResellingListBean>>> getResetGoodsClass(@Url String url, @Body RequestBody requestBody);

    //获取回流商品类型
    @POST
    Observable<ResponseBean<List<ReselingHomeBean>>> getReGoodsType(@Url String url, @Body RequestBody requestBody);

    //获取回流商品详情
    @POST
    Observable<ResponseBean<ReGoodsInfoBean>> getReGoodsInfo(@Url String url, @Body RequestBody requestBody);

    //类型商品列表
    @POST
    Observable<ResponseBean<List<ReGoodsMoreBean>>> getReGoodsMoreList(@Url String url, @Body RequestBody requestBody);

    //修改回流商品详情列表
    @POST
    Observable<ResponseBean<EditReGoodsInfoBean>> getEditReGoodsInfo(@Url String url, @Body RequestBody requestBody);

    //修改二类商品详情列表
    @POST
    Observable<ResponseBean<EditGoodsInfoBean>> getEditGoodsInfo(@Url String url, @Body RequestBody requestBody);

    //获取商家订单量列表
    @POST
    Observable<ResponseBean<ReStoreOrderNum>> getReStoreOrderNum(@Url String url, @Body RequestBody requestBody);


    /**
     * Returns a list of ReGoodsBannerBean. Each banner call in this interface parses its own type,
     * among them BannerListBean, MallBannerBean, StoreBannerBean, StoreHomeBannerBean,
     * BusinessBannerBean, SourceBannerListBean and the AdPositionDetailBean of videoBannerList. A
     * banner widget fed from several of them therefore needs a mapping per type.
     */
    @POST
    Observable<ResponseBean<List<ReGoodsBannerBean>>> getReGoodsBannerList(@Url String url, @Body RequestBody requestBody);

    //获取type商品列表
    @POST
    Observable<ResponseBean<List<TypeReGoodsBean>>> goodsTypeReGoods(@Url String url, @Body RequestBody requestBody);

    /**
     * Generic POST for endpoints whose data is a number. As with getBooleanResult, the boxed type
     * can be null, and unboxing a null Double into a double throws NullPointerException. A
     * whole-number reply such as 12 is still delivered as the Double 12.0, so String.valueOf shows
     * "12.0" rather than "12". Any display format therefore has to be applied explicitly by the
     * caller.
     */
    @POST
    Observable<ResponseBean<Double>> getDoubleResult(@Url String url, @Body RequestBody requestBody);

    //我的回流商品列表
    @POST
    Observable<ResponseBean<List<RGoodsListBean>>> getReBusGoodsList(@Url String url, @Body RequestBody requestBody);

    //我的回流商品列表
    @POST
    Observable<ResponseBean<List<ReGoodsListBean>>> getsReBusGoodsList(@Url String url, @Body RequestBody requestBody);

    //回流列表
    @POST
    Observable<ResponseBean<List<ReIncomeBean>>> getReStoreBillList(@Url String url, @Body RequestBody requestBody);

    //获取分区视频列表
    @POST
    Observable<ResponseBean<PlateVideoListBean>> getPlateVideoList(@Url String url, @Body RequestBody requestBody);

    //获取视频分区列表
    @POST
    Observable<ResponseBean<List<VideoPlateBean>>> getVideoPlateList(@Url String url, @Body RequestBody requestBody);

    //获取视频首页数据
    @POST
    Observable<ResponseBean<VideoIndexBean>> getVideoIndexData(@Url String url, @Body RequestBody requestBody);

    //获取视频分类
    @POST
    Observable<ResponseBean<List<VideoSortBean>>> getVideoSort(@Url String url, @Body RequestBody requestBody);

    //根据分区获取商品列表
    @POST
    Observable<ResponseBean<List<SourceMoreBean>>> getGoodsListByPlateId(@Url String url, @Body RequestBody requestBody);


    //下架优惠券
    @POST
    Observable<ResponseBean<String>> couponOff(@Url String url, @Body RequestBody requestBody);


    //作废优惠券
    @POST
    Observable<ResponseBean<String>> couponInvilad(@Url String url, @Body RequestBody requestBody);


    //发送优惠券
    @POST
    Observable<ResponseBean<String>> sendCoupon(@Url String url, @Body RequestBody requestBody);


    //获取视频详情
    @POST
    Observable<ResponseBean<VideoDetailBean>> getVideoDetail(@Url String url, @Body RequestBody requestBody);


    //获取我的视频列表
    @POST
    Observable<ResponseBean<MyVideoListBean>> getVideoList(@Url String url, @Body RequestBody requestBody);


    //获取我的视频详情
    @POST
    Observable<ResponseBean<MyVideoInfoBean>> MyVideoDetail(@Url String url, @Body RequestBody requestBody);


    //获取店铺账户信息
    @POST
    Observable<ResponseBean<StoreAccountInfo>> getStoreAccountInfo(@Url String url, @Body RequestBody requestBody);


    //评论视频
    @POST
    Observable<ResponseBean<String>> videoComment(@Url String url, @Body RequestBody requestBody);


    //返回评论列表
    @POST
    Observable<ResponseBean<CommentListBean>> getCommentList(@Url String url, @Body RequestBody requestBody);


    //收藏视频
    @POST
    Observable<ResponseBean<String>> videoCollect(@Url String url, @Body RequestBody requestBody);


    //收藏视频列表
    @POST
    Observable<ResponseBean<CollectionVideoListBean>> getVideoCollection(@Url String url, @Body RequestBody requestBody);

    //获取视频搜索结果
    @POST
    Observable<ResponseBean<VideoSearchResultBean>> getVideoSearchResult(@Url String url, @Body RequestBody requestBody);

    //搜索视频
    @POST
    Observable<ResponseBean<VideoSearchResultBean>> searchVideo(@Url String url, @Body RequestBody requestBody);

    //获取店铺信息
    @POST
    Observable<ResponseBean<StoreInfo>> getStoreInfo(@Url String url, @Body RequestBody requestBody);


    //获取商学院Banner列表
    @POST
    Observable<ResponseBean<List<BusinessBannerBean>>> getBusinessBannerList(@Url String url, @Body RequestBody requestBody);

    //发布视频
    @POST
    Observable<ResponseBean<String>> releaseVideo(@Url String url, @Body RequestBody requestBody);

    //获取banner
    @POST
    Observable<ResponseBean<List<StoreBannerBean>>> getStoreBannerList(@Url String url, @Body RequestBody requestBody);


    //获取店铺分区信息
    @POST
    Observable<ResponseBean<ShopMultyPlateBean>> getStorePlateInfo(@Url String url, @Body RequestBody requestBody);

    /**
     * Parses a single StoreBillDayIncomeBean. By contrast, getStoreBillList returns a list of
     * IncomeBean and getStoreBillByOrderId returns one IncomeBean. The per-day figure and the bill
     * entries come from different requests and different types, and whatever selects the day has
     * to be written into the RequestBody.
     */
    @POST
    Observable<ResponseBean<StoreBillDayIncomeBean>> getStoreBillDayIncome(@Url String url, @Body RequestBody requestBody);


    @POST
    Observable<ResponseBean<List<StoreOrderBean>>> getStoreOrderList(@Url String url, @Body RequestBody requestBody);

    /**
     * One of the store order actions that answer with only a string in the wrapper, like
     * storeOrderAgreeRefund, storeOrderRejectRefund, storeOrderAuditFail, storeOrderAuditPass,
     * storeOrderDelete and storeOrderSendOut. No updated order comes back, so the order's new
     * state has to be fetched again, for example through getStoreOrderManageList or
     * getStoreOrderList, or updated locally by the caller.
     */
    @POST
    Observable<ResponseBean<String>> storeOrderCancel(@Url String url, @Body RequestBody requestBody);

    /**
     * Parses a StoreOrderNum, the counterpart of getReStoreOrderNum, which returns a
     * ReStoreOrderNum. These are separate requests with separate types. Code that shows both sets
     * of counts subscribes to each and handles their results, and their possible errors,
     * independently.
     */
    @POST
    Observable<ResponseBean<StoreOrderNum>> getStoreOrderNum(@Url String url, @Body RequestBody requestBody);

    /**
     * Returns a list of ClientAllBean. Detail for a single customer comes from getComsumerInfo as
     * ClientDetailInfo. Whatever identifies the customer for that second call has to be placed in
     * its body by the caller, because neither method declares any other parameter.
     */
    @POST
    Observable<ResponseBean<List<ClientAllBean>>> getAllComsumerList(@Url String url, @Body RequestBody requestBody);

    /**
     * Parses ClientWeekInfo, whereas searchConsumerAnalyze parses ClientByTimeInfo. Both analyses
     * travel the same way, as a URL plus a body, but their replies are different classes. Using
     * one method with the other's URL would read the reply into the wrong type, leaving fields
     * unset or failing, depending on the converter.
     */
    @POST
    Observable<ResponseBean<ClientWeekInfo>> getConsumerAnalyze(@Url String url, @Body RequestBody requestBody);


    /**
     * Returns one ClientDetailInfo. The record it describes is chosen only by the URL string or
     * the body, because the method declares nothing else. getCustomerOrderRecordList,
     * getCustomerOftenBuyGoodsList and getCustomerDynamic fetch further lists of OrderRecordData,
     * ClientGoodsBean and CdynamicsBean as separate requests.
     */
    @POST
    Observable<ResponseBean<ClientDetailInfo>> getComsumerInfo(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ResponseBean<ClientByTimeInfo>> searchConsumerAnalyze(@Url String url, @Body RequestBody requestBody);

    /**
     * Returns an OrderAnalyzeBean. Like the other store analysis calls around it, this is an
     * independent request started on subscription. Nothing ties its timing to getConsumerAnalyze
     * or getOperateAnalysisInfo, so a screen showing several of these results may receive them in
     * any order.
     */
    @POST
    Observable<ResponseBean<OrderAnalyzeBean>> getOrderAnalyze(@Url String url, @Body RequestBody requestBody);

    /**
     * Parses StoreOtherBean, while getOperateAnalysisInfo parses OperateAnalysisBean from its own
     * URL. The two Observables are independent: neither waits for the other. A screen needing both
     * must subscribe to each or combine them, for example with Observable.zip, which emits only
     * once both have replied and fails if either fails.
     */
    @POST
    Observable<ResponseBean<StoreOtherBean>> getOperateAnalysisOtherInfo(@Url String url, @Body RequestBody requestBody);

    /**
     * Returns a list of OrderRecordData. An empty JSON array arrives through onNext as an empty
     * list, not through onError. Code that shows an empty state therefore has to test the list
     * itself.
     */
    @POST
    Observable<ResponseBean<List<OrderRecordData>>> getCustomerOrderRecordList(@Url String url, @Body RequestBody requestBody);


    /**
     * Returns a list of ClientNewBean, a type of its own rather than the ClientAllBean of
     * getAllComsumerList, so the two lists need separate mapping to share a view. A missing data
     * field, if the converter leaves it null, still reaches onNext as a ResponseBean with no list,
     * which is not the same as an empty list.
     */
    @POST
    Observable<ResponseBean<List<ClientNewBean>>> getNewCustomerList(@Url String url, @Body RequestBody requestBody);

    /**
     * Returns a list of ClientGoodsBean. A subscription that outlives the screen that made it
     * keeps the request running and still delivers the reply. Disposing the Disposable returned by
     * subscribe() stops delivery and cancels the underlying HTTP call.
     */
    @POST
    Observable<ResponseBean<List<ClientGoodsBean>>> getCustomerOftenBuyGoodsList(@Url String url, @Body RequestBody requestBody);

    /**
     * Returns a list of CdynamicsBean. With a synchronous call adapter the request runs on the
     * subscribing thread, and Android throws NetworkOnMainThreadException for network use on the
     * main thread. Subscription therefore normally happens on a background scheduler such as
     * Schedulers.io(), and results are observed back on the main thread before views are touched.
     */
    @POST
    Observable<ResponseBean<List<CdynamicsBean>>> getCustomerDynamic(@Url String url, @Body RequestBody requestBody);


    //获取分区设置
    @POST
    Observable<ResponseBean<List<ShopMultyPlateBean>>> getStorePlateSetting(@Url String url, @Body RequestBody requestBody);

    //保存分区信息
    @POST
    Observable<ResponseBean<ShopMultyPlateBean>> saveStorePlate(@Url String url, @Body RequestBody requestBody);

    //保存分区设置
    @POST
    Observable<ResponseBean<String>> saveStorePlateSetting(@Url String url, @Body RequestBody requestBody);


    /**
     * Returns a list of ReStoreOrderManageBean, the counterpart of the StoreOrderManageBean list
     * from getStoreOrderManageList. The two management lists come from different routes as
     * different types, so code handling both has to keep them apart. Only the ResponseBean wrapper
     * and the URL-plus-body call form are shared.
     */
    @POST
    Observable<ResponseBean<List<ReStoreOrderManageBean>>> getReStoreOrderManageList(@Url String url, @Body RequestBody requestBody);

    //获取回流分区设置
    @POST
    Observable<ResponseBean<List<ReShopMultyPlateBean>>> getReStorePlateSetting(@Url String url, @Body RequestBody requestBody);

    //获取回流商品列表
    @POST
    Observable<ResponseBean<List<ReSellingsGoodsBean>>> getReSellingGoodsList(@Url String url, @Body RequestBody requestBody);

    //获取店铺订单管理列表
    @POST
    Observable<ResponseBean<List<StoreOrderManageBean>>> getStoreOrderManageList(@Url String url, @Body RequestBody requestBody);

    //同意退款
    @POST
    Observable<ResponseBean<String>> storeOrderAgreeRefund(@Url String url, @Body RequestBody requestBody);

    //拒绝退款
    @POST
    Observable<ResponseBean<String>> storeOrderRejectRefund(@Url String url, @Body RequestBody requestBody);

    //审核不通过
    @POST
    Observable<ResponseBean<String>> storeOrderAuditFail(@Url String url, @Body RequestBody requestBody);

    //审核通过
    @POST
    Observable<ResponseBean<String>> storeOrderAuditPass(@Url String url, @Body RequestBody requestBody);

    //删除店铺订单
    @POST
    Observable<ResponseBean<String>> storeOrderDelete(@Url String url, @Body RequestBody requestBody);

    //发货
    @POST
    Observable<ResponseBean<String>> storeOrderSendOut(@Url String url, @Body RequestBody requestBody);

    //获取提现记录
    @POST
    Observable<ResponseBean<List<WithdrawListBean>>> getStoreWithdrawList(@Url String url, @Body RequestBody requestBody);

    //获取店铺会员等级列表
    @POST
    Observable<ResponseBean<List<MemberGrade>>> getStoreMemberGradeList(@Url String url, @Body RequestBody requestBody);

    //获取店铺首页Banner列表
    @POST
    Observable<ResponseBean<List<StoreHomeBannerBean>>> getStoreHomeBannerList(@Url String url, @Body RequestBody requestBody);

    //获取我的店铺信息
    @POST
    Observable<ResponseBean<MyStoreBean>> getMyStoreInfo(@Url String url, @Body RequestBody requestBody);

    //获取货源商品详情
    @POST
    Observable<ResponseBean<SourceGoodInfo>> getSourceGoodInfo(@Url String url, @Body RequestBody requestBody);

    //获取货源首页Banner列表
    @POST
    Observable<ResponseBean<SourceBannerListBean>> getSourceHomeBannerList(@Url String url, @Body RequestBody requestBody);

    //搜索货源商品
    @POST
    Observable<ResponseBean<List<GoodSourceByTopBean>>> searchSourceGoodsList(@Url String url, @Body RequestBody requestBody);

    //获取Banner商品列表
    @POST
    Observable<ResponseBean<List<BannerProductBean>>> getBannerProductList(@Url String url, @Body RequestBody requestBody);

    //获取app配置
    @POST
    Observable<ResponseBean<AppConfig>> getAppConfig(@Url String url, @Body RequestBody requestBody);

    //商品上下架
    @POST
    Observable<ResponseBean<String>> goodsUpAndDown(@Url String url, @Body RequestBody requestBody);

    //积分订单收货
    @POST
    Observable<ResponseBean<String>> pointOrderReceive(@Url String url, @Body RequestBody requestBody);

    /**
     * Parses its data as AppVersionBean, the same type getInfoAppVersion returns, so both calls
     * can feed the same handling code. The route, and so the actual content of the reply, is fixed
     * only by the URL the caller passes.
     */
    @POST
    Observable<ResponseBean<AppVersionBean>> trantsValue(@Url String url, @Body RequestBody requestBody);

    //上传文件
    @POST
    Observable<ResponseBean<UploadResultBean>> upload(@Url String url, @Body RequestBody requestBody);

    //视频Banner列表
    @POST
    Observable<ResponseBean<List<AdPositionDetailBean>>> videoBannerList(@Url String url, @Body RequestBody requestBody);

    //添加优惠券推广
    @POST
    Observable<ResponseBean<String>> addCouponSpread(@Url String url, @Body RequestBody requestBody);

    //删除优惠券推广
    @DELETE
    Observable<ResponseBean<String>> deleteCouponSpread(@Url String url, @Query("userToken") String userToken);

    //删除推广活动
    @DELETE("/leji/api/v1/store/activity/{id}")
    Observable<ResponseBean<String>> deleteSpread(@Path("id") long id, @Query("userToken") String userToken);

    //红包雨活动列表
    @GET("/leji/api/v1/activity/redPackRainList")
    Observable<ResponseBean<List<ActBean>>> getActList(@Query("userToken") String userToken);

    //获取全部营销工具
    @GET("/leji/api/v1/store/marketing/allTool?")
    Observable<ResponseBean<List<SpreadBean>>> getAllTool(@Query("userToken") String userToken);

    //领取优惠券
    @GET
    Observable<ResponseBean<String>> getCoupon(@Url String url, @Query("userToken") String userToken);

    //优惠券数据分析
    @GET
    Observable<ResponseBean<CouponCountAnalysisBean>> getCouponAnalysis(@Url String url, @Query("userToken") String userToken,
            @Query("id") long id);

    //优惠券领取记录
    @GET
    Observable<ResponseBean<List<CouponCountBean>>> getCouponRecord(@Url String url, @Query("userToken") String userToken,
            @Query("couponId") long couponId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //店铺优惠券推广列表
    @GET("/leji/api/v1/store/coupon")
    Observable<ResponseBean<List<com.android.leji.shop.spread.bean.CouponBean>>> getCouponSpread(@Query("userToken") String userToken,
            @Query("status") int status, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //优惠券推广详情
    @GET
    Observable<ResponseBean<CouponDetailBean>> getCouponSpreadDetail(@Url String url, @Query("userToken") String userToken);

    //优惠券适用商品
    @GET
    Observable<ResponseBean<List<CouponToGoodBean>>> getCouponToGoods(@Url String url, @Query("userToken") String userToken,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //搜索优惠券适用商品
    @GET
    Observable<ResponseBean<List<CouponToGoodBean>>> searchCouponToGoods(@Url String url, @Query("userToken") String userToken,
            @Query("keyword") String keyword, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //搜索管理商品
    @GET("leji/api/v1/store/goods/goodsMngSearch")
    Observable<ResponseBean<List<CouponToGoodBean>>> searchGoodsManage(@Query("userToken") String userToken,
            @Query("keyword") String keyword, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //活动中奖记录
    @GET("/leji/api/v1/store/activity/{id}/prizeRecord")
    Observable<ResponseBean<List<RedCountRecordBean>>> getPrizeRecord(@Path("id") long id,
            @Query("userToken") String userToken, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //活动数据分析
    @GET("/leji/api/v1/store/activity/{id}/analyze")
    Observable<ResponseBean<RedCountBean>> getRedAnalyze(@Path("id") long id, @Query("userToken") String userToken);

    //店铺活动列表
    @GET("/leji/api/v1/store/activity")
    Observable<ResponseBean<List<RedPackageBean>>> getRedTrunSprads(@Query("userToken") String userToken,
            @Query("status") Integer status, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type);

    //活动抽奖
    @GET("/leji/api/v1/activity/{id}/drawPrize")
    Observable<ResponseBean<AddItemRedBean>> getReward(@Path("id") long id, @Query("userToken") String userToken);

    //活动详情
    @GET("/leji/api/v1/store/activity/{id}")
    Observable<ResponseBean<RedPackageDetailBean>> getSpreadDetail(@Path("id") long id, @Query("userToken") String userToken);

    //秒杀商品详情
    @GET("/leji/api/v1/secGoods/{id}")
    Observable<ResponseBean<SecGoodInfoBean>> getSecGoodInfo(@Path("id") long id, @Query("userToken") String userToken);

    //店铺秒杀商品列表
    @GET("/leji/api/v1/store/secGoods")
    Observable<ResponseBean<List<SecKillBean>>> getSecGoods(@Query("userToken") String userToken, @Query("status") Integer status,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //店铺秒杀商品详情
    @GET("/leji/api/v1/store/secGoods/{id}")
    Observable<ResponseBean<SecKillBean>> getSecGoodsDetail(@Path("id") long id, @Query("userToken") String userToken);

    //秒杀购买记录
    @GET("/leji/api/v1/store/secGoods/{id}/buyRecord")
    Observable<ResponseBean<List<SecKillCountBean>>> getSeckKillBuyRecord(@Path("id") long id,
            @Query("userToken") String userToken, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //平台优惠券列表
    @GET("/leji/api/v1/coupon/userCoupon/platform")
    Observable<ResponseBean<List<CouponBean>>> getUserCoupon(@Query("userToken") String userToken, @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Query("status") int status);

}
