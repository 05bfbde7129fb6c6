// Stand-in for the app's backend (a plain stand-in, not the real server): the store's red-packet and big-wheel campaigns.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The store's campaigns (the table Api.promotions keeps: the seeded ones are store 1's, plus those the app publishes)
 * as the lists read them: each with the status its times give (1 未开始, 2 进行中, 3 已结束); and a campaign's figures
 * and prize records, from the wins kept for that campaign (seeded ones in the seed's prizeRecord route, by campaign id;
 * a published 红包雨's are the members' draws in it, Rain).
 */
final class Campaigns {
    private Campaigns() {
    }

    /** the campaigns of the user's store: the seeded ones are store 1's (a store opened in the app starts with none) */
    static JsonArray list(Api api, String uid) {
        JsonArray list = api.mTables.get("activity@" + uid);
        if (list == null) {
            list = api.mStore.seededOwner(uid) ? api.route("/leji/api/v1/store/activity").getAsJsonArray() : new JsonArray();
            api.mTables.put("activity@" + uid, list);
        }
        return list;
    }

    /** a campaign's kind: 1 红包雨 (the seeded ones), 2 大转盘 */
    static String type(JsonObject campaign) {
        return campaign.has("type") ? Api.s(campaign, "type") : "1";
    }

    /**
     * GET activity (type selects 红包雨 or 大转盘; status 1-3 selects, 4 or none lists all), activity/{id}/analyze and
     * activity/{id}/prizeRecord
     */
    static JsonObject answer(Api api, Api.Req q, String path, String uid) {
        JsonArray list = list(api, uid);
        String[] parts = path.split("/");
        if (parts.length == 6) {
            String status = Api.p(q, "status");
            String type = Api.p(q, "type");
            JsonArray out = new JsonArray();
            for (JsonElement e : list) {
                JsonObject campaign = timed(e.getAsJsonObject());
                if ((type == null || type.equals(type(campaign)))
                        && (status == null || "4".equals(status) || status.equals(Api.s(campaign, "status")))) {
                    JsonObject figures = figures(records(api, Api.s(campaign, "id")));
                    campaign.add("joinNum", figures.get("joinNum"));
                    campaign.add("joinUserNum", figures.get("joinUserNum"));
                    out.add(campaign);
                }
            }
            return Api.ok(Api.page(q, out));
        }
        if (Api.find(list, "id", parts[6]) == null) {
            return Api.fail(Api.FAIL, "活动不存在");
        }
        JsonArray records = records(api, parts[6]);
        if ("analyze".equals(parts[7])) {
            return Api.ok(figures(records));
        }
        JsonObject answer = Api.ok(Api.page(q, records));
        answer.addProperty("total", records.size());
        return answer;
    }

    /** a campaign with the status and the texts of its times, from its beginTime and endTime (none: no end) */
    static JsonObject timed(JsonObject campaign) {
        JsonObject o = campaign.deepCopy();
        long now = System.currentTimeMillis();
        long begin = o.has("beginTime") ? (long) Api.d(Api.s(o, "beginTime")) : now;
        long end = o.has("endTime") ? (long) Api.d(Api.s(o, "endTime")) : Long.MAX_VALUE;
        o.addProperty("status", now < begin ? 1 : now > end ? 3 : 2);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        o.addProperty("beginTimeStr", format.format(new Date(begin)));
        o.addProperty("endTimeStr", end == Long.MAX_VALUE ? "" : format.format(new Date(end)));
        return o;
    }

    /** a store coupon as the lists read it: the status its times give, or 3 (已结束) once it was made invalid */
    static JsonObject coupon(JsonObject coupon) {
        JsonObject o = timed(coupon);
        if ("3".equals(Api.s(coupon, "status"))) {
            o.addProperty("status", 3);
        }
        return o;
    }

    /** the wins kept for the campaign of this id: its seeded records (a campaign the app publishes starts with none) */
    static JsonArray records(Api api, String id) {
        JsonArray records = api.mTables.get("campaignWins@" + id);
        if (records == null) {
            JsonElement seeded = api.route("/leji/api/v1/store/activity/" + id + "/prizeRecord");
            JsonElement own = seeded == null ? null : seeded.getAsJsonObject().get(id);
            records = own == null ? new JsonArray() : own.getAsJsonArray();
            api.mTables.put("campaignWins@" + id, records);
        }
        return records;
    }

    /**
     * members who took part (by the id a win keeps; a seeded record, which has none, by its name), draws, wins and prizes
     * given and taken: each win is one draw that gave one prize
     */
    static JsonObject figures(JsonArray records) {
        Set<String> members = new HashSet<>();
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject();
            members.add(r.has("userId") ? "id " + Api.s(r, "userId") : "name " + Api.s(r, "username"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("joinUserNum", members.size());
        o.addProperty("joinNum", records.size());
        o.addProperty("winNum", records.size());
        o.addProperty("prizeNum", records.size());
        o.addProperty("getNum", records.size());
        return o;
    }
}
