/*
 * Stand-in backend (see Backend): out-of-stock handling and the virtual shop.
 * State: "stockouts" ({"orders": stock-out orders with their items, pending while sheettype is "";
 * "goods": goods registered out of stock, flag "100" registered / "99" cancelled}),
 * "shopShiftOrders" (delivery orders, businessType "3", and direct-delivery orders, businessType "1",
 * with their lines; status "0" open / "1" put away), "virtualStock" (the virtual shop's quantity of a
 * goods per shop), "breakageReasons" and "breakageOpinions" (lookups), "breakages" (goods written off).
 * Goods names, barcodes, specs and prices come from the shared "goods" catalogue.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers handlers for stock-out orders, stock-out goods and the virtual shop, each scoped to
 * the caller's shop. Handlers that write several items check every item in one loop before
 * changing anything in a second, so a refused request changes nothing; orderStockOutOperater
 * likewise checks the picked quantities before copying them onto the order. Virtual-shop lookups
 * answer inside a data object whose returninfo code is 0 on success, while the other handlers
 * refuse by throwing Backend.Fail. Field reads go through s and i, which turn a missing or null
 * field into an empty string or 0, and i drops any fraction.
 */
final class VirtualApi {
    private VirtualApi() {
    }

    static void register(Backend b) {
        // ---- 缺货订单
        b.on("fetchStockOutOrderList", r -> {
            String shop = shop(b, r);
            String key = r.str("keyword").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : stockouts(b, "orders")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject t = o.getAsJsonObject("task");
                if (s(o, "shopid").equals(shop) && s(o, "sheettype").isEmpty() && (key.isEmpty()
                        || s(o, "taskid").contains(key) || s(t, "channelOrderId").contains(key)
                        || s(t, "receiverName").contains(key) || s(t, "receiverMobile").contains(key))) {
                    rows.add(withCounts(o));
                }
            }
            return Backend.page(rows, r.integer("page"), r.integer("pageSize"));
        });
        b.on("orderStockOutOperater", r -> {
            String shop = shop(b, r);
            JsonObject in = r.json("stockOutResultBean").getAsJsonObject();
            JsonObject o = null;
            for (JsonElement e : stockouts(b, "orders")) {
                if (s(e.getAsJsonObject(), "taskid").equals(s(in, "taskid")) && s(e.getAsJsonObject(), "shopid").equals(shop)) {
                    o = e.getAsJsonObject();
                }
            }
            if (o == null) {
                throw new Backend.Fail("缺货单不存在");
            }
            if (!s(o, "sheettype").isEmpty()) {
                throw new Backend.Fail("该缺货单已处理");
            }
            String type = s(in, "sheettype");
            if (!type.equals("2") && !type.equals("3") && !type.equals("4")) {
                throw new Backend.Fail("处理方式有误");
            }
            // The picked quantities the picker settled on, item by item.
            boolean complete = true;
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                int actual = i(item, "actualqty");
                for (JsonElement x : in.getAsJsonArray("items")) {
                    if (s(x.getAsJsonObject(), "id").equals(s(item, "id"))) {
                        actual = i(x.getAsJsonObject(), "actualqty");
                    }
                }
                if (actual < 0 || actual > i(item, "planqty")) {
                    throw new Backend.Fail("拣货数量有误: " + s(item, "goodsid"));
                }
                complete &= actual == i(item, "planqty");
            }
            if (type.equals("4") && !complete) {
                throw new Backend.Fail("货物没有准备齐全，不能货齐出库");
            }
            if (type.equals("2") && complete) {
                throw new Backend.Fail("货物已经准备齐全，不能缺货出库");
            }
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                for (JsonElement x : in.getAsJsonArray("items")) {
                    if (s(x.getAsJsonObject(), "id").equals(s(item, "id"))) {
                        item.addProperty("actualqty", i(x.getAsJsonObject(), "actualqty"));
                        item.getAsJsonObject("taskdetail").addProperty("actualQty", i(x.getAsJsonObject(), "actualqty"));
                    }
                }
            }
            o.addProperty("sheettype", type);
            o.addProperty("oosnote", s(in, "oosnote"));
            o.addProperty("operator", s(b.user(r), "account"));
            o.addProperty("operateTime", now());
            return Backend.envelope("0", s(o, "taskid"));
        });

        // ---- 缺货商品
        b.on("fetchStockOutGoodsList", r -> {
            String shop = shop(b, r);
            String wanjia = r.str("wanjiaCode").trim();
            String suguo = r.str("suguoCode").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : stockouts(b, "goods")) {
                JsonObject o = e.getAsJsonObject();
                if (s(o, "shopId").equals(shop) && (wanjia.isEmpty() || s(o, "goodsId").equals(wanjia))
                        && (suguo.isEmpty() || s(o, "itemCode").equals(suguo) || s(o, "barCode").equals(suguo))) {
                    rows.add(0, o);
                }
            }
            return Backend.page(rows, r.integer("page"), r.integer("pageSize"));
        });
        b.on("getGoodsDetails", r -> {
            b.user(r);
            JsonArray data = new JsonArray();
            JsonObject g = goods(b, r.str("keyword").trim());
            if (g != null) {
                JsonObject o = new JsonObject();
                o.add("uiGoodsCode", g.get("uiGoodsCode"));
                o.add("goodsName", g.get("goodsName"));
                o.add("barcode", g.get("barcode"));
                data.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        });
        b.on("addStockOut", r -> {
            String shop = shop(b, r);
            JsonObject in = r.json("json").getAsJsonObject();
            JsonObject g = b.find("goods", "uiGoodsCode", s(in, "goodsId"));
            if (g == null) {
                throw new Backend.Fail("商品不存在");
            }
            if (s(in, "stockQty").isEmpty() || i(in, "stockQty") < 0) {
                throw new Backend.Fail("库存数量有误");
            }
            JsonObject o = stockoutGoods(b, shop, s(in, "goodsId"));
            if (o == null) {
                o = new JsonObject();
                o.addProperty("taskId", String.format("OOS%04d", stockouts(b, "goods").size() + 1));
                o.addProperty("shopId", shop);
                o.addProperty("splitCode", "0");
                o.add("goodsId", g.get("uiGoodsCode"));
                o.add("itemCode", g.get("barcode"));
                stockouts(b, "goods").add(o);
            }
            o.addProperty("goodsName", s(in, "goodsName").isEmpty() ? s(g, "goodsName") : s(in, "goodsName"));
            o.addProperty("barCode", s(in, "barCode"));
            o.addProperty("flag", s(in, "flag"));
            o.addProperty("oosQty", s(in, "oosQty"));
            o.addProperty("stockQty", s(in, "stockQty"));
            o.addProperty("loginId", s(b.user(r), "account"));
            o.addProperty("createTime", now());
            return Backend.envelope("0", o);
        });
        b.on("cancelStockOut", r -> {
            String shop = shop(b, r);
            JsonObject in = r.json("json").getAsJsonObject();
            JsonObject o = stockoutGoods(b, shop, s(in, "goodsId"));
            if (o == null) {
                throw new Backend.Fail("缺货商品不存在");
            }
            String flag = s(in, "flag");
            if (!flag.equals("99") && !flag.equals("100")) {
                throw new Backend.Fail("缺货标记有误");
            }
            o.addProperty("flag", flag);
            o.addProperty("loginId", s(b.user(r), "account"));
            return Backend.envelope("0", o);
        });

        // ---- 虚拟店：配送上架、直送验收
        b.on("shopShiftOrderSearch", r -> {
            JsonObject o = shiftOrder(b, shop(b, r), r.str("billNo").trim(), r.str("businessType"));
            JsonObject data;
            if (o == null) {
                data = new JsonObject();
                data.add("returninfo", returninfo(1001, "单据不存在"));
            } else if (!s(o, "status").equals("0")) {
                data = new JsonObject();
                data.add("returninfo", returninfo(1002, done(o)));
            } else {
                data = orderData(o, "GoodsDetails", lines(b, o));
                data.add("returninfo", returninfo(0, ""));
            }
            return wrap(data);
        });
        b.on("palletadjustVerify", r -> {
            JsonObject o = shiftOrder(b, shop(b, r), r.str("busiNo"), r.str("type"));
            JsonObject data;
            if (o == null || !s(o, "status").equals("0")) {
                data = new JsonObject();
                data.add("returninfo", returninfo(1001, o == null ? "单据不存在" : done(o)));
                return wrap(data);
            }
            // Lines received above what the order expects: listed with the expected quantity.
            JsonArray over = new JsonArray();
            for (JsonElement e : r.json("goods").getAsJsonArray()) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject line = line(o, s(sent, "goodsid"));
                if (line == null) {
                    data = new JsonObject();
                    data.add("returninfo", returninfo(1003, "商品不在单据中: " + s(sent, "goodsid")));
                    return wrap(data);
                }
                if (i(sent, "receivedAmount") > i(line, "inqty")) {
                    JsonObject x = lineOut(b, line);
                    x.addProperty("receivedAmount", i(sent, "receivedAmount"));
                    over.add(x);
                }
            }
            data = orderData(o, "goodsDetails", over.size() > 0 ? over : lines(b, o));
            data.add("returninfo", over.size() > 0 ? returninfo(1005, "应收数量低于实收数") : returninfo(0, ""));
            return wrap(data);
        });
        b.on("shopSaveReview", r -> {
            String shop = shop(b, r);
            String account = s(b.user(r), "account");
            JsonObject in = r.json("json").getAsJsonObject();
            String type = s(in, "businessType");
            JsonArray items = in.has("Items") && in.get("Items").isJsonArray() ? in.getAsJsonArray("Items") : new JsonArray();
            String sheetid = "VS" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
            if (type.equals("1") || type.equals("3")) {
                JsonObject o = shiftOrder(b, shop, s(in, "refsheetno"), type);
                if (o == null) {
                    throw new Backend.Fail("单据不存在");
                }
                if (!s(o, "status").equals("0")) {
                    throw new Backend.Fail(done(o));
                }
                for (JsonElement e : items) {
                    JsonObject it = e.getAsJsonObject();
                    JsonObject line = line(o, s(it, "goodsid"));
                    if (line == null) {
                        throw new Backend.Fail("商品不在单据中: " + s(it, "goodsid"));
                    }
                    if (i(it, "qty") < 0 || (type.equals("1") && i(it, "qty") > i(line, "inqty"))) {
                        throw new Backend.Fail("上架数量有误: " + s(it, "goodsid"));
                    }
                }
                for (JsonElement e : items) {
                    JsonObject it = e.getAsJsonObject();
                    JsonObject st = stock(b, shop, s(it, "goodsid"), s(it, "palletidin"));
                    st.addProperty("allQty", i(st, "allQty") + i(it, "qty"));
                    line(o, s(it, "goodsid")).addProperty("receivedQty", i(it, "qty"));
                }
                o.addProperty("status", "1");
                o.addProperty("sheetid", sheetid);
                o.addProperty("operator", account);
                o.addProperty("operateTime", now());
            } else if (type.equals("4")) {
                for (JsonElement e : items) {
                    JsonObject it = e.getAsJsonObject();
                    JsonObject st = findStock(b, shop, s(it, "goodsid"));
                    if (st == null || i(it, "qty") <= 0 || i(it, "qty") > i(st, "allQty")) {
                        throw new Backend.Fail("报损数量有误: " + s(it, "goodsid"));
                    }
                }
                for (JsonElement e : items) {
                    JsonObject it = e.getAsJsonObject();
                    JsonObject st = findStock(b, shop, s(it, "goodsid"));
                    st.addProperty("allQty", i(st, "allQty") - i(it, "qty"));
                    JsonObject w = new JsonObject();
                    w.addProperty("sheetid", sheetid);
                    w.addProperty("shopId", shop);
                    w.addProperty("goodsid", s(it, "goodsid"));
                    w.addProperty("qty", i(it, "qty"));
                    w.addProperty("reasonTypeId", s(it, "reasonTypeId"));
                    w.addProperty("moveFlag", i(it, "moveFlag"));
                    w.addProperty("operator", account);
                    w.addProperty("createTime", now());
                    b.list("breakages").add(w);
                }
            } else {
                throw new Backend.Fail("业务类型有误");
            }
            JsonObject out = new JsonObject();
            out.addProperty("sheetid", sheetid);
            out.addProperty("shopid", shop);
            out.addProperty("adjType", s(in, "adjType"));
            out.addProperty("editdate", s(in, "editdate"));
            out.addProperty("editor", account);
            out.addProperty("operator", account);
            out.addProperty("executedate", now());
            out.addProperty("executeflag", 1);
            out.addProperty("flag", 1);
            out.addProperty("splitCode", "0");
            JsonArray rows = new JsonArray();
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("sheetid", sheetid);
                row.addProperty("shopId", shop);
                row.addProperty("goodsid", i(it, "goodsid"));
                row.addProperty("qty", i(it, "qty"));
                row.addProperty("adjustqty", i(it, "adjustqty"));
                row.addProperty("palletidin", s(it, "palletidin"));
                row.addProperty("palletidout", s(it, "palletidout"));
                row.addProperty("moveFlag", i(it, "moveFlag"));
                rows.add(row);
            }
            out.add("items", rows);
            return out;
        });

        // ---- 虚拟店：盘点、报损下架
        b.on("shopShiftGoodsInfo", r -> {
            String shop = shop(b, r);
            JsonObject g = goods(b, r.str("barcodeOrGoodsId").trim());
            JsonObject data = new JsonObject();
            JsonArray details = new JsonArray();
            if (g == null) {
                data.add("returninfo", returninfo(1001, "商品不存在"));
            } else {
                details.add(goodsInfo(b, shop, g));
                data.add("returninfo", returninfo(0, ""));
            }
            data.add("goodsDetails", details);
            return wrap(data);
        });
        b.on("palletPdSaveQty", r -> {
            String shop = shop(b, r);
            JsonElement list = r.json("json").getAsJsonObject().get("palletPdData0List");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                throw new Backend.Fail("没有盘点数据");
            }
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                if (b.find("goods", "uiGoodsCode", s(row, "goodsID")) == null || i(row, "qty") < 0) {
                    throw new Backend.Fail("盘点数据有误: " + s(row, "goodsID"));
                }
            }
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                JsonObject st = stock(b, shop, s(row, "goodsID"), s(row, "cellNo"));
                st.addProperty("allQty", i(row, "qty"));
                st.addProperty("pdDate", s(row, "pdDate"));
                st.addProperty("pdBy", s(b.user(r), "account"));
            }
            return Backend.envelope("0", list.getAsJsonArray().size());
        });
        b.on("shopShiftReasonInfo", r -> {
            b.user(r);
            JsonObject data = new JsonObject();
            data.add("returninfo", returninfo(0, ""));
            data.add("reasonInfo", b.list("breakageReasons"));
            return wrap(data);
        });
        b.on("shopShiftOpinionsInfo", r -> {
            b.user(r);
            JsonObject data = new JsonObject();
            data.add("returninfo", returninfo(0, ""));
            data.add("opinionsInfo", b.list("breakageOpinions"));
            return wrap(data);
        });
        b.on("shopShiftReportCheck", r -> {
            String shop = shop(b, r);
            JsonArray goods = r.json("goods").isJsonArray() ? r.json("goods").getAsJsonArray() : new JsonArray();
            JsonObject data = new JsonObject();
            JsonArray details = new JsonArray();
            boolean ok = goods.size() > 0;
            for (JsonElement e : goods) {
                JsonObject g = e.getAsJsonObject();
                JsonObject st = findStock(b, shop, s(g, "goodId"));
                String err = "";
                if (st == null) {
                    err = "虚拟店无此商品库存";
                } else if (b.find("breakageReasons", "fieldvalue", s(g, "reasonCode")) == null) {
                    err = "报损原因无效";
                } else if (b.find("breakageOpinions", "fieldvalue", s(g, "adviseCode")) == null) {
                    err = "处理意见无效";
                } else if (i(g, "upqty") <= 0 || i(g, "upqty") > i(st, "allQty")) {
                    err = "报损数量须在1到" + i(st, "allQty") + "之间";
                }
                ok &= err.isEmpty();
                JsonObject d = new JsonObject();
                d.addProperty("goodsId", s(g, "goodId"));
                d.addProperty("errMessage", err);
                details.add(d);
            }
            data.add("returninfo", ok ? returninfo(0, "") : returninfo(1004, goods.size() == 0 ? "没有报损商品" : "报损校验未通过"));
            data.add("goodsDetails", details);
            return wrap(data);
        });
    }

    // ---- helpers

    /** The logged-in user's current shop (the shop_code header, else the user's own). */
    private static String shop(Backend b, Backend.Request r) {
        JsonObject u = b.user(r);
        return r.shop.isEmpty() ? s(u, "shop_code") : r.shop;
    }

    private static JsonArray stockouts(Backend b, String part) {
        JsonObject so = b.state().getAsJsonObject("stockouts");
        if (!so.has(part)) {
            so.add(part, new JsonArray());
        }
        return so.getAsJsonArray(part);
    }

    private static JsonObject stockoutGoods(Backend b, String shop, String goodsId) {
        for (JsonElement e : stockouts(b, "goods")) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "shopId").equals(shop) && s(o, "goodsId").equals(goodsId)) {
                return o;
            }
        }
        return null;
    }

    /** A stock-out order as the list shows it: the short quantity and the number of short items. */
    private static JsonObject withCounts(JsonObject o) {
        JsonObject c = o.deepCopy();
        int qty = 0;
        int sku = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            int diff = i(e.getAsJsonObject(), "planqty") - i(e.getAsJsonObject(), "actualqty");
            qty += diff;
            sku += diff > 0 ? 1 : 0;
        }
        c.addProperty("oosQtyNum", String.valueOf(qty));
        c.addProperty("oosSkuNum", String.valueOf(sku));
        return c;
    }

    /** The catalogue goods whose goods code or barcode is the given code, or null. */
    private static JsonObject goods(Backend b, String code) {
        if (code.isEmpty()) {
            return null;
        }
        JsonObject g = b.find("goods", "uiGoodsCode", code);
        return g != null ? g : b.find("goods", "barcode", code);
    }

    private static JsonObject shiftOrder(Backend b, String shop, String busiNo, String type) {
        for (JsonObject o : b.filter("shopShiftOrders", x -> s(x, "busiNo").equals(busiNo) && s(x, "shopid").equals(shop))) {
            if (s(o, "businessType").equals(type)) {
                return o;
            }
        }
        return null;
    }

    private static String done(JsonObject order) {
        return s(order, "businessType").equals("1") ? "该单据已验收" : "该单据已上架";
    }

    private static JsonObject line(JsonObject order, String goodsid) {
        for (JsonElement e : order.getAsJsonArray("GoodsDetails")) {
            if (s(e.getAsJsonObject(), "goodsid").equals(goodsid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An order line as ShopShiftOrderGoodsDetail reads it: the stored line joined with its goods. */
    private static JsonObject lineOut(Backend b, JsonObject line) {
        JsonObject x = line.deepCopy();
        x.remove("receivedQty");
        JsonObject g = b.find("goods", "uiGoodsCode", s(line, "goodsid"));
        x.add("goodsName", g.get("goodsName"));
        x.add("barCode", g.get("barcode"));
        x.add("specifications", g.get("spec"));
        x.addProperty("receivedAmount", 0);
        x.addProperty("differenceAmount", 0);
        return x;
    }

    private static JsonArray lines(Backend b, JsonObject order) {
        JsonArray out = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("GoodsDetails")) {
            out.add(lineOut(b, e.getAsJsonObject()));
        }
        return out;
    }

    /** An order's header with the given lines under key; skuNum and sumPQty count all its lines. */
    private static JsonObject orderData(JsonObject o, String key, JsonArray details) {
        int sum = 0;
        for (JsonElement e : o.getAsJsonArray("GoodsDetails")) {
            sum += i(e.getAsJsonObject(), "inqty");
        }
        JsonObject d = new JsonObject();
        d.add("busiNo", o.get("busiNo"));
        d.add("shopid", o.get("shopid"));
        d.add("batchNo", o.get("batchNo"));
        d.add("purgFlag", o.get("purgFlag"));
        d.addProperty("skuNum", String.valueOf(o.getAsJsonArray("GoodsDetails").size()));
        d.addProperty("sumPQty", String.valueOf(sum));
        d.addProperty("receiveNum", 0);
        d.add(key, details);
        return d;
    }

    private static JsonObject findStock(Backend b, String shop, String goodsid) {
        List<JsonObject> l = b.filter("virtualStock", x -> s(x, "shopId").equals(shop) && s(x, "goodsid").equals(goodsid));
        return l.isEmpty() ? null : l.get(0);
    }

    /** The virtual shop's stock row of a goods, made (empty, at the given cell) if it has none. */
    private static JsonObject stock(Backend b, String shop, String goodsid, String cell) {
        JsonObject st = findStock(b, shop, goodsid);
        if (st == null) {
            st = new JsonObject();
            st.addProperty("shopId", shop);
            st.addProperty("goodsid", goodsid);
            st.addProperty("allQty", 0);
            st.addProperty("prepareInQty", 0);
            st.addProperty("prepareOutQty", 0);
            st.addProperty("cellNo", cell);
            st.addProperty("palletidin", cell);
            b.list("virtualStock").add(st);
        }
        return st;
    }

    /** A goods with the virtual shop's stock of it, as ShopShiftGoodsInfoDetail reads it. */
    private static JsonObject goodsInfo(Backend b, String shop, JsonObject g) {
        JsonObject st = findStock(b, shop, s(g, "uiGoodsCode"));
        JsonObject d = new JsonObject();
        d.addProperty("goodsid", Integer.parseInt(s(g, "uiGoodsCode")));
        d.add("goodsName", g.get("goodsName"));
        d.add("barCode", g.get("barcode"));
        d.add("pkNumber", g.get("spec"));
        d.add("price", g.get("price"));
        for (String f : new String[]{"allQty", "prepareInQty", "prepareOutQty", "toDaySaleQty", "threeSaleQty",
                "oneWeekQty", "fourWeekQty"}) {
            d.addProperty(f, st == null ? "0" : String.valueOf(i(st, f)));
        }
        for (String f : new String[]{"cellNo", "palletidin", "placeId", "prodArea", "dms", "vendorId", "vender"}) {
            d.addProperty(f, st == null ? "" : s(st, f));
        }
        d.addProperty("isfresh", st == null ? 0 : i(st, "isfresh"));
        return d;
    }

    private static JsonObject returninfo(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", code == 0);
        o.addProperty("code", code);
        o.addProperty("message", code == 0 ? "成功" : message);
        if (code != 0) {
            JsonObject err = new JsonObject();
            err.addProperty("message", message);
            o.add("error", err);
        }
        return o;
    }

    private static JsonObject wrap(JsonObject data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String s(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int i(JsonObject o, String field) {
        String v = s(o, field);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }
}
