/*
 * Stand-in backend (see Backend): warehouse goods, cells and stock, stock-take sheets.
 * State: "goods" (shared catalogue), "cells" (shelf cells per shop), "stock" (qty of a goods at a
 * cell of a shop), "stockTakeSheets" (sheets with their lines), "reviews" (shelving, unshelving and
 * moves sent for review, with the stock they changed).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class StockApi {
    private StockApi() {
    }

    static void register(Backend b) {
        b.on("goodsGet", r -> {
            b.user(r);
            JsonObject g = goods(b, r.str("uiGoodsCode").isEmpty() ? r.str("barcode") : r.str("uiGoodsCode"));
            if (g == null) {
                throw new Backend.Fail("商品不存在");
            }
            return g;
        });
        b.on("stockSearch", r -> {
            String shop = shop(b, r);
            String code = r.str("goodsCode");
            String name = r.str("goodsName");
            String bar = r.str("barCode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : b.filter("stock", s -> s.get("shopId").getAsString().equals(shop))) {
                JsonObject g = goods(b, s.get("goodsId").getAsString());
                if (g != null && (code.isEmpty() || code.equals(str(g, "uiGoodsCode")))
                        && (name.isEmpty() || str(g, "goodsName").contains(name))
                        && (bar.isEmpty() || bar.equals(str(g, "barcode")) || bar.equals(str(g, "uiGoodsCode")))) {
                    rows.add(stockRow(s, g));
                }
            }
            return Backend.page(rows, 1, Math.max(rows.size(), 1));
        });
    }

    /** The logged-in user's current shop (the shop_code header, else the user's own). */
    static String shop(Backend b, Backend.Request r) {
        JsonObject u = b.user(r);
        return r.shop.isEmpty() ? u.get("shop_code").getAsString() : r.shop;
    }

    /** The catalogue goods whose goods code or barcode is the given code, or null. */
    static JsonObject goods(Backend b, String code) {
        if (code.isEmpty()) {
            return null;
        }
        JsonObject g = b.find("goods", "uiGoodsCode", code);
        return g != null ? g : b.find("goods", "barcode", code);
    }

    /** A stock row as StockSearchData reads it: the stored row joined with its goods. */
    private static JsonObject stockRow(JsonObject s, JsonObject g) {
        JsonObject o = s.deepCopy();
        o.add("uiGoodsCode", g.get("uiGoodsCode"));
        o.add("barcode", g.get("barcode"));
        o.add("goodsName", g.get("goodsName"));
        return o;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
