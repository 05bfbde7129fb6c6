// Stand-in for the app's backend (a plain stand-in, not the real server): its answers, from seed.json and from what the app posted.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Envelope {"code":40001,"message":..,"data":..} (40001 success, 40002 not logged in, other codes fail with their
 * message). Users, addresses, cart, orders, favourites, comments, shop settings and plates, promotions and uploads
 * live in memory, and each member's ledgers, team and parcels (Members); every other path answers the data that
 * seed.json holds for it.
 */
class Api {
    static final int OK = 40001;
    static final int NO_LOGIN = 40002;
    static final int FAIL = 40003;

    static class Req {
        final String method;
        final String host;
        final String path;
        final JsonObject params = new JsonObject();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject user;
        /** the HTTP status of a REST service's answer (Members.raw) */
        int status = 200;

        Req(String method, String host, String path) {
            this.method = method;
            this.host = host;
            this.path = path;
        }
    }

    static class Reply {
        int status = 200;
        JsonElement body;
        byte[] file;
        String type;
    }

    final JsonObject mSeed;
    final JsonObject mRoutes;
    final JsonObject mRaw;
    final JsonArray mGoods;
    final Map<String, JsonObject> mUsers = new HashMap<>();
    final Map<String, JsonObject> mTokens = new HashMap<>();
    final Map<String, String> mCodes = new HashMap<>();
    final Map<String, JsonArray> mTables = new HashMap<>();
    final Map<String, byte[]> mUploads = new HashMap<>();
    final Random mRandom = new Random();
    final Videos mVideos = new Videos(this);
    final School mSchool = new School(this);
    final Store mStore = new Store(this);
    long mNextId = 1000;
    /** when the stand-in started (the seeded red-packet rain runs from then) */
    final long mStartTime = System.currentTimeMillis();
    final Members mMembers;

    Api() {
        mSeed = loadSeed();
        mRoutes = mSeed.getAsJsonObject("routes");
        mRaw = mSeed.getAsJsonObject("raw");
        mGoods = mSeed.getAsJsonArray("goods");
        for (JsonElement e : mSeed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            mUsers.put(s(user, "mobile"), user);
            mTokens.put(s(user, "userToken"), user);
            JsonObject own = mSeed.getAsJsonObject("userData").getAsJsonObject(s(user, "mobile"));
            for (Map.Entry<String, JsonElement> t : own == null ? new JsonObject().entrySet() : own.entrySet()) {
                mTables.put(t.getKey() + "@" + s(user, "id"), t.getValue().getAsJsonArray().deepCopy());
            }
        }
        mMembers = new Members(this);
    }

