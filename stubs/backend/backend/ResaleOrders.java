// Stand-in for the app's backend (a plain stand-in, not the real server): the buyer's side of the resale (特惠, fsOrder) orders.
package backend;

import static backend.Api.FAIL;
import static backend.Api.NO_LOGIN;
import static backend.Api.OK;
import static backend.Api.blank;
import static backend.Api.done;
import static backend.Api.fail;
import static backend.Api.find;
import static backend.Api.first;
import static backend.Api.now;
import static backend.Api.ok;
import static backend.Api.p;
import static backend.Api.page;
import static backend.Api.pe;
import static backend.Api.resaleState;
import static backend.Api.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The resale orders are those of Api.resaleTable(): 提交 adds one, its pay request (orderType 7) pays it; the buyer's
 * are those whose buyerMobile is the user's: listed newest first by tabType (0 all, 10/20/30/40 by state, 50 the
 * returns), received, returned, sent back and rated; the seller's are those of the goods of the user's store. Cancel,
 * delete, the detail and the seller's 发货 and refund answers are Api.resaleOrders'.
 */
class ResaleOrders {
    private final Api mApi;

    ResaleOrders(Api api) {
        mApi = api;
    }

    /** null for the paths the store side or seed.json answer */
    JsonObject answer(Api.Req q, String path) {
        boolean comment = path.matches(".*/goodsComment/save.*") && "7".equals(p(q, "goodsType"));
        if (!comment && !path.matches("/leji/v1/fsOrder(/(orderTakeover|delayReceive|refundOrderApply|saveRefundShippingInfo"
                + "|createOrder|getMyFsOrderList|getFsStoreOrderNum|transactionFsOrderList))?")) {
            return null;
        }
        if (q.user == null) {
            return fail(NO_LOGIN, "请先登录");
        }
        if (path.endsWith("/createOrder")) {
            return create(q);
        }
        if (path.endsWith("/getMyFsOrderList") || path.endsWith("/getFsStoreOrderNum") || path.endsWith("/transactionFsOrderList")) {
            return sold(q, path);
        }
        String buyer = s(q.user, "mobile");
        if (path.equals("/leji/v1/fsOrder")) {
            int tab = Api.i(p(q, "tabType"), 0);
            JsonArray out = new JsonArray();
            JsonArray orders = mApi.resaleTable();
            for (int k = orders.size() - 1; k >= 0; k--) {
                JsonObject o = orders.get(k).getAsJsonObject();
                int status = o.getAsJsonObject("fsOrder").get("showStatus").getAsInt();
                if (buyer.equals(s(o, "buyerMobile")) && !o.has("removed")
                        && (tab == 0 || tab == status * 10 || tab == 50 && status >= 5)) {
                    buyerState(o);
                    out.add(o);
                }
            }
            return ok(page(q, out));
        }
        JsonObject order = find(mApi.resaleTable(), "id", first(p(q, "fsOrderId"), p(q, "orderId")));
        if (order == null || order.has("removed") || !buyer.equals(s(order, "buyerMobile"))) {
            return comment ? null : fail(FAIL, "订单不存在");
        }
        JsonObject fs = order.getAsJsonObject("fsOrder");
        int status = fs.get("showStatus").getAsInt();
        if (comment) {
            JsonObject a = mApi.comments(q, path);
            if (a.get("code").getAsInt() == OK) {
                order.addProperty("evaluationState", 1);
            }
            return a;
        }
        if (path.endsWith("/orderTakeover") && status == 3) {
            resaleState(order, 4);
            return done("确认收货成功");
        }
        if (path.endsWith("/delayReceive") && status == 3) {
            return done("延长收货成功");
        }
        if (path.endsWith("/refundOrderApply") && (status == 2 || status == 3)) {
            fs.addProperty("refundState", 1);
            fs.addProperty("refundReason", first(p(q, "reason"), ""));
            fs.addProperty("refundDesc", first(p(q, "desc"), ""));
            order.addProperty("refundPubTime", now());
            for (int k = 0; k < 3; k++) {
                order.addProperty("refundImg" + k, first(p(q, "img" + (k + 1)), ""));
            }
            resaleState(order, 5);
            return done("申请已提交");
        }
        if (path.endsWith("/saveRefundShippingInfo") && status == 6 && s(order, "refundFinishTime").isEmpty()) {
            if (blank(p(q, "shippingCode"))) {
                return fail(FAIL, "请填写快递单号");
            }
            fs.addProperty("refundShippingChannel", p(q, "shippingChannel"));
            order.addProperty("refundShippingCode", p(q, "shippingCode"));
            resaleState(order, 6);
            return done("填写成功");
        }
        return fail(FAIL, "订单状态已变更");
    }

