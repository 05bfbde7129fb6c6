// Stand-in for the app's backend (a plain stand-in, not the real server): coupons, from the store that makes them to the buyer who uses them.
package backend;

import static backend.Api.FAIL;
import static backend.Api.arr;
import static backend.Api.d;
import static backend.Api.fail;
import static backend.Api.find;
import static backend.Api.i;
import static backend.Api.ok;
import static backend.Api.p;
import static backend.Api.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The store's coupons (the "coupon@<owner id>" tables of Api.promotions()) are what buyers claim. A claim (seed
 * "couponClaims", kept in the table of that name) is the buyer's coupon, with an id of its own: state 0 usable,
 * 1 used in an order, 2 given to a friend (whose copy names it "from"). Claims and uses are the store's statistics;
 * the usable coupons that an order's goods reach are offered with it and come off its money.
 */
class Coupons {
    private final Api mApi;

    Coupons(Api api) {
        mApi = api;
    }

    /** a claim from the home page or a video, the buyer's list, and the store's statistics */
    JsonObject answer(Api.Req q, String path) {
        if (q.user == null) {
            return fail(Api.NO_LOGIN, "请先登录");
        }
        if (path.endsWith("/userCoupon/platform")) {
            // status 1 the usable ones, 0 those used, given away or past their end time
            boolean usable = !"0".equals(p(q, "status"));
            JsonArray out = new JsonArray();
            for (int k = claims().size() - 1; k >= 0; k--) {
                JsonObject claim = claims().get(k).getAsJsonObject();
                JsonObject coupon = coupon(claim);
                if (coupon != null && held(claim, q.user) && usable == (claim.get("state").getAsInt() == 0 && !ended(coupon))) {
                    out.add(listed(claim, coupon));
                }
            }
            return counted(q, out);
        }
        if (path.startsWith("/leji/api/v1/store/")) {
            return statistics(q, path);
        }
        if (path.contains("/getUserCouponsList/")) {
            return mine(q);
        }
        return claim(q.user, path.contains("/userClaimCoupon/") ? p(q, "CouponId") : path.split("/")[5]);
    }

