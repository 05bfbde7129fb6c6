// Stand-in for the app's backend (a plain stand-in, not the real server): the resale (特惠) goods, the buyers' and their store's.
package backend;

import static backend.Api.FAIL;
import static backend.Api.NO_LOGIN;
import static backend.Api.arr;
import static backend.Api.blank;
import static backend.Api.d;
import static backend.Api.done;
import static backend.Api.fail;
import static backend.Api.find;
import static backend.Api.i;
import static backend.Api.ok;
import static backend.Api.p;
import static backend.Api.page;
import static backend.Api.pe;
import static backend.Api.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One kept list of the resale goods, seeded from the "/leji/v1/fsGoods" route (store 1's goods, on the shelf): the
 * buyers' lists read those on the shelf (state 1); the store's 商品管理 lists its own by tabType (1 on the shelf, 0 off
 * it, 2 under review: verify 10, 3 refused: verify 2), publishes and edits them (a saved goods waits for the review,
 * as a saved own goods does), shelves, unshelves and deletes them. A deleted goods stays kept (isDelete) for its orders.
 */
final class ResaleGoods {
    private ResaleGoods() {
    }

    static JsonArray all(Api api) {
        JsonArray goods = api.mTables.get("resaleGoods");
        if (goods == null) {
            goods = api.route("/leji/v1/fsGoods").getAsJsonArray();
            String store = s(api.route("/leji/v1/fsGoods/fsGoodsDetail").getAsJsonObject().getAsJsonObject("store"), "storeId");
            for (JsonElement e : goods) {
                e.getAsJsonObject().addProperty("storeId", store);
                e.getAsJsonObject().addProperty("state", 1);
            }
            api.mTables.put("resaleGoods", goods);
        }
        return goods;
    }

    /** the goods that buyers see: not deleted, on the shelf and not refused or under review */
    static JsonArray onSale(Api api) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all(api)) {
            if (tab(e.getAsJsonObject()) == 1) {
                out.add(e);
            }
        }
        return out;
    }

    /** the tabType of 商品管理 that lists the goods, -1 for a deleted one */
    private static int tab(JsonObject g) {
        int verify = i(s(g, "verify"), 1);
        return g.has("isDelete") ? -1 : verify == 10 ? 2 : verify == 2 ? 3 : i(s(g, "state"), 1);
    }

    static JsonObject answer(Api api, Api.Req q, String path) {
        if (q.user == null) {
            return fail(NO_LOGIN, "请先登录");
        }
        String store = s(q.user, "storeId");
        if (path.endsWith("/queryMemberFsGoods")) {
            int tab = i(p(q, "tabType"), 1);
            JsonArray out = new JsonArray();
            JsonArray goods = all(api);
            for (int k = goods.size() - 1; k >= 0; k--) {
                JsonObject g = goods.get(k).getAsJsonObject();
                if (store.equals(s(g, "storeId")) && tab(g) == tab) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"id", "name", "description", "image", "state", "verifyRemark"}) {
                        row.add(key, g.get(key));
                    }
                    row.addProperty("amount", String.format(java.util.Locale.ROOT, "%.2f", d(s(g, "amount"))));
                    out.add(row);
                }
            }
            return ok(page(q, out));
        }
        if (path.endsWith("/createFsGoods")) {
            JsonElement in = pe(q, "createGoodsRequest");
            if (blank(store) || in == null || !in.isJsonObject() || blank(s(in.getAsJsonObject(), "name"))) {
                return fail(FAIL, blank(store) ? "请先开通店铺" : "请输入商品名称");
            }
            JsonObject g = new JsonObject();
            g.addProperty("id", api.mNextId++);
            g.addProperty("storeId", store);
            g.addProperty("state", 1);
            g.addProperty("sellerNum", 0);
            g.addProperty("virtualSellerNum", 0);
            fill(api, q, g, in.getAsJsonObject());
            all(api).add(g);
            return ok("上传成功", saved(g));
        }
        JsonElement posted = pe(q, "UpdateGoodsRequest");
        JsonObject update = posted != null && posted.isJsonObject() ? posted.getAsJsonObject() : null;
        String id = update != null ? s(update, "goodsId") : Api.first(p(q, "goodsId"), p(q, "id"));
        JsonObject g = find(all(api), "id", id);
        if (g == null || g.has("isDelete") || !store.equals(s(g, "storeId"))) {
            return fail(FAIL, "商品不存在");
        }
        if (path.endsWith("/modifyFsGoods")) {
            if (update == null || blank(s(update, "name"))) {
                return fail(FAIL, "请输入商品名称");
            }
            fill(api, q, g, update);
            return ok("上传成功", saved(g));
        }
        if (path.endsWith("/updateGoodsState")) {
            g.addProperty("state", i(p(q, "type"), 0) == 1 ? 1 : 0);
            return done("操作成功");
        }
        if (path.endsWith("/removeFsGoods")) {
            g.addProperty("isDelete", 1);
            return done("删除成功");
        }
        return ok(form(g));
    }

    /** the posted form: its fields, pictures and spec rows (each a sku; without rows, one at the goods' price); under review */
    private static void fill(Api api, Api.Req q, JsonObject g, JsonObject in) {
        g.addProperty("verify", 10);
        for (String k : new String[]{"name", "description", "gcName", "image", "shareProfit"}) {
            g.addProperty(k, s(in, k));
        }
        g.addProperty("gcId", i(s(in, "gcId"), 0));
        g.addProperty("amount", d(s(in, "amount")));
        g.addProperty("freight", d(s(in, "freight")));
        g.addProperty("storage", i(s(in, "storage"), 0));
        g.add("bodyList", arr(in.get("body")));
        g.add("imgList", arr(pe(q, "imageList")));
        JsonArray skus = new JsonArray();
        for (JsonElement e : arr(in.get("skuList"))) {
            JsonObject row = e.getAsJsonObject();
            JsonObject sku = new JsonObject();
            sku.addProperty("id", api.mNextId++);
            sku.addProperty("spec", s(row, "spec"));
            sku.addProperty("amount", d(s(row, "amount")));
            sku.addProperty("storage", i(s(row, "storage"), 0));
            sku.addProperty("shareProfit", d(s(row, "shareProfit")));
            skus.add(sku);
        }
        if (skus.size() == 0) {
            JsonObject sku = new JsonObject();
            sku.addProperty("id", api.mNextId++);
            sku.addProperty("spec", s(g, "name"));
            sku.add("amount", g.get("amount"));
            sku.add("storage", g.get("storage"));
            skus.add(sku);
        }
        g.add("skus", skus);
    }

    /** the saved goods as the app reads the answer of a save: its plain fields, the specs as one text */
    private static JsonObject saved(JsonObject g) {
        JsonObject out = new JsonObject();
        StringBuilder specs = new StringBuilder();
        for (JsonElement e : g.getAsJsonArray("skus")) {
            specs.append(specs.length() == 0 ? "" : ",").append(s(e.getAsJsonObject(), "spec"));
        }
        for (java.util.Map.Entry<String, JsonElement> e : g.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                out.add(e.getKey(), e.getValue());
            }
        }
        out.addProperty("skus", specs.toString());
        return out;
    }

    /** the goods as 编辑 of a 特惠 goods reads it (whole yuan) */
    private static JsonObject form(JsonObject g) {
        JsonObject goods = new JsonObject();
        for (String k : new String[]{"id", "name", "gcId", "gcName", "image", "state", "bodyList"}) {
            goods.add(k, g.get(k));
        }
        goods.add("desc", g.get("description"));
        goods.addProperty("amount", Math.round(d(s(g, "amount"))));
        goods.addProperty("freight", Math.round(d(s(g, "freight"))));
        goods.addProperty("storeId", i(s(g, "storeId"), 0));
        goods.addProperty("type", 7);
        JsonArray skus = new JsonArray();
        int storage = 0;
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", sku.get("id"));
            row.add("newSpec", sku.get("spec"));
            row.addProperty("amount", Math.round(d(s(sku, "amount"))));
            row.addProperty("storage", i(s(sku, "storage"), 0));
            row.addProperty("shareProfit", d(s(sku, "shareProfit")));
            storage += i(s(sku, "storage"), 0);
            skus.add(row);
        }
        goods.add("skuList", skus);
        goods.addProperty("storage", g.has("storage") ? i(s(g, "storage"), storage) : storage);
        JsonObject data = new JsonObject();
        data.add("goods", goods);
        data.add("imageList", g.has("imgList") ? g.get("imgList") : arr(g.get("image")));
        return data;
    }
}