    /**
     * 提交: each detail's skuId is a sku of one resale goods, bought at the sku's price less the 乐豆 (integral, 100 to
     * the yuan) and the coupon amount (orderAllowCouponAmoun); the order waits for its payment
     */
    private JsonObject create(Api.Req q) {
        JsonArray details = new JsonArray();
        double money = 0;
        for (JsonElement e : Api.arr(pe(q, "details"))) {
            JsonObject d = e.getAsJsonObject();
            JsonObject goods = null;
            for (JsonElement g : ResaleGoods.onSale(mApi)) {
                JsonObject item = mApi.resaleGoods(s(g.getAsJsonObject(), "id"));
                goods = find(item.getAsJsonArray("skuList"), "id", s(d, "skuId")) != null ? item : goods;
            }
            if (goods == null) {
                continue;
            }
            JsonObject sku = Api.sku(goods, s(d, "skuId"));
            int num = Math.max(1, Api.i(s(d, "num"), 1));
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", s(goods, "id"));
            line.addProperty("skuId", s(sku, "id"));
            line.addProperty("storeId", s(goods, "storeId"));
            line.addProperty("goodsName", s(goods, "name"));
            line.addProperty("goodsDesc", s(sku, "newSpec"));
            line.addProperty("goodsImg", s(goods, "image"));
            line.add("price", sku.get("amount"));
            line.addProperty("num", num);
            line.addProperty("evaluationState", 0);
            details.add(line);
            money += sku.get("amount").getAsDouble() * num;
        }
        if (details.size() == 0) {
            return fail(FAIL, "请先选择结算商品");
        }
        if (blank(p(q, "name")) || blank(p(q, "addr"))) {
            return fail(FAIL, "请选择收货地址!");
        }
        double integral = Api.d(p(q, "integral")) / 100;
        money = Math.max(0, Math.round((money - integral - Api.d(p(q, "orderAllowCouponAmoun"))) * 100) / 100.0);
        long id = mApi.mNextId++;
        JsonObject fs = new JsonObject();
        for (String k : new String[]{"paymentTimeStr", "cancelTimeStr", "shippingChannel", "shippingCode", "refundReason",
                "refundDesc", "refundShippingChannel"}) {
            fs.addProperty(k, "");
        }
        fs.addProperty("orderState", 1);
        fs.addProperty("refundState", 0);
        fs.addProperty("couponAmount", Api.d(p(q, "orderAllowCouponAmoun")));
        fs.addProperty("couponAmountDJQ", 0);
        fs.addProperty("integralAmount", integral);
        fs.addProperty("paymentTime", 0);
        fs.addProperty("cancelTime", 0);
        fs.addProperty("receiveName", p(q, "name"));
        fs.addProperty("receivePhone", first(p(q, "phone"), ""));
        fs.addProperty("receiveAddr", p(q, "addr"));
        fs.addProperty("remark", first(p(q, "remark"), ""));
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderCode", "FS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        order.add("detailList", details);
        order.add("fsOrder", fs);
        order.addProperty("money", money);
        order.addProperty("deliverFee", 0);
        order.addProperty("realIncome", Math.round(money * 90) / 100.0);
        order.addProperty("shareAward", 0);
        order.addProperty("createDate", now());
        order.addProperty("buyerMobile", s(q.user, "mobile"));
        order.addProperty("ownerImUserId", s(q.user, "imUserId"));
        order.addProperty("selleImUserId", s(mApi.route("/leji/v1/fsGoods/fsGoodsDetail").getAsJsonObject().getAsJsonObject("store"), "imUserId"));
        order.addProperty("hasStoreContactOwner", 0);
        resaleState(order, 1);
        mApi.resaleTable().add(order);
        mApi.mMembers.beans(q.user, -Api.d(p(q, "integral")), "订单抵扣");
        JsonObject data = new JsonObject();
        data.addProperty("orderId", String.valueOf(id));
        data.addProperty("orderMoney", money);
        data.addProperty("hasChildren", false);
        return ok("下单成功", data);
    }

