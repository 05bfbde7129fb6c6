// Stand-in for the app's backend (a plain stand-in, not the real server): each member's own figures, team and parcels.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A member's ledgers (tables of Api, "name@userId", seeded from seed.json "memberData" by mobile): the wallet kinds
 * beans0 乐豆 (balance: the user's integral), beans1 assets (integralAssert) and beans2 迹豆 (the ledger's sum); ants
 * (蚂蚁值), vouchers (代金券) and profits of the business channels, whose balances are their ledgers' sums; the payout
 * account; the performance records. A member's team are the users whose homeUserId is the member's id.
 */
class Members {
    private static final Pattern USERS = Pattern.compile("/v1/users/([^/]+)/(ants|antsDetails|integrals|integralsDetails|channels"
            + "|subordinate/([^/]+)/channels)");
    private static final Pattern MEMBERS = Pattern.compile("/v1/members/([^/]+)/(distribution|subordinates|superior"
            + "|personalDivisionRecords|antBalance(/([^/]+)/(confirm|cancel))?)");
    private static final String TO_CHANNEL = "转入分销通道";

    private final Api mApi;

    Members(Api api) {
        mApi = api;
        JsonObject seeded = api.mSeed.getAsJsonObject("memberData");
        for (JsonObject user : api.mUsers.values()) {
            JsonObject own = seeded.getAsJsonObject(Api.s(user, "mobile"));
            for (Map.Entry<String, JsonElement> t : own == null ? new JsonObject().entrySet() : own.entrySet()) {
                api.mTables.put(t.getKey() + "@" + Api.s(user, "id"), t.getValue().getAsJsonArray().deepCopy());
            }
        }
    }

    /** a new member: the IM account every member has, and the registration reward in the wallet's ledger */
    void joined(JsonObject user) {
        user.addProperty("imUserId", "leji_" + Api.s(user, "id"));
        user.addProperty("imUsername", Api.s(user, "imUserId"));
        JsonObject record = new JsonObject();
        record.addProperty("actionName", "注册奖励");
        record.add("integral", user.get("integral"));
        record.addProperty("createTime", Api.now());
        ledger(user, "beans0").add(record);
    }

    /** the payout account sent with the real-name form */
    void account(JsonObject user, Api.Req q) {
        JsonObject account = new JsonObject();
        for (String k : new String[]{"accountType", "accountName", "accountNo", "accountBank"}) {
            account.addProperty(k, Api.p(q, k));
        }
        JsonArray accounts = ledger(user, "account");
        while (accounts.size() > 0) {
            accounts.remove(0);
        }
        accounts.add(account);
    }

    /** the voucher transfer: all of the member's vouchers leave the ledger */
    void transferVouchers(JsonObject user) {
        JsonArray vouchers = ledger(user, "vouchers");
        vouchers.add(record("value", -sum(vouchers, "value"), "全部转入"));
    }

    // ---------------------------------------------------------------- the app's server paths

