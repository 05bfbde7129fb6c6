// Stand-in for the app's backend (a plain stand-in, not the real server): the goods of a resale home plate (特惠专区 更多).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A plate of the resale home is the "style_N" list of the seed's first fsModule entry; its 更多 lists those resale
 * goods, ordered by tabType (0 as placed, 1 price up, 2 price down, 3 sales).
 */
final class ResalePlates {
    private ResalePlates() {
    }

    static JsonObject more(Api api, Api.Req q) {
        JsonObject module = api.route("/leji/v1/fsModule").getAsJsonArray().get(0).getAsJsonObject();
        JsonElement plate = module.get("style_" + Api.p(q, "style"));
        JsonArray goods = ResaleGoods.onSale(api);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : plate == null ? new JsonArray() : plate.getAsJsonArray()) {
            JsonObject item = Api.find(goods, "id", Api.s(e.getAsJsonObject(), "goodsId"));
            if (item != null) {
                list.add(item);
            }
        }
        final String type = Api.p(q, "tabType");
        if ("3".equals(type)) {
            list.sort((a, b) -> Long.compare(b.get("sellerNum").getAsLong(), a.get("sellerNum").getAsLong()));
        } else if ("1".equals(type) || "2".equals(type)) {
            list.sort((a, b) -> Double.compare(a.get("amount").getAsDouble(), b.get("amount").getAsDouble()) * ("2".equals(type) ? -1 : 1));
        }
        // one page of pageSize, page pageIndex (from 1)
        int size = Math.max(1, Api.i(Api.p(q, "pageSize"), 10));
        JsonArray out = new JsonArray();
        for (int k = (Math.max(1, Api.i(Api.p(q, "pageIndex"), 1)) - 1) * size; k < list.size() && out.size() < size; k++) {
            out.add(list.get(k));
        }
        return Api.ok(out);
    }
}
