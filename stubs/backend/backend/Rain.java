// Stand-in for the app's backend (a plain stand-in, not the real server): the buyers' red-packet rains (红包雨).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The seed's "redPackRains", their times set from the stand-in's start ("beginAfter" and "lasts", in ms), and the
 * 红包雨 campaigns the stores published in the app (Campaigns), with the times the store set. A member sees the rains
 * that have not ended and that the member has not won in yet; a draw in a running rain gives the member the first of
 * its prizes that still has stock ("num", less the wins of it) and that the member has won fewer than "limitNum" times.
 * A 乐豆 prize goes to the member's wallet, a coupon prize to the member's coupons (the draw answers that coupon's face
 * value: a store's prize names only its coupon's id and name); a win in a store's campaign is one of that campaign's
 * prize records (its 统计).
 */
final class Rain {
    private Rain() {
    }

    static JsonObject answer(Api api, Api.Req q, String path) {
        JsonArray rains = rains(api);
        long now = System.currentTimeMillis();
        if (path.endsWith("/redPackRainList")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : q.user == null ? new JsonArray() : rains) {
                if (e.getAsJsonObject().get("endTime").getAsLong() > now && !tookPart(api, q.user, e.getAsJsonObject())) {
                    JsonObject act = new JsonObject();
                    for (String k : new String[]{"id", "name", "beginTime", "endTime"}) {
                        act.add(k, e.getAsJsonObject().get(k));
                    }
                    list.add(act);
                }
            }
            return Api.ok(list);
        }
        java.util.regex.Matcher draw = java.util.regex.Pattern.compile("/leji/api/v1/activity/([^/]+)/drawPrize").matcher(path);
        if (!draw.matches()) {
            return Api.fail(Api.FAIL, "活动不存在");
        }
        if (q.user == null) {
            return Api.fail(Api.NO_LOGIN, "请先登录");
        }
        JsonObject rain = Api.find(rains, "id", draw.group(1));
        if (rain == null) {
            return Api.fail(Api.FAIL, "活动不存在");
        }
        if (now < rain.get("beginTime").getAsLong() || now > rain.get("endTime").getAsLong()) {
            return Api.fail(Api.FAIL, now < rain.get("beginTime").getAsLong() ? "活动还未开始" : "本次活动已结束");
        }
        JsonArray won = api.table("rainPrizes@" + Api.s(q.user, "id"));
        JsonArray prizes = rain.getAsJsonArray("prizeList");
        for (int at = 0; at < prizes.size(); at++) {
            JsonObject prize = prizes.get(at).getAsJsonObject();
            String key = Api.s(rain, "id") + ":" + at;
            int times = 0;
            for (JsonElement w : won) {
                times += w.getAsString().equals(key) ? 1 : 0;
            }
            if (Api.i(Api.s(prize, "num"), 0) > taken(api, key) && times < Api.i(Api.s(prize, "limitNum"), 1)) {
                won.add(key);
                JsonObject answer = prize.deepCopy();
                if ("1".equals(Api.s(prize, "type"))) {
                    JsonObject coupon = new Coupons(api).won(q.user, Api.s(prize, "couponId"));
                    if (coupon != null) {
                        answer.add("couponPrice", coupon.get("price"));
                    }
                } else if ("2".equals(Api.s(prize, "type"))) {
                    api.mMembers.beans(q.user, Api.d(Api.s(prize, "integralNum")), "红包雨");
                }
                if (rain.has("store")) {
                    Campaigns.records(api, Api.s(rain, "id")).add(record(q.user, prize));
                }
                return Api.ok("恭喜您抢到红包", answer);
            }
        }
        return Api.fail(Api.FAIL, "很遗憾，红包已经抢完了");
    }

    /** whether the member has won in the rain already (the rain then no longer pops up for the member) */
    static boolean tookPart(Api api, JsonObject user, JsonObject rain) {
        for (JsonElement w : api.table("rainPrizes@" + Api.s(user, "id"))) {
            if (w.getAsString().startsWith(Api.s(rain, "id") + ":")) {
                return true;
            }
        }
        return false;
    }

    /** how many times the members won the prize of this key (rain id : place in its prize list) */
    static int taken(Api api, String key) {
        int taken = 0;
        for (Map.Entry<String, JsonArray> t : api.mTables.entrySet()) {
            for (JsonElement w : t.getKey().startsWith("rainPrizes@") ? t.getValue() : new JsonArray()) {
                taken += w.getAsString().equals(key) ? 1 : 0;
            }
        }
        return taken;
    }

    /** a win as the campaign's prize records list it, with the id of the member who won (names are not unique) */
    static JsonObject record(JsonObject user, JsonObject prize) {
        JsonObject o = new JsonObject();
        o.add("userId", user.get("id"));
        o.add("username", user.get("name"));
        o.addProperty("timeStr", Api.now());
        o.addProperty("prizeType", Api.i(Api.s(prize, "type"), 0));
        o.addProperty("integralNum", Api.i(Api.s(prize, "integralNum"), 0));
        o.add("couponTitle", prize.get("couponName"));
        o.add("goodsName", prize.get("goodsName"));
        return o;
    }

    /** the seeded rains, then the 红包雨 campaigns the stores published (a seeded store's seeded campaigns are not rains) */
    static JsonArray rains(Api api) {
        JsonArray rains = api.mTables.get("redPackRains");
        if (rains == null) {
            rains = api.mSeed.getAsJsonArray("redPackRains").deepCopy();
            for (JsonElement e : rains) {
                JsonObject rain = e.getAsJsonObject();
                long begin = api.mStartTime + rain.get("beginAfter").getAsLong();
                rain.addProperty("beginTime", begin);
                rain.addProperty("endTime", begin + rain.get("lasts").getAsLong());
            }
            api.mTables.put("redPackRains", rains);
        }
        JsonArray all = new JsonArray();
        all.addAll(rains);
        JsonArray seeded = api.route("/leji/api/v1/store/activity").getAsJsonArray();
        for (Map.Entry<String, JsonArray> t : api.mTables.entrySet()) {
            for (JsonElement e : t.getKey().startsWith("activity@") ? t.getValue() : new JsonArray()) {
                JsonObject campaign = e.getAsJsonObject();
                if ("1".equals(Campaigns.type(campaign)) && Api.find(seeded, "id", Api.s(campaign, "id")) == null) {
                    JsonObject rain = new JsonObject();
                    rain.addProperty("id", Api.i(Api.s(campaign, "id"), 0));
                    rain.add("name", campaign.get("name"));
                    rain.addProperty("beginTime", (long) Api.d(Api.s(campaign, "beginTime")));
                    rain.addProperty("endTime", (long) Api.d(Api.s(campaign, "endTime")));
                    rain.add("prizeList", campaign.has("prizeList") ? campaign.get("prizeList") : new JsonArray());
                    rain.addProperty("store", t.getKey().substring("activity@".length()));
                    all.add(rain);
                }
            }
        }
        return all;
    }
}
