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
 * The store's coupons for use in the shop ("shopCoupons" of seed.json: the codes each one was issued as, which are
 * the customers' "userCoupons"), with the codes written off so far (Api's "chargedOff", kept by chargeOff).
 */
class WriteOffs {
    private final Api mApi;

    WriteOffs(Api api) {
        mApi = api;
    }

    /** getShopCouponList: the user's store's coupons with their counts; getUserCouponsList by couponId: its codes written off */
    JsonObject answer(Api.Req q, String path) {
        if (q.user == null) {
            return fail(NO_LOGIN, "请先登录");
        }
        JsonArray used = mApi.table("chargedOff");
        if (path.contains("/getUserCouponsList/")) {
            JsonObject coupon = find(mApi.mSeed.getAsJsonArray("shopCoupons"), "id", p(q, "couponId"));
            JsonArray out = new JsonArray();
            for (JsonElement code : coupon == null || !s(coupon, "storeId").equals(s(q.user, "storeId"))
                    ? new JsonArray() : coupon.getAsJsonArray("codes")) {
                JsonObject userCoupon = find(mApi.mSeed.getAsJsonArray("userCoupons"), "sn", code.getAsString());
                if (userCoupon != null && used.contains(code)) {
                    JsonObject copy = userCoupon.deepCopy();
                    copy.addProperty("state", 1);
                    out.add(copy);
                }
            }
            return ok(page(q, out));
        }
        JsonArray out = new JsonArray();
        int all = 0;
        for (JsonElement e : mApi.mSeed.getAsJsonArray("shopCoupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (s(coupon, "storeId").equals(s(q.user, "storeId"))) {
                JsonArray codes = coupon.getAsJsonArray("codes");
                int useNum = 0;
                for (JsonElement code : codes) {
                    useNum += used.contains(new JsonPrimitive(code.getAsString())) ? 1 : 0;
                }
                JsonObject row = coupon.deepCopy();
                row.remove("codes");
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
}
