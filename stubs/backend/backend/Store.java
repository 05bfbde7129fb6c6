// Stand-in for the app's backend (a plain stand-in, not the real server): the answers of the store side of 我的店铺.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The store's money (its account of seed "storeAccounts", the bills of its orders, its withdrawals, its figures of
 * the last days), the shared mall's goods by class or by a search word with the join state of the asking store (each
 * store joins goods on its own), the store's info as its owner saved it, the store's goods for its pickers (each goods
 * in one tab) and their deletion, and its flash sales as they read with the state their times give, with the
 * orders bought through each.
 */
class Store {
    private final Api mApi;
    private final Map<String, JsonObject> mAccounts = new HashMap<>();

    Store(Api api) {
        mApi = api;
    }

    /** the answer of a path of the store side, or null for the paths answered elsewhere */
    JsonObject answer(Api.Req q, String path, String uid) {
        if (path.equals("/leji/api/sourceGoods/getGoodsListByTopClass/v100")) {
            return topClass(q);
        }
        if (path.equals("/leji/api/sourceGoods/getSearchGoodsList/v100")) {
            return search(q);
        }
        if (path.matches("/leji/(app|api)/store/getStoreInfo/v100")) {
            return info(q, path);
        }
        if (path.matches("/leji/api/v1/store/goods(/ownerGoods|/roomGoods|/platformGoods|/goodsMngSearch)?") && "GET".equals(q.method)) {
            int tab = path.endsWith("/ownerGoods") ? 3 : path.endsWith("/roomGoods") ? 2 : path.endsWith("/platformGoods") ? 1 : 4;
            return q.user == null ? Api.fail(Api.NO_LOGIN, "请先登录")
                    : Api.ok(Api.page(q, pickable(q.user, tab, Api.first(Api.p(q, "keyword"), ""), path.endsWith("/goodsMngSearch"))));
        }
        if (path.matches("/leji/api/store/(getStoreGoodsByTabType|findGoodsListByType|findCapacityGoods)/v100")) {
            // the 盟主 pack's goods (findCapacityGoods) are the 自主商品, its search by goodsName
            String tab = path.contains("/findCapacityGoods/") ? "3" : Api.first(Api.p(q, "tabType"), Api.p(q, "goodsTab"));
            return q.user == null ? Api.fail(Api.NO_LOGIN, "请先登录")
                    : Api.ok(Api.page(q, pickable(q.user, Api.i(tab, 4), Api.first(Api.p(q, "goodsName"), ""), false)));
        }
        if (path.equals("/leji/api/sourcePlateGoods/getGoodsListByPlateId/v100")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : mApi.route(path).getAsJsonArray()) {
                list.add(joined(e.getAsJsonObject(), "goodsId", q.user));
            }
            return Api.ok(Api.page(q, list));
        }
        if (path.startsWith("/leji/api/v1/secGoods/")) {
            return flashSaleOfBuyer(path);
        }
        if (path.matches("/leji/api/v1/store/secGoods/\\d+/buyRecord")) {
            return buyRecord(q, path.split("/")[6], uid);
        }
        boolean money = path.matches("/leji/api/store/(getStoreAccountInfo|storeWithdrawApply|getStoreWithdrawList"
                + "|getStoreBillByOrderId|getStoreBillDayIncome|getOrderAnalyze|getStoreBillList|getStoreBillFsList)/v100");
        boolean sales = path.matches("/leji/api/v1/store/secGoods(/\\d+)?") && "GET".equals(q.method);
        if (!money && !sales && !path.equals("/leji/app/goods/deleteGoods/v100")) {
            return null;
        }
        if (q.user == null) {
            return Api.fail(Api.NO_LOGIN, "请先登录");
        }
        if (sales) {
            return flashSales(q, path, uid);
        }
        if (!money) {
            JsonObject goods = mApi.goods(Api.p(q, "goodsId"));
            if (goods == null || !Api.s(goods, "storeId").equals(Api.s(q.user, "storeId"))) {
                return Api.fail(Api.FAIL, "商品不存在");
            }
            mApi.mGoods.remove(goods);
            return Api.done("删除成功");
        }
        String storeId = Api.s(q.user, "storeId");
        JsonObject account = account(storeId);
        JsonArray withdrawals = mApi.table("withdraw@" + storeId);
        if (path.contains("/getStoreAccountInfo/")) {
            double trading = 0;
            for (JsonElement e : mApi.storeOrderTable(q.user)) {
                int status = e.getAsJsonObject().get("showStatus").getAsInt();
                trading += status == 2 || status == 3 ? e.getAsJsonObject().get("money").getAsDouble() : 0;
            }
            double withdrawn = 0;
            for (JsonElement e : withdrawals) {
                withdrawn += e.getAsJsonObject().get("price").getAsDouble();
            }
            JsonObject data = new JsonObject();
            data.add("balance", account.get("balance"));
            data.addProperty("tradingPrice", round(trading));
            data.addProperty("withdrawPrice", round(withdrawn));
            return Api.ok(data);
        }
        if (path.contains("/storeWithdrawApply/")) {
            double price = Api.d(Api.p(q, "price"));
            double balance = account.get("balance").getAsDouble();
            if (price <= 0 || price > balance) {
                return Api.fail(Api.FAIL, "提现金额不能大于可提现金额");
            }
            account.addProperty("balance", round(balance - price));
            // to the store's account, the one its earlier withdrawals went to
            JsonObject apply = withdrawals.size() > 0 ? withdrawals.get(0).getAsJsonObject().deepCopy() : new JsonObject();
            apply.addProperty("price", price);
            apply.addProperty("ctimeStr", Api.now());
            apply.addProperty("stateStr", "审核中");
            JsonArray newest = new JsonArray();
            newest.add(apply);
            newest.addAll(withdrawals);
            mApi.mTables.put("withdraw@" + storeId, newest);
            return Api.done("提现申请已提交");
        }
        if (path.contains("/getStoreWithdrawList/")) {
            return Api.ok(Api.page(q, withdrawals));
        }
        if (path.contains("/getStoreBillByOrderId/")) {
            JsonObject order = Api.find(mApi.storeOrderTable(q.user), "id", Api.p(q, "orderId"));
            if (order == null) {
                return Api.fail(Api.FAIL, "订单不存在");
            }
            JsonObject bill = Api.find(bills(q.user, false), "orderSn", Api.s(order, "orderCode"));
            return bill == null ? Api.fail(Api.FAIL, "该订单暂无货款") : Api.ok(bill);
        }
        if (path.contains("/getStoreBillList/") || path.contains("/getStoreBillFsList/")) {
            return Api.ok(Api.page(q, bills(q.user, path.contains("/getStoreBillFsList/"))));
        }
        return days(q, path, account.getAsJsonArray("days"));
    }

    /** the store's account: seed "storeAccounts" (balance, and the figures of the last days, the last one today) */
    JsonObject account(String storeId) {
        JsonObject account = mAccounts.get(storeId);
        if (account == null) {
            JsonElement seeded = mApi.mSeed.getAsJsonObject("storeAccounts").get(storeId);
            account = seeded == null ? new JsonObject() : seeded.getAsJsonObject().deepCopy();
            if (!account.has("days")) {
                account.addProperty("balance", 0);
                account.add("days", new JsonArray());
            }
            mAccounts.put(storeId, account);
            JsonElement list = mApi.route("/leji/api/store/getStoreWithdrawList/v100");
            mApi.mTables.put("withdraw@" + storeId, seeded == null ? new JsonArray() : list.getAsJsonArray());
        }
        return account;
    }

    /**
     * 收支明细 (the mall orders) or 特惠收入明细 (resale): newest first, a bill of each order of the user's store placed
     * since and paid, not refunded, and in 收支明细 each withdrawal since; then a seeded store's seeded bills
     */
    JsonArray bills(JsonObject user, boolean resale) {
        String storeId = Api.s(user, "storeId");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        if (resale) {
            for (JsonElement e : mApi.resaleTable()) {
                JsonObject o = e.getAsJsonObject();
                JsonObject fs = o.getAsJsonObject("fsOrder");
                JsonObject line = o.getAsJsonArray("detailList").get(0).getAsJsonObject();
                if (storeId.equals(Api.s(line, "storeId")) && !seededOrder("resaleOrders", storeId, o)
                        && !seededOrder("boughtResaleOrders", storeId, o) && fs.get("showStatus").getAsInt() >= 2
                        && Api.s(o, "refundFinishTime").isEmpty()) {
                    double income = Api.d(Api.s(o, "realIncome"));
                    JsonObject bill = bill(o, fs.get("receiveName"), Api.s(fs, "paymentTimeStr"), income);
                    bill.addProperty("platformFee", round(Api.d(Api.s(o, "money")) - income));
                    bill.add("sellName", line.get("goodsName"));
                    found.add(bill);
                }
            }
        } else {
            for (JsonElement e : mApi.storeOrderTable(user)) {
                JsonObject o = e.getAsJsonObject();
                int status = o.get("showStatus").getAsInt();
                if (status >= 2 && status <= 5 && !seededOrder("storeOrders", storeId, o)) {
                    String time = Api.s(o, Api.blank(Api.s(o, "paymentTimeStr")) ? "ctimeStr" : "paymentTimeStr");
                    JsonObject bill = bill(o, o.get("receiveName"), Api.blank(time) ? Api.s(o, "createDate") : time, Api.d(Api.s(o, "money")));
                    bill.addProperty("couponAmount", Api.d(Api.s(o, "couponAmount")));
                    found.add(bill);
                }
            }
            JsonArray withdrawals = mApi.table("withdraw@" + storeId);
            JsonElement seeded = mApi.mSeed.getAsJsonObject("storeAccounts").get(storeId);
            int since = withdrawals.size() - (seeded == null ? 0 : mApi.route("/leji/api/store/getStoreWithdrawList/v100").getAsJsonArray().size());
            for (int k = 0; k < since; k++) {
                JsonObject w = withdrawals.get(k).getAsJsonObject();
                JsonObject bill = new JsonObject();
                bill.addProperty("action", 2);
                bill.addProperty("price", -Api.d(Api.s(w, "price")));
                bill.add("ctimeStr", w.get("ctimeStr"));
                for (String key : new String[]{"accountStr", "accountNo", "accountName"}) {
                    bill.addProperty(key, Api.s(w, key));
                }
                bill.addProperty("accountType", w.has("accountStr") ? 1 : 0);
                found.add(bill);
            }
        }
        found.sort((a, b) -> Api.s(b, "ctimeStr").compareTo(Api.s(a, "ctimeStr")));
        JsonArray list = new JsonArray();
        for (JsonObject bill : found) {
            list.add(bill);
        }
        if (seeded(storeId)) {
            list.addAll(mApi.route(resale ? "/leji/api/store/getStoreBillFsList/v100" : "/leji/api/store/getStoreBillList/v100").getAsJsonArray());
        }
        return list;
    }

    /** an order's income bill (action 1) */
    static JsonObject bill(JsonObject order, JsonElement buyer, String time, double price) {
        JsonObject bill = new JsonObject();
        bill.addProperty("action", 1);
        bill.add("orderSn", order.get("orderCode"));
        bill.addProperty("ctimeStr", time);
        bill.addProperty("price", price);
        bill.add("orderAmount", order.get("money"));
        bill.add("buyerName", buyer);
        return bill;
    }

    /** whether the order is one of the seed's (seed key "storeOrders" by store, or a list of resale orders) */
    boolean seededOrder(String key, String storeId, JsonObject order) {
        JsonElement seeded = mApi.mSeed.get(key);
        if (seeded != null && seeded.isJsonObject()) {
            seeded = seeded.getAsJsonObject().get(storeId);
        }
        return seeded != null && Api.find(seeded.getAsJsonArray(), "id", Api.s(order, "id")) != null;
    }

    /** the income (getStoreBillDayIncome) or the paid and refunded orders (getOrderAnalyze) of the last `day` days */
    JsonObject days(Api.Req q, String path, JsonArray figures) {
        int count = Math.max(1, Api.i(Api.p(q, "day"), 7));
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        long today = System.currentTimeMillis();
        JsonArray income = new JsonArray();
        JsonArray pay = new JsonArray();
        JsonArray refund = new JsonArray();
        double maxPrice = 0;
        int maxPay = 0;
        int maxRefund = 0;
        int payCount = 0;
        int refundCount = 0;
        for (int k = count - 1; k >= 0; k--) {
            int at = figures.size() - 1 - k;
            JsonObject f = at >= 0 ? figures.get(at).getAsJsonObject() : new JsonObject();
            String day = format.format(new Date(today - k * 86400000L));
            double price = f.has("income") ? f.get("income").getAsDouble() : 0;
            int paid = f.has("pay") ? f.get("pay").getAsInt() : 0;
            int refunded = f.has("refund") ? f.get("refund").getAsInt() : 0;
            income.add(figure(day, "price", price));
            pay.add(figure(day, "num", paid));
            refund.add(figure(day, "num", refunded));
            maxPrice = Math.max(maxPrice, price);
            maxPay = Math.max(maxPay, paid);
            maxRefund = Math.max(maxRefund, refunded);
            payCount += paid;
            refundCount += refunded;
        }
        JsonObject data = new JsonObject();
        if (path.contains("/getStoreBillDayIncome/")) {
            data.addProperty("maxPrice", maxPrice);
            data.add("record", income);
            return Api.ok(data);
        }
        data.addProperty("maxPayOrderNum", maxPay);
        data.addProperty("maxRefundOrderNum", maxRefund);
        data.addProperty("payOrderCount", payCount);
        data.addProperty("refundOrderCount", refundCount);
        data.add("payOrderList", pay);
        data.add("refundOrderList", refund);
        return Api.ok(data);
    }

    static JsonObject figure(String day, String key, Number value) {
        JsonObject o = new JsonObject();
        o.addProperty("day", day);
        o.addProperty(key, value);
        return o;
    }

    /** the shared mall's goods of the top class gcId1, ordered by sorter (amount, sellerNum or profit, _ascend or _descend) */
    JsonObject topClass(Api.Req q) {
        String gcId = Api.p(q, "gcId1");
        String sorter = Api.first(Api.p(q, "sorter"), "sellerNum_descend");
        final String key = sorter.substring(0, sorter.indexOf('_') < 0 ? sorter.length() : sorter.indexOf('_'));
        final int way = sorter.endsWith("_ascend") ? 1 : -1;
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : mApi.mGoods) {
            JsonObject g = e.getAsJsonObject();
            if (Api.first(gcId, "").equals(g.has("parentClassId") ? Api.s(g, "parentClassId") : Api.s(g, "classId"))) {
                found.add(g);
            }
        }
        found.sort((a, b) -> way * Double.compare(sortValue(a, key), sortValue(b, key)));
        JsonArray list = new JsonArray();
        for (JsonObject g : found) {
            list.add(item(g, q.user));
        }
        return Api.ok(Api.page(q, list));
    }

    /** a goods as the shared mall's lists show it, with its join state for the user's store */
    JsonObject item(JsonObject g, JsonObject user) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Api.i(Api.s(g, "id"), 0));
        item.add("name", g.get("name"));
        item.add("image", g.get("image"));
        item.add("amount", g.get("amount"));
        // a whole number in the app's bean
        item.addProperty("antValue", g.has("antValue") ? Math.round(g.get("antValue").getAsDouble()) : 0);
        item.addProperty("type", g.has("type") ? g.get("type").getAsInt() : 1);
        return joined(item, "id", user);
    }

    /** the shared mall's search: the goods of its class lists whose name holds the keyword, as those lists show them */
    JsonObject search(Api.Req q) {
        String keyword = Api.first(Api.p(q, "keyword"), "");
        JsonArray list = new JsonArray();
        for (JsonElement e : mApi.mGoods) {
            if (Api.s(e.getAsJsonObject(), "name").contains(keyword)) {
                list.add(item(e.getAsJsonObject(), q.user));
            }
        }
        return Api.ok(Api.page(q, list));
    }

    /**
     * the pickers' tab of the store's goods that lists the goods, one tab each: 3 自主商品 (its own), 2 共享商城 (one it joined
     * in the shared mall); 0 for a goods not the store's. 1 智能商品 (the platform's goods) lists none: every goods here is a store's
     */
    int tab(JsonObject user, JsonObject g) {
        String storeId = Api.s(user, "storeId");
        return !storeId.isEmpty() && storeId.equals(Api.s(g, "storeId")) ? 3 : joins(user, Api.s(g, "id")) ? 2 : 0;
    }

    /**
     * the store's goods as the goods pickers read them, those of the tab (1-3, 4 all) whose name holds the keyword, on the
     * shelf and passed (商品管理's search, manage: any of them); at their own prices (price, amount, masterPrice)
     */
    JsonArray pickable(JsonObject user, int tab, String keyword, boolean manage) {
        JsonArray list = new JsonArray();
        for (JsonElement e : mApi.mGoods) {
            JsonObject g = e.getAsJsonObject();
            boolean passed = !g.has("verifyState") || "1".equals(Api.s(g, "verifyState"));
            int in = tab(user, g);
            if (in > 0 && (tab == 4 || tab == in) && (manage || Api.offered(g) && passed) && Api.s(g, "name").contains(keyword)) {
                JsonObject item = new JsonObject();
                for (String k : new String[]{"id", "name", "image", "amount", "masterPrice", "saleNum", "state", "verifyState", "desc", "storeId", "skuList"}) {
                    if (g.has(k)) {
                        item.add(k, g.get(k));
                    }
                }
                item.add("price", g.get("amount"));
                item.add("sellerNum", g.get("saleNum"));
                item.addProperty("antValue", g.has("antValue") ? Math.round(g.get("antValue").getAsDouble()) : 0);
                item.addProperty("typeId", g.has("type") ? g.get("type").getAsInt() : 1);
                int storage = 0;
                for (JsonElement sku : Api.arr(g.get("skuList"))) {
                    storage += Api.i(Api.s(sku.getAsJsonObject(), "storage"), 0);
                }
                item.addProperty("storage", g.has("storage") ? Api.i(Api.s(g, "storage"), storage) : storage);
                list.add(item);
            }
        }
        return list;
    }

    /** getStoreInfo: the store (storeId, else the user's) as its owner saved it last, for every reader; null for no store */
    JsonObject info(Api.Req q, String path) {
        String storeId = Api.blank(Api.p(q, "storeId")) && q.user != null ? Api.s(q.user, "storeId") : Api.p(q, "storeId");
        JsonObject owner = owner(storeId);
        if (owner == null) {
            return null;
        }
        JsonObject data = mApi.route(path).getAsJsonObject().deepCopy();
        saved(storeId, owner, data.has("storeInfo") ? data.getAsJsonObject("storeInfo") : data);
        if (data.has("memberInfo")) {
            JsonObject member = data.getAsJsonObject("memberInfo");
            if (!seeded(storeId)) {
                member.add("name", owner.get("name"));
                member.addProperty("certificateNum", "");
            }
            // whether the user has the CMS (its business school channels can be reordered)
            member.addProperty("hasCms", q.user != null && "true".equals(Api.s(q.user, "hasCms")));
        }
        return Api.ok(data);
    }

    /** the user who owns the store of this id, or null */
    JsonObject owner(String storeId) {
        for (JsonObject u : mApi.mUsers.values()) {
            if (!Api.blank(storeId) && storeId.equals(Api.s(u, "storeId"))) {
                return u;
            }
        }
        return null;
    }

    /** whether the store of this id is one of the seed's (whose seeded lists and figures it has) */
    boolean seeded(String storeId) {
        for (JsonElement e : mApi.mSeed.getAsJsonArray("users")) {
            if (!Api.blank(storeId) && storeId.equals(Api.s(e.getAsJsonObject(), "storeId"))) {
                return true;
            }
        }
        return false;
    }

    /** whether the user of this id owns a seeded store (the seeded coupons, campaigns and sales are its) */
    boolean seededOwner(String uid) {
        for (JsonObject u : mApi.mUsers.values()) {
            if (Api.s(u, "id").equals(uid) && seeded(Api.s(u, "storeId"))) {
                return true;
            }
        }
        return false;
    }

    /** info (the seeded store's) turned into the store of this id as its owner saved it last */
    JsonObject saved(String storeId, JsonObject owner, JsonObject info) {
        if (!seeded(storeId)) {
            // a store opened in the app: its own id and owner, none of the seeded store's figures
            info.addProperty("id", storeId);
            info.addProperty("storeId", storeId);
            info.add("memberName", owner.get("name"));
            info.addProperty("viewCount", 0);
            info.addProperty("businessPhoto", "");
        }
        JsonArray kept = mApi.table("store@" + Api.s(owner, "id"));
        for (Map.Entry<String, JsonElement> e : kept.size() == 0 ? new JsonObject().entrySet() : kept.get(0).getAsJsonObject().entrySet()) {
            info.add(e.getKey(), e.getValue());
        }
        if (info.has("storeName")) {
            info.add("storeName", info.get("name"));
        }
        return info;
    }

    /** sellerNum: the goods sold; profit: what the store keeps of the price above its agent price */
    static double sortValue(JsonObject g, String key) {
        if ("sellerNum".equals(key)) {
            return Api.d(Api.s(g, "saleNum"));
        }
        double amount = Api.d(Api.s(g, "amount"));
        return "profit".equals(key) ? amount - Api.d(Api.s(g, "masterPrice")) : amount;
    }

    /** a list item with whether the user's store joined its goods (join, as the shared mall reads it; hasJoin, as 商品管理) */
    JsonObject joined(JsonObject item, String idKey, JsonObject user) {
        JsonObject copy = item.deepCopy();
        boolean joined = joins(user, Api.s(item, idKey));
        copy.addProperty("join", joined);
        copy.addProperty("hasJoin", joined ? 1 : 0);
        return copy;
    }

    /** whether the user's store joined (代理) the goods of this id, the state joinStore toggles and the detail reads */
    boolean joins(JsonObject user, String goodsId) {
        String storeId = user == null ? "" : Api.s(user, "storeId");
        return !storeId.isEmpty() && joins(storeId).contains(new JsonPrimitive(goodsId));
    }

    /** the ids of the goods the store of this id joined: at first the seed's goods of that store with hasJoin 1 */
    JsonArray joins(String storeId) {
        JsonArray ids = mApi.mTables.get("joins@" + storeId);
        if (ids == null) {
            ids = new JsonArray();
            for (JsonElement e : mApi.mGoods) {
                JsonObject g = e.getAsJsonObject();
                if (storeId.equals(Api.s(g, "storeId")) && "1".equals(Api.s(g, "hasJoin"))) {
                    ids.add(Api.s(g, "id"));
                }
            }
            mApi.mTables.put("joins@" + storeId, ids);
        }
        return ids;
    }

    /** joinStore: the user's store joins the goods of this id, or leaves it when it had joined it */
    void join(JsonObject user, String goodsId) {
        JsonArray ids = joins(Api.s(user, "storeId"));
        if (!ids.remove(new JsonPrimitive(goodsId))) {
            ids.add(goodsId);
        }
    }

    /** the store's flash sales: seeded ones (of a seeded store) plus those the app adds (the table Api.promotions keeps) */
    JsonArray sales(String uid) {
        JsonArray list = mApi.mTables.get("secGoods@" + uid);
        if (list == null) {
            list = seededOwner(uid) ? mApi.route("/leji/api/v1/store/secGoods").getAsJsonArray() : new JsonArray();
            mApi.mTables.put("secGoods@" + uid, list);
        }
        return list;
    }

    /** a sale with its state (1 未开始, 2 进行中, 3 已结束) and the texts of its times, all from its beginTime and endTime */
    static JsonObject timed(JsonObject sale) {
        JsonObject o = sale.deepCopy();
        long begin = (long) Api.d(Api.s(o, "beginTime"));
        long end = (long) Api.d(Api.s(o, "endTime"));
        long now = System.currentTimeMillis();
        o.addProperty("state", now < begin ? 1 : now > end ? 3 : 2);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (String k : new String[]{"beginTimeStr", "beginTimeStr2"}) {
            o.addProperty(k, format.format(new Date(begin)));
        }
        for (String k : new String[]{"endTimeStr", "endTimeStr2"}) {
            o.addProperty(k, format.format(new Date(end)));
        }
        return o;
    }

    /** the list (status 1-3 selects, 4 or none lists all) or the sale of the id */
    JsonObject flashSales(Api.Req q, String path, String uid) {
        JsonArray list = sales(uid);
        String[] parts = path.split("/");
        if (parts.length > 6) {
            JsonObject sale = Api.find(list, "id", parts[6]);
            return sale == null ? Api.fail(Api.FAIL, "活动不存在") : Api.ok(timed(sale));
        }
        String status = Api.p(q, "status");
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject sale = timed(e.getAsJsonObject());
            if (status == null || "4".equals(status) || status.equals(Api.s(sale, "state"))) {
                out.add(sale);
            }
        }
        return Api.ok(Api.page(q, out));
    }

    /** a sale as its buyers see it (SecKillGoodInfoActivity), found in the stores' sales, with its goods */
    JsonObject flashSaleOfBuyer(String path) {
        String id = path.substring("/leji/api/v1/secGoods/".length());
        JsonObject sale = sale(id);
        if (sale == null) {
            return Api.fail(Api.FAIL, "活动不存在");
        }
        JsonObject data = mApi.route(path).getAsJsonObject();
        JsonObject info = data.getAsJsonObject("secGoodsInfo");
        JsonObject timed = timed(sale);
        for (String k : new String[]{"id", "goodsSkuId", "goodsName", "goodsPrice", "price", "goodsAntValue", "beginTime", "endTime",
                "state"}) {
            info.add(k, timed.get(k));
        }
        JsonObject goods = mApi.goodsOfSku(Api.s(sale, "goodsSkuId"));
        if (goods != null) {
            info.add("goodsId", goods.get("id"));
            info.add("goodsDesc", goods.get("desc"));
            info.add("goodsImageList", goods.get("imageList"));
            info.add("goodsSaleNum", goods.get("saleNum"));
        }
        return Api.ok(data);
    }

    /** the sale of this id, found in the stores' sales (or the seeded ones) */
    JsonObject sale(String id) {
        JsonObject sale = null;
        for (Map.Entry<String, JsonArray> t : mApi.mTables.entrySet()) {
            if (sale == null && t.getKey().startsWith("secGoods@")) {
                sale = Api.find(t.getValue(), "id", id);
            }
        }
        if (sale == null) {
            sale = Api.find(mApi.route("/leji/api/v1/store/secGoods").getAsJsonArray(), "id", id);
        }
        return sale;
    }

    /** the orders bought through the store's sale of this id (秒杀统计), the seeded ones first */
    JsonObject buyRecord(Api.Req q, String id, String uid) {
        if (Api.find(sales(uid), "id", id) == null) {
            return Api.fail(Api.FAIL, "活动不存在");
        }
        JsonArray records = bought(id);
        JsonObject answer = Api.ok(Api.page(q, records));
        answer.addProperty("total", records.size());
        return answer;
    }

    JsonArray bought(String id) {
        JsonArray records = mApi.mTables.get("secBuy@" + id);
        if (records == null) {
            JsonElement seeded = mApi.route("/leji/api/v1/store/secGoods/" + id + "/buyRecord");
            JsonElement own = seeded == null ? null : seeded.getAsJsonObject().get(id);
            records = own == null ? new JsonArray() : own.getAsJsonArray();
            mApi.mTables.put("secBuy@" + id, records);
        }
        return records;
    }

    /**
     * a pre-order line of goods bought through a sale (the detail names its secKillId): the line's cartId names the sale,
     * since CreateOrderActivity posts back only a line's cartId, skuId, storeId and num; the line costs the sale's price
     */
    JsonObject throughSale(JsonObject line, JsonObject detail) {
        if (detail.has("secKillId")) {
            line.addProperty("cartId", "seckill:" + Api.s(detail, "secKillId"));
            line.add("goodsPrice", salePrice(line, line.get("goodsPrice")));
            line.add("amount", line.get("goodsPrice"));
        }
        return line;
    }

    /** the price of an order line: that of the sale its cartId names ("seckill:" + id), else the goods' price */
    JsonElement salePrice(JsonObject line, JsonElement price) {
        String cartId = Api.s(line, "cartId");
        JsonObject sale = cartId.startsWith("seckill:") ? sale(cartId.substring("seckill:".length())) : null;
        return sale == null ? price : new JsonPrimitive(Api.d(Api.s(sale, "price")));
    }

    /** a new order: each of its lines bought through a sale is a record of that sale */
    void sold(Api.Req q, JsonObject order) {
        for (JsonElement e : Api.arr(Api.pe(q, "details"))) {
            String cartId = Api.s(e.getAsJsonObject(), "cartId");
            if (cartId.startsWith("seckill:")) {
                JsonObject record = new JsonObject();
                record.add("userName", q.user.get("name"));
                record.add("timeStr", order.get("createDate"));
                record.add("orderSn", order.get("orderCode"));
                record.addProperty("orderId", Api.i(Api.s(order, "id"), 0));
                record.addProperty("shippingChannel", "");
                record.addProperty("shippingCode", "");
                bought(cartId.substring("seckill:".length())).add(record);
            }
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
