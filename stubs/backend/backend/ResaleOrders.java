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
import static backend.Api.resaleState;
import static backend.Api.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The buyer's resale orders are the orders of Api.resaleTable() (the table the store side answers from) whose
 * buyerMobile is the user's: listed by tabType (0 all, 10/20/30/40 by state, 50 the returns), received, returned,
 * sent back and rated. Cancel, delete and the detail are Api.resaleOrders' answers.
 */
class ResaleOrders {
    private final Api mApi;

    ResaleOrders(Api api) {
        mApi = api;
    }

    /** null for the paths the store side or seed.json answer */
    JsonObject answer(Api.Req q, String path) {
        boolean comment = path.matches(".*/goodsComment/save.*") && "7".equals(p(q, "goodsType"));
        if (!comment && !path.matches("/leji/v1/fsOrder(/(orderTakeover|delayReceive|refundOrderApply|saveRefundShippingInfo))?")) {
            return null;
        }
        if (q.user == null) {
            return fail(NO_LOGIN, "请先登录");
        }
        String buyer = s(q.user, "mobile");
        if (path.equals("/leji/v1/fsOrder")) {
            int tab = Api.i(p(q, "tabType"), 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : mApi.resaleTable()) {
                JsonObject o = e.getAsJsonObject();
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