    JsonObject claim(JsonObject user, String couponId) {
        JsonObject owner = null;
        for (JsonObject u : owners()) {
            if (owner == null && find(storeCoupons(s(u, "id")), "id", couponId) != null) {
                owner = u;
            }
        }
        if (owner == null) {
            return fail(FAIL, "优惠券不存在");
        }
        JsonObject coupon = find(storeCoupons(s(owner, "id")), "id", couponId);
        if ("3".equals(s(coupon, "status"))) {
            return fail(FAIL, "优惠券已失效");
        }
        int mine = 0;
        int all = 0;
        for (JsonElement e : claims()) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "ownerId").equals(s(owner, "id")) && s(c, "couponId").equals(couponId) && !c.has("from")) {
                all++;
                mine += held(c, user) ? 1 : 0;
            }
        }
        if (mine >= i(s(coupon, "getMax"), 1)) {
            return fail(FAIL, "您已领取过该优惠券");
        }
        if (i(s(coupon, "amount"), 0) > 0 && all >= i(s(coupon, "amount"), 0)) {
            return fail(FAIL, "优惠券已领完");
        }
        keep(owner, user, couponId, coupon, all + 1);
        return Api.done("领取成功");
    }

    /** userCoupon/{id}: the user's coupon of that id; sendGift hands it to a registered friend */
    JsonObject userCoupon(Api.Req q, String path) {
        JsonObject claim = find(claims(), "id", path.split("/")[6]);
        JsonObject coupon = claim == null ? null : coupon(claim);
        if (coupon == null || !held(claim, q.user)) {
            return fail(FAIL, "优惠券不存在");
        }
        if (path.endsWith("/sendGift")) {
            JsonObject friend = mApi.mUsers.get(p(q, "mobile"));
            if (Api.blank(p(q, "mobile"))) {
                return fail(FAIL, "请输入好友手机号码");
            }
            if (claim.get("state").getAsInt() != 0) {
                return fail(FAIL, claim.has("hasSend") ? "该优惠券已转赠" : "该优惠券已使用");
            }
            if (friend == null || friend == q.user) {
                return fail(FAIL, "该手机号未注册");
            }
            JsonObject gift = claim.deepCopy();
            gift.addProperty("id", mApi.mNextId++);
            gift.addProperty("mobile", s(friend, "mobile"));
            gift.addProperty("nickname", s(friend, "name"));
            gift.addProperty("from", s(q.user, "mobile"));
            claims().add(gift);
            claim.addProperty("state", 2);
            claim.addProperty("hasSend", true);
            return Api.done("赠送成功");
        }
        JsonObject detail = detail(coupon, owner(claim));
        detail.addProperty("id", claim.get("id").getAsLong());
        detail.add("state", claim.get("state"));
        detail.addProperty("hasSend", claim.has("hasSend"));
        return ok(detail);
    }

    /** store/coupon/{id}: the store's coupon of that id, the same for every viewer (its owner edits it from it) */
    JsonObject storeCoupon(String couponId) {
        for (JsonObject owner : owners()) {
            JsonObject coupon = find(storeCoupons(s(owner, "id")), "id", couponId);
            if (coupon != null) {
                JsonObject detail = detail(coupon, s(owner, "mobile"));
                detail.add("id", coupon.get("id"));
                detail.addProperty("state", "3".equals(s(coupon, "status")) || ended(coupon) ? 2 : 0);
                detail.addProperty("hasSend", false);
                return ok(detail);
            }
        }
        return fail(FAIL, "优惠券不存在");
    }

    /** a coupon as its detail (CouponDetailBean) shows it: its terms, its store and the goods it is for (type 7) */
    JsonObject detail(JsonObject coupon, String ownerMobile) {
        JsonObject detail = new JsonObject();
        for (String k : new String[]{"type", "price", "minPay", "amount", "getNum", "getMax", "beginTimeStr", "endTimeStr"}) {
            if (coupon.has(k)) {
                detail.add(k, coupon.get(k));
            }
        }
        if (!coupon.has("getMax")) {
            detail.addProperty("getMax", 1);
        }
        detail.add("name", coupon.get("title"));
        detail.add("title", coupon.get("title"));
        detail.addProperty("storeId", i(s(mApi.mUsers.get(ownerMobile), "storeId"), 0));
        JsonArray goodsList = new JsonArray();
        for (JsonElement id : "7".equals(s(coupon, "type")) ? arr(coupon.get("goodsIds")) : new JsonArray()) {
            JsonObject goods = mApi.goods(id.getAsString());
            if (goods != null) {
                JsonObject g = new JsonObject();
                g.addProperty("goodsId", i(s(goods, "id"), 0));
                g.add("goodsName", goods.get("name"));
                g.add("goodsDesc", goods.get("desc"));
                g.add("goodsImage", goods.get("image"));
                g.add("goodsPrice", goods.get("amount"));
                goodsList.add(g);
            }
        }
        detail.add("goodsList", goodsList);
        return detail;
    }

    /** the store owner's figures of one coupon (getAnalyze/useAnalyze, by id) and its claims or uses (by couponId) */
    JsonObject statistics(Api.Req q, String path) {
        String couponId = Api.first(p(q, "couponId"), p(q, "id"));
        String ownerId = s(q.user, "id");
        if (find(storeCoupons(ownerId), "id", couponId) == null) {
            return fail(FAIL, "优惠券不存在");
        }
        boolean use = path.contains("/use");
        JsonArray records = new JsonArray();
        Set<String> takers = new HashSet<>();
        Set<String> users = new HashSet<>();
        int taken = 0;
        int used = 0;
        for (int k = claims().size() - 1; k >= 0; k--) {
            JsonObject c = claims().get(k).getAsJsonObject();
            if (!ownerId.equals(s(c, "ownerId")) || !couponId.equals(s(c, "couponId"))) {
                continue;
            }
            if (!c.has("from")) {
                taken++;
                takers.add(s(c, "mobile"));
            }
            if (c.has("orderId")) {
                used++;
                users.add(s(c, "mobile"));
            }
            if (use ? c.has("orderId") : !c.has("from")) {
                JsonObject r = new JsonObject();
                for (String key : new String[]{"nickname", "getDate", "orderId", "orderCode", "useDate"}) {
                    r.add(key, c.get(key));
                }
                r.addProperty("shippingChannel", "");
                r.addProperty("shippingCode", "");
                records.add(r);
            }
        }
        if (path.endsWith("Record")) {
            return ok(Api.page(q, records));
        }
        JsonObject figures = new JsonObject();
        figures.addProperty("getCouponTotal", taken);
        figures.addProperty("getCouponUserNum", takers.size());
        figures.addProperty("couponUseTotal", used);
        figures.addProperty("couponUseUserNum", users.size());
        return ok(figures);
    }

    /** the user's usable coupons (as UsedCoupon) that the order lines (goodsId, storeId, goodsPrice, num) reach */
    JsonArray offered(JsonObject user, JsonArray lines) {
        JsonArray out = new JsonArray();
        for (JsonElement e : claims()) {
            JsonObject claim = e.getAsJsonObject();
            JsonObject coupon = coupon(claim);
            if (coupon == null || !held(claim, user) || claim.get("state").getAsInt() != 0 || ended(coupon) || !reached(claim, coupon, lines)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", claim.get("id").getAsInt());
            o.add("name", coupon.get("title"));
            o.addProperty("type", i(s(coupon, "type"), 6));
            o.addProperty("storeId", i(s(mApi.mUsers.get(owner(claim)), "storeId"), 0));
            o.addProperty("price", d(s(coupon, "price")));
            o.addProperty("minPay", (int) d(s(coupon, "minPay")));
            o.addProperty("endTime", s(coupon, "endTimeStr"));
            o.add("goodsIds", arr(coupon.get("goodsIds")));
            o.addProperty("use", false);
            out.add(o);
        }
        return out;
    }

    /**
     * an order made with coupons: each is the user's, usable and reached by the goods; each takes its price (at most what
     * it reaches) off the order's money and counts as used by that order
     */
    JsonObject order(Api.Req q, String path, String uid) {
        JsonArray cart = mApi.table("cart@" + uid);
        JsonArray lines = new JsonArray();
        for (JsonElement e : arr(Api.pe(q, "details"))) {
            JsonObject d = e.getAsJsonObject();
            int at = d.has("cartId") ? Api.indexOf(cart, "cartId", s(d, "cartId")) : -1;
            JsonObject goods = at >= 0 ? mApi.goods(s(cart.get(at).getAsJsonObject(), "goodsId")) : mApi.goodsOfSku(s(d, "skuId"));
            if (goods != null) {
                lines.add(mApi.line(goods, Api.sku(goods, s(d, "skuId")), d.has("num") ? d.get("num").getAsInt() : 1));
            }
        }
        List<JsonObject> used = new ArrayList<>();
        double discount = 0;
        for (JsonElement id : arr(Api.pe(q, "couponIds"))) {
            JsonObject claim = find(claims(), "id", id.getAsString());
            JsonObject coupon = claim == null ? null : coupon(claim);
            if (coupon == null || !held(claim, q.user) || claim.get("state").getAsInt() != 0 || ended(coupon)) {
                return fail(FAIL, "优惠券不可用");
            }
            if (!reached(claim, coupon, lines)) {
                return fail(FAIL, "未达到优惠券使用条件");
            }
            discount += Math.min(d(s(coupon, "price")), reach(claim, coupon, lines));
            used.add(claim);
        }
        JsonObject answer = mApi.orders(q, path, uid);
        if (answer == null || answer.get("code").getAsInt() != Api.OK) {
            return answer;
        }
        JsonObject data = answer.getAsJsonObject("data");
        JsonObject order = find(mApi.table("order@" + uid), "id", s(data, "orderId"));
        double money = Math.max(0, Math.round((order.get("money").getAsDouble() - discount) * 100) / 100.0);
        order.addProperty("money", money);
        order.addProperty("couponAmount", discount);
        data.addProperty("orderMoney", money);
        for (JsonObject claim : used) {
            claim.addProperty("state", 1);
            claim.addProperty("orderId", i(s(order, "id"), 0));
            claim.addProperty("orderCode", s(order, "orderCode"));
            claim.addProperty("useDate", System.currentTimeMillis());
        }
        return answer;
    }

    /** what the lines come to that the coupon covers: its goods (type 7), else the goods of its store */
    double reach(JsonObject claim, JsonObject coupon, JsonArray lines) {
        Set<String> goodsIds = new HashSet<>();
        for (JsonElement id : arr(coupon.get("goodsIds"))) {
            goodsIds.add(id.getAsString());
        }
        String storeId = s(mApi.mUsers.get(owner(claim)), "storeId");
        double sum = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            if ("7".equals(s(coupon, "type")) ? goodsIds.contains(s(line, "goodsId")) : storeId.equals(s(line, "storeId"))) {
                sum += d(s(line, "goodsPrice")) * line.get("num").getAsInt();
            }
        }
        return sum;
    }

    boolean reached(JsonObject claim, JsonObject coupon, JsonArray lines) {
        double reach = reach(claim, coupon, lines);
        return reach > 0 && reach >= d(s(coupon, "minPay"));
    }

    /** a claim as 我的卡券 lists it (mine.bean.CouponBean) */
    JsonObject listed(JsonObject claim, JsonObject coupon) {
        JsonObject owner = mApi.mUsers.get(owner(claim));
        JsonObject o = new JsonObject();
        o.addProperty("id", s(claim, "id"));
        o.add("name", coupon.get("title"));
        for (String k : new String[]{"type", "price", "minPay", "endTime", "endTimeStr"}) {
            o.add(k, coupon.get(k));
        }
        o.addProperty("storeId", i(s(owner, "storeId"), 0));
        o.addProperty("shopName", s(owner, "storeName"));
        o.add("state", claim.get("state"));
        o.addProperty("status", claim.get("state").getAsInt() == 0 ? 1 : 0);
        return o;
    }

    /**
     * 我的卡券's 门店券 (types 2-4) and 广告券 (type 5), and their expired lists: the user's claims of coupons for use in a
     * shop (WriteOffs) of the asked types and the user's ad coupons (Members) if type 5 is asked, in the asked states
     * (state or stateIn: 0 usable, 1 used, 2 given away)
     */
    JsonObject mine(Api.Req q) {
        JsonArray types = arr(Api.pe(q, Api.pe(q, "types") != null ? "types" : "type"));
        JsonArray states = arr(Api.pe(q, Api.pe(q, "stateIn") != null ? "stateIn" : "state"));
        JsonArray out = new JsonArray();
        for (int k = claims().size() - 1; k >= 0; k--) {
            JsonObject claim = claims().get(k).getAsJsonObject();
            JsonObject coupon = held(claim, q.user) && claim.has("sn") ? new WriteOffs(mApi).held(claim) : null;
            if (coupon != null && contains(types, s(coupon, "type"))
                    && (states.size() == 0 ? "0".equals(s(coupon, "state")) : contains(states, s(coupon, "state")))) {
                out.add(coupon);
            }
        }
        for (int state = 0; state <= 1 && contains(types, "5"); state++) {
            if (states.size() == 0 ? state == 0 : contains(states, String.valueOf(state))) {
                out.addAll(mApi.mMembers.adCoupons(q.user, state));
            }
        }
        return counted(q, out);
    }

    /** a page of the member's coupons, whose total is all of them (the app's header counts them, page after page) */
    static JsonObject counted(Api.Req q, JsonArray all) {
        JsonObject answer = ok(Api.page(q, all));
        answer.addProperty("total", all.size());
        return answer;
    }

    /** whether the coupon's end time has passed */
    static boolean ended(JsonObject coupon) {
        return coupon.has("endTime") && (long) d(s(coupon, "endTime")) < System.currentTimeMillis();
    }

    static boolean contains(JsonArray list, String value) {
        for (JsonElement e : list) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    JsonArray claims() {
        JsonArray claims = mApi.mTables.get("couponClaims");
        if (claims == null) {
            claims = mApi.mSeed.getAsJsonArray("couponClaims").deepCopy();
            mApi.mTables.put("couponClaims", claims);
        }
        return claims;
    }

    /** the coupons of the store owner with this id, as Api.promotions() keeps them (a seeded store's start as the seeded ones) */
    JsonArray storeCoupons(String ownerId) {
        JsonArray list = mApi.mTables.get("coupon@" + ownerId);
        if (list == null) {
            JsonElement seeded = mApi.mStore.seededOwner(ownerId) ? mApi.route("/leji/api/v1/store/coupon") : null;
            list = seeded == null ? new JsonArray() : seeded.getAsJsonArray();
            mApi.mTables.put("coupon@" + ownerId, list);
        }
        return list;
    }

    /** the store's coupon a claim is of, null once the store has deleted it */
    JsonObject coupon(JsonObject claim) {
        return owner(claim) == null ? null : find(storeCoupons(s(claim, "ownerId")), "id", s(claim, "couponId"));
    }

    /** the mobile of the store owner of a claim (the key of Api.mUsers), null if there is none */
    String owner(JsonObject claim) {
        for (JsonObject u : owners()) {
            if (s(u, "id").equals(s(claim, "ownerId"))) {
                return s(u, "mobile");
            }
        }
        return null;
    }

    /** the users who own a store, in the order of their ids */
    List<JsonObject> owners() {
        List<JsonObject> owners = new ArrayList<>();
        for (JsonObject u : mApi.mUsers.values()) {
            if (!Api.blank(s(u, "storeId"))) {
                owners.add(u);
            }
        }
        owners.sort((a, b) -> Long.compare(Long.parseLong(s(a, "id")), Long.parseLong(s(b, "id"))));
        return owners;
    }

    /** keeps the member's claim of the owner's coupon, which then counts got claims */
    private void keep(JsonObject owner, JsonObject user, String couponId, JsonObject coupon, int got) {
        JsonObject claim = new JsonObject();
        claim.addProperty("id", mApi.mNextId++);
        claim.addProperty("ownerId", s(owner, "id"));
        claim.addProperty("couponId", couponId);
        claim.addProperty("mobile", s(user, "mobile"));
        claim.addProperty("nickname", s(user, "name"));
        claim.addProperty("getDate", System.currentTimeMillis());
        claim.addProperty("state", 0);
        claims().add(claim);
        coupon.addProperty("getNum", got);
    }

    /**
     * a coupon won in a red-packet rain: the member holds it as a claim, whatever the coupon's own claim limits; the
     * store's coupon of that id, or null if there is none
     */
    JsonObject won(JsonObject user, String couponId) {
        for (JsonObject owner : owners()) {
            JsonObject coupon = find(storeCoupons(s(owner, "id")), "id", couponId);
            if (coupon != null) {
                keep(owner, user, couponId, coupon, i(s(coupon, "getNum"), 0) + 1);
                return coupon;
            }
        }
        return null;
    }

    static boolean held(JsonObject claim, JsonObject user) {
        return s(claim, "mobile").equals(s(user, "mobile"));
    }
}