    static JsonObject loadSeed() {
        try {
            InputStream in = Api.class.getResourceAsStream("/backend/seed.json");
            if (in != null) {
                try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            byte[] bytes = Files.readAllBytes(new File("stubs/backend/backend/seed.json").toPath());
            return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json of the backend stand-in not found", e);
        }
    }

    synchronized String smsCode(String mobile) {
        return mCodes.get(mobile);
    }

    synchronized void publishVersion(String version, String versionCode, String link) {
        JsonObject answer = mRoutes.getAsJsonObject("/leji/app/sys/version/v100");
        answer.addProperty("version", version);
        answer.addProperty("versionCode", versionCode);
        answer.addProperty("link", link);
    }

    synchronized byte[] upload(String path) {
        return mUploads.get(path);
    }

    synchronized Reply handle(Req q) {
        Reply r = new Reply();
        String path = q.path;
        if (mUploads.containsKey(path)) {
            r.file = mUploads.get(path);
            r.type = path.endsWith(".mp4") ? "video/mp4" : "image/png";
            return r;
        }
        q.user = mTokens.get(p(q, "userToken"));
        JsonElement member = mMembers.raw(q, path);
        if (member != null) {
            r.status = q.status;
            r.body = member;
            return r;
        }
        JsonElement raw = find(mRaw, path);
        if (raw != null) {
            r.body = raw(q, path, raw.deepCopy());
            return r;
        }
        r.body = answer(q, path);
        return r;
    }

    // ---------------------------------------------------------------- the families with state

    JsonObject answer(Req q, String path) {
        if (path.contains("/file/uploadImage") || path.contains("/video/videoUpload")) {
            return upload(q, path);
        }
        if (path.matches(".*/(member/(getIntegralInfo|integralLogList|getAccount|getGroupList)|withdraw/applyWithdraw"
                + "|performance/getPerformanceRecordList|shipping/getExpress|message/(getMessageList|getUserUnReadMessageStatus)|coupon/getCanUseCouponListByType)/.*")) {
            return mMembers.answer(q, path);
        }
        if (path.contains("/member/")) {
            return member(q, path);
        }
        if (path.contains("/area/getAreaInfo")) {
            return areas(q, path);
        }
        JsonObject user = q.user;
        boolean own = path.matches(".*/(userAddress|address|shoppingcart|goodsFavorite|order|orders|pay|recharge)/.*")
                || path.matches(".*/(getStoreAddressList|deleteStoreAddress|getStoreDefaultAddress|getMyCollectVideoList|videoCollect)/.*")
                || path.contains("/pubVideoComment/") || path.contains("/commentArticle/") || path.endsWith("/createOrder")
                || path.contains("/store/openStore/") || path.contains("/store/authAudit/") || path.contains("/store/modifyStoreInfo/") || path.contains("/store/saveStore")
                || path.contains("/store/getStorePlate") || path.contains("/store/getStoreBannerList/")
                || path.matches("/leji/api/v1/store/(coupon|activity|secGoods).*");
        if (own && user == null) {
            return fail(NO_LOGIN, "请先登录");
        }
        String uid = user == null ? "" : s(user, "id");
        if (path.contains("/userAddress/") || path.contains("/address/getMemberDefaultAddress")) {
            return addresses(q, path, "address@" + uid);
        }
        if (path.matches(".*/(getStoreAddressList|deleteStoreAddress|getStoreDefaultAddress)/.*")) {
            // the store's return addresses are its owner's addresses (the app saves them through userAddress)
            return addresses(q, path, "address@" + uid);
        }
        if (path.contains("/shoppingcart/")) {
            return cart(q, path, uid);
        }
        if (path.contains("/order/create/") && pe(q, "couponIds") != null) {
            return new Coupons(this).order(q, path, uid);
        }
        if (path.startsWith("/leji/app/pay/") && "7".equals(p(q, "orderType"))) {
            return new ResaleOrders(this).pay(q, path);
        }
        if (path.matches("/leji/(app/order|api/orders|app/pay|app/recharge)/.*")) {
            JsonObject a = orders(q, path, uid);
            if (a != null) {
                return a;
            }
        }
        if (path.contains("/goodsFavorite/")) {
            return favourites(q, path, uid);
        }
        if (path.contains("/goods/getGoodsDetail/") || path.contains("/goods/getVideoAdGoodsDetail/")) {
            JsonObject data = route(path).getAsJsonObject();
            String id = p(q, "goodsId");
            JsonObject goods = goods(id == null || "-1".equals(id) ? s(mGoods.get(0).getAsJsonObject(), "id") : id);
            if (!offered(goods)) {
                return fail(FAIL, "商品不存在或已下架");
            }
            JsonObject info = data.getAsJsonObject("goodsInfo");
            for (Map.Entry<String, JsonElement> e : goods.entrySet()) {
                info.add(e.getKey(), e.getValue());
            }
            info.addProperty("hasFavorite", user != null && indexOf(table("favourite@" + uid), "id", s(goods, "id")) >= 0 ? 1 : 0);
            // the goods' store, with the name and logo its owner saved last
            for (JsonObject owner : mUsers.values()) {
                JsonArray kept = blank(s(goods, "storeId")) || !s(owner, "storeId").equals(s(goods, "storeId")) ? null
                        : mTables.get("store@" + s(owner, "id"));
                JsonObject store = kept == null || kept.size() == 0 ? new JsonObject() : kept.get(0).getAsJsonObject();
                if (store.has("name")) {
                    data.getAsJsonObject("storeInfo").add("storeName", store.get("name"));
                }
                if (store.has("logo")) {
                    data.getAsJsonObject("storeInfo").add("logo", store.get("logo"));
                }
            }
            return ok(data);
        }
        if (path.contains("/miracleIntegrals/transferAllIntegrals/")) {
            if (user == null) {
                return fail(NO_LOGIN, "请先登录");
            }
            mMembers.transferVouchers(user);
            return ok("转入成功", JsonNull.INSTANCE);
        }
        if (path.contains("/userCoupon/getUserCouponBySn/") || path.contains("/userCoupon/chargeOff/")) {
            // a customer's store coupon, found by its code; a write-off uses it up
            String sn = first(p(q, "sn"), p(q, "userCouponSn"));
            JsonObject coupon = new WriteOffs(this).coupon(sn, user);
            if (coupon == null) {
                return fail(FAIL, "二维码已失效");
            }
            boolean used = table("chargedOff").contains(new JsonPrimitive(sn));
            if (path.contains("/chargeOff/")) {
                if (used) {
                    return fail(FAIL, "该券已使用");
                }
                table("chargedOff").add(sn);
                find(new Coupons(this).claims(), "sn", sn).addProperty("chargeOffTime", System.currentTimeMillis());
                return done("核销成功");
            }
            JsonObject copy = coupon.deepCopy();
            copy.addProperty("state", used ? 1 : 0);
            return ok(copy);
        }
        if (path.contains("/coupon/getShopCouponList/") || path.contains("/userCoupon/getUserCouponsList/") && p(q, "couponId") != null) {
            return new WriteOffs(this).answer(q, path);
        }
        if (path.contains("/videoBanner/getBannerProductList/")) {
            return mMembers.adSlot(q, path, user, null);
        }
        if (path.contains("/videoBanner/buyBannerProduct/") || path.contains("/videoBanner/getMyBannerOrderList/")) {
            // the ad slots bought for the video, paid with 乐豆
            JsonObject video = user == null ? null : find(table("myVideo@" + uid), "videoId", p(q, "videoId"));
            if (video == null) {
                return fail(user == null ? NO_LOGIN : FAIL, user == null ? "请先登录" : "视频不存在");
            }
            return mMembers.adSlot(q, path, user, video);
        }
        if (path.matches(".*/video/(getMyVideoList|getMyVideoDetail|updateVideoState|deleteVideos|videopub)/.*")) {
            return user == null ? fail(NO_LOGIN, "请先登录") : myVideos(q, path, uid);
        }
        if (path.contains("/video/videoCollect/") || path.contains("/video/getMyCollectVideoList/") || path.contains("/video/videoDetail/")) {
            return videos(q, path, uid);
        }
        if (path.startsWith("/leji/v1/fsOrder") || path.contains("/goodsComment/")) {
            JsonObject a = new ResaleOrders(this).answer(q, path);
            if (a != null) {
                return a;
            }
        }
        JsonObject listed = path.startsWith("/leji/api/cms/") ? mSchool.answer(q, path, uid) : mVideos.answer(q, path);
        if (listed != null) {
            return listed;
        }
        if (path.contains("/videocomment/") || path.contains("/cms/commentArticle/") || path.contains("/cms/getArticleCommentList/")
                || path.contains("/goodsComment/")) {
            return comments(q, path);
        }
        JsonObject store = mStore.answer(q, path, uid);
        if (store != null) {
            return store;
        }
        if (path.matches("/leji/api/store/(getStoreGifiGoods|beComeGifiGoods|deleteGifiGoods|findboundGoodsByAnt|boundGoodsByAnt)/v100")) {
            return giftGoods(q, path, uid);
        }
        if (path.matches("/leji/api/store/(getStoreOrderNum|getStoreOrderList|storeOrder[A-Za-z]+)/v100")) {
            // 同意退款 of a resale order (RefundAgreeActivity) comes on the store orders' path
            boolean resale = path.contains("/storeOrderAuditPass/") && find(resaleTable(), "id", p(q, "orderId")) != null;
            return resale ? resaleOrders(q, path) : storeOrders(q, path);
        }
        if (path.matches("/leji/(app|api)/store/.*")) {
            JsonObject a = shop(q, path, uid);
            if (a != null) {
                return a;
            }
        }
        if (path.matches("/leji/api/v1/coupon/(\\d+/get|userCoupon/platform)|/leji/app/(coupon/userClaimCoupon|userCoupon/getUserCouponsList)/v100")
                || path.matches("/leji/api/v1/store/coupon/(get|use)(Analyze|Record)")) {
            return new Coupons(this).answer(q, path);
        }
        if ("GET".equals(q.method) && path.matches("/leji/api/v1/store/coupon/\\d+")) {
            return new Coupons(this).storeCoupon(path.substring(path.lastIndexOf('/') + 1));
        }
        if (path.matches("/leji/api/v1/coupon/userCoupon/\\d+(/sendGift)?")) {
            return userCoupon(q, path);
        }
        if ("GET".equals(q.method) && path.matches("/leji/api/v1/store/activity/\\d+")) {
            return campaign(path, uid);
        }
        if ("GET".equals(q.method) && path.matches("/leji/api/v1/store/activity(/\\d+/(analyze|prizeRecord))?")) {
            return Campaigns.answer(this, q, path, uid);
        }
        if (path.startsWith("/leji/api/v1/store/") && !path.startsWith("/leji/api/v1/store/goods")
                && !path.startsWith("/leji/api/v1/store/marketing")) {
            return promotions(q, path, uid);
        }
        if (path.equals("/leji/api/cms/getArticleClassList/v100")) {
            // the categories under parentId (rows without one are top-level)
            String parent = first(p(q, "parentId"), "0");
            JsonArray classes = new JsonArray();
            for (JsonElement e : route(path).getAsJsonArray()) {
                if (parent.equals(e.getAsJsonObject().has("parentId") ? s(e.getAsJsonObject(), "parentId") : "0")) {
                    classes.add(e);
                }
            }
            return ok(page(q, mSchool.sorted(classes, uid)));
        }
        if (path.matches("/leji/v1/fsOrder/(orderDetail|cancelOrder|removeOrder|storeOrderSendOut|storeOrderAuditFail|storeOrderAgreeRefund|storeOrderRejectRefund)")) {
            JsonObject a = resaleOrders(q, path);
            if (a != null) {
                return a;
            }
        }
        if (path.matches("/leji/v1/fsGoods/(queryMemberFsGoods|createFsGoods|modifyFsGoods|getMyFsGoodsInfo|removeFsGoods|updateGoodsState)")) {
            return ResaleGoods.answer(this, q, path);
        }
        if (path.equals("/leji/v1/fsGoods") || path.equals("/leji/v1/fsGoods/fsGoodsDetail") || path.equals("/leji/v1/fsGoods/findFsGoodsList")) {
            return resale(q, path, uid);
        }
        if (path.startsWith("/leji/api/pointsOrders/")) {
            return pointOrders(q, path, uid);
        }
        if (path.startsWith("/leji/api/pointsGoods/") || path.startsWith("/leji/api/pointsLogs/") || path.equals("/leji/api/members/getMemberPointInfo/v100")) {
            return Points.answer(this, q, path);
        }
        if (path.startsWith("/leji/api/v1/activity/")) {
            return Rain.answer(this, q, path);
        }
        if (path.equals("/leji/v1/fsModule/getMoreGoodsList")) {
            return ResalePlates.more(this, q);
        }
        if ((path.equals("/leji/app/goods/joinStore/v100") || path.equals("/leji/app/goods/updateGoodsState/v100"))
                && goods(p(q, "goodsId")) != null) {
            // the store's goods: joined to / removed from the store, shelved (state 1) or unshelved (0)
            JsonObject goods = goods(p(q, "goodsId"));
            if (user == null) {
                return fail(NO_LOGIN, "请先登录");
            }
            if (path.contains("/joinStore/")) {
                mStore.join(user, s(goods, "id"));
            } else {
                goods.addProperty("state", first(p(q, "state"), s(goods, "state")));
            }
            return done("操作成功");
        }
        if (path.equals("/leji/app/goods/getMyStoreGoodsInfo/v100") || path.equals("/leji/app/goods/saveGoodsInfo/v101")) {
            return user == null ? fail(NO_LOGIN, "请先登录") : ownGoods(q, path, user);
        }
        if (path.equals("/leji/api/sourceGoods/viewGoodsDetail/v100")) {
            return sourceGoods(p(q, "goodsId"), user);
        }
        if (path.equals("/leji/app/goods/getPlantGoodsList/v100")) {
            return plateGoods(q);
        }
        if (path.equals("/leji/api/shop/getShopPlateList/v100")) {
            // the mall's plates, without the goods items of goods off the shelf or deleted
            JsonArray plates = route(path).getAsJsonArray();
            for (JsonElement plate : plates) {
                for (JsonElement child : arr(plate.getAsJsonObject().get("childPlateList"))) {
                    onShelf(child.getAsJsonObject());
                }
                onShelf(plate.getAsJsonObject());
            }
            return ok(page(q, plates));
        }
        JsonElement data = route(path);
        if (data == null) {
            // no entry in seed.json: success without data, which the callers of such paths only check for success
            return ok(JsonNull.INSTANCE);
        }
        if (data.isJsonPrimitive() && data.getAsString().startsWith("@goods")) {
            return ok(goodsPage(q, data.getAsString()));
        }
        if (data.isJsonPrimitive()) {
            return ok(data.getAsString(), data);
        }
        return ok(page(q, data));
    }

    JsonObject member(Req q, String path) {
        String mobile = first(p(q, "mobile"), p(q, "phone"));
        JsonObject user = q.user;
        if (path.contains("/verifyCode/")) {
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return fail(FAIL, "请输入正确手机号");
            }
            String code = String.valueOf(100000 + mRandom.nextInt(900000));
            mCodes.put(mobile, code);
            // The code goes back to the app in the response data and is also kept for smsCode() to
            // read, so a test can sign up without a phone; an SMS verification service sends the
            // code only by text message and does not return it in the response.
            return ok("验证码已发送", new JsonPrimitive(code));
        }
        if (path.contains("/register")) {
            String code = first(p(q, "code"), p(q, "verifyCode"));
            if (mobile == null || code == null || !code.equals(mCodes.get(mobile))) {
                return fail(FAIL, "验证码错误");
            }
            if (mUsers.containsKey(mobile)) {
                return fail(FAIL, "该手机号已注册");
            }
            JsonObject fresh = mSeed.getAsJsonObject("newUser").deepCopy();
            fresh.addProperty("id", String.valueOf(mNextId++));
            fresh.addProperty("userId", s(fresh, "id"));
            fresh.addProperty("mobile", mobile);
            fresh.addProperty("name", "乐迹用户" + mobile.substring(7));
            fresh.addProperty("shareCode", "LJ" + s(fresh, "id"));
            fresh.addProperty("regTimeStr", now());
            fresh.addProperty("_passwd", first(p(q, "passwd"), p(q, "pwd"), p(q, "password")));
            mMembers.joined(fresh);
            mUsers.put(mobile, fresh);
            mCodes.remove(mobile);
            return ok("注册成功", login(fresh));
        }
        if (path.contains("/login/")) {
            if ("2".equals(p(q, "loginType"))) {
                return fail(FAIL, "微信登录暂不可用，请使用手机号登录");
            }
            JsonObject found = mobile == null ? null : mUsers.get(mobile);
            if (found == null) {
                return fail(FAIL, "该手机号未注册");
            }
            if (!samePassword(s(found, "_passwd"), p(q, "passwd"))) {
                return fail(FAIL, "手机号或密码错误");
            }
            return ok("登录成功", login(found));
        }
        if (path.contains("/resetPwd/")) {
            String code = p(q, "code");
            JsonObject found = mobile == null ? null : mUsers.get(mobile);
            if (found == null || code == null || !code.equals(mCodes.get(mobile))) {
                return fail(FAIL, found == null ? "该手机号未注册" : "验证码错误");
            }
            found.addProperty("_passwd", first(p(q, "pwd"), p(q, "passwd")));
            mCodes.remove(mobile);
            return done("修改成功");
        }
        if (user == null) {
            return fail(NO_LOGIN, "请先登录");
        }
        if (path.contains("/getMemberInfo/")) {
            return ok(visible(user));
        }
        if (path.contains("/saveUserInfo/")) {
            JsonElement info = pe(q, "userInfo");
            JsonObject o = info != null && info.isJsonPrimitive() ? JsonParser.parseString(info.getAsString()).getAsJsonObject()
                    : info == null ? new JsonObject() : info.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                user.add(e.getKey(), e.getValue());
            }
            return done("修改成功");
        }
        if (path.contains("/member/auth/")) {
            String code = p(q, "code");
            if (mobile == null || code == null || !code.equals(mCodes.get(mobile))) {
                return fail(FAIL, "验证码错误");
            }
            mCodes.remove(mobile);
            // the real-name audit is pending; the pay password counts from now on
            user.addProperty("auditStatus", 10);
            user.addProperty("realName", p(q, "realName"));
            user.addProperty("_payPasswd", p(q, "payPasswd"));
            mMembers.account(user, q);
            return done("提交成功");
        }
        if (path.contains("/checkPayPasswd/")) {
            return ok(new JsonPrimitive(samePassword(s(user, "_payPasswd"), p(q, "payPasswd"))));
        }
        if (path.contains("/modifyPayPasswd/")) {
            if (!samePassword(s(user, "_payPasswd"), p(q, "payPasswd"))) {
                return fail(FAIL, "原支付密码错误");
            }
            user.addProperty("_payPasswd", first(p(q, "newPayPasswd"), p(q, "payPasswd"), p(q, "newPasswd")));
            return done("修改成功");
        }
        if (path.contains("/bindInviter/")) {
            for (JsonObject other : mUsers.values()) {
                if (s(other, "shareCode").equalsIgnoreCase(String.valueOf(p(q, "shareCode")))) {
                    // the app reads the inviter as homeUserId
                    user.addProperty("leaderId", s(other, "id"));
                    user.addProperty("homeUserId", s(other, "id"));
                    return done("绑定成功");
                }
            }
            return fail(FAIL, "邀请码不存在");
        }
        JsonElement data = route(path);
        return data == null ? ok(JsonNull.INSTANCE) : ok(page(q, data));
    }

    JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, user);
        user.addProperty("userToken", token);
        return visible(user);
    }

    JsonObject areas(Req q, String path) {
        JsonArray tree = mSeed.getAsJsonArray("areas");
        if (path.contains("Tree")) {
            JsonObject data = new JsonObject();
            data.add("treeNodeList", tree);
            return ok(data);
        }
        // one level: the provinces, or the children of parentId
        String parent = p(q, "parentId");
        JsonArray level = tree;
        for (int depth = 0; depth < 2 && parent != null && !"0".equals(parent); depth++) {
            JsonArray next = new JsonArray();
            for (JsonElement e : level) {
                JsonObject node = e.getAsJsonObject();
                if (parent.equals(s(node, "id"))) {
                    return ok(strip(node.getAsJsonArray("children")));
                }
                if (node.has("children")) {
                    next.addAll(node.getAsJsonArray("children"));
                }
            }
            level = next;
        }
        return ok(strip(tree));
    }

    static JsonArray strip(JsonArray nodes) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("children");
            o.add("areaId", o.get("id"));
            o.add("areaName", o.get("name"));
            out.add(o);
        }
        return out;
    }

    JsonObject addresses(Req q, String path, String key) {
        JsonArray list = table(key);
        String id = first(p(q, "addressId"), p(q, "id"));
        if (path.contains("/addUserAddress/") || path.contains("/updateUserAddress/")) {
            if (blank(p(q, "trueName")) || blank(p(q, "mobPhone")) || blank(p(q, "areaInfo")) || blank(p(q, "address"))) {
                return fail(FAIL, "请填写完整的收货地址");
            }
            int at = indexOf(list, "id", id);
            JsonObject a = at >= 0 ? list.get(at).getAsJsonObject() : new JsonObject();
            if (at < 0) {
                a.addProperty("id", String.valueOf(mNextId++));
                list.add(a);
            }
            for (String k : new String[]{"trueName", "mobPhone", "areaInfo", "address"}) {
                a.addProperty(k, p(q, k));
            }
            boolean def = "true".equals(p(q, "isDefault")) || "1".equals(p(q, "isDefault")) || list.size() == 1;
            if (def) {
                for (JsonElement e : list) {
                    e.getAsJsonObject().addProperty("defaul", false);
                }
            }
            a.addProperty("defaul", def || (a.has("defaul") && a.get("defaul").getAsBoolean()));
            return ok(at < 0 ? "添加成功" : "修改成功", new JsonPrimitive(s(a, "id")));
        }
        if (path.contains("/delete")) {
            int at = indexOf(list, "id", id);
            if (at < 0) {
                return fail(FAIL, "地址不存在");
            }
            list.remove(at);
            return done("删除成功");
        }
        JsonObject def = defaultAddress(list);
        if (path.contains("Default")) {
            return ok(def == null ? JsonNull.INSTANCE : def);
        }
        if (path.contains("/getStoreAddressList/")) {
            return ok(list);
        }
        JsonObject data = new JsonObject();
        data.add("addressList", list);
        return ok(data);
    }

    static JsonObject defaultAddress(JsonArray list) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().has("defaul") && e.getAsJsonObject().get("defaul").getAsBoolean()) {
                return e.getAsJsonObject();
            }
        }
        return list.size() > 0 ? list.get(0).getAsJsonObject() : null;
    }

    JsonObject cart(Req q, String path, String uid) {
        JsonArray cart = table("cart@" + uid);
        if (path.contains("/joinShoppingCart/")) {
            JsonObject goods = "7".equals(p(q, "goodsType")) ? resaleGoods(p(q, "goodsId")) : goods(p(q, "goodsId"));
            if (goods == null) {
                return fail(FAIL, "商品不存在");
            }
            if (!onSale(goods)) {
                return fail(FAIL, "商品已下架");
            }
            JsonObject sku = sku(goods, p(q, "goodsSkuId"));
            int num = Math.max(1, i(p(q, "num"), 1));
            for (JsonElement e : cart) {
                JsonObject item = e.getAsJsonObject();
                if (s(item, "goodsId").equals(s(goods, "id")) && s(item, "goodsSkuId").equals(s(sku, "id"))) {
                    item.addProperty("num", item.get("num").getAsInt() + num);
                    return done("添加成功");
                }
            }
            JsonObject item = line(goods, sku, num);
            item.addProperty("cartId", String.valueOf(mNextId++));
            item.addProperty("goodsType", goods.has("type") ? goods.get("type").getAsInt() : 1);
            item.addProperty("giftGoods", 0);
            item.addProperty("giftGrade", 0);
            cart.add(item);
            return done("添加成功");
        }
        if (path.contains("/updateGoodsNum/")) {
            for (JsonElement e : arr(pe(q, "cartModifyList"))) {
                int at = indexOf(cart, "cartId", s(e.getAsJsonObject(), "id"));
                if (at >= 0) {
                    cart.get(at).getAsJsonObject().addProperty("num", Math.max(1, e.getAsJsonObject().get("num").getAsInt()));
                }
            }
            return done("修改成功");
        }
        if (path.contains("/deleteGoods/")) {
            for (JsonElement e : arr(pe(q, "ids"))) {
                int at = indexOf(cart, "cartId", e.getAsString());
                if (at >= 0) {
                    cart.remove(at);
                }
            }
            return done("删除成功");
        }
        if (path.contains("/getUserCartAmount/")) {
            int count = 0;
            for (JsonElement e : cart) {
                count += e.getAsJsonObject().get("num").getAsInt();
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return ok(data);
        }
        if (path.contains("/getPreOrderDetail/")) {
            return preOrder(q, cart, uid);
        }
        JsonObject data = new JsonObject();
        data.add("shoppingCartList", cart);
        return ok(data);
    }

    JsonObject preOrder(Req q, JsonArray cart, String uid) {
        JsonArray lines = new JsonArray();
        for (JsonElement id : arr(pe(q, "cartIds"))) {
            int at = indexOf(cart, "cartId", id.getAsString());
            if (at >= 0) {
                JsonObject line = cart.get(at).getAsJsonObject();
                JsonObject goods = "7".equals(s(line, "goodsType")) ? resaleGoods(s(line, "goodsId")) : goods(s(line, "goodsId"));
                if (goods == null || !onSale(goods)) {
                    return fail(FAIL, s(line, "goodsName") + "已下架");
                }
                lines.add(line.deepCopy());
            }
        }
        for (JsonElement e : arr(pe(q, "details"))) {
            JsonObject d = e.getAsJsonObject();
            JsonObject goods = "7".equals(s(d, "goodsType")) ? resaleGoods(s(d, "goodsId"))
                    : d.has("goodsId") ? goods(s(d, "goodsId")) : goodsOfSku(s(d, "skuId"));
            if (goods != null && !onSale(goods)) {
                return fail(FAIL, "商品已下架");
            }
            if (goods != null) {
                lines.add(mStore.throughSale(line(goods, sku(goods, s(d, "skuId")), d.has("num") ? d.get("num").getAsInt() : 1), d));
            }
        }
        if (lines.size() == 0) {
            return fail(FAIL, "请先选择结算商品");
        }
        JsonObject data = route("/leji/app/shoppingcart/getPreOrderDetail/v100").getAsJsonObject();
        data.addProperty("totalPrice", total(lines));
        data.addProperty("freight", 0);
        data.addProperty("integral", q.user.has("integral") ? q.user.get("integral").getAsDouble() : 0);
        data.addProperty("storeNum", 1);
        data.add("userDefaultAddress", defaultAddress(table("address@" + uid)));
        for (JsonElement e : lines) {
            // what the line comes to, which CreateOrderActivity lets a coupon take off at most
            JsonObject line = e.getAsJsonObject();
            line.addProperty("profile", Math.round(line.get("goodsPrice").getAsDouble() * line.get("num").getAsInt() * 100) / 100.0);
        }
        data.add("coupons", new Coupons(this).offered(q.user, lines));
        data.add("preOrderGoodsList", lines);
        return ok(data);
    }

    JsonObject line(JsonObject goods, JsonObject sku, int num) {
        JsonObject item = new JsonObject();
        item.addProperty("goodsId", s(goods, "id"));
        item.addProperty("goodsSkuId", s(sku, "id"));
        item.addProperty("storeId", s(goods, "storeId"));
        item.addProperty("goodsName", s(goods, "name"));
        item.addProperty("goodsImage", s(goods, "image"));
        item.add("goodsPrice", sku.get("amount"));
        item.add("amount", sku.get("amount"));
        item.addProperty("num", num);
        JsonObject spec = new JsonObject();
        spec.add("valueName", sku.get("newSpec"));
        JsonArray specs = new JsonArray();
        specs.add(spec);
        item.add("spec", specs);
        return item;
    }

    static double total(JsonArray lines) {
        double sum = 0;
        for (JsonElement e : lines) {
            sum += e.getAsJsonObject().get("goodsPrice").getAsDouble() * e.getAsJsonObject().get("num").getAsInt();
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** order states: 10 待付款, 20 待发货, 30 已发货, 40 已完成, 0 已取消; refundState 1 退款中, 2 已退款 */
    JsonObject orders(Req q, String path, String uid) {
        JsonArray orders = table("order@" + uid);
        if (path.contains("/order/create/")) {
            if (d(p(q, "integral")) > d(s(q.user, "integral"))) {
                return fail(FAIL, "您的乐豆不够了");
            }
            JsonArray cart = table("cart@" + uid);
            JsonArray details = new JsonArray();
            for (JsonElement e : arr(pe(q, "details"))) {
                JsonObject d = e.getAsJsonObject();
                int at = d.has("cartId") ? indexOf(cart, "cartId", s(d, "cartId")) : -1;
                JsonObject goods = at >= 0 ? goods(s(cart.get(at).getAsJsonObject(), "goodsId")) : goodsOfSku(s(d, "skuId"));
                if (goods == null) {
                    continue;
                }
                if (at >= 0) {
                    cart.remove(at);
                }
                JsonObject sku = sku(goods, s(d, "skuId"));
                JsonObject detail = new JsonObject();
                detail.addProperty("goodsId", s(goods, "id"));
                detail.addProperty("skuId", s(sku, "id"));
                detail.addProperty("storeId", s(goods, "storeId"));
                detail.addProperty("goodsName", s(goods, "name"));
                detail.addProperty("goodsDesc", s(sku, "newSpec"));
                detail.addProperty("goodsImg", s(goods, "image"));
                detail.add("price", mStore.salePrice(d, sku.get("amount")));
                detail.addProperty("num", d.has("num") ? d.get("num").getAsInt() : 1);
                detail.addProperty("type", 1);
                details.add(detail);
            }
            if (details.size() == 0) {
                return fail(FAIL, "请先选择结算商品");
            }
            if (blank(p(q, "name")) || blank(p(q, "addr"))) {
                return fail(FAIL, "请选择收货地址!");
            }
            JsonObject order = new JsonObject();
            String id = String.valueOf(mNextId++);
            double money = 0;
            for (JsonElement e : details) {
                money += e.getAsJsonObject().get("price").getAsDouble() * e.getAsJsonObject().get("num").getAsInt();
            }
            // integral is a count of 乐豆, 100 to the yuan (CreateOrderActivity)
            money = Math.max(0, Math.round((money - d(p(q, "integral")) / 100 - d(p(q, "orderAllowCouponAmoun"))) * 100) / 100.0);
            order.addProperty("id", id);
            order.addProperty("orderCode", "LJ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
            order.add("detailList", details);
            order.addProperty("detailCount", details.size());
            order.addProperty("money", money);
            order.addProperty("deliverFee", 0);
            order.addProperty("integralAmount", d(p(q, "integral")) / 100);
            order.addProperty("createDate", now());
            order.addProperty("receiveName", p(q, "name"));
            order.addProperty("receivePhone", p(q, "phone"));
            order.addProperty("receiveAddr", p(q, "addr"));
            order.addProperty("remark", first(p(q, "remark"), ""));
            order.addProperty("buyerMobile", s(q.user, "mobile"));
            state(order, 10, 0);
            orders.add(order);
            sold(order);
            mMembers.beans(q.user, -d(p(q, "integral")), "订单抵扣");
            mStore.sold(q, order);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", id);
            data.addProperty("orderMoney", money);
            data.addProperty("hasChildren", false);
            return ok("下单成功", data);
        }
        if (path.contains("/getMemberOrderList/")) {
            JsonArray out = new JsonArray();
            String want = p(q, "state");
            for (int k = orders.size() - 1; k >= 0; k--) {
                JsonObject o = orders.get(k).getAsJsonObject();
                if (want == null || want.equals(s(o, "state")) || ("50".equals(want) && o.get("refundState").getAsInt() > 0)) {
                    out.add(o);
                }
            }
            return ok(page(q, out));
        }
        String id = first(p(q, "orderId"), p(q, "id"));
        int at = indexOf(orders, "id", id);
        if (at < 0) {
            // not the user's own: an order of the user's store, as its seller sees it; the pay of a recharge is answered from seed.json
            JsonObject sold = path.contains("/getOrderDetail/") ? find(storeOrderTable(q.user), "id", id) : null;
            if (sold != null) {
                return ok(sold);
            }
            if (path.contains("/delayReceive/")) {
                // 我的兑换's 延迟收货 posts here too: the member's own points order, while it is shipped (已发货)
                JsonObject points = find(table("pointOrder@" + uid), "id", id);
                return points != null && points.get("state").getAsInt() == 3 ? done("延长收货成功") : fail(FAIL, "该订单不能延迟收货");
            }
            // The pay of a recharge (an id that is not one of the user's orders) gets the seeded
            // answer for that path for any id and amount, with no charge made. A real payment
            // service would create a payment for it.
            return path.contains("/pay/") || path.contains("/recharge/") ? ok(route(path)) : null;
        }
        JsonObject order = orders.get(at).getAsJsonObject();
        int state = order.get("state").getAsInt();
        if (path.contains("/pay/")) {
            if (state != 10) {
                return fail(FAIL, "订单状态已变更");
            }
            // the payment SDK stand-ins report success, so the order counts as paid here
            state(order, 20, 0);
            order.addProperty("paymentTime", System.currentTimeMillis());
            order.addProperty("paymentTimeStr", now());
            return ok(route(path));
        }
        if (path.contains("/cancelOrder/")) {
            if (state != 10) {
                return fail(FAIL, "该订单不能取消");
            }
            cancelled(order, q.user);
            return done("取消成功");
        }
        if (path.contains("/deleteOrder/")) {
            if (state != 0 && state != 40) {
                return fail(FAIL, "该订单不能删除");
            }
            orders.remove(at);
            return done("删除成功");
        }
        if (path.contains("/orderTakeover/")) {
            if (state != 30) {
                return fail(FAIL, "该订单还未发货");
            }
            state(order, 40, 0);
            return done("确认收货成功");
        }
        if (path.contains("/delayReceive/")) {
            return done("延长收货成功");
        }
        if (path.contains("/saveRefundShippingInfo/")) {
            // the parcel the buyer sends back: kept on the order
            if (blank(p(q, "shippingCode"))) {
                return fail(FAIL, "请填写快递单号");
            }
            order.addProperty("refundShippingChannel", p(q, "shippingChannel"));
            order.addProperty("refundShippingCode", p(q, "shippingCode"));
            return done("填写成功");
        }
        if (path.toLowerCase().contains("refund") || path.toLowerCase().contains("return")) {
            if (state != 20 && state != 30 && state != 40) {
                return fail(FAIL, "该订单不能退款");
            }
            order.addProperty("refundReason", first(p(q, "reason"), ""));
            order.addProperty("refundDesc", first(p(q, "desc"), ""));
            order.addProperty("refundPubTime", now());
            state(order, state, 1);
            return done("申请已提交");
        }
        if (path.toLowerCase().contains("comment")) {
            order.addProperty("evaluationState", 1);
            state(order, state, order.get("refundState").getAsInt());
            for (JsonElement e : order.getAsJsonArray("detailList")) {
                JsonObject c = new JsonObject();
                c.addProperty("content", first(p(q, "content"), p(q, "commentContent"), "好评"));
                table("goodsComment@" + s(e.getAsJsonObject(), "goodsId")).add(commenter(q, c, "userName", "userLogo", "createDateStr"));
            }
            return done("评价成功");
        }
        if (path.contains("/getOrderDetail/")) {
            // where a return goes: the default return address of the store that sold it
            String storeId = s(order.getAsJsonArray("detailList").get(0).getAsJsonObject(), "storeId");
            for (JsonObject owner : mUsers.values()) {
                JsonObject back = storeId.equals(s(owner, "storeId")) ? defaultAddress(table("address@" + s(owner, "id"))) : null;
                if (back != null) {
                    order.addProperty("refundReceiveName", s(back, "trueName"));
                    order.addProperty("refundReceivePhone", s(back, "mobPhone"));
                    order.addProperty("refundReceiveAddress", s(back, "areaInfo") + " " + s(back, "address"));
                }
            }
            return ok(order);
        }
        return null;
    }

    /** a mall order cancelled, by its buyer or its seller: the 乐豆 it spent go back to its buyer */
    void cancelled(JsonObject order, JsonObject buyer) {
        state(order, 0, 0);
        order.addProperty("cancelTime", System.currentTimeMillis());
        order.addProperty("cancelTimeStr", now());
        mMembers.beans(buyer, Math.round(d(s(order, "integralAmount")) * 100), "取消订单退回");
    }

    /** a new mall order is also an order of each store whose goods it holds (the same object: "sold@" + storeId) */
    void sold(JsonObject order) {
        java.util.Set<String> stores = new java.util.LinkedHashSet<>();
        for (JsonElement e : order.getAsJsonArray("detailList")) {
            stores.add(s(e.getAsJsonObject(), "storeId"));
        }
        stores.remove("");
        for (String storeId : stores) {
            table("sold@" + storeId).add(order);
        }
    }

    /** the store's view of a mall order its buyer keeps: the store's lines, and the seller's status of the buyer's state */
    static JsonObject storeView(JsonObject order, String storeId) {
        JsonObject view = order.deepCopy();
        JsonArray lines = new JsonArray();
        double money = 0;
        for (JsonElement e : order.getAsJsonArray("detailList")) {
            if (storeId.equals(s(e.getAsJsonObject(), "storeId"))) {
                lines.add(e);
                money += e.getAsJsonObject().get("price").getAsDouble() * e.getAsJsonObject().get("num").getAsInt();
            }
        }
        if (lines.size() < order.getAsJsonArray("detailList").size()) {
            view.add("detailList", lines);
            view.addProperty("detailCount", lines.size());
            view.addProperty("money", Math.round(money * 100) / 100.0);
        }
        view.addProperty("storeId", storeId);
        view.addProperty("sellStoreId", storeId);
        view.addProperty("image", s(lines.get(0).getAsJsonObject(), "goodsImg"));
        view.addProperty("ctimeStr", s(order, "createDate"));
        if (!s(order, "cancelTimeStr").isEmpty()) {
            view.addProperty("cancelTimeStr", "取消时间 : " + s(order, "cancelTimeStr"));
        }
        int state = order.get("state").getAsInt();
        int refund = order.get("refundState").getAsInt();
        view.addProperty("_before", state / 10);
        storeState(view, refund == 2 ? 6 : refund == 1 ? 5 : state / 10);
        return view;
    }

    /**
     * what the seller did to the store's view of a mall order, kept on the order itself (the buyer's), which both lists
     * read: 停止交易 cancels it, 发货 ships it, a refund answer moves its refund, 删除 takes it off the store's list only
     */
    void sellerDid(JsonObject view, JsonObject order, JsonArray sold, JsonArray orders) {
        if (!orders.contains(view)) {
            sold.remove(order);
            return;
        }
        for (String k : new String[]{"shippingChannel", "shippingCode", "refundAcceptTime", "refundReceiveName", "refundReceivePhone",
                "refundReceiveAddress", "refundRejectReason", "refundFinishTime"}) {
            if (view.has(k)) {
                order.add(k, view.get(k));
            }
        }
        int status = view.get("showStatus").getAsInt();
        int state = order.get("state").getAsInt();
        if (status == 0 && state == 10) {
            cancelled(order, mUsers.get(s(order, "buyerMobile")));
        } else if (status == 3 && state == 20) {
            state(order, 30, 0);
        } else {
            state(order, state, status == 6 ? 2 : status == 5 ? 1 : 0);
        }
    }

    /** points (积分) orders: 2 待发货, 3 已发货, 4 已签收, 5 退货申请 (the 退货 tab asks for 5 and lists 5-7) */
    JsonObject pointOrders(Req q, String path, String uid) {
        if (q.user == null) {
            return fail(NO_LOGIN, "请先登录");
        }
        JsonArray orders = table("pointOrder@" + uid);
        if (path.contains("/createOrder/")) {
            JsonObject goods = Points.goods(this, p(q, "goodsId"));
            JsonObject address = find(table("address@" + uid), "id", p(q, "addressId"));
            if (goods == null || address == null) {
                return fail(FAIL, goods == null ? "商品不存在" : "请选择收货地址!");
            }
            String refusal = Points.spend(this, q.user, goods);
            if (refusal != null) {
                return fail(FAIL, refusal);
            }
            JsonObject line = new JsonObject();
            line.add("goodsName", goods.get("name"));
            line.add("goodsDesc", goods.get("desc"));
            line.add("goodsImage", goods.get("image"));
            line.add("goodsPoints", goods.get("points"));
            line.add("goodsIntegral", goods.get("integral"));
            JsonArray lines = new JsonArray();
            lines.add(line);
            JsonObject order = new JsonObject();
            long id = mNextId++;
            order.addProperty("id", id);
            order.addProperty("sn", "JF" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
            order.addProperty("ctime", System.currentTimeMillis());
            for (String k : new String[]{"trueName", "mobPhone", "areaInfo", "address"}) {
                order.add(k, address.get(k));
            }
            order.add("goodsList", lines);
            pointState(order, 2);
            orders.add(order);
            Points.ordered(this, q.user, order);
            return done("兑换成功");
        }
        if (path.contains("/getOrderList/")) {
            String want = p(q, "state");
            JsonArray out = new JsonArray();
            for (int k = orders.size() - 1; k >= 0; k--) {
                int state = orders.get(k).getAsJsonObject().get("state").getAsInt();
                if (want == null || String.valueOf(state).equals(want) || ("5".equals(want) && state > 5)) {
                    out.add(orders.get(k));
                }
            }
            return ok(page(q, out));
        }
        JsonObject order = find(orders, "id", p(q, "orderId"));
        if (order == null) {
            return fail(FAIL, "订单不存在");
        }
        int state = order.get("state").getAsInt();
        if (path.contains("/receipt/")) {
            if (state != 3) {
                return fail(FAIL, "该订单还未发货");
            }
            order.addProperty("receiveTime", System.currentTimeMillis());
            pointState(order, 4);
            return done("确认收货成功");
        }
        if (path.contains("/returnApply/")) {
            if (state != 3 && state != 4) {
                return fail(FAIL, "该订单不能退货");
            }
            order.addProperty("returnApplyReason", first(p(q, "reason"), ""));
            order.addProperty("returnApplyTime", System.currentTimeMillis());
            pointState(order, 5);
            return done("提交成功");
        }
        return ok(order);
    }

    static void pointState(JsonObject order, int state) {
        String[] texts = {"", "", "待发货", "已发货", "已签收", "退货申请", "退货中", "已退货"};
        order.addProperty("state", state);
        order.addProperty("stateText", texts[state]);
        order.addProperty("hasShipping", state >= 3);
        order.addProperty("hasDelayReceive", state == 3);
        order.addProperty("hasReceive", state == 3);
        order.addProperty("hasRefund", state == 3 || state == 4);
        order.addProperty("hasRefundProcess", state == 5 || state == 6);
        order.addProperty("hasRefundInfo", state == 7);
    }

    static void state(JsonObject order, int state, int refund) {
        String[] texts = {"已取消", "待付款", "待发货", "已发货", "已完成"};
        order.addProperty("state", state);
        order.addProperty("orderState", state);
        order.addProperty("showStatus", state);
        order.addProperty("refundState", refund);
        order.addProperty("stateText", refund == 1 ? "退款中" : refund == 2 ? "已退款" : texts[state / 10]);
        boolean evaluated = order.has("evaluationState") && order.get("evaluationState").getAsInt() == 1;
        if (!order.has("evaluationState")) {
            order.addProperty("evaluationState", 0);
        }
        order.addProperty("hasPayed", state == 10);
        order.addProperty("hasCancel", state == 10);
        order.addProperty("hasRefund", refund == 0 && (state == 20 || state == 30));
        order.addProperty("hasReceive", refund == 0 && state == 30);
        order.addProperty("hasDelayReceive", refund == 0 && state == 30);
        order.addProperty("pendingReceive", state == 30);
        order.addProperty("finish", state == 40);
        order.addProperty("hasEvaluationState", state == 40 && !evaluated);
        order.addProperty("hasBuyAgain", state == 0 || state == 40);
        order.addProperty("hasDelete", state == 0 || state == 40);
        order.addProperty("hasRefundProcess", refund == 1);
        order.addProperty("hasRefundInfo", refund == 2);
    }

    /** resale goods (goodsType 7): the lists of a class (gcId) or found by goodsName, sorted by checkType (1 price up, 2 price down, 3 sales), the detail of the asked id */
    JsonObject resale(Req q, String path, String uid) {
        if (path.endsWith("/fsGoodsDetail")) {
            JsonObject data = route(path).getAsJsonObject();
            JsonObject item = find(ResaleGoods.all(this), "id", p(q, "id"));
            if (item == null || item.has("isDelete")) {
                return fail(FAIL, "商品不存在或已下架");
            }
            JsonObject info = data.getAsJsonObject("queryGoodsResponse");
            for (Map.Entry<String, JsonElement> e : item.entrySet()) {
                info.add(e.getKey(), e.getValue());
            }
            info.addProperty("hasFavorite", indexOf(table("favourite@" + uid), "id", s(item, "id")) >= 0 ? 1 : 0);
            data.add("bodyList", item.has("bodyList") ? item.get("bodyList") : data.get("bodyList"));
            return ok(data);
        }
        JsonElement request = pe(q, "queryGoodsRequest");
        JsonObject query = request != null && request.isJsonObject() ? request.getAsJsonObject() : q.params;
        final String type = query.has("checkType") ? s(query, "checkType") : "0";
        String gcId = query.has("gcId") ? s(query, "gcId") : "";
        java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
        String name = p(q, "goodsName");
        for (JsonElement e : ResaleGoods.onSale(this)) {
            if ((name == null || s(e.getAsJsonObject(), "name").contains(name))
                    && (gcId.isEmpty() || gcId.equals(s(e.getAsJsonObject(), "gcId")))) {
                sorted.add(e);
            }
        }
        if (!"0".equals(type)) {
            sorted.sort((a, b) -> "3".equals(type)
                    ? Long.compare(b.getAsJsonObject().get("sellerNum").getAsLong(), a.getAsJsonObject().get("sellerNum").getAsLong())
                    : Double.compare(a.getAsJsonObject().get("amount").getAsDouble(), b.getAsJsonObject().get("amount").getAsDouble())
                    * ("2".equals(type) ? -1 : 1));
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : sorted) {
            out.add(e);
        }
        return ok(out);
    }

    /** whether a goods of the cart or the pre-order (a resale one: type 7) can be bought: on its store's shelf */
    boolean onSale(JsonObject goods) {
        return "7".equals(s(goods, "type")) ? find(ResaleGoods.onSale(this), "id", s(goods, "id")) != null : offered(goods);
    }

    /** a resale item in the shape of the seeded goods, for the cart and the pre-order */
    JsonObject resaleGoods(String id) {
        JsonObject item = find(ResaleGoods.all(this), "id", id);
        if (item == null) {
            return null;
        }
        JsonObject goods = item.deepCopy();
        goods.addProperty("type", 7);
        JsonArray skus = new JsonArray();
        for (JsonElement e : item.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject().deepCopy();
            sku.add("newSpec", sku.get("spec"));
            skus.add(sku);
        }
        goods.add("skuList", skus);
        return goods;
    }

    JsonObject favourites(Req q, String path, String uid) {
        JsonArray favs = table("favourite@" + uid);
        if (path.contains("/joinGoodsFavorite/")) {
            JsonObject goods = goods(p(q, "goodsId"));
            if (goods == null) {
                return fail(FAIL, "商品不存在");
            }
            int at = indexOf(favs, "id", s(goods, "id"));
            if (at >= 0) {
                favs.remove(at);
                return done("取消收藏成功");
            }
            favs.add(goods);
            return done("收藏成功");
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", favs.size());
        data.add("goodsFavoriteList", page(q, favs));
        return ok(data);
    }

    JsonObject videos(Req q, String path, String uid) {
        JsonArray favs = table("videoFavourite@" + uid);
        String id = p(q, "videoId");
        if (path.contains("/videoCollect/")) {
            int at = indexOf(favs, "videoId", id);
            if ("2".equals(p(q, "operType")) && at >= 0) {
                favs.remove(at);
            } else if (!"2".equals(p(q, "operType")) && at < 0) {
                JsonObject video = find(seedVideos(), "videoId", id);
                if (video == null) {
                    return fail(FAIL, "视频不存在");
                }
                favs.add(video);
            }
            return done("操作成功");
        }
        JsonObject data = route(path).getAsJsonObject();
        if (path.contains("/getMyCollectVideoList/")) {
            data.addProperty("total", favs.size());
            data.add("videoList", page(q, favs));
            return ok(data);
        }
        JsonObject video = find(seedVideos(), "videoId", id);
        if (video != null) {
            data.add("video", video);
        }
        // a video that promotes its own things (seed "videoLinks"); the others the seeded list
        if (id != null && mSeed.getAsJsonObject("videoLinks").has(id)) {
            data.add("linkList", mSeed.getAsJsonObject("videoLinks").get(id).deepCopy());
        }
        data.addProperty("isCollect", indexOf(favs, "videoId", id) >= 0 ? 1 : 0);
        return ok(data);
    }

    /** the user's own videos: auditState 1 pending, 2 passed, 3 refused; stateDis 1 online, 2 offline */
    JsonObject myVideos(Req q, String path, String uid) {
        JsonArray mine = table("myVideo@" + uid);
        String id = p(q, "videoId");
        int at = indexOf(mine, "videoId", id);
        if (path.contains("/videopub/")) {
            JsonObject v = at >= 0 ? mine.get(at).getAsJsonObject() : new JsonObject();
            if (at < 0) {
                v.addProperty("videoId", String.valueOf(mNextId++));
                v.addProperty("watchCount", "0");
                v.addProperty("shareCount", "0");
                v.addProperty("hasBuyRec", 0);
                v.addProperty("createTimeStr", now());
                mine.add(v);
            }
            for (String k : new String[]{"videoTitle", "videoIntro", "videoIntroDetail", "videoImg", "videoHref", "videoType", "videoType2"}) {
                if (p(q, k) != null) {
                    v.addProperty(k, p(q, k));
                }
            }
            JsonArray links = new JsonArray();
            for (JsonElement e : arr(pe(q, "link"))) {
                JsonObject l = e.getAsJsonObject();
                JsonObject link = new JsonObject();
                link.addProperty("target", s(l, "target"));
                link.addProperty("videoId", i(s(v, "videoId"), 0));
                link.addProperty("name", s(l, "name"));
                link.addProperty("logo", s(l, "logo"));
                link.addProperty("type", i(s(l, "type"), 1));
                link.addProperty("price", s(l, "price"));
                link.addProperty("amount", d(s(l, "price")));
                links.add(link);
            }
            v.add("linkList", links);
            // a published or edited video waits for the audit again
            v.addProperty("auditState", 1);
            v.addProperty("stateDis", 2);
            return done("发布成功");
        }
        if (path.contains("/getMyVideoList/")) {
            String state = p(q, "state");
            String verify = p(q, "verify");
            JsonArray out = new JsonArray();
            for (JsonElement e : mine) {
                JsonObject v = e.getAsJsonObject();
                if ((state == null || state.equals(s(v, "stateDis"))) && (verify == null || verify.equals(s(v, "auditState")))) {
                    out.add(v);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("videoCount", out.size());
            data.add("listVideos", page(q, out));
            return ok(data);
        }
        if (at < 0) {
            return fail(FAIL, "视频不存在");
        }
        JsonObject v = mine.get(at).getAsJsonObject();
        if (path.contains("/updateVideoState/")) {
            v.addProperty("stateDis", i(p(q, "stateDis"), 2));
            return done("操作成功");
        }
        if (path.contains("/deleteVideos/")) {
            mine.remove(at);
            return done("删除成功");
        }
        JsonObject data = new JsonObject();
        data.add("video", v);
        data.add("linkList", v.has("linkList") ? v.get("linkList") : new JsonArray());
        return ok(data);
    }

    JsonArray seedVideos() {
        return mSeed.getAsJsonArray("videos");
    }

    /** posted comments come first, then the seeded ones */
    JsonObject comments(Req q, String path) {
        String[] kind;
        String on;
        if (path.contains("/videocomment/")) {
            kind = new String[]{"video", "userName", "userAvatar", "commentTime", "commentContent"};
            on = p(q, "videoId");
        } else if (path.contains("/cms/")) {
            kind = new String[]{"article", "userName", "image", "dateStr", "content"};
            on = p(q, "articleId");
        } else {
            kind = new String[]{"goods", "userName", "userLogo", "createDateStr", "content"};
            on = p(q, "goodsId");
        }
        JsonArray posted = table(kind[0] + "Comment@" + on);
        if (path.matches(".*/(pubVideoComment|commentArticle)/.*") || path.matches(".*/goodsComment/(pub|save|add).*")) {
            String text = first(p(q, kind[4]), p(q, "content"));
            if (q.user == null) {
                return fail(NO_LOGIN, "请先登录");
            }
            if (blank(text)) {
                return fail(FAIL, "评论内容不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(mNextId++));
            c.addProperty(kind[4], text);
            if (kind[0].equals("goods")) {
                // a goods review is read with its pictures: none posted with it
                c.add("images", new JsonArray());
                // 我的订单 → 待评价: the order's line is reviewed; the order leaves 待评价 once each of its lines is
                JsonObject order = find(table("order@" + s(q.user, "id")), "id", p(q, "orderId"));
                JsonObject line = order == null ? null : find(order.getAsJsonArray("detailList"), "skuId", p(q, "skuId"));
                if (line != null) {
                    line.addProperty("evaluationState", 1);
                    boolean all = true;
                    for (JsonElement e : order.getAsJsonArray("detailList")) {
                        all &= "1".equals(s(e.getAsJsonObject(), "evaluationState"));
                    }
                    order.addProperty("evaluationState", all ? 1 : 0);
                    state(order, order.get("state").getAsInt(), order.get("refundState").getAsInt());
                }
            }
            posted.add(commenter(q, c, kind[1], kind[2], kind[3]));
            if (kind[0].equals("video")) {
                // the video comment list reads its time in ms
                c.addProperty(kind[3], String.valueOf(System.currentTimeMillis()));
            }
            return done("评论成功");
        }
        JsonElement data = route(path).deepCopy();
        JsonArray list = data.isJsonArray() ? data.getAsJsonArray()
                : data.getAsJsonObject().has("rows") ? data.getAsJsonObject().getAsJsonArray("rows")
                : data.getAsJsonObject().getAsJsonArray("dataList");
        JsonArray all = new JsonArray();
        for (int k = posted.size() - 1; k >= 0; k--) {
            all.add(posted.get(k));
        }
        for (JsonElement e : list) {
            // a seeded comment that names its item is on that item alone
            if (!e.getAsJsonObject().has(kind[0] + "Id") || s(e.getAsJsonObject(), kind[0] + "Id").equals(on)) {
                all.add(e);
            }
        }
        while (list.size() > 0) {
            list.remove(0);
        }
        list.addAll(all);
        if (data.isJsonObject()) {
            data.getAsJsonObject().addProperty("total", all.size());
        }
        return ok(page(q, data));
    }

    JsonObject commenter(Req q, JsonObject c, String name, String avatar, String time) {
        c.addProperty(name, q.user == null ? "乐迹用户" : s(q.user, "name"));
        c.addProperty(avatar, q.user == null ? "" : s(q.user, "avatar"));
        c.addProperty(time, now());
        return c;
    }

    /** the user's own store: profile, plates, banners, style */
    JsonObject shop(Req q, String path, String uid) {
        JsonArray store = table("store@" + uid);
        if (store.size() == 0) {
            store.add(new JsonObject());
        }
        JsonObject mine = store.get(0).getAsJsonObject();
        if (path.contains("/validationStoreKey/")) {
            // the app reads data "true" for a valid key, else shows the message
            boolean valid = storeKey(first(p(q, "storeKey"), p(q, "key")));
            return ok(valid ? "验证成功" : "店铺激活码无效", new JsonPrimitive(String.valueOf(valid)));
        }
        if (path.contains("/openStore/")) {
            if (!storeKey(p(q, "key"))) {
                return fail(FAIL, "店铺激活码无效");
            }
            if (blank(p(q, "name"))) {
                return fail(FAIL, "请填写店铺名称");
            }
            for (String k : new String[]{"name", "logo", "banner", "phone"}) {
                mine.addProperty(k, p(q, k));
            }
            // a new store is not certified yet (盟主认证, authAudit)
            mine.addProperty("verifyState", 0);
            q.user.addProperty("storeId", String.valueOf(mNextId++));
            q.user.addProperty("storeName", p(q, "name"));
            return ok("开通成功", new JsonPrimitive(s(q.user, "storeId")));
        }
        if (path.contains("/authAudit/")) {
            for (String k : new String[]{"companyName", "companyDesc", "socialCode", "businessPhoto"}) {
                if (blank(p(q, k))) {
                    return fail(FAIL, "请填写完整的认证信息");
                }
                mine.addProperty(k, p(q, k));
            }
            // under review: neither 0/2 (not certified) nor 1 (certified)
            mine.addProperty("verifyState", 10);
            return done("提交成功");
        }
        if (path.contains("/modifyStoreInfo/")) {
            JsonElement info = pe(q, "storeInfo");
            JsonObject o = info == null ? q.params : info.isJsonObject() ? info.getAsJsonObject()
                    : JsonParser.parseString(info.getAsString()).getAsJsonObject();
            for (String k : new String[]{"name", "phone", "logo", "banner", "desc"}) {
                if (o.has(k)) {
                    mine.add(k, o.get(k));
                }
            }
            return done("修改成功");
        }
        if (path.contains("/getStoreMemberGradeList/") || path.contains("/modifyStoreMemberGrade/")) {
            JsonArray grades = mTables.get("grades@" + uid);
            if (grades == null) {
                // the seeded grade names are store 1's; a store opened in the app has named none yet
                grades = mStore.seededOwner(uid) ? route("/leji/api/store/getStoreMemberGradeList/v100").getAsJsonArray() : new JsonArray();
                mTables.put("grades@" + uid, grades);
            }
            if (path.contains("/modifyStoreMemberGrade/")) {
                for (JsonElement e : arr(pe(q, "gradeList"))) {
                    JsonObject g = e.getAsJsonObject();
                    JsonObject kept = find(grades, "gradeId", s(g, "gradeId"));
                    if (kept == null) {
                        kept = new JsonObject();
                        grades.add(kept);
                    }
                    kept.add("gradeId", g.get("gradeId"));
                    kept.add("gradeName", g.get("gradeName"));
                }
                return done("修改成功");
            }
            return ok(grades);
        }
        if (path.contains("/saveStoreStyle/")) {
            mine.addProperty("style", i(p(q, "style"), 1));
            return done("应用成功");
        }
        if (path.contains("/saveStorePlate/")) {
            return ok(savePlate(q, uid));
        }
        if (path.contains("/getStorePlate/")) {
            JsonObject plate = find(plates(uid), "id", p(q, "plateId"));
            return plate == null ? fail(FAIL, "板块不存在") : ok(plate);
        }
        if (path.contains("/saveStorePlateSetting/")) {
            JsonArray all = plates(uid);
            JsonArray chosen = new JsonArray();
            for (JsonElement id : arr(pe(q, "plateList"))) {
                JsonObject plate = find(all, "id", id.isJsonObject() ? s(id.getAsJsonObject(), "id") : id.getAsString());
                if (plate != null) {
                    chosen.add(plate);
                }
            }
            table("plateSetting@" + uid).add(new JsonObject());
            mTables.put("plates@" + uid, chosen);
            JsonArray banners = arr(pe(q, "bannerList"));
            mTables.put("banners@" + uid, banners);
            return done("保存成功");
        }
        if (path.contains("/getStorePlateSetting/")) {
            return ok(page(q, plates(uid)));
        }
        if (path.contains("/getStoreBannerList/")) {
            JsonArray banners = mTables.get("banners@" + uid);
            return ok(banners != null ? banners : mStore.seededOwner(uid) ? route(path) : new JsonArray());
        }
        return null;
    }

    /** the gift goods of the store's agent grades (gradeId 2, 4, 5) and its leader packs: seeded ones (of a seeded store), less those deleted, plus those added */
    JsonObject giftGoods(Req q, String path, String uid) {
        if (q.user == null) {
            return fail(NO_LOGIN, "请先登录");
        }
        JsonArray leader = mTables.get("leader@" + uid);
        if (leader == null) {
            leader = mStore.seededOwner(uid) ? route("/leji/api/store/findboundGoodsByAnt/v100").getAsJsonArray() : new JsonArray();
            mTables.put("leader@" + uid, leader);
        }
        if (path.contains("/findboundGoodsByAnt/")) {
            return ok(leader);
        }
        if (path.contains("/boundGoodsByAnt/")) {
            JsonObject goods = find(mStore.pickable(q.user, 3, "", false), "id", p(q, "goodsId"));
            JsonObject ant = find(route("/leji/api/store/findAntGoods/v100").getAsJsonArray(), "id", p(q, "antGoodsId"));
            if (goods == null || ant == null) {
                return fail(FAIL, "商品不存在");
            }
            if (d(s(ant, "antValue")) >= d(s(goods, "amount"))) {
                return fail(FAIL, "请上传大于蚂蚁值礼包售价的产品！");
            }
            // a pack is its goods: a goods already bound is no new pack
            if (indexOf(leader, "id", p(q, "goodsId")) >= 0) {
                return fail(FAIL, "该商品已是盟主礼包");
            }
            goods.add("antValue", ant.get("antValue"));
            goods.addProperty("state", 1);
            leader.add(goods);
            return ok("添加成功", goods);
        }
        if (path.contains("/deleteGifiGoods/")) {
            for (Map.Entry<String, JsonArray> t : mTables.entrySet()) {
                boolean gifts = t.getKey().startsWith("gift@" + uid + "@") || t.getKey().equals("leader@" + uid);
                int at = gifts ? indexOf(t.getValue(), "id", p(q, "goodsId")) : -1;
                if (at >= 0) {
                    t.getValue().remove(at);
                }
            }
            return done("删除成功");
        }
        String key = "gift@" + uid + "@" + p(q, "gradeId");
        JsonArray gifts = mTables.get(key);
        if (gifts == null) {
            gifts = mStore.seededOwner(uid) ? route("/leji/api/store/getStoreGifiGoods/v100").getAsJsonArray() : new JsonArray();
            mTables.put(key, gifts);
        }
        if (path.contains("/beComeGifiGoods/")) {
            JsonObject goods = find(mStore.pickable(q.user, 4, "", false), "id", p(q, "goodsId"));
            if (goods == null) {
                return fail(FAIL, "商品不存在");
            }
            if (indexOf(gifts, "id", p(q, "goodsId")) < 0) {
                goods.addProperty("state", 1);
                gifts.add(goods);
            }
            // the add call is read as a goods list: the grade's gifts now
            return ok("添加成功", gifts);
        }
        return ok(gifts);
    }

    /** a coupon the user holds (Coupons): its detail, or its gift to a friend */
    JsonObject userCoupon(Req q, String path) {
        if (q.user == null) {
            return fail(NO_LOGIN, "请先登录");
        }
        return new Coupons(this).userCoupon(q, path);
    }

    /** the orders of the user's store as its seller sees them: the mall orders of its goods (newest first), then the seeded ones */
    JsonArray storeOrderTable(JsonObject user) {
        String storeId = s(user, "storeId");
        JsonArray sold = table("sold@" + storeId);
        JsonArray all = new JsonArray();
        for (int k = sold.size() - 1; k >= 0; k--) {
            all.add(storeView(sold.get(k).getAsJsonObject(), storeId));
        }
        all.addAll(seededStoreOrders(storeId));
        return all;
    }

    /** the seeded orders of the store, with the states the seller's actions give */
    JsonArray seededStoreOrders(String storeId) {
        JsonArray orders = mTables.get("storeOrder@" + storeId);
        if (orders == null) {
            JsonElement seeded = mSeed.getAsJsonObject("storeOrders").get(storeId);
            orders = seeded == null ? new JsonArray() : seeded.getAsJsonArray().deepCopy();
            for (JsonElement e : orders) {
                storeState(e.getAsJsonObject(), e.getAsJsonObject().get("showStatus").getAsInt());
            }
            mTables.put("storeOrder@" + storeId, orders);
        }
        return orders;
    }

    /** 同意退款 (storeOrderAuditPass): the order keeps when it was accepted and the address the goods go back to */
    private void keepReturnAddress(Req q, JsonObject order) {
        order.addProperty("refundAcceptTime", now());
        order.addProperty("refundReceiveName", p(q, "receiveName"));
        order.addProperty("refundReceivePhone", p(q, "receivePhone"));
        order.addProperty("refundReceiveAddress", p(q, "receiveAddress"));
    }

    /** list status: 10 待付款, 11 待发货, 12 已发货, 14 退款, 1 paid and still trading (待发货 and 已发货) */
    JsonObject storeOrders(Req q, String path) {
        if (q.user == null) {
            return fail(NO_LOGIN, "请先登录");
        }
        JsonArray orders = storeOrderTable(q.user);
        if (path.contains("/getStoreOrderNum/")) {
            int[] n = new int[7];
            for (JsonElement e : orders) {
                n[e.getAsJsonObject().get("showStatus").getAsInt()]++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("waitPay", n[1]);
            data.addProperty("payed", n[2]);
            data.addProperty("sendOut", n[3]);
            data.addProperty("waitReceive", n[3]);
            data.addProperty("waitEvaluate", n[4]);
            data.addProperty("refundNum", n[5]);
            return ok(data);
        }
        if (path.contains("/getStoreOrderList/")) {
            String want = p(q, "status");
            JsonArray out = new JsonArray();
            for (JsonElement e : orders) {
                int status = e.getAsJsonObject().get("showStatus").getAsInt();
                if (want == null || ("10".equals(want) && status == 1) || ("11".equals(want) && status == 2)
                        || ("12".equals(want) && status == 3) || ("14".equals(want) && status >= 5)
                        || ("1".equals(want) && (status == 2 || status == 3))) {
                    out.add(e);
                }
            }
            return ok(page(q, out));
        }
        JsonObject order = find(orders, "id", p(q, "orderId"));
        if (order == null) {
            return fail(FAIL, "订单不存在");
        }
        JsonArray sold = table("sold@" + s(q.user, "storeId"));
        JsonObject mall = find(sold, "id", s(order, "id"));
        JsonArray kept = mall != null ? orders : seededStoreOrders(s(q.user, "storeId"));
        JsonObject answer = sellerAnswer(q, path, kept, order);
        if (mall != null && answer.get("code").getAsInt() == OK) {
            sellerDid(order, mall, sold, kept);
        }
        return answer;
    }

    /** the seller's action on one of the store's orders (as the seller sees it), allowed by its status and buttons */
    JsonObject sellerAnswer(Req q, String path, JsonArray orders, JsonObject order) {
        int status = order.get("showStatus").getAsInt();
        if (path.contains("/storeOrderCancel/") && status == 1) {
            order.addProperty("cancelTime", System.currentTimeMillis());
            order.addProperty("cancelTimeStr", "取消时间 : " + now());
            storeState(order, 0);
            return done("取消成功");
        }
        if (path.contains("/storeOrderSendOut/") && status == 2) {
            if (blank(p(q, "shippingCode"))) {
                return fail(FAIL, "请填写快递单号");
            }
            order.addProperty("shippingChannel", p(q, "shippingChannel"));
            order.addProperty("shippingCode", p(q, "shippingCode"));
            storeState(order, 3);
            return done("发货成功");
        }
        if (path.contains("/storeOrderDelete/") && order.get("hasStoreDelete").getAsInt() == 1) {
            orders.remove(order);
            return done("删除成功");
        }
        if (path.contains("/storeOrderAuditPass/") && order.get("hasStoreRefundAudit").getAsInt() == 1) {
            keepReturnAddress(q, order);
            storeState(order, 5);
            return done("操作成功");
        }
        boolean audit = path.contains("/storeOrderAuditFail/") && order.get("hasStoreRefundAudit").getAsInt() == 1;
        boolean reject = path.contains("/storeOrderRejectRefund/") && order.get("hasStoreAgreeRefund").getAsInt() == 1;
        if (audit || reject) {
            if (blank(p(q, "reason"))) {
                return fail(FAIL, "拒绝理由不能为空");
            }
            order.addProperty("refundRejectReason", p(q, "reason"));
            storeState(order, order.get("_before").getAsInt());
            return done("操作成功");
        }
        if (path.contains("/storeOrderAgreeRefund/") && order.get("hasStoreAgreeRefund").getAsInt() == 1) {
            order.addProperty("refundFinishTime", now());
            storeState(order, 6);
            return done("退款成功");
        }
        return fail(FAIL, "订单状态已变更");
    }

    /** the resale orders of resaleTable() with their state */
    JsonObject resaleOrders(Req q, String path) {
        JsonArray orders = resaleTable();
        JsonObject order = find(orders, "id", first(p(q, "fsOrderId"), p(q, "orderId")));
        if (order == null || order.has("removed")) {
            return fail(FAIL, "订单不存在");
        }
        JsonObject fs = order.getAsJsonObject("fsOrder");
        if (path.endsWith("/orderDetail")) {
            return ok(order);
        }
        if (path.endsWith("/cancelOrder") && order.get("hasStoreCancel").getAsInt() == 1) {
            fs.addProperty("cancelTime", System.currentTimeMillis());
            fs.addProperty("cancelTimeStr", "取消时间 : " + now());
            resaleState(order, 0);
            // the buyer's 乐豆 spent on it go back, whether the buyer or the seller cancels
            JsonObject buyer = mUsers.get(s(order, "buyerMobile"));
            if (buyer != null) {
                mMembers.beans(buyer, Math.round(d(s(fs, "integralAmount")) * 100), "取消订单退回");
            }
            return done("取消成功");
        }
        if (path.endsWith("/storeOrderSendOut") && order.get("hasStoreSendOut").getAsInt() == 1) {
            // 发货 (DeliverActivity sends the orderId): the buyer's 确认收货 then completes it
            if (blank(p(q, "shippingCode"))) {
                return fail(FAIL, "请填写快递单号");
            }
            fs.addProperty("shippingChannel", p(q, "shippingChannel"));
            fs.addProperty("shippingCode", p(q, "shippingCode"));
            resaleState(order, 3);
            return done("发货成功");
        }
        if (path.endsWith("/removeOrder") && order.get("hasStoreDelete").getAsInt() == 1) {
            order.addProperty("removed", true);
            return done("删除成功");
        }
        if (path.contains("/storeOrderAuditPass/") && order.get("hasStoreRefundAudit").getAsInt() == 1) {
            keepReturnAddress(q, order);
            resaleState(order, 6);
            return done("操作成功");
        }
        boolean audit = path.endsWith("/storeOrderAuditFail") && order.get("hasStoreRefundAudit").getAsInt() == 1;
        boolean reject = path.endsWith("/storeOrderRejectRefund") && order.get("hasStoreAgreeRefund").getAsInt() == 1;
        if (audit || reject) {
            if (blank(p(q, "reason"))) {
                return fail(FAIL, "拒绝理由不能为空");
            }
            fs.addProperty("rejectReason", p(q, "reason"));
            order.addProperty("refundRejectTime", now());
            resaleState(order, 7);
            return done("操作成功");
        }
        if (path.endsWith("/storeOrderAgreeRefund") && order.get("hasStoreAgreeRefund").getAsInt() == 1) {
            order.addProperty("refundFinishTime", now());
            resaleState(order, 6);
            return done("退款成功");
        }
        return fail(FAIL, "订单状态已变更");
    }

    /** the resale orders: those of seed.json (sold by the seeded store; "boughtResaleOrders" are those of the seeded buyers) and those placed since */
    JsonArray resaleTable() {
        JsonArray orders = mTables.get("resaleOrders");
        if (orders == null) {
            orders = mSeed.getAsJsonArray("resaleOrders").deepCopy();
            orders.addAll(mSeed.getAsJsonArray("boughtResaleOrders").deepCopy());
            for (JsonElement e : orders) {
                resaleState(e.getAsJsonObject(), e.getAsJsonObject().getAsJsonObject("fsOrder").get("showStatus").getAsInt());
            }
            mTables.put("resaleOrders", orders);
        }
        return orders;
    }

    /** a resale order's showStatus (0 已关闭 .. 4 已完成, 5 申请退货, 6 同意退货, 7 拒绝退货) and the seller's buttons for it */
    static void resaleState(JsonObject o, int status) {
        String[] texts = {"已关闭", "待付款", "待发货", "待收货", "已完成", "申请退货", "同意退货", "拒绝退货"};
        boolean refunded = !s(o, "refundFinishTime").isEmpty();
        JsonObject fs = o.getAsJsonObject("fsOrder");
        fs.addProperty("showStatus", status);
        fs.addProperty("stateText", refunded ? "退款成功" : texts[status]);
        // the buyer's 订单详情 reads state as a mall order's (10 待付款, 30 待收货 and 40 show the parcel)
        o.addProperty("state", status * 10);
        o.addProperty("hasStoreCancel", status == 1 ? 1 : 0);
        o.addProperty("hasStoreSendOut", status == 2 ? 1 : 0);
        o.addProperty("hasStoreGoodsPayment", status == 4 ? 1 : 0);
        o.addProperty("hasStoreDelete", status == 0 || status == 4 || refunded ? 1 : 0);
        o.addProperty("hasStoreRefundAudit", status == 5 ? 1 : 0);
        // the refund is paid once the buyer has sent the goods back
        o.addProperty("hasStoreAgreeRefund", status == 6 && !refunded && !s(o, "refundShippingCode").isEmpty() ? 1 : 0);
    }

    /** showStatus 0 已取消, 1 待付款, 2 待发货, 3 已发货, 4 已完成, 5 退款中, 6 已退款, and the seller's buttons for it */
    static void storeState(JsonObject o, int status) {
        String[] texts = {"已取消", "待付款", "待发货", "已发货", "已完成", "退款中", "已退款"};
        boolean shipped = !s(o, "shippingCode").isEmpty();
        o.addProperty("showStatus", status);
        o.addProperty("state", status);
        o.addProperty("stateText", texts[status]);
        o.addProperty("hasStoreCancel", status == 1 ? 1 : 0);
        o.addProperty("hasStoreSendOut", status == 2 ? 1 : 0);
        o.addProperty("hasStoreDelete", status == 0 || status == 4 || status == 6 ? 1 : 0);
        o.addProperty("hasStoreGoodsPayment", status == 4 ? 1 : 0);
        o.addProperty("hasStoreContactOwner", s(o, "storeId").equals(s(o, "sellStoreId")) ? 0 : 1);
        // goods already sent come back first (the seller agrees to the return); otherwise the refund is answered at once
        o.addProperty("hasStoreRefundAudit", status == 5 && shipped && s(o, "refundAcceptTime").isEmpty() ? 1 : 0);
        o.addProperty("hasStoreAgreeRefund", status == 5 && (!shipped || !s(o, "refundShippingCode").isEmpty()) ? 1 : 0);
    }

    /** the store activation codes the server accepts: those of seed.json */
    boolean storeKey(String key) {
        for (JsonElement k : mSeed.getAsJsonArray("storeKeys")) {
            if (k.getAsString().equals(key)) {
                return true;
            }
        }
        return false;
    }

    /** the plates of the user's store: the seeded ones are store 1's (a store opened in the app starts with none) */
    JsonArray plates(String uid) {
        JsonArray plates = mTables.get("plates@" + uid);
        if (plates == null) {
            plates = mStore.seededOwner(uid) ? route("/leji/api/store/getStorePlateSetting/v100").getAsJsonArray() : new JsonArray();
            mTables.put("plates@" + uid, plates);
        }
        return plates;
    }

    JsonObject savePlate(Req q, String uid) {
        JsonArray plates = plates(uid);
        JsonObject plate = find(plates, "id", p(q, "plateId"));
        if (plate == null) {
            plate = new JsonObject();
            plate.addProperty("id", mNextId++);
            plate.addProperty("style", 1);
            plate.addProperty("isValid", 1);
            plates.add(plate);
        }
        for (String k : new String[]{"name", "desc", "image"}) {
            if (p(q, k) != null) {
                plate.addProperty(k, p(q, k));
            }
        }
        plate.addProperty("showType", i(p(q, "showType"), 1));
        JsonArray items = new JsonArray();
        for (JsonElement id : arr(pe(q, "goodsIds"))) {
            JsonObject goods = goods(id.getAsString());
            if (goods != null) {
                JsonObject item = new JsonObject();
                item.addProperty("type", 1);
                item.add("goodsId", goods.get("id"));
                item.add("goodsName", goods.get("name"));
                item.add("goodsImage", goods.get("image"));
                item.add("goodsPrice", goods.get("amount"));
                // the plate item's antValue is a whole number (an int in the app's bean)
                item.addProperty("antValue", goods.has("antValue") ? (int) Math.round(goods.get("antValue").getAsDouble()) : 0);
                items.add(item);
            }
        }
        JsonArray coupons = new Coupons(this).storeCoupons(uid);
        for (JsonElement id : arr(pe(q, "couponIds"))) {
            JsonObject coupon = find(coupons, "id", id.getAsString());
            if (coupon != null) {
                JsonObject item = new JsonObject();
                item.add("couponId", coupon.get("id"));
                item.add("couponName", coupon.get("title"));
                item.add("couponPrice", coupon.get("price"));
                item.add("couponMinPay", coupon.get("minPay"));
                item.add("couponBeginTime", coupon.get("beginTime"));
                item.add("couponEndTime", coupon.get("endTime"));
                item.addProperty("endTimeStr", s(coupon, "endTimeStr"));
                items.add(item);
            }
        }
        for (JsonElement banner : arr(pe(q, "bannerList"))) {
            items.add(banner);
        }
        plate.add("itemList", items);
        JsonArray children = new JsonArray();
        for (JsonElement id : arr(pe(q, "childPlateIds"))) {
            JsonObject child = find(plates, "id", id.getAsString());
            if (child != null) {
                children.add(child);
            }
        }
        plate.add("childPlateList", children);
        return plate;
    }

    /** the store's coupons, red-packet/wheel activities and flash sales: seeded ones plus those the app adds */
    JsonObject promotions(Req q, String path, String uid) {
        String[] parts = path.substring("/leji/api/v1/store/".length()).split("/");
        String kind = parts[0];
        String key = kind + "@" + uid;
        JsonArray list = mTables.get(key);
        if (list == null) {
            JsonElement seeded = mStore.seededOwner(uid) ? route("/leji/api/v1/store/" + kind) : null;
            list = seeded == null ? new JsonArray() : seeded.getAsJsonArray();
            mTables.put(key, list);
        }
        if ("POST".equals(q.method) && parts.length == 1) {
            // an edit names the item it changes; otherwise a new one is shaped like the first
            JsonObject edited = find(list, "id", p(q, "id"));
            JsonObject item = edited != null ? edited : list.size() > 0 ? list.get(0).getAsJsonObject().deepCopy() : new JsonObject();
            for (Map.Entry<String, JsonElement> e : q.params.entrySet()) {
                if (!"userToken".equals(e.getKey())) {
                    item.add(e.getKey(), e.getValue());
                }
            }
            if (edited == null) {
                item.addProperty("id", mNextId++);
                if ("coupon".equals(kind)) {
                    item.addProperty("getNum", 0);
                }
            }
            // 1 未开始, 2 进行中, 3 已结束, by the times the app sent
            long now = System.currentTimeMillis();
            long begin = item.has("beginTime") ? (long) d(s(item, "beginTime")) : now;
            long end = item.has("endTime") ? (long) d(s(item, "endTime")) : Long.MAX_VALUE;
            item.addProperty("status", now < begin ? 1 : now > end ? 3 : 2);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            item.addProperty("beginTimeStr", format.format(new Date(begin)));
            item.addProperty("endTimeStr", end == Long.MAX_VALUE ? "" : format.format(new Date(end)));
            JsonObject goods = item.has("goodsSkuId") ? goodsOfSku(s(item, "goodsSkuId")) : null;
            if (goods != null) {
                JsonObject sku = sku(goods, s(item, "goodsSkuId"));
                item.add("goodsName", goods.get("name"));
                item.add("goodsImage", goods.get("image"));
                item.add("goodsPrice", sku.get("amount"));
                item.add("goodsStock", sku.get("storage"));
                item.add("newSpec", sku.get("newSpec"));
                if (edited == null && "secGoods".equals(kind)) {
                    // a new sale's 蚂蚁值 is its goods', a whole number (an int in the app's beans)
                    item.addProperty("goodsAntValue", goods.has("antValue") ? (int) Math.round(goods.get("antValue").getAsDouble()) : 0);
                }
            }
            if (edited == null) {
                list.add(item);
            }
            return done("添加活动成功");
        }
        if (parts.length > 1 && "inValid".equals(parts[1])) {
            JsonObject item = find(list, "id", p(q, "id"));
            if (item != null) {
                item.addProperty("status", 3);
            }
            return done("操作成功");
        }
        if (parts.length > 1 && parts[1].matches("\\d+")) {
            int at = indexOf(list, "id", parts[1]);
            if ("DELETE".equals(q.method)) {
                if (at >= 0) {
                    list.remove(at);
                }
                return done("删除成功");
            }
            if (parts.length == 2) {
                JsonElement detail = route(path);
                if (detail != null && detail.isJsonObject() && at >= 0) {
                    for (Map.Entry<String, JsonElement> e : list.get(at).getAsJsonObject().entrySet()) {
                        detail.getAsJsonObject().add(e.getKey(), e.getValue());
                    }
                }
                return ok(detail);
            }
        }
        if (parts.length == 1) {
            String status = p(q, "status");
            JsonArray out = new JsonArray();
            for (JsonElement e : list) {
                JsonObject o = "coupon".equals(kind) ? Campaigns.coupon(e.getAsJsonObject()) : e.getAsJsonObject();
                if (status == null || "4".equals(status) || !o.has("status") || status.equals(s(o, "status"))) {
                    out.add(o);
                }
            }
            return ok(page(q, out));
        }
        JsonElement data = route(path);
        return ok(data == null ? JsonNull.INSTANCE : page(q, data));
    }

    /** a campaign's detail (红包雨/大转盘): the store's campaign of that id as it is kept, seeded or published */
    JsonObject campaign(String path, String uid) {
        JsonObject item = find(Campaigns.list(this, uid), "id", path.substring(path.lastIndexOf('/') + 1));
        return item == null ? fail(FAIL, "活动不存在") : ok(item);
    }

    /** the plate without the items of goods that buyers are not offered */
    void onShelf(JsonObject plate) {
        JsonArray items = plate.has("itemList") ? plate.getAsJsonArray("itemList") : new JsonArray();
        for (int k = items.size() - 1; k >= 0; k--) {
            JsonObject item = items.get(k).getAsJsonObject();
            if (item.has("goodsId") && !offered(goods(s(item, "goodsId")))) {
                items.remove(k);
            }
        }
    }

    /** a mall plate's goods: those its items name that are on the shelf (a plate without goods items, such as an album, lists all goods) */
    JsonObject plateGoods(Req q) {
        JsonObject plate = find(route("/leji/api/shop/getShopPlateList/v100").getAsJsonArray(), "id", p(q, "plantId"));
        JsonArray list = new JsonArray();
        boolean named = false;
        for (JsonElement e : plate == null || !plate.has("itemList") ? new JsonArray() : plate.getAsJsonArray("itemList")) {
            JsonObject goods = goods(s(e.getAsJsonObject(), "goodsId"));
            named |= e.getAsJsonObject().has("goodsId");
            if (offered(goods)) {
                list.add(goods);
            }
        }
        if (!named) {
            return ok(goodsPage(q, "@goods"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.add("goodsList", slice(q, list, 20));
        return ok(data);
    }

    JsonObject upload(Req q, String path) {
        byte[] bytes = q.files.isEmpty() ? null : q.files.values().iterator().next();
        String img = p(q, "img");
        if (bytes == null && img != null) {
            bytes = Base64.getMimeDecoder().decode(img.substring(img.indexOf(',') + 1));
        }
        if (bytes == null || bytes.length == 0) {
            return fail(FAIL, "未选择文件");
        }
        boolean video = path.contains("video");
        String name = "/upload/" + (mNextId++) + (video ? ".mp4" : ".png");
        mUploads.put(name, bytes);
        String url = "http://" + q.host + name;
        JsonObject data = new JsonObject();
        if (video) {
            data.addProperty("lookPath", url);
            data.addProperty("targetFileName", name.substring(8));
        } else {
            data.addProperty("allPath", url);
        }
        return ok("上传成功", data);
    }

    /** whole bodies for the callers that read their own shapes (OkHttpUtils calls; the team and member services are Members.raw) */
    JsonElement raw(Req q, String path, JsonElement body) {
        if (path.contains("memberShopDecorations")) {
            String uid = q.user == null ? "" : s(q.user, "id");
            if (path.endsWith("memberShopDecorations")) {
                mTables.put("icons@" + uid, arr(pe(q, "data")));
                return ok("保存成功", JsonNull.INSTANCE);
            }
            JsonArray saved = mTables.get("icons@" + uid);
            if (saved != null) {
                JsonArray icons = body.getAsJsonObject().getAsJsonArray("data");
                for (JsonElement icon : icons) {
                    JsonObject choice = find(saved, "id", s(icon.getAsJsonObject(), "id"));
                    icon.getAsJsonObject().addProperty("selected", choice != null && choice.has("selected")
                            && choice.get("selected").getAsBoolean());
                }
            }
        }
        return body;
    }

    // ---------------------------------------------------------------- seed data

    /** the seed entry for a path: exact, else one whose "*" segments match */
    JsonElement route(String path) {
        JsonElement e = find(mRoutes, path);
        return e == null ? null : e.deepCopy();
    }

    static JsonElement find(JsonObject table, String path) {
        if (table.has(path)) {
            return table.get(path);
        }
        for (Map.Entry<String, JsonElement> e : table.entrySet()) {
            if (e.getKey().contains("*") && path.matches(e.getKey().replace("*", "[^/]+"))) {
                return e.getValue();
            }
        }
        return null;
    }

    /** "@goods": the seeded goods, filtered by keyword or class, sorted by orderBy, one page of them */
    JsonObject goodsPage(Req q, String spec) {
        JsonArray list = new JsonArray();
        String keyword = p(q, "keyword");
        String classId = p(q, "classId");
        // a store's goods list filters by params.state (1 on the shelf, 0 off it)
        JsonElement filter = pe(q, "params");
        String state = filter != null && filter.isJsonObject() && filter.getAsJsonObject().has("state")
                ? s(filter.getAsJsonObject(), "state") : null;
        // and by params.verify (1 passed, 10 in review)
        String verify = filter != null && filter.isJsonObject() && filter.getAsJsonObject().has("verify")
                ? s(filter.getAsJsonObject(), "verify") : null;
        // and a store's list holds the goods its tab (type) of 商品管理 lists; the buyers' lists those on the shelf
        boolean store = q.path.contains("/getGoodsListByStoreType/");
        for (JsonElement e : mGoods) {
            JsonObject g = e.getAsJsonObject();
            if (keyword != null && !s(g, "name").contains(keyword)) {
                continue;
            }
            if (store ? !storeLists(q.user, p(q, "type"), g) : !offered(g)) {
                continue;
            }
            if (state != null && !state.equals(s(g, "state"))) {
                continue;
            }
            if (verify != null && g.has("verifyState") && !verify.equals(s(g, "verifyState"))) {
                continue;
            }
            if (classId != null && g.has("classId") && !classId.equals(s(g, "classId")) && !classId.equals(s(g, "parentClassId"))) {
                continue;
            }
            list.add(mStore.joined(g, "id", q.user));
        }
        final String order = first(p(q, "orderBy"), "1");
        java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
        for (JsonElement e : list) {
            sorted.add(e);
        }
        if (!"1".equals(order)) {
            sorted.sort((a, b) -> "4".equals(order)
                    ? Long.compare(b.getAsJsonObject().get("saleNum").getAsLong(), a.getAsJsonObject().get("saleNum").getAsLong())
                    : Double.compare(a.getAsJsonObject().get("amount").getAsDouble(), b.getAsJsonObject().get("amount").getAsDouble())
                    * ("3".equals(order) ? -1 : 1));
        }
        JsonArray all = new JsonArray();
        for (JsonElement e : sorted) {
            all.add(e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.add("goodsList", slice(q, all, spec.contains(":") ? Integer.parseInt(spec.substring(spec.indexOf(':') + 1)) : 20));
        return data;
    }

    /** whether the tab (type) of the user's 商品管理 lists the goods: 2 自主商品 its store's, 4 共享商品 those it joined, else both */
    boolean storeLists(JsonObject user, String type, JsonObject g) {
        boolean own = user != null && !blank(s(user, "storeId")) && s(user, "storeId").equals(s(g, "storeId"));
        boolean joined = mStore.joins(user, s(g, "id"));
        return "2".equals(type) ? own : "4".equals(type) ? joined : own || joined;
    }

    /** whether buyers are offered the goods: one kept (not deleted) and on its store's shelf */
    static boolean offered(JsonObject g) {
        return g != null && "1".equals(s(g, "state"));
    }

    /**
     * the store owner's goods as the goods form reads it (prices and 蚁分值 in whole yuan, as the form parses them;
     * stock is the specs' sum unless one was saved), and the form's save: a new goods or the changed one, which then
     * waits for the platform's review (verifyState 10)
     */
    JsonObject ownGoods(Req q, String path, JsonObject user) {
        if (path.contains("/saveGoodsInfo/")) {
            JsonElement posted = pe(q, "goods");
            if (posted == null || !posted.isJsonObject() || blank(s(posted.getAsJsonObject(), "name"))) {
                return fail(FAIL, "请输入商品名称");
            }
            JsonObject in = posted.getAsJsonObject();
            JsonObject goods = goods(s(in, "id"));
            if (goods == null) {
                goods = new JsonObject();
                goods.addProperty("id", String.valueOf(mNextId++));
                goods.addProperty("storeId", s(user, "storeId"));
                goods.addProperty("saleNum", 0);
                goods.addProperty("commentNum", 0);
                mStore.joins(s(user, "storeId")).add(s(goods, "id"));
                goods.addProperty("state", "1");
                mGoods.add(goods);
            }
            for (String k : new String[]{"name", "desc", "image", "cityId", "storeKeyType", "hasJoinRoom", "minBuyNum", "storage"}) {
                if (in.has(k) && !in.get(k).isJsonNull()) {
                    goods.add(k, in.get(k));
                }
            }
            for (String k : new String[]{"amount", "masterPrice", "tutorPrice", "childShopPrice", "antValue"}) {
                goods.addProperty(k, d(s(in, k)));
            }
            goods.addProperty("freight", d(s(in, "freigth")));
            goods.addProperty("classId", s(in, "gcId"));
            goods.addProperty("type", i(s(in, "typeId"), 0));
            goods.add("bodyList", arr(in.get("body")));
            goods.add("imageList", arr(pe(q, "imageList")));
            JsonArray skus = arr(in.get("skuList"));
            for (JsonElement e : skus) {
                if (i(s(e.getAsJsonObject(), "id"), 0) == 0) {
                    e.getAsJsonObject().addProperty("id", mNextId++);
                }
            }
            goods.add("skuList", skus);
            goods.addProperty("verifyState", 10);
            return done("上传成功");
        }
        JsonObject goods = goods(p(q, "goodsId"));
        if (goods == null) {
            return fail(FAIL, "商品不存在");
        }
        JsonObject form = new JsonObject();
        for (String k : new String[]{"id", "name", "desc", "image", "cityId", "cityName", "bodyList", "skuList", "hasJoinRoom", "storeKeyType"}) {
            if (goods.has(k)) {
                form.add(k, goods.get(k));
            }
        }
        int type = goods.has("type") ? goods.get("type").getAsInt() : 0;
        form.addProperty("typeId", String.valueOf(type == 5 || type == 7 ? type : 0));
        form.addProperty("gcId", s(goods, "classId"));
        for (JsonElement e : route("/leji/api/shop/getGoodsClassList/v100").getAsJsonArray()) {
            if (s(e.getAsJsonObject(), "id").equals(s(goods, "classId"))) {
                form.add("gcName", e.getAsJsonObject().get("name"));
            }
        }
        for (String k : new String[]{"amount", "masterPrice", "tutorPrice", "childShopPrice", "antValue"}) {
            form.addProperty(k, (long) Math.floor(d(s(goods, k))));
        }
        form.addProperty("freigth", d(s(goods, "freight")));
        int storage = 0;
        for (JsonElement e : goods.getAsJsonArray("skuList")) {
            storage += i(s(e.getAsJsonObject(), "storage"), 0);
        }
        form.addProperty("storage", goods.has("storage") ? i(s(goods, "storage"), storage) : storage);
        form.addProperty("hasJoinAntPack", false);
        JsonObject data = new JsonObject();
        data.add("goods", form);
        data.add("imageList", goods.get("imageList"));
        data.add("antPackList", new JsonArray());
        return ok(data);
    }

    /** a shared-mall goods as its detail screen reads it: the goods of that id, with its store */
    JsonObject sourceGoods(String id, JsonObject user) {
        JsonObject goods = goods(id);
        if (goods == null) {
            return fail(FAIL, "商品不存在或已下架");
        }
        JsonObject info = new JsonObject();
        for (String k : new String[]{"name", "desc", "image", "imageList", "bodyList", "type", "amount", "masterPrice", "tutorPrice",
                "childShopPrice", "antValue", "commentNum", "skuList"}) {
            if (goods.has(k)) {
                info.add(k, goods.get(k));
            }
        }
        info.addProperty("id", i(s(goods, "id"), 0));
        info.add("sellerNum", goods.get("saleNum"));
        // the least batch: the goods' own, else the least of its specs'
        int min = Integer.MAX_VALUE;
        for (JsonElement e : goods.getAsJsonArray("skuList")) {
            min = Math.min(min, i(s(e.getAsJsonObject(), "minBuyNum"), 1));
        }
        info.addProperty("minBuyNum", goods.has("minBuyNum") ? i(s(goods, "minBuyNum"), 1) : min == Integer.MAX_VALUE ? 1 : min);
        info.addProperty("join", mStore.joins(user, s(goods, "id")));
        JsonObject owner = mStore.owner(s(goods, "storeId"));
        JsonObject seller = owner == null ? new JsonObject() : mStore.saved(s(goods, "storeId"), owner,
                route("/leji/app/store/getStoreInfo/v100").getAsJsonObject().getAsJsonObject("storeInfo").deepCopy());
        JsonObject store = new JsonObject();
        store.addProperty("id", s(goods, "storeId"));
        store.addProperty("name", s(seller, "name"));
        store.addProperty("logo", s(seller, "logo"));
        store.addProperty("imUserId", s(goods, "ownerImUserId"));
        info.add("store", store);
        return ok(info);
    }

    JsonObject goods(String id) {
        return id == null ? null : find(mGoods, "id", id);
    }

    JsonObject goodsOfSku(String skuId) {
        for (JsonElement e : mGoods) {
            if (find(e.getAsJsonObject().getAsJsonArray("skuList"), "id", skuId) != null) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject sku(JsonObject goods, String skuId) {
        JsonArray skus = goods.getAsJsonArray("skuList");
        JsonObject sku = find(skus, "id", skuId);
        return sku != null ? sku : skus.get(0).getAsJsonObject();
    }

    /** lists answer their items on page 1 and nothing after it, so that "load more" ends */
    static JsonElement page(Req q, JsonElement data) {
        if (data.isJsonArray()) {
            return slice(q, data.getAsJsonArray(), 1000);
        }
        if (data.isJsonObject() && pageNo(q) > 1) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    e.setValue(new JsonArray());
                }
            }
        }
        return data;
    }

    static JsonArray slice(Req q, JsonArray all, int size) {
        int count = i(first(p(q, "pageSize"), p(q, "count"), p(q, "size")), size);
        if (count <= 0) {
            // a page size of 0 asks for the whole list
            count = all.size();
        }
        int from = p(q, "start") != null ? i(p(q, "start"), 0) : (pageNo(q) - 1) * count;
        JsonArray out = new JsonArray();
        for (int k = from; k < all.size() && k < from + count; k++) {
            out.add(all.get(k));
        }
        return out;
    }

    static int pageNo(Req q) {
        return Math.max(1, i(first(p(q, "pageNo"), p(q, "page"), p(q, "pageNum"), p(q, "pageNun")), 1));
    }

    // ---------------------------------------------------------------- helpers

    JsonArray table(String key) {
        JsonArray t = mTables.get(key);
        if (t == null) {
            t = new JsonArray();
            mTables.put(key, t);
        }
        return t;
    }

    static JsonObject ok(JsonElement data) {
        return ok("ok", data);
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        if (data != null && data.isJsonArray()) {
            o.addProperty("total", data.getAsJsonArray().size());
        }
        return o;
    }

    /** an action's answer: its message, also as the data the String-typed callers read */
    static JsonObject done(String message) {
        return ok(message, new JsonPrimitive(message));
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    /** the user as the app sees it: without the stand-in's own "_" keys */
    static JsonObject visible(JsonObject user) {
        JsonObject o = user.deepCopy();
        Iterator<Map.Entry<String, JsonElement>> it = o.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getKey().startsWith("_")) {
                it.remove();
            }
        }
        return o;
    }

    /** the app sends the MD5 of what the user typed; a seeded password is kept as typed */
    static boolean samePassword(String stored, String given) {
        if (stored == null || given == null) {
            return stored == null;
        }
        return given.equals(stored) || given.equalsIgnoreCase(md5(stored)) || stored.equalsIgnoreCase(md5(given));
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** a parameter from the body, the query or the body's "params" object, as text */
    static String p(Req q, String name) {
        JsonElement e = pe(q, name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonElement pe(Req q, String name) {
        JsonElement e = q.params.get(name);
        if ((e == null || e.isJsonNull()) && q.params.has("params") && q.params.get("params").isJsonObject()) {
            e = q.params.getAsJsonObject("params").get(name);
        }
        return e;
    }

    /** a list parameter: a JSON array, or text holding one */
    static JsonArray arr(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return new JsonArray();
        }
        if (e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        if (e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) {
            return JsonParser.parseString(e.getAsString()).getAsJsonArray();
        }
        JsonArray one = new JsonArray();
        for (String part : e.getAsString().split(",")) {
            one.add(part.trim());
        }
        return one;
    }

    static int indexOf(JsonArray list, String key, String value) {
        for (int k = 0; value != null && list != null && k < list.size(); k++) {
            JsonElement v = list.get(k).getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return k;
            }
        }
        return -1;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        int at = indexOf(list, key, value);
        return at < 0 ? null : list.get(at).getAsJsonObject();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String first(String... values) {
        for (String v : values) {
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static int i(String s, int fallback) {
        try {
            return s == null ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static double d(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