    /** the buyer's pay request of an order (orderType 7): the payment SDK stand-ins report success, so it is paid here */
    JsonObject pay(Api.Req q, String path) {
        JsonObject order = find(mApi.resaleTable(), "id", p(q, "orderId"));
        if (order == null || order.has("removed") || !s(q.user, "mobile").equals(s(order, "buyerMobile"))) {
            return fail(FAIL, "订单不存在");
        }
        JsonObject fs = order.getAsJsonObject("fsOrder");
        if (fs.get("showStatus").getAsInt() != 1) {
            return fail(FAIL, "订单状态已变更");
        }
        fs.addProperty("paymentTime", System.currentTimeMillis());
        fs.addProperty("paymentTimeStr", now());
        resaleState(order, 2);
        return ok(mApi.route(path));
    }

    /**
     * the seller's 特惠订单: the orders of its store's resale goods, newest first, by orderState (0 待付款, 1 待发货,
     * 2 已发货, 3 退款) as rows of the store's order list; getFsStoreOrderNum counts them; transactionFsOrderList lists
     * those paid and not yet received (特惠交易中)
     */
    private JsonObject sold(Api.Req q, String path) {
        JsonArray orders = mApi.resaleTable();
        int want = Api.i(p(q, "orderState"), 0);
        int[] count = new int[8];
        JsonArray out = new JsonArray();
        for (int k = orders.size() - 1; k >= 0; k--) {
            JsonObject o = orders.get(k).getAsJsonObject();
            JsonObject line = o.getAsJsonArray("detailList").get(0).getAsJsonObject();
            JsonObject goods = mApi.resaleGoods(s(line, "goodsId"));
            if (o.has("removed") || goods == null || !s(goods, "storeId").equals(s(q.user, "storeId"))) {
                continue;
            }
            JsonObject fs = o.getAsJsonObject("fsOrder");
            int status = fs.get("showStatus").getAsInt();
            count[status]++;
            boolean trading = path.endsWith("/transactionFsOrderList");
            if (trading ? status == 2 || status == 3 : want < 3 && status == want + 1 || want == 3 && status >= 5) {
                JsonObject row = new JsonObject();
                row.add("id", o.get("id"));
                row.add("orderSn", o.get("orderCode"));
                row.addProperty("storeId", s(goods, "storeId"));
                row.addProperty("sellStoreId", s(goods, "storeId"));
                row.addProperty("orderGoodsImage", s(line, "goodsImg"));
                row.addProperty("createDate", millis(s(o, "createDate")));
                row.add("orderAmount", o.get("money"));
                row.add("receiveName", fs.get("receiveName"));
                row.add("buyerMobile", o.get("buyerMobile"));
                row.add("showStatus", fs.get("showStatus"));
                row.add("stateText", fs.get("stateText"));
                row.addProperty("orderState", status * 10);
                out.add(row);
            }
        }
        if (path.endsWith("/getFsStoreOrderNum")) {
            JsonObject data = new JsonObject();
            data.addProperty("no_pay", count[1]);
            data.addProperty("no_send", count[2]);
            data.addProperty("has_send", count[3]);
            data.addProperty("after_sale", count[5] + count[6] + count[7]);
            return ok(data);
        }
        return ok(page(q, out));
    }

    static long millis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** the buyer's buttons (MyOrderoAdapter) for the order's showStatus, as Api.resaleState sets the seller's */
    static void buyerState(JsonObject o) {
        JsonObject fs = o.getAsJsonObject("fsOrder");
        int status = fs.get("showStatus").getAsInt();
        boolean refunded = !s(o, "refundFinishTime").isEmpty();
        boolean rated = "1".equals(s(o, "evaluationState"));
        o.addProperty("stateText", s(fs, "stateText"));
        o.addProperty("detailCount", o.getAsJsonArray("detailList").size());
        o.addProperty("evaluationState", rated ? 1 : 0);
        o.addProperty("hasPayed", status == 1);
        o.addProperty("hasCancel", status == 1);
        o.addProperty("hasRefund", status == 2 || status == 3);
        o.addProperty("hasReceive", status == 3);
        o.addProperty("hasDelayReceive", status == 3);
        o.addProperty("hasEvaluationState", status == 4 && !rated);
        o.addProperty("hasBuyAgain", status == 0 || status == 4);
        o.addProperty("hasDelete", status == 0 || status == 4 || refunded);
        // the goods go back once the seller has agreed to the return
        o.addProperty("hasRefundProcess", status == 6 && !refunded && s(o, "refundShippingCode").isEmpty());
        o.addProperty("hasRefundInfo", refunded || status == 7);
        // 退款详情 reads a paid refund as a closed order whose refund is done
        if (refunded) {
            fs.addProperty("orderState", 0);
            fs.addProperty("refundState", 1);
        }
    }
}
