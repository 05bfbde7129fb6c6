// Stand-in for the app's backend (a plain stand-in, not the real server): the write-off records of a store's coupons.
package backend;

import static backend.Api.NO_LOGIN;
import static backend.Api.fail;
import static backend.Api.find;
import static backend.Api.ok;
import static backend.Api.p;
import static backend.Api.page;
import static backend.Api.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The store's coupons for use in the shop ("shopCoupons" of seed.json), held by the members who claimed them: each
 * claim (Coupons' claim storage) has the code it was issued as ("sn"), which the store writes off (Api's "chargedOff",
 * kept by chargeOff, with the claim's "chargeOffTime").
 */
class WriteOffs {
    private final Api mApi;

    WriteOffs(Api api) {
        mApi = api;
    }

    /** getShopCouponList: the user's store's coupons with their counts; getUserCouponsList by couponId: its codes written off, each with its write-off time as endTime */
    JsonObject answer(Api.Req q, String path) {
        if (q.user == null) {
            return fail(NO_LOGIN, "请先登录");
        }
        JsonArray used = mApi.table("chargedOff");
        if (path.contains("/getUserCouponsList/")) {
            JsonObject coupon = find(mApi.mSeed.getAsJsonArray("shopCoupons"), "id", p(q, "couponId"));
            JsonArray out = new JsonArray();
            for (JsonElement code : coupon == null || !s(coupon, "storeId").equals(s(q.user, "storeId"))
                    ? new JsonArray() : codes(coupon)) {
                if (used.contains(code)) {
                    JsonObject claim = find(new Coupons(mApi).claims(), "sn", code.getAsString());
                    JsonObject row = held(claim);
                    row.add("endTime", claim.get("chargeOffTime"));
                    out.add(row);
                }
            }
            return ok(page(q, out));
        }
        JsonArray out = new JsonArray();
        int all = 0;
        for (JsonElement e : mApi.mSeed.getAsJsonArray("shopCoupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (s(coupon, "storeId").equals(s(q.user, "storeId"))) {
                JsonArray codes = codes(coupon);
                int useNum = 0;
                for (JsonElement code : codes) {
                    useNum += used.contains(new JsonPrimitive(code.getAsString())) ? 1 : 0;
                }
                JsonObject row = coupon.deepCopy();
                row.addProperty("sendNum", codes.size());
                row.addProperty("useNum", useNum);
                out.add(row);
                all += useNum;
            }
        }
        JsonObject a = ok(page(q, out));
        a.addProperty("chargeOffNum", all);
        return a;
    }

    /** the codes a coupon of the store was issued as: those of its claims */
    JsonArray codes(JsonObject coupon) {
        JsonArray codes = new JsonArray();
        for (JsonElement e : new Coupons(mApi).claims()) {
            if (s(coupon, "id").equals(s(e.getAsJsonObject(), "shopCouponId"))) {
                codes.add(s(e.getAsJsonObject(), "sn"));
            }
        }
        return codes;
    }

    /** the customer's coupon of this code, if it is one of the store's of the user (the store writes off its own only) */
    JsonObject coupon(String code, JsonObject user) {
        JsonObject claim = code == null ? null : find(new Coupons(mApi).claims(), "sn", code);
        JsonObject coupon = claim == null ? null : held(claim);
        return coupon == null || user == null || !s(coupon, "storeId").equals(s(user, "storeId")) ? null : coupon;
    }

    /** a claim of a store's coupon for the shop as the app shows it (mine.bean.CouponBean); a written-off code is used */
    JsonObject held(JsonObject claim) {
        JsonObject coupon = find(mApi.mSeed.getAsJsonArray("shopCoupons"), "id", s(claim, "shopCouponId"));
        if (coupon == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        for (String k : new String[]{"type", "price", "discount", "minPay", "note", "logo", "endTime", "endTimeStr", "shopName",
                "shopAddr", "shopLogo", "shopMobile", "storeId", "sn"}) {
            o.add(k, coupon.has(k) ? coupon.get(k) : claim.get(k));
        }
        o.addProperty("id", s(claim, "id"));
        o.add("name", coupon.get("title"));
        o.addProperty("state", mApi.table("chargedOff").contains(claim.get("sn")) ? 1 : claim.get("state").getAsInt());
        o.addProperty("status", coupon.get("endTime").getAsLong() < System.currentTimeMillis() ? 2 : 1);
        return o;
    }
}
