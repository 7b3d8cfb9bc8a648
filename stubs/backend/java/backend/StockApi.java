/*
 * Stand-in backend (see Backend): warehouse goods, cells and stock, stock-take sheets.
 * State: "goods" (shared catalogue), "cells" (shelf cells per shop), "stock" (qty of a goods at a
 * cell of a shop, with the last real-time count pdCount), "stockTakeSheets" (sheets with their
 * lines), "reviews" (shelving, unshelving, moves and real-time counts sent for review).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Registers request handlers on the Backend that read and change shared JSON lists, each scoped to
 * a shop taken from the request header or else the user's record. Both onSaleSaveReview and
 * palletPdSave deep-copy their list first and put the copy back if any item throws, so a failed
 * request leaves no partial change. Reviews are appended only after every item has succeeded, and
 * their sheet ids come from the review count plus one. The list searches return a single page
 * holding every row, while the sheet summary is paged by the request's page and pageSize.
 */
final class StockApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private StockApi() {
    }

    static void register(Backend b) {
        // goodsGet: by goods code or barcode; JSON null when the catalogue has no such goods.
        b.on("goodsGet", r -> {
            b.user(r);
            return goods(b, r.str("uiGoodsCode").isEmpty() ? r.str("barcode") : r.str("uiGoodsCode"));
        });
        // stockSearch: stock rows of the shop; goodsCode = goods code, goodsName = part of the
        // name, barCode = barcode or goods code; empty filters match all.
        b.on("stockSearch", r -> {
            String shop = shop(b, r);
            String code = r.str("goodsCode");
            String name = r.str("goodsName");
            String bar = r.str("barCode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : b.filter("stock", s -> str(s, "shopId").equals(shop))) {
                JsonObject g = goods(b, str(s, "goodsId"));
                if (g != null && (code.isEmpty() || code.equals(str(g, "uiGoodsCode")))
                        && (name.isEmpty() || str(g, "goodsName").contains(name))
                        && (bar.isEmpty() || bar.equals(str(g, "barcode")) || bar.equals(str(g, "uiGoodsCode")))) {
                    rows.add(stockRow(s, g));
                }
            }
            return Backend.page(rows, 1, Math.max(rows.size(), 1));
        });
        // shelfcellSearch: the shop's cells whose number holds the keyword, an exact match first.
        b.on("shelfcellSearch", r -> {
            String shop = shop(b, r);
            String key = r.str("cellKeyword").toUpperCase();
            List<JsonObject> rows = b.filter("cells", c -> str(c, "shopid").equals(shop) && str(c, "cellno").contains(key));
            rows.sort(Comparator.comparing(c -> !str(c, "cellno").equals(key)));
            return Backend.page(rows, 1, Math.max(rows.size(), 1));
        });
        // checkStockCell: data "true" for a usable cell, else the reason.
        b.on("checkStockCell", r -> {
            JsonObject c = cell(b, shop(b, r), r.str("cellno"));
            String why = c == null ? "货位不存在" : c.get("ifenable").getAsInt() != 1 ? "货位已停用" : "true";
            return Backend.envelope("0", why);
        });
        b.on("onSaleSaveReview", r -> onSaleSaveReview(b, r));
        b.on("palletPdSaveReview", r -> palletPdSaveReview(b, r));
        // palletPdDataGroupSearch: one row per sheet (its lines summed), newest first, by day.
        b.on("palletPdDataGroupSearch", r -> {
            String shop = shop(b, r);
            String day = r.str("pdDate");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : b.filter("stockTakeSheets", s -> str(s, "shopId").equals(shop) && str(s, "pdDate").startsWith(day))) {
                JsonObject o = s.deepCopy();
                o.remove("lines");
                int qty = 0;
                int current = 0;
                for (JsonElement l : s.getAsJsonArray("lines")) {
                    qty += l.getAsJsonObject().get("qty").getAsInt();
                    current += l.getAsJsonObject().get("currentQty").getAsInt();
                }
                o.addProperty("qty", qty);
                o.addProperty("currentQty", current);
                rows.add(o);
            }
            rows.sort(Comparator.comparing((JsonObject o) -> str(o, "pdDate")).reversed());
            return Backend.page(rows, r.integer("page"), r.integer("pageSize"));
        });
        // palletPdDataSearch: a sheet's lines, each with the sheet's own fields.
        b.on("palletPdDataSearch", r -> {
            JsonObject s = sheet(b, shop(b, r), r.str("sheetId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement l : s.getAsJsonArray("lines")) {
                rows.add(line(s, l.getAsJsonObject()));
            }
            return Backend.page(rows, 1, Math.max(rows.size(), 1));
        });
        b.on("palletPdSave", r -> palletPdSave(b, r));
    }

    /**
     * Shelving (adjType I: qty onto palletidin), unshelving (O: qty off palletidout; moveFlag 2
     * takes the whole row off the cell) and moving (A: the whole row from palletidout to
     * palletidin). All items or none; the review is kept in "reviews".
     */
    private static Object onSaleSaveReview(Backend b, Backend.Request r) {
        JsonObject u = b.user(r);
        String shop = shop(b, r);
        JsonObject req = r.json("json").getAsJsonObject();
        String type = str(req, "adjType");
        JsonArray items = req.has("Items") && req.get("Items").isJsonArray() ? req.getAsJsonArray("Items") : new JsonArray();
        if (items.size() == 0) {
            throw new Backend.Fail("没有需要审核的商品");
        }
        JsonArray backup = b.list("stock").deepCopy();
        try {
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                JsonObject g = goods(b, str(it, "goodsid"));
                if (g == null) {
                    throw new Backend.Fail("商品不存在：" + str(it, "goodsid"));
                }
                String code = str(g, "uiGoodsCode");
                int qty = it.get("qty").getAsInt();
                String in = str(it, "palletidin");
                String out = str(it, "palletidout");
                if ("I".equals(type)) {
                    usableCell(b, shop, in);
                    if (qty <= 0) {
                        throw new Backend.Fail("上架数量必须大于0");
                    }
                    JsonObject s = stockAt(b, shop, code, in);
                    if (s == null) {
                        s = new JsonObject();
                        s.addProperty("id", nextId(b.list("stock")));
                        s.addProperty("shopId", shop);
                        s.addProperty("goodsId", code);
                        s.addProperty("cellNo", in);
                        s.addProperty("qty", 0);
                        s.addProperty("lockQty", 0);
                        s.addProperty("pdCount", 0);
                        s.addProperty("splitCode", "0");
                        b.list("stock").add(s);
                    }
                    s.addProperty("qty", s.get("qty").getAsLong() + qty);
                } else if ("O".equals(type)) {
                    JsonObject s = stockAt(b, shop, code, out);
                    if (s == null) {
                        throw new Backend.Fail("货位" + out + "上没有商品" + code);
                    }
                    if (it.get("moveFlag").getAsInt() == 2) {
                        b.list("stock").remove(s);
                    } else if (qty <= 0 || qty > s.get("qty").getAsLong()) {
                        throw new Backend.Fail("下架数量应在1到" + s.get("qty").getAsLong() + "之间");
                    } else {
                        s.addProperty("qty", s.get("qty").getAsLong() - qty);
                    }
                } else if ("A".equals(type)) {
                    JsonObject s = stockAt(b, shop, code, out);
                    if (s == null) {
                        throw new Backend.Fail("货位" + out + "上没有商品" + code);
                    }
                    usableCell(b, shop, in);
                    if (in.equals(out)) {
                        throw new Backend.Fail("目标货位与原货位相同");
                    }
                    JsonObject t = stockAt(b, shop, code, in);
                    if (t == null) {
                        s.addProperty("cellNo", in);
                    } else {
                        t.addProperty("qty", t.get("qty").getAsLong() + s.get("qty").getAsLong());
                        b.list("stock").remove(s);
                    }
                } else {
                    throw new Backend.Fail("未知的调整类型：" + type);
                }
            }
        } catch (RuntimeException f) {
            b.state().add("stock", backup);
            throw f;
        }
        JsonObject review = new JsonObject();
        String sheetid = type + String.format("%06d", b.list("reviews").size() + 1);
        review.addProperty("sheetid", sheetid);
        review.addProperty("adjType", type);
        review.addProperty("shopid", shop);
        review.addProperty("flag", str(req, "flag").isEmpty() ? 0 : req.get("flag").getAsInt());
        review.addProperty("executeflag", 1);
        review.addProperty("printcount", 0);
        review.addProperty("splitCode", "0");
        review.add("editor", u.get("account"));
        review.add("operator", u.get("user_name"));
        review.addProperty("editdate", str(req, "editdate"));
        review.addProperty("executedate", LocalDateTime.now().format(TIME));
        JsonArray saved = new JsonArray();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject().deepCopy();
            it.addProperty("id", saved.size() + 1);
            it.addProperty("sheetid", sheetid);
            it.addProperty("goodsid", Integer.parseInt(str(goods(b, str(it, "goodsid")), "uiGoodsCode")));
            it.addProperty("adjustqty", it.get("adjustqty").getAsInt());
            it.addProperty("splitCode", "0");
            saved.add(it);
        }
        review.add("items", saved);
        b.list("reviews").add(review);
        return review;
    }

    /** The real-time count (businessFrom 1): each row's qty becomes its goods' pdCount. */
    private static Object palletPdSaveReview(Backend b, Backend.Request r) {
        JsonObject u = b.user(r);
        String shop = shop(b, r);
        JsonArray rows = pdRows(r);
        List<JsonObject> counted = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            String code = str(row, "goodsID");
            List<JsonObject> at = b.filter("stock", s -> str(s, "shopId").equals(shop) && str(s, "goodsId").equals(code));
            if (at.isEmpty()) {
                throw new Backend.Fail("商品" + code + "没有库存记录");
            }
            counted.add(at.get(0));
        }
        for (int i = 0; i < counted.size(); i++) {
            counted.get(i).addProperty("pdCount", rows.get(i).getAsJsonObject().get("qty").getAsInt());
        }
        JsonObject review = new JsonObject();
        String sheetid = "PD" + String.format("%06d", b.list("reviews").size() + 1);
        review.addProperty("sheetid", sheetid);
        review.addProperty("adjType", "PD");
        review.addProperty("shopid", shop);
        review.add("editor", u.get("account"));
        review.addProperty("executedate", LocalDateTime.now().format(TIME));
        review.add("items", rows.deepCopy());
        b.list("reviews").add(review);
        return Backend.envelope("0", sheetid);
    }

    /**
     * Saves a sheet's lines (flag 0: U sets a line's qty, C adds a goods or sets its line) or
     * submits the sheet (flag 20). A submitted or reviewed sheet takes no more changes.
     */
    private static Object palletPdSave(Backend b, Backend.Request r) {
        String shop = shop(b, r);
        JsonObject u = b.user(r);
        JsonArray backup = b.list("stockTakeSheets").deepCopy();
        try {
            for (JsonElement e : pdRows(r)) {
                JsonObject row = e.getAsJsonObject();
                JsonObject s = sheet(b, shop, str(row, "sheetid"));
                if (s.get("flag").getAsInt() != 0) {
                    throw new Backend.Fail("盘点单" + str(s, "sheetid") + "已提交，不能修改");
                }
                JsonArray lines = s.getAsJsonArray("lines");
                if (row.get("flag").getAsInt() == 20) {
                    s.addProperty("flag", 20);
                    s.add("operator", u.get("user_name"));
                    continue;
                }
                JsonObject line = null;
                if ("U".equals(str(row, "curd_flag"))) {
                    for (JsonElement l : lines) {
                        if (str(l.getAsJsonObject(), "id").equals(str(row, "id"))) {
                            line = l.getAsJsonObject();
                        }
                    }
                    if (line == null) {
                        throw new Backend.Fail("盘点明细不存在：" + str(row, "id"));
                    }
                } else {
                    JsonObject g = goods(b, str(row, "goodsID"));
                    if (g == null) {
                        throw new Backend.Fail("商品不存在：" + str(row, "goodsID"));
                    }
                    for (JsonElement l : lines) {
                        if (str(l.getAsJsonObject(), "goodsID").equals(str(g, "uiGoodsCode"))) {
                            line = l.getAsJsonObject();
                        }
                    }
                    if (line == null) {
                        line = new JsonObject();
                        int id = 1;
                        for (JsonElement o : b.list("stockTakeSheets")) {
                            id = Math.max(id, nextId(o.getAsJsonObject().getAsJsonArray("lines")));
                        }
                        line.addProperty("id", id);
                        line.addProperty("goodsID", Integer.parseInt(str(g, "uiGoodsCode")));
                        line.add("goodsname", g.get("goodsName"));
                        line.addProperty("cellNo", str(row, "cellNo"));
                        line.addProperty("currentQty", row.get("currentQty").getAsInt());
                        line.addProperty("makeType", str(row, "makeType"));
                        lines.add(line);
                    }
                }
                if (row.get("qty").getAsInt() < 0) {
                    throw new Backend.Fail("盘点数量不能小于0");
                }
                line.addProperty("qty", row.get("qty").getAsInt());
            }
        } catch (RuntimeException f) {
            b.state().add("stockTakeSheets", backup);
            throw f;
        }
        return Backend.envelope("0", true);
    }

    /** The rows of a PdSaveRequestBean sent under "json"; refuses an empty list. */
    private static JsonArray pdRows(Backend.Request r) {
        JsonElement req = r.json("json");
        JsonElement rows = req.isJsonObject() ? req.getAsJsonObject().get("palletPdData0List") : null;
        if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0) {
            throw new Backend.Fail("没有需要保存的盘点数据");
        }
        return rows.getAsJsonArray();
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

    private static JsonObject cell(Backend b, String shop, String cellno) {
        List<JsonObject> c = b.filter("cells", o -> str(o, "shopid").equals(shop) && str(o, "cellno").equals(cellno));
        return c.isEmpty() ? null : c.get(0);
    }

    private static void usableCell(Backend b, String shop, String cellno) {
        JsonObject c = cell(b, shop, cellno);
        if (c == null || c.get("ifenable").getAsInt() != 1) {
            throw new Backend.Fail(c == null ? "货位不存在：" + cellno : "货位已停用：" + cellno);
        }
    }

    private static JsonObject stockAt(Backend b, String shop, String code, String cellno) {
        List<JsonObject> s = b.filter("stock", o -> str(o, "shopId").equals(shop)
                && str(o, "goodsId").equals(code) && str(o, "cellNo").equals(cellno));
        return s.isEmpty() ? null : s.get(0);
    }

    private static JsonObject sheet(Backend b, String shop, String sheetid) {
        List<JsonObject> s = b.filter("stockTakeSheets", o -> str(o, "shopId").equals(shop) && str(o, "sheetid").equals(sheetid));
        if (s.isEmpty()) {
            throw new Backend.Fail("盘点单不存在：" + sheetid);
        }
        return s.get(0);
    }

    /** A sheet line as PalletPdSearchData reads it: the line with its sheet's fields. */
    private static JsonObject line(JsonObject sheet, JsonObject l) {
        JsonObject o = l.deepCopy();
        for (String f : new String[]{"sheetid", "shopId", "pdDate", "flag", "operator"}) {
            o.add(f, sheet.get(f));
        }
        return o;
    }

    /** A stock row as StockSearchData reads it: the stored row joined with its goods. */
    private static JsonObject stockRow(JsonObject s, JsonObject g) {
        JsonObject o = s.deepCopy();
        o.add("uiGoodsCode", g.get("uiGoodsCode"));
        o.add("barcode", g.get("barcode"));
        o.add("goodsName", g.get("goodsName"));
        return o;
    }

    private static int nextId(JsonArray items) {
        int id = 0;
        for (JsonElement e : items) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        return id + 1;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
