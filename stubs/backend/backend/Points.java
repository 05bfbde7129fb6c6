// Stand-in for the app's backend (a plain stand-in, not the real server): the points mall (积分商城).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The points goods are one list (the seed's online goods, kept in memory so that exchanges count); a member's
 * points balance starts at the seed's "memberPoints" figure of that member and an exchange spends from it (and
 * the goods' 乐豆 part from the member's 乐豆) and adds a row to the member's points history (积分明细). 我可兑换 lists
 * what the balance reaches, a planet or a class lists its own goods, the search filters by keyword, and a goods' detail
 * is that goods with the member's balance.
 */
final class Points {
    private Points() {
    }

    static JsonObject answer(Api api, Api.Req q, String path) {
        JsonObject user = q.user;
        if (path.contains("/getMemberPointInfo/")) {
            if (user == null) {
                return Api.fail(Api.NO_LOGIN, "请先登录");
            }
            JsonObject info = new JsonObject();
            info.addProperty("points", balance(api, user));
            return Api.ok(info);
        }
        if (path.contains("/viewGoodsInfo/")) {
            JsonObject goods = goods(api, Api.p(q, "goodsId"));
            if (goods == null) {
                return Api.fail(Api.FAIL, "商品不存在或已下架");
            }
            JsonObject info = api.route(path).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : goods.entrySet()) {
                info.add(e.getKey(), e.getValue());
            }
            if (!goods.has("banners")) {
                // the goods' own picture leads its banner
                info.getAsJsonArray("banners").set(0, goods.get("image"));
            }
            info.addProperty("havePoint", user == null ? 0 : balance(api, user));
            return Api.ok(info);
        }
        if (path.contains("/getMemberPointsLog/")) {
            if (user == null) {
                return Api.fail(Api.NO_LOGIN, "请先登录");
            }
            return Api.ok(Api.page(q, Members.newestFirst(log(api, user))));
        }
        JsonArray found = new JsonArray();
        if (path.contains("/getMemberConvertibleOnline/")) {
            if (user == null) {
                return Api.fail(Api.NO_LOGIN, "请先登录");
            }
            for (JsonElement e : all(api)) {
                if (affordable(api, user, e.getAsJsonObject()) == null) {
                    found.add(e);
                }
            }
        } else if (path.contains("/getPointsGoodsListByPlantId/")) {
            JsonObject plant = Api.find(api.route("/leji/api/pointsPlants/getAllPointsPlantsFinishInfo/v100").getAsJsonArray(),
                    "id", Api.p(q, "plantId"));
            if (plant == null) {
                return Api.fail(Api.FAIL, "该星球不存在");
            }
            for (JsonElement e : plant.getAsJsonArray("goodsList")) {
                JsonObject goods = goods(api, Api.s(e.getAsJsonObject(), "id"));
                if (goods != null) {
                    found.add(goods);
                }
            }
        } else if (path.contains("/getPointsGoodsListByClassId/")) {
            String classId = Api.p(q, "classId");
            if (Api.find(api.route("/leji/api/pointsGoodsClass/getAllPointsGoodsClass/v100").getAsJsonArray(), "id", classId) == null) {
                return Api.fail(Api.FAIL, "该分类不存在");
            }
            for (JsonElement e : all(api)) {
                if (classId.equals(Api.s(e.getAsJsonObject(), "classId"))) {
                    found.add(e);
                }
            }
        } else {
            String keyword = Api.p(q, "keyword");
            for (JsonElement e : all(api)) {
                if (keyword == null || Api.s(e.getAsJsonObject(), "name").contains(keyword)) {
                    found.add(e);
                }
            }
        }
        return Api.ok(Api.page(q, found));
    }

    /** the member's points balance */
    static long balance(Api api, JsonObject user) {
        if (!user.has("_points")) {
            JsonObject seeded = api.mSeed.getAsJsonObject("memberPoints");
            user.addProperty("_points", seeded.has(Api.s(user, "mobile")) ? seeded.get(Api.s(user, "mobile")).getAsLong() : 0);
        }
        return user.get("_points").getAsLong();
    }

    /** why the member can't exchange the goods, or null if the points and the 乐豆 reach */
    static String affordable(Api api, JsonObject user, JsonObject goods) {
        if (balance(api, user) < goods.get("points").getAsLong()) {
            return "积分不足";
        }
        return Api.d(Api.s(user, "integral")) < Api.d(Api.s(goods, "integral")) ? "乐豆不足" : null;
    }

    /** an exchange: the member pays the goods' points and 乐豆, and the goods counts one more exchange; null if done */
    static String spend(Api api, JsonObject user, JsonObject goods) {
        String refusal = affordable(api, user, goods);
        if (refusal != null) {
            return refusal;
        }
        user.addProperty("_points", balance(api, user) - goods.get("points").getAsLong());
        if (Api.d(Api.s(goods, "integral")) > 0) {
            api.mMembers.beans(user, -Api.d(Api.s(goods, "integral")), "积分兑换");
        }
        goods.addProperty("saleNum", goods.get("saleNum").getAsInt() + 1);
        JsonObject row = new JsonObject();
        row.addProperty("memberId", Api.i(Api.s(user, "id"), 0));
        row.add("memberName", user.get("name"));
        row.addProperty("points", -goods.get("points").getAsLong());
        row.addProperty("stage", 1);
        row.addProperty("ctime", System.currentTimeMillis());
        JsonObject line = new JsonObject();
        line.add("id", goods.get("id"));
        line.add("name", goods.get("name"));
        JsonArray lines = new JsonArray();
        lines.add(line);
        row.add("goodsList", lines);
        log(api, user).add(row);
        return null;
    }

    /** an exchange's order: its history row names the order */
    static void ordered(Api api, JsonObject user, JsonObject order) {
        JsonArray log = log(api, user);
        JsonObject row = log.get(log.size() - 1).getAsJsonObject();
        row.add("orderId", order.get("id"));
        row.add("orderSn", order.get("sn"));
    }

    /** the member's points history, oldest first: the seed's rows of that member, then each exchange */
    static JsonArray log(Api api, JsonObject user) {
        JsonArray log = api.mTables.get("pointsLog@" + Api.s(user, "id"));
        if (log == null) {
            log = Videos.select(api.route("/leji/api/pointsLogs/getMemberPointsLog/v100").getAsJsonArray(), "memberId", Api.s(user, "id"));
            api.mTables.put("pointsLog@" + Api.s(user, "id"), log);
        }
        return log;
    }

    static JsonObject goods(Api api, String id) {
        return Api.find(all(api), "id", id);
    }

    /** the points goods, each with its count of exchanges (the detail's seeded figure until one is made) */
    static JsonArray all(Api api) {
        JsonArray goods = api.mTables.get("pointsGoods");
        if (goods == null) {
            goods = api.route("/leji/api/pointsGoods/getOnlineGoods/v100").getAsJsonArray();
            int sold = api.route("/leji/api/pointsGoods/viewGoodsInfo/v100").getAsJsonObject().get("saleNum").getAsInt();
            for (JsonElement e : goods) {
                if (!e.getAsJsonObject().has("saleNum")) {
                    e.getAsJsonObject().addProperty("saleNum", sold);
                }
            }
            api.mTables.put("pointsGoods", goods);
        }
        return goods;
    }
}