    JsonObject answer(Api.Req q, String path) {
        if (path.contains("/shipping/getExpress/")) {
            return parcel(Api.p(q, "shippingChannel"), Api.p(q, "shippingCode"));
        }
        JsonObject user = q.user;
        if (user == null) {
            return Api.fail(Api.NO_LOGIN, "请先登录");
        }
        if (path.contains("/message/")) {
            return messages(q, user, path);
        }
        if (path.contains("/getCanUseCouponListByType/")) {
            String type = Api.p(q, "type");
            JsonArray offered = new JsonArray();
            for (JsonElement e : adCoupons(user, 0)) {
                JsonObject coupon = e.getAsJsonObject().deepCopy();
                coupon.add("endTime", coupon.get("endTimeStr"));
                offered.add(coupon);
            }
            return Api.ok(type == null ? offered : Videos.select(offered, "type", type));
        }
        if (path.contains("/getIntegralInfo/")) {
            int type = Api.i(Api.p(q, "type"), 0);
            JsonArray log = ledger(user, "beans" + type);
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            String today = day.format(new Date());
            String yesterday = day.format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
            double total = 0;
            double ofToday = 0;
            double ofYesterday = 0;
            for (JsonElement e : log) {
                double v = Api.d(Api.s(e.getAsJsonObject(), "integral"));
                String time = Api.s(e.getAsJsonObject(), "createTime");
                total += Math.max(0, v);
                ofToday += time.startsWith(today) ? Math.max(0, v) : 0;
                ofYesterday += time.startsWith(yesterday) ? Math.max(0, v) : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("integral", type == 0 ? Api.d(Api.s(user, "integral"))
                    : type == 1 ? Api.d(Api.s(user, "integralAssert")) : sum(log, "integral"));
            data.addProperty("totalIntegral", total);
            data.addProperty("dayIntegral", ofToday);
            data.addProperty("yesterdayIntegral", ofYesterday);
            return Api.ok(data);
        }
        if (path.contains("/integralLogList/")) {
            return Api.ok(Api.page(q, newestFirst(ledger(user, "beans" + Api.i(Api.p(q, "type"), 0)))));
        }
        if (path.contains("/getAccount/")) {
            JsonArray accounts = ledger(user, "account");
            if (accounts.size() == 0) {
                return Api.fail(Api.FAIL, "请先设置提现账户");
            }
            JsonObject account = accounts.get(0).getAsJsonObject();
            boolean ali = "1".equals(Api.s(account, "accountType"));
            JsonObject data = new JsonObject();
            data.addProperty("name", ali ? Api.s(account, "accountName") : Api.s(account, "accountBank") + " " + Api.s(account, "accountName"));
            data.addProperty("no", Api.s(account, "accountNo"));
            data.addProperty("aliAcount", ali);
            return Api.ok(data);
        }
        if (path.contains("/applyWithdraw/")) {
            return withdraw(user, Api.i(Api.p(q, "price"), 0));
        }
        if (path.contains("/getGroupList/")) {
            JsonArray team = new JsonArray();
            for (JsonObject member : team(user)) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"userId", "name", "avatar", "gradeId", "gradeName", "performance", "imUsername", "regTimeStr"}) {
                    row.add(k, member.get(k));
                }
                team.add(row);
            }
            return Api.ok(team);
        }
        // a member's performance records: the user's own, or those of a member of the user's team
        JsonObject member = byId(Api.p(q, "memberId"));
        if (member == null || (member != user && !Api.s(user, "id").equals(Api.s(member, "homeUserId")))) {
            return Api.fail(Api.FAIL, "该会员不在您的团队中");
        }
        JsonObject data = new JsonObject();
        data.add("dataList", newestFirst(ledger(member, "performance")));
        return Api.ok(Api.page(q, data));
    }

    /** price in yuan, 100 乐豆 to the yuan (CashActivity's checks): the balance goes down and the ledger lists it */
    JsonObject withdraw(JsonObject user, int price) {
        double beans = price * 100d;
        if (price < 100 || price % 100 != 0) {
            return Api.fail(Api.FAIL, price < 100 ? "最低提现100元" : "只能提现100的整数倍");
        }
        if (beans > Api.d(Api.s(user, "integral"))) {
            return Api.fail(Api.FAIL, "您的乐豆不够了");
        }
        if (ledger(user, "account").size() == 0) {
            return Api.fail(Api.FAIL, "请先设置提现账户");
        }
        user.addProperty("integral", Api.d(Api.s(user, "integral")) - beans);
        String sn = "TX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (mApi.mNextId++);
        JsonObject record = new JsonObject();
        record.addProperty("actionName", "提现");
        record.addProperty("integral", -beans);
        record.addProperty("createTime", Api.now());
        record.addProperty("orderSn", sn);
        record.addProperty("orderAmount", String.valueOf(price));
        ledger(user, "beans0").add(record);
        JsonObject info = new JsonObject();
        info.addProperty("sn", sn);
        info.addProperty("price", price);
        info.addProperty("state", 0);
        JsonObject data = new JsonObject();
        data.add("withdrawInfo", info);
        return Api.ok("提现申请已提交", data);
    }

    /** 乐豆 that the member gets (or, below 0, spends): the wallet's balance moves and its ledger lists the move; 0 is none */
    void beans(JsonObject user, double integral, String action) {
        if (integral == 0) {
            return;
        }
        user.addProperty("integral", Api.d(Api.s(user, "integral")) + integral);
        JsonObject record = new JsonObject();
        record.addProperty("actionName", action);
        record.addProperty("integral", integral);
        record.addProperty("createTime", Api.now());
        ledger(user, "beans0").add(record);
    }

    /**
     * the ad slots of the bannerType (and classId, 0 all) the app sends (getBannerProductList); an ad slot bought for
     * the member's video (buyBannerProduct: the slot's 乐豆 a day for the days from beginDate to endDate, less 100 乐豆
     * a yuan of each of the member's usable ad coupons of couponIds, which it spends) and the slots bought for it
     * (getMyBannerOrderList, 推广记录)
     */
    JsonObject adSlot(Api.Req q, String path, JsonObject user, JsonObject video) {
        if (path.contains("/getBannerProductList/")) {
            JsonArray slots = mApi.route(path).getAsJsonArray();
            String type = Api.p(q, "bannerType");
            String classId = Api.p(q, "classId");
            slots = type == null ? slots : Videos.select(slots, "bannerType", type);
            return Api.ok(classId == null || "0".equals(classId) ? slots : Videos.select(slots, "classId", classId));
        }
        JsonArray bought = ledger(user, "bannerOrder");
        if (path.contains("/getMyBannerOrderList/")) {
            long now = System.currentTimeMillis();
            JsonArray list = new JsonArray();
            for (JsonElement e : newestFirst(Videos.select(bought, "videoId", Api.s(video, "videoId")))) {
                JsonObject order = e.getAsJsonObject().deepCopy();
                long begin = order.get("beginDate").getAsLong();
                order.addProperty("recState", now < begin ? 0 : now < order.get("endDate").getAsLong() + 24 * 3600 * 1000L ? 1 : 2);
                list.add(order);
            }
            JsonObject data = new JsonObject();
            data.add("orderList", Api.slice(q, list, 20));
            return Api.ok(data);
        }
        JsonObject slot = Api.find(mApi.route("/leji/app/videoBanner/getBannerProductList/v100").getAsJsonArray(), "id",
                Api.p(q, "videoBannerProductId"));
        long begin;
        long end;
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            begin = day.parse(Api.p(q, "beginDate")).getTime();
            end = day.parse(Api.p(q, "endDate")).getTime();
        } catch (Exception e) {
            return Api.fail(Api.FAIL, "请选择日期");
        }
        long days = Math.round((end - begin) / (24 * 3600 * 1000d));
        if (slot == null || days < 1) {
            return Api.fail(Api.FAIL, slot == null ? "广告位不存在" : "请选择日期");
        }
        double price = Api.d(Api.s(slot, "integral")) * days;
        JsonArray mine = adCoupons(user, 0);
        JsonArray spent = new JsonArray();
        for (JsonElement id : Api.arr(Api.pe(q, "couponIds"))) {
            JsonObject coupon = Api.find(mine, "id", id.getAsString());
            if (coupon == null || spent.contains(coupon)) {
                return Api.fail(Api.FAIL, "优惠券不可用");
            }
            spent.add(coupon);
            price = Math.max(0, price - (int) Api.d(Api.s(coupon, "price")) * 100);
        }
        if (price > Api.d(Api.s(user, "integral"))) {
            return Api.fail(Api.FAIL, "您的乐豆不够了");
        }
        for (JsonElement coupon : spent) {
            coupon.getAsJsonObject().addProperty("state", 1);
        }
        if (price > 0) {
            beans(user, -price, "购买广告位");
        }
        JsonObject type = Api.find(mApi.route("/leji/app/videoBanner/getBannerTypeList/v100").getAsJsonArray(), "id",
                Api.s(slot, "bannerType"));
        JsonObject order = new JsonObject();
        order.addProperty("id", mApi.mNextId++);
        order.add("videoId", video.get("videoId"));
        order.addProperty("bannerImage", Api.p(q, "bannerImage"));
        order.addProperty("bannerTypeName", type == null ? "" : Api.s(type, "name"));
        order.add("className", slot.get("className"));
        order.add("bannerPositionName", slot.get("positionName"));
        order.add("bannerSortName", slot.get("sortName"));
        order.addProperty("beginDate", begin);
        order.addProperty("endDate", end);
        order.addProperty("price", price);
        bought.add(order);
        video.addProperty("hasBuyRec", 1);
        return Api.done("操作成功");
    }

    /**
     * the member's ad coupons (广告券) in this state, 0 usable (unused, before its end time) or 1 spent on a slot: the ad-slot
     * pay screen offers the usable ones, 我的卡券 → 广告券 lists them and its expired list the spent ones
     */
    JsonArray adCoupons(JsonObject user, int state) {
        JsonArray out = new JsonArray();
        for (JsonElement e : adCoupons(user)) {
            JsonObject coupon = e.getAsJsonObject();
            if (Api.i(Api.s(coupon, "state"), 0) == state && (state != 0 || !Coupons.ended(coupon))) {
                out.add(coupon);
            }
        }
        return out;
    }

    /** the member's ad coupons, kept with their state: the seed's are 13800000000's (store 1's owner) */
    JsonArray adCoupons(JsonObject user) {
        JsonArray list = mApi.mTables.get("adCoupons@" + Api.s(user, "id"));
        if (list == null) {
            list = mApi.mStore.seededOwner(Api.s(user, "id"))
                    ? mApi.route("/leji/app/coupon/getCanUseCouponListByType/v100").getAsJsonArray() : new JsonArray();
            mApi.mTables.put("adCoupons@" + Api.s(user, "id"), list);
        }
        return list;
    }

    /**
     * the business channels' REST services (whole bodies; a failure is an HTTP error with {"message"}), or null for
     * other paths
     */
    JsonElement raw(Api.Req q, String path) {
        Matcher users = USERS.matcher(path);
        Matcher members = MEMBERS.matcher(path);
        if (!users.matches() && !members.matches()) {
            return null;
        }
        JsonObject user = users.matches() ? mApi.mUsers.get(users.group(1)) : byId(members.group(1));
        if (user == null) {
            return error(q, 404, "用户不存在");
        }
        JsonObject body = new JsonObject();
        String what = users.matches() ? users.group(2) : members.group(2);
        JsonArray ants = ledger(user, "ants");
        if ("ants".equals(what) || "integrals".equals(what)) {
            body.addProperty("data", Math.round("ants".equals(what) ? sum(ants, "antValue") : sum(ledger(user, "vouchers"), "value")));
        } else if (what.endsWith("Details") || "personalDivisionRecords".equals(what)) {
            String[] kind = "antsDetails".equals(what) ? new String[]{"ants", "antValue", "antsRecords"}
                    : "integralsDetails".equals(what) ? new String[]{"vouchers", "value", "integralsRecords"}
                    : new String[]{"profits", "settleAntValue", "personalDivisionRecords"};
            JsonArray log = ledger(user, kind[0]);
            JsonObject data = new JsonObject();
            data.addProperty("remainValue", sum(log, kind[1]));
            data.addProperty("totalValue", positive(log, kind[1]));
            data.add(kind[2], log.deepCopy());
            body.addProperty("result", "ok");
            body.addProperty("message", "ok");
            body.add("data", data);
        } else if ("channels".equals(what)) {
            body.add("data", ledger(user, "channels"));
        } else if (users.matches()) {
            // channels the member opens for another user: those of the member's own that the other lacks
            JsonObject other = mApi.mUsers.get(users.group(3));
            if (other == null) {
                return error(q, 404, "该手机号未注册");
            }
            JsonArray theirs = ledger(other, "channels");
            for (JsonElement id : Api.arr(Api.pe(q, "channels"))) {
                JsonObject channel = Api.find(ledger(user, "channels"), "id", id.getAsString());
                if (channel != null && Api.find(theirs, "id", id.getAsString()) == null) {
                    theirs.add(channel);
                }
            }
            body.addProperty("code", Api.OK);
            body.addProperty("message", "开通成功");
        } else if ("distribution".equals(what)) {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            double moved = 0;
            double movedToday = 0;
            for (JsonElement e : ants) {
                JsonObject r = e.getAsJsonObject();
                double v = TO_CHANNEL.equals(Api.s(r, "access")) ? -Api.d(Api.s(r, "antValue")) : 0;
                moved += v;
                movedToday += Api.s(r, "createTime").startsWith(today) ? v : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalAntsValue", moved);
            data.addProperty("currenDateAntsValue", movedToday);
            data.addProperty("totalDistributionValue", positive(ledger(user, "profits"), "settleAntValue"));
            data.addProperty("totalPersonalPerformance", Api.d(Api.s(user, "performance")));
            body.add("data", data);
        } else if ("subordinates".equals(what)) {
            JsonArray juniors = new JsonArray();
            for (JsonObject member : team(user)) {
                JsonObject row = new JsonObject();
                row.addProperty("memberId", Long.parseLong(Api.s(member, "id")));
                row.add("name", member.get("name"));
                row.add("mobile", member.get("mobile"));
                row.add("avatar", member.get("avatar"));
                row.addProperty("antsValue", sum(ledger(member, "ants"), "antValue"));
                row.addProperty("hasDistrubuteChannel", Api.find(ledger(member, "channels"), "id", "3") != null);
                juniors.add(row);
            }
            body.add("data", juniors);
        } else if ("superior".equals(what)) {
            JsonObject leader = byId(Api.s(user, "homeUserId"));
            if (leader == null || leader == user) {
                return error(q, 404, "暂无上级");
            }
            body.add("data", leader.get("name"));
        } else if (members.group(3) == null) {
            // a transfer of ant value into the distribution channel waits for its confirm: as much as the member has
            double value = Math.max(0, Math.min(Api.d(Api.p(q, "value")), sum(ants, "antValue")));
            String serial = value > 0 ? "TX" + (mApi.mNextId++) : "";
            if (value > 0) {
                JsonObject pending = new JsonObject();
                pending.addProperty("serialNumber", serial);
                pending.addProperty("value", value);
                mApi.table("antTransfer@" + Api.s(user, "id")).add(pending);
            }
            JsonObject data = new JsonObject();
            data.addProperty("value", value);
            data.addProperty("serialNumber", serial);
            body.add("data", data);
        } else {
            JsonArray pending = mApi.table("antTransfer@" + Api.s(user, "id"));
            int at = Api.indexOf(pending, "serialNumber", members.group(4));
            if (at < 0) {
                return error(q, 404, "转入单不存在");
            }
            double value = pending.remove(at).getAsJsonObject().get("value").getAsDouble();
            boolean confirm = "confirm".equals(members.group(5));
            if (confirm) {
                ants.add(record("antValue", -value, TO_CHANNEL));
            }
            body.addProperty("code", Api.OK);
            body.addProperty("message", confirm ? "转入成功" : "已取消");
        }
        return body;
    }

    /**
     * a parcel's trace, found by its channel and number: a seeded one (seed.json "parcels"), else one that an order of
     * the stand-in was shipped or returned with, traced from that order; an unknown parcel is the server's failure
     */
    JsonObject parcel(String channel, String code) {
        if (code == null || code.isEmpty()) {
            return Api.fail(Api.FAIL, "暂无物流信息");
        }
        JsonObject seeded = Api.find(mApi.mSeed.getAsJsonArray("parcels"), "nu", code);
        if (seeded != null && Api.s(seeded, "channel").equals(channel)) {
            return Api.ok(seeded.deepCopy());
        }
        // the kept tables first (they hold the orders' present states), then the seed's orders not yet kept
        JsonArray kept = new JsonArray();
        for (JsonArray t : mApi.mTables.values()) {
            kept.add(t);
        }
        JsonObject order = shipped(kept, channel, code, "shipping");
        JsonObject returned = order == null ? shipped(kept, channel, code, "refundShipping") : null;
        boolean back = returned != null;
        order = order != null ? order : back ? returned : shipped(mApi.mSeed, channel, code, "shipping");
        if (order == null) {
            return Api.fail(Api.FAIL, "暂无物流信息");
        }
        String name = back ? Api.s(order, "refundReceiveName") : Api.first(nonEmpty(Api.s(order, "receiveName")), Api.s(order, "trueName"));
        String to = back ? Api.s(order, "refundReceiveAddress") : Api.first(nonEmpty(Api.s(order, "receiveAddr")),
                Api.s(order, "areaInfo") + " " + Api.s(order, "address"));
        boolean signed = !back && ("已完成".equals(Api.s(order, "stateText")) || "已签收".equals(Api.s(order, "stateText")));
        String time = Api.first(nonEmpty(Api.s(order, "paymentTimeStr")), Api.now());
        JsonArray trace = new JsonArray();
        if (signed) {
            trace.add(line("已签收，签收人：" + name, time));
        }
        trace.add(line("快件正在派送至 " + to, time));
        trace.add(line("【" + channel + "】已揽收", time));
        JsonObject data = new JsonObject();
        data.addProperty("com", courier(channel));
        data.addProperty("nu", code);
        data.addProperty("state", signed ? 3 : 2);
        data.add("data", trace);
        return Api.ok(data);
    }

    /** the shipping channels the app sends (OrderUtils.getShippingChannelByName), their names and courier codes */
    private static final String[][] COURIERS = {{"SF", "顺丰", "shunfeng"}, {"STO", "申通", "shentong"}, {"ZTO", "中通", "zhongtong"},
            {"YTO", "圆通", "yuantong"}, {"YD", "韵达", "yunda"}, {"HHTT", "天天", "tiantian"}, {"UC", "优速", "youshuwuliu"},
            {"DBL", "德邦", "debangwuliu"}};

    /** the courier code (OrderUtils.getLogisticsName's) of a shipping channel: its code (SF…) or its name (顺丰速运…) */
    static String courier(String channel) {
        for (String[] c : COURIERS) {
            if (c[0].equals(channel) || (channel != null && channel.startsWith(c[1]))) {
                return c[2];
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- the member's notices

    /**
     * the member's notices, computed from the kept orders: one for each of the member's orders that waits to be paid
     * (template 3), was cancelled (2) or was shipped (4, with its parcel number), and for a store owner one for each
     * paid order of the store that waits to be shipped (8); newest first, a notice counts as read once a list showed it
     */
    JsonObject messages(Api.Req q, JsonObject user, String path) {
        JsonArray all = notices(user);
        JsonArray read = ledger(user, "readNotices");
        boolean unread = false;
        for (JsonElement e : all) {
            unread |= !read.contains(e.getAsJsonObject().get("key"));
        }
        if (path.contains("/getUserUnReadMessageStatus/")) {
            JsonObject data = new JsonObject();
            data.addProperty("unReadMessageStatus", unread ? 1 : 0);
            return Api.ok(data);
        }
        JsonArray page = Api.slice(q, all, 5);
        for (JsonElement e : page) {
            JsonObject n = e.getAsJsonObject();
            n.addProperty("status", read.contains(n.get("key")) ? 1 : 0);
            if (!read.contains(n.get("key"))) {
                read.add(n.get("key"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("messageList", page);
        return Api.ok(data);
    }

    JsonArray notices(JsonObject user) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : mApi.table("order@" + Api.s(user, "id"))) {
            JsonObject o = e.getAsJsonObject();
            int state = o.get("state").getAsInt();
            boolean shipped = !Api.s(o, "shippingCode").isEmpty() && (state == 30 || state == 40);
            if (state == 10 || state == 0 || shipped) {
                int template = shipped ? 4 : state == 10 ? 3 : 2;
                String[] says = template == 4 ? new String[]{"订单已发货", "您的订单" + Api.s(o, "orderCode") + "已发货，请注意查收。"}
                        : template == 3 ? new String[]{"订单待付款", "您的订单" + Api.s(o, "orderCode") + "尚未付款。"}
                        : new String[]{"订单已取消", "您的订单" + Api.s(o, "orderCode") + "已取消。"};
                JsonObject n = notice(o, template, says[0], says[1]);
                n.addProperty("messageShippingCode", Api.s(o, "shippingCode"));
                n.addProperty("sendDate", Api.first(nonEmpty(template == 2 ? Api.s(o, "cancelTimeStr") : Api.s(o, "paymentTimeStr")),
                        Api.s(o, "createDate")));
                out.add(n);
            }
        }
        for (JsonElement e : Api.blank(Api.s(user, "storeId")) ? new JsonArray() : mApi.storeOrderTable(user)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("showStatus").getAsInt() == 2) {
                JsonObject buyer = mApi.mUsers.get(Api.s(o, "buyerMobile"));
                JsonObject n = notice(o, 8, "店铺新订单", "购买了" + Api.s(firstLine(o), "goodsName"));
                n.addProperty("buyerName", buyer != null ? Api.s(buyer, "name") : Api.s(o, "receiveName"));
                n.addProperty("buyerMobile", Api.s(o, "buyerMobile"));
                n.addProperty("sendDate", Api.first(nonEmpty(Api.s(o, "paymentTimeStr")), Api.s(o, "createDate")));
                out.add(n);
            }
        }
        // the platform's notices (template 1, seed "platformNotices") reach every member
        for (JsonElement e : mApi.mSeed.getAsJsonArray("platformNotices")) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        out.sort((a, b) -> Api.s(b, "sendDate").compareTo(Api.s(a, "sendDate")));
        JsonArray list = new JsonArray();
        out.forEach(list::add);
        return list;
    }

    /** a notice about an order: the order's id opens it, its first goods name it */
    static JsonObject notice(JsonObject order, int template, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("key", template + ":" + Api.s(order, "id"));
        n.addProperty("messageTemplate", template);
        n.addProperty("messageTitle", title);
        n.addProperty("messageContent", content);
        n.addProperty("messageOrderId", Api.s(order, "id"));
        n.addProperty("messageSubTitle", Api.s(firstLine(order), "goodsName"));
        n.addProperty("goodsImg", Api.s(firstLine(order), "goodsImg"));
        return n;
    }

    static JsonObject firstLine(JsonObject order) {
        JsonArray lines = order.getAsJsonArray("detailList");
        return lines == null || lines.size() == 0 ? new JsonObject() : lines.get(0).getAsJsonObject();
    }

    // ---------------------------------------------------------------- helpers

    /** the object (at any depth) whose prefix+"Code" and prefix+"Channel" (or its fsOrder's) are the parcel's */
    static JsonObject shipped(JsonElement e, String channel, String code, String prefix) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                JsonObject found = shipped(item, channel, code, prefix);
                if (found != null) {
                    return found;
                }
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            // a resale order keeps its return parcel's number on the order and its channel on its fsOrder
            JsonObject kept = o.has("fsOrder") && !o.has(prefix + "Channel") ? o.getAsJsonObject("fsOrder") : o;
            if (code != null && code.equals(Api.s(o, prefix + "Code")) && Api.s(kept, prefix + "Channel").equals(channel)) {
                return o;
            }
            for (Map.Entry<String, JsonElement> child : o.entrySet()) {
                JsonObject found = shipped(child.getValue(), channel, code, prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static JsonObject line(String context, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("context", context);
        o.addProperty("time", time);
        return o;
    }

    static String nonEmpty(String s) {
        return s == null || s.trim().isEmpty() ? null : s;
    }

    JsonArray ledger(JsonObject user, String name) {
        return mApi.table(name + "@" + Api.s(user, "id"));
    }

    java.util.List<JsonObject> team(JsonObject user) {
        java.util.List<JsonObject> team = new java.util.ArrayList<>();
        for (JsonObject other : mApi.mUsers.values()) {
            if (other != user && Api.s(user, "id").equals(Api.s(other, "homeUserId"))) {
                team.add(other);
            }
        }
        team.sort((a, b) -> Long.compare(Long.parseLong(Api.s(a, "id")), Long.parseLong(Api.s(b, "id"))));
        return team;
    }

    JsonObject byId(String id) {
        for (JsonObject user : mApi.mUsers.values()) {
            if (Api.s(user, "id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    static JsonObject record(String key, double value, String access) {
        JsonObject r = new JsonObject();
        r.addProperty(key, value);
        r.addProperty("access", access);
        r.addProperty("createTime", Api.now());
        return r;
    }

    static double sum(JsonArray log, String key) {
        double sum = 0;
        for (JsonElement e : log) {
            sum += Api.d(Api.s(e.getAsJsonObject(), key));
        }
        return Math.round(sum * 100) / 100.0;
    }

    static double positive(JsonArray log, String key) {
        double sum = 0;
        for (JsonElement e : log) {
            sum += Math.max(0, Api.d(Api.s(e.getAsJsonObject(), key)));
        }
        return Math.round(sum * 100) / 100.0;
    }

    static JsonArray newestFirst(JsonArray log) {
        JsonArray out = new JsonArray();
        for (int k = log.size() - 1; k >= 0; k--) {
            out.add(log.get(k));
        }
        return out;
    }

    static JsonElement error(Api.Req q, int status, String message) {
        q.status = status;
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        return o;
    }
}
