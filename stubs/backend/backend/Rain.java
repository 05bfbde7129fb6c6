// Stand-in for the app's backend (a plain stand-in, not the real server): the buyers' red-packet rains (红包雨).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The seed's "redPackRains", their times set from the stand-in's start ("beginAfter" and "lasts", in ms). A member
 * sees the rains that have not ended and that the member has not won in yet; a draw in a running rain gives the
 * member the first of its prizes that still has stock ("num") and that the member has won fewer than "limitNum"
 * times, and uses up one of that stock. A 乐豆 prize goes to the member's wallet, a coupon prize to the member's coupons.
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
        for (JsonElement e : rain.getAsJsonArray("prizeList")) {
            JsonObject prize = e.getAsJsonObject();
            String key = Api.s(rain, "id") + ":" + Api.s(prize, "id");
            int stock = Api.i(Api.s(prize, "num"), 0);
            int times = 0;
            for (JsonElement w : won) {
                times += w.getAsString().equals(key) ? 1 : 0;
            }
            if (stock > 0 && times < Api.i(Api.s(prize, "limitNum"), 1)) {
                prize.addProperty("num", String.valueOf(stock - 1));
                won.add(key);
                if ("1".equals(Api.s(prize, "type"))) {
                    new Coupons(api).won(q.user, Api.s(prize, "couponId"));
                } else if ("2".equals(Api.s(prize, "type"))) {
                    api.mMembers.beans(q.user, Api.d(Api.s(prize, "integralNum")), "红包雨");
                }
                return Api.ok("恭喜您抢到红包", prize.deepCopy());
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
        return rains;
    }
}
