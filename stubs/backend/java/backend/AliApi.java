/*
 * Stand-in backend (see Backend): marketplace packing: batches, bags, sealing, boxes.
 * State: "batches" (each with its orders, their goods: ordered quantity and picked actualQty),
 * "packages" (sealed bags: packageCode, the order, goods with qty) and "containers" (tote boxes with
 * the package codes they hold). Batch status: 40 ready to pack, 50 packing, 60 packed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AliApi {
    private AliApi() {
    }

    static void register(Backend b) {
        b.on("packageSearch", r -> {
            String shop = b.user(r).get("shop_code").getAsString();
            int status = r.integer("status");
            String key = r.str("keyword").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject batch : b.filter("batches", o -> shop.equals(o.get("shopId").getAsString()))) {
                int s = batch.get("batchOrderStatus").getAsInt();
                if ((status == 0 ? s >= 40 : s == status) && (key.isEmpty() || matches(batch, key))) {
                    JsonObject row = new JsonObject();
                    for (String f : new String[]{"batchOrderId", "batchOrderStatus", "batchStrategy", "taskId", "createTime"}) {
                        row.add(f, batch.get(f));
                    }
                    rows.add(row);
                }
            }
            JsonObject out = new JsonObject();
            out.add("data", Backend.page(rows, r.integer("page"), r.integer("pageSize")));
            return out;
        });
        b.on("searchBatchOrder", r -> {
            b.user(r);
            JsonObject batch = b.find("batches", "batchOrderId", r.str("batchNo"));
            Map<String, JsonArray> lists = new LinkedHashMap<>();
            if (batch != null) {
                for (JsonElement e : batch.getAsJsonArray("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("outerSubOrderId", o.get("outerSubOrderId"));
                    lists.computeIfAbsent(o.get("pickNo").getAsString(), k -> new JsonArray()).add(row);
                }
            }
            JsonArray batchLists = new JsonArray();
            lists.forEach((no, orders) -> {
                JsonObject l = new JsonObject();
                l.addProperty("batchNo", no);
                l.add("orderLists", orders);
                batchLists.add(l);
            });
            JsonObject out = new JsonObject();
            out.addProperty("batchOrderId", r.str("batchNo"));
            out.add("batchLists", batchLists);
            return out;
        });
        b.on("packageStart", r -> {
            JsonObject u = b.user(r);
            JsonObject batch = batch(b, r.str("batchNo"));
            if (!r.str("taskId").equals(batch.get("taskId").getAsString())) {
                throw new Backend.Fail("任务号与批次不符");
            }
            if (batch.get("batchOrderStatus").getAsInt() == 40) {
                batch.addProperty("batchOrderStatus", 50);
                batch.add("operator", u.get("account"));
                batch.addProperty("updateTime", now());
            }
            JsonObject out = new JsonObject();
            out.add("data", batchBean(b, batch));
            return out;
        });
        b.on("addOrderPackage", r -> addOrderPackage(b, r));
        b.on("selectPackageGoods", r -> {
            b.user(r);
            String code = r.str("packageCode").trim();
            JsonObject p = b.find("packages", "packageCode", code);
            JsonObject out = new JsonObject();
            out.addProperty("packageCode", code);
            if (p == null) {
                // No such bag: no package list, which the screens report as a wrong code.
                return out;
            }
            JsonObject box = containerOf(b, code);
            if (!"info".equals(r.str("mode")) && box != null) {
                throw new Backend.Fail("包裹" + code + "已装箱（箱码" + box.get("containerCode").getAsString() + "）");
            }
            JsonObject order = order(b, p.get("outerSubOrderId").getAsString());
            JsonObject item = new JsonObject();
            item.add("orderPackage", p.get("packageCode"));
            for (String f : new String[]{"outerOrderId", "outerSubOrderId", "outerSrcOrderId", "operator", "createTime"}) {
                out.add(f, p.get(f));
                item.add(f, p.get(f));
            }
            item.add("orderPackages", packageGoods(p, order));
            JsonArray lists = new JsonArray();
            lists.add(item);
            JsonObject batch = batch(b, p.get("batchOrderId").getAsString());
            out.add("taskId", batch.get("taskId"));
            JsonArray goods = p.getAsJsonArray("goods");
            out.addProperty("thermosphere", goods.size() == 0 ? "" : goods.get(0).getAsJsonObject().get("thermosphere").getAsString());
            out.add("orderPackgeLists", lists);
            return out;
        });
        b.on("updateContainer", r -> {
            JsonObject u = b.user(r);
            JsonObject json = r.json("json").getAsJsonObject();
            List<String> codes = new ArrayList<>();
            for (JsonElement e : json.has("orderPackageItem") ? json.getAsJsonArray("orderPackageItem") : new JsonArray()) {
                codes.add(e.getAsJsonObject().get("packageCode").getAsString());
            }
            if (codes.isEmpty()) {
                throw new Backend.Fail("箱内没有包裹");
            }
            JsonObject box;
            if (json.has("containerId")) {
                box = b.find("containers", "containerCode", json.get("containerId").getAsString());
                if (box == null) {
                    throw new Backend.Fail("箱码不存在");
                }
            } else {
                box = new JsonObject();
                box.addProperty("containerCode", nextCode(b, "containers", "containerCode", "XB"));
                box.addProperty("containerType", json.has("containerType") ? json.get("containerType").getAsInt() : 0);
                box.addProperty("createTime", now());
            }
            for (String code : codes) {
                if (b.find("packages", "packageCode", code) == null) {
                    throw new Backend.Fail("包裹不存在：" + code);
                }
                JsonObject other = containerOf(b, code);
                if (other != null && other != box) {
                    throw new Backend.Fail("包裹" + code + "已在箱" + other.get("containerCode").getAsString() + "中");
                }
            }
            JsonArray held = new JsonArray();
            codes.forEach(held::add);
            box.add("packageCodes", held);
            box.add("operator", u.get("account"));
            box.addProperty("updateTime", now());
            if (!json.has("containerId")) {
                b.list("containers").add(box);
            }
            JsonObject out = new JsonObject();
            out.add("containerId", box.get("containerCode"));
            out.addProperty("status", 0);
            return out;
        });
        b.on("orderContainers", r -> {
            b.user(r);
            String code = r.str("code").trim();
            JsonObject box = b.find("containers", "containerCode", code);
            if (box == null) {
                box = containerOf(b, code);
            }
            if (box == null) {
                for (JsonObject p : b.filter("packages", o -> code.equals(o.get("outerSubOrderId").getAsString()))) {
                    box = box != null ? box : containerOf(b, p.get("packageCode").getAsString());
                }
            }
            JsonArray data = new JsonArray();
            if (box != null) {
                for (JsonElement e : box.getAsJsonArray("packageCodes")) {
                    JsonObject p = b.find("packages", "packageCode", e.getAsString());
                    JsonObject row = new JsonObject();
                    row.add("containerCode", box.get("containerCode"));
                    row.add("packageCode", p.get("packageCode"));
                    row.add("outerSubOrderId", p.get("outerSubOrderId"));
                    data.add(row);
                }
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        });
    }

    /**
     * Seals a bag: {packageType 1, batchOrderId} packs everything picked and not yet bagged, one bag per
     * order; otherwise one order's bag with goodsInfos (a new bag when packageCode is empty, else the
     * bag's goods are replaced). Status 100 when the whole batch is packed, else 0.
     */
    private static Object addOrderPackage(Backend b, Backend.Request r) {
        JsonObject u = b.user(r);
        JsonObject json = r.json("json").getAsJsonObject();
        String operator = json.has("operator") ? json.get("operator").getAsString() : u.get("account").getAsString();
        JsonObject out = new JsonObject();
        JsonObject batch;
        if (json.has("packageType") && json.get("packageType").getAsInt() == 1) {
            batch = batch(b, json.get("batchOrderId").getAsString());
            int bags = 0;
            for (JsonElement e : batch.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                JsonArray goods = new JsonArray();
                for (JsonElement g : order.getAsJsonArray("goods")) {
                    JsonObject line = g.getAsJsonObject();
                    int left = line.get("actualQty").getAsInt() - packed(b, order, line.get("goodsId").getAsString(), "");
                    if (left > 0) {
                        goods.add(goodsLine(b, line.get("goodsId").getAsString(), left, line.get("thermosphere").getAsInt()));
                    }
                }
                if (goods.size() > 0) {
                    newPackage(b, batch, order, operator, goods);
                    bags++;
                }
            }
            batch.addProperty("batchOrderStatus", 60);
            batch.addProperty("updateTime", now());
            out.addProperty("status", 100);
            out.addProperty("message", "托收成功，新封" + bags + "个包裹");
            return out;
        }
        String sub = json.has("outerSubOrderId") ? json.get("outerSubOrderId").getAsString() : "";
        JsonObject order = order(b, sub);
        batch = batchOf(b, sub);
        if (batch.get("batchOrderStatus").getAsInt() == 60) {
            throw new Backend.Fail("批次已打包完成");
        }
        String code = json.has("packageCode") ? json.get("packageCode").getAsString() : "";
        JsonObject pkg = code.isEmpty() ? null : b.find("packages", "packageCode", code);
        if (!code.isEmpty() && (pkg == null || !sub.equals(pkg.get("outerSubOrderId").getAsString()))) {
            throw new Backend.Fail("包裹号不属于该订单：" + code);
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : json.has("goodsInfos") ? json.getAsJsonArray("goodsInfos") : new JsonArray()) {
            JsonObject g = e.getAsJsonObject();
            String goodsId = g.get("goodsId").getAsString();
            int qty = g.get("actualQty").getAsInt();
            JsonObject line = null;
            for (JsonElement l : order.getAsJsonArray("goods")) {
                if (goodsId.equals(l.getAsJsonObject().get("goodsId").getAsString())) {
                    line = l.getAsJsonObject();
                }
            }
            if (line == null) {
                throw new Backend.Fail("商品" + goodsId + "不在订单" + sub + "中");
            }
            if (qty < 0 || packed(b, order, goodsId, code) + qty > line.get("actualQty").getAsInt()) {
                throw new Backend.Fail("商品" + goodsId + "装袋数超过实拣数");
            }
            if (qty > 0) {
                goods.add(goodsLine(b, goodsId, qty, line.get("thermosphere").getAsInt()));
            }
        }
        if (goods.size() == 0) {
            throw new Backend.Fail("包裹内没有商品");
        }
        if (batch.get("batchOrderStatus").getAsInt() == 40) {
            batch.addProperty("batchOrderStatus", 50);
        }
        if (pkg == null) {
            pkg = newPackage(b, batch, order, operator, goods);
        } else {
            pkg.add("goods", goods);
            pkg.addProperty("operator", operator);
            pkg.addProperty("updateTime", now());
        }
        boolean done = true;
        for (JsonElement e : batch.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            for (JsonElement g : o.getAsJsonArray("goods")) {
                JsonObject line = g.getAsJsonObject();
                done &= packed(b, o, line.get("goodsId").getAsString(), "") >= line.get("actualQty").getAsInt();
            }
        }
        if (done) {
            batch.addProperty("batchOrderStatus", 60);
            batch.addProperty("updateTime", now());
        }
        out.addProperty("status", done ? 100 : 0);
        out.addProperty("message", done ? "封袋成功，批次打包完成" : "封袋成功");
        out.add("packageCode", pkg.get("packageCode"));
        out.add("outerSubOrderId", order.get("outerSubOrderId"));
        out.add("channelOrderId", order.get("outerOrderId"));
        return out;
    }

    private static JsonObject newPackage(Backend b, JsonObject batch, JsonObject order, String operator, JsonArray goods) {
        JsonObject p = new JsonObject();
        p.addProperty("packageCode", nextCode(b, "packages", "packageCode", "PK"));
        p.add("batchOrderId", batch.get("batchOrderId"));
        p.add("outerOrderId", order.get("outerOrderId"));
        p.add("outerSubOrderId", order.get("outerSubOrderId"));
        p.add("outerSrcOrderId", order.get("outerSrcOrderId"));
        p.addProperty("operator", operator);
        p.addProperty("createTime", now());
        p.add("goods", goods);
        b.list("packages").add(p);
        return p;
    }

    private static JsonObject goodsLine(Backend b, String goodsId, int qty, int thermosphere) {
        JsonObject g = new JsonObject();
        g.addProperty("goodsId", goodsId);
        g.add("goodsName", catalogue(b, goodsId).get("goodsName"));
        g.add("barcode", catalogue(b, goodsId).get("barcode"));
        g.addProperty("qty", qty);
        g.addProperty("thermosphere", thermosphere);
        return g;
    }

    /** How many of a goods the order's bags hold, leaving out the bag `except`. */
    private static int packed(Backend b, JsonObject order, String goodsId, String except) {
        int n = 0;
        String sub = order.get("outerSubOrderId").getAsString();
        for (JsonObject p : b.filter("packages", o -> sub.equals(o.get("outerSubOrderId").getAsString())
                && !except.equals(o.get("packageCode").getAsString()))) {
            for (JsonElement g : p.getAsJsonArray("goods")) {
                if (goodsId.equals(g.getAsJsonObject().get("goodsId").getAsString())) {
                    n += g.getAsJsonObject().get("qty").getAsInt();
                }
            }
        }
        return n;
    }

    /** The batch as packageStart answers it (BatchOrderSearchBean): orders grouped by outer order. */
    private static JsonObject batchBean(Backend b, JsonObject batch) {
        JsonObject bean = new JsonObject();
        for (String f : new String[]{"batchOrderId", "batchOrderStatus", "batchStrategy", "taskId", "shopId", "channelId",
                "operator", "createTime", "updateTime"}) {
            bean.add(f, batch.get(f));
        }
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (JsonElement e : batch.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject item = items.computeIfAbsent(o.get("outerOrderId").getAsString(), k -> {
                JsonObject i = new JsonObject();
                i.add("batchOrderId", batch.get("batchOrderId"));
                i.add("outerOrderId", o.get("outerOrderId"));
                i.add("batchStrategy", batch.get("batchStrategy"));
                i.add("channelId", batch.get("channelId"));
                i.add("shopId", batch.get("shopId"));
                i.add("stationName", o.get("stationName"));
                i.add("dcSubOrders", new JsonArray());
                return i;
            });
            JsonObject sub = new JsonObject();
            for (String f : new String[]{"outerOrderId", "outerSubOrderId", "outerSrcOrderId", "consigneeName",
                    "consigneeMobile", "consigneeAddress", "orderTime"}) {
                sub.add(f, o.get(f));
            }
            sub.addProperty("batchStrategy", batch.get("batchStrategy").getAsString());
            sub.add("shopId", batch.get("shopId"));
            JsonArray items0 = new JsonArray();
            JsonArray picked = new JsonArray();
            int quantity = 0;
            int actual = 0;
            for (JsonElement g : o.getAsJsonArray("goods")) {
                JsonObject line = g.getAsJsonObject();
                JsonObject goods = orderGoods(b, o, line.get("goodsId").getAsString(), line.get("thermosphere"));
                goods.add("quantity", line.get("quantity"));
                goods.add("refundQuantity", line.get("refundQuantity"));
                items0.add(goods);
                JsonObject task = orderGoods(b, o, line.get("goodsId").getAsString(), line.get("thermosphere"));
                task.add("actualQty", line.get("actualQty"));
                picked.add(task);
                quantity += line.get("quantity").getAsInt();
                actual += line.get("actualQty").getAsInt();
            }
            sub.addProperty("quantity", quantity);
            sub.add("suborderItems", items0);
            sub.add("taskdetails", picked);
            JsonArray bagged = new JsonArray();
            String subId = o.get("outerSubOrderId").getAsString();
            for (JsonObject p : b.filter("packages", x -> subId.equals(x.get("outerSubOrderId").getAsString()))) {
                bagged.addAll(packageGoods(p, o));
            }
            sub.add("orderPackage", bagged);
            item.getAsJsonArray("dcSubOrders").add(sub);
            item.addProperty("batchQtyNum", (item.has("batchQtyNum") ? item.get("batchQtyNum").getAsInt() : 0) + quantity);
            item.addProperty("actualQty", (item.has("actualQty") ? item.get("actualQty").getAsInt() : 0) + actual);
            item.addProperty("batchSkuNum", (item.has("batchSkuNum") ? item.get("batchSkuNum").getAsInt() : 0)
                    + o.getAsJsonArray("goods").size());
        }
        JsonArray orders = new JsonArray();
        items.values().forEach(orders::add);
        bean.add("batchOrders", orders);
        return bean;
    }

    /** A goods line of an order (AliPackageGoodsBean) with its names, order ids, station and wave. */
    private static JsonObject orderGoods(Backend b, JsonObject order, String goodsId, JsonElement thermosphere) {
        JsonObject g = new JsonObject();
        g.addProperty("goodsId", goodsId);
        g.add("goodsName", catalogue(b, goodsId).get("goodsName"));
        g.add("barcode", catalogue(b, goodsId).get("barcode"));
        g.add("price", catalogue(b, goodsId).get("price"));
        for (String f : new String[]{"outerOrderId", "outerSubOrderId", "outerSrcOrderId", "stationName", "timeOrderTag"}) {
            g.add(f, order.get(f));
        }
        g.add("thermosphere", thermosphere);
        return g;
    }

    /** A bag's goods as the screens read them: actQuantity is the quantity in the bag. */
    private static JsonArray packageGoods(JsonObject p, JsonObject order) {
        JsonArray out = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String f : new String[]{"goodsId", "goodsName", "barcode", "thermosphere"}) {
                row.add(f, g.get(f));
            }
            row.add("actQuantity", g.get("qty"));
            for (String f : new String[]{"packageCode", "outerOrderId", "outerSubOrderId", "outerSrcOrderId", "operator",
                    "createTime", "updateTime"}) {
                row.add(f, p.get(f));
            }
            row.add("stationName", order.get("stationName"));
            row.add("timeOrderTag", order.get("timeOrderTag"));
            out.add(row);
        }
        return out;
    }

    private static boolean matches(JsonObject batch, String key) {
        if (batch.get("batchOrderId").getAsString().contains(key)) {
            return true;
        }
        for (JsonElement e : batch.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("outerSubOrderId").getAsString().contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject batch(Backend b, String id) {
        JsonObject batch = b.find("batches", "batchOrderId", id);
        if (batch == null) {
            throw new Backend.Fail("批次不存在：" + id);
        }
        return batch;
    }

    private static JsonObject batchOf(Backend b, String sub) {
        for (JsonObject batch : b.filter("batches", o -> true)) {
            for (JsonElement e : batch.getAsJsonArray("orders")) {
                if (sub.equals(e.getAsJsonObject().get("outerSubOrderId").getAsString())) {
                    return batch;
                }
            }
        }
        throw new Backend.Fail("订单不存在：" + sub);
    }

    private static JsonObject order(Backend b, String sub) {
        for (JsonElement e : batchOf(b, sub).getAsJsonArray("orders")) {
            if (sub.equals(e.getAsJsonObject().get("outerSubOrderId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail("订单不存在：" + sub);
    }

    private static JsonObject containerOf(Backend b, String packageCode) {
        for (JsonObject box : b.filter("containers", o -> true)) {
            for (JsonElement e : box.getAsJsonArray("packageCodes")) {
                if (packageCode.equals(e.getAsString())) {
                    return box;
                }
            }
        }
        return null;
    }

    private static JsonObject catalogue(Backend b, String goodsId) {
        JsonObject g = b.find("goods", "uiGoodsCode", goodsId);
        if (g == null) {
            throw new Backend.Fail("商品不存在：" + goodsId);
        }
        return g;
    }

    /** The next code after the highest one of state[key].field, e.g. PK000007. */
    private static String nextCode(Backend b, String key, String field, String prefix) {
        int max = 0;
        for (JsonElement e : b.list(key)) {
            String c = e.getAsJsonObject().get(field).getAsString();
            if (c.startsWith(prefix)) {
                max = Math.max(max, Integer.parseInt(c.substring(prefix.length())));
            }
        }
        return String.format("%s%06d", prefix, max + 1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
