/*
 * Stand-in backend (see Backend): picking: pick lists, grabbing, pick detail, completion, finished lists, counts.
 * State: "pickTasks" (one pick list each: orderStatus 0 waiting / 10 picking / 100 finished, its orders and
 * goods with planned and picked quantities, picker, pick area, delivery type, dates) and "pickAreas".
 * Goods names, barcodes and prices come from the shared "goods" catalogue; orders are linked to "orders" by id.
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

final class PickApi {
    private PickApi() {
    }

    static void register(Backend b) {
        b.on("pickupAreaSearch", r -> {
            b.user(r);
            JsonObject out = new JsonObject();
            out.add("pageData", Backend.GSON.toJsonTree(b.filter("pickAreas", a -> s(a, "shopid").equals(r.shop))));
            return out;
        });
        b.on("pickupSearch", r -> search(b, r, false));
        b.on("pickingSearch", r -> search(b, r, r.str("all").equals("true")));
        b.on("pickupStart", r -> start(b, r));
        b.on("pickupFinishSearch", r -> {
            b.user(r);
            String date = r.str("date");
            List<JsonObject> found = finished(b, r, r.str("keyword"), date);
            if (r.body.has("date")) {
                return result(page(found, r), t -> toFinished(t));
            }
            // Without a date: grouped by the day they were finished.
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject t : page(found, r)) {
                days.computeIfAbsent(s(t, "finishTime").substring(0, 10), k -> new JsonArray()).add(toFinished(t));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : days.entrySet()) {
                JsonObject day = new JsonObject();
                day.addProperty("finish_pick_time", e.getKey());
                day.add("picking_list", e.getValue());
                out.add(day);
            }
            JsonObject o = new JsonObject();
            o.add("result", out);
            return o;
        });
        b.on("pickupKeywordSearch", r -> {
            b.user(r);
            return result(page(finished(b, r, r.str("keyword"), ""), r), t -> toFinished(t));
        });
        b.on("pickupOrderDetail", r -> {
            b.user(r);
            return Backend.envelope("0", toDetail(b, task(b, r.str("batchNo"))));
        });
        b.on("checkCancelOrder", r -> checkCancel(b, r));
        b.on("pickupComplete", r -> complete(b, r));
        b.on("getNewStatusCount", r -> {
            b.user(r);
            JsonObject out = new JsonObject();
            // New pick lists are counted once: the poll marks them as announced.
            int fresh = 0;
            for (JsonObject t : tasks(b, r, 0)) {
                if (!t.get("notified").getAsBoolean()) {
                    t.addProperty("notified", true);
                    fresh++;
                }
            }
            out.addProperty("begin0", fresh);
            out.addProperty("start10", tasks(b, r, 10).size());
            out.addProperty("end100", tasks(b, r, 100).size());
            // Cancellation requests waiting for the store's review.
            out.addProperty("oneCount", b.filter("orders", o -> r.shop.equals(s(o, "shop_id")) && "WAITING_REVIEW".equals(s(o, "view_status"))).size());
            return out;
        });
        b.on("getStatusCount", r -> {
            b.user(r);
            JsonObject out = new JsonObject();
            out.addProperty("twoCount", AfterSaleApi.waitingReview(b, r.shop));
            return out;
        });
    }

    // ---- 列表 ----

    /** pickupSearch / pickingSearch: the shop's lists in the asked status, with the user's filters, paged. */
    private static Object search(Backend b, Backend.Request r, boolean all) {
        String me = b.user(r).get("account").getAsString();
        int status = r.integer("status");
        String keyword = r.str("keyword");
        String channel = r.str("pickChannel");
        String delivery = r.str("pickDelivery");
        String area = r.str("pickArea");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : tasks(b, r, status)) {
            if (status == 10 && !all && !me.equals(s(t, "userId"))) {
                continue;
            }
            if (!channel.isEmpty() && !hasOrder(t, "channelId", channel)) {
                continue;
            }
            if (!delivery.isEmpty() && !delivery.equals(s(t, "deliveryType"))) {
                continue;
            }
            if (!area.isEmpty() && !area.equals(s(t, "pickupAreaId"))) {
                continue;
            }
            if (!keyword.isEmpty() && !matches(t, keyword)) {
                continue;
            }
            found.add(t);
        }
        JsonObject p = Backend.page(found, r.integer("page"), r.integer("pageSize"));
        JsonObject data = new JsonObject();
        JsonArray result = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("pageData")) {
            result.add(toOrderDetail(t.getAsJsonObject()));
        }
        data.add("result", result);
        data.add("page", p.get("pageNo"));
        data.add("per_page", p.get("pageSize"));
        data.add("total_num", p.get("total"));
        data.add("total_page", p.get("pageCount"));
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.add("data", data);
        return out;
    }

    /** 抢单: a waiting list goes to "picking" for this user; the picker's own list can be continued. */
    private static Object start(Backend b, Backend.Request r) {
        String me = b.user(r).get("account").getAsString();
        JsonObject t = task(b, r.str("pickingListId"));
        JsonObject item = new JsonObject();
        item.add("mark", t.get("picking_list_number"));
        int status = t.get("orderStatus").getAsInt();
        if (status == 0) {
            t.addProperty("orderStatus", 10);
            t.addProperty("userId", me);
            t.addProperty("startTime", now());
            item.addProperty("message", "");
            item.addProperty("process", true);
        } else if (status == 10 && me.equals(s(t, "userId"))) {
            item.addProperty("message", "");
            item.addProperty("process", true);
        } else {
            item.addProperty("message", status == 10 ? "已被" + s(t, "userId") + "领取" : "拣货单已完成");
            item.addProperty("process", false);
        }
        JsonArray data = new JsonArray();
        data.add(item);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** 天猫 orders: the goods the customer cancelled on the order since the list was made. */
    private static Object checkCancel(Backend b, Backend.Request r) {
        b.user(r);
        JsonObject q = r.json("json").getAsJsonObject();
        String orderId = s(q, "orderId");
        JsonArray items = new JsonArray();
        for (JsonObject t : b.filter("pickTasks", x -> hasOrder(x, "orderId", orderId))) {
            for (JsonElement e : t.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!orderId.equals(s(o, "orderId"))) {
                    continue;
                }
                JsonArray goods = new JsonArray();
                for (JsonElement g : t.getAsJsonArray("goods")) {
                    JsonObject line = g.getAsJsonObject();
                    if (line.get("taskId").getAsLong() == o.get("taskId").getAsLong() && line.get("cancelQty").getAsInt() > 0) {
                        JsonObject c = new JsonObject();
                        c.add("barCode", catalogue(b, s(line, "goodsId")).get("barcode"));
                        c.add("qty", line.get("cancelQty"));
                        goods.add(c);
                    }
                }
                JsonObject item = new JsonObject();
                item.add("subOrderId", o.get("subOrderId"));
                item.add("goodsList", goods);
                items.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("msg", "");
        out.add("messageDataItems", items);
        return out;
    }

    /**
     * 完成拣货: stores the picked quantities of the list sent back, closes the list and moves its orders on.
     * Per order: 20 可打印, -20 缺货 (something short), 99 已取消 (every line cancelled).
     */
    private static Object complete(Backend b, Backend.Request r) {
        b.user(r);
        JsonObject sent = r.json("json").getAsJsonObject();
        JsonObject t = task(b, s(sent, "batchNo"));
        if (t.get("orderStatus").getAsInt() != 10) {
            throw new Backend.Fail("拣货单" + s(t, "picking_list_number") + "不在拣货中");
        }
        if (!s(t, "userId").equals(s(sent, "userId"))) {
            throw new Backend.Fail("拣货单已被" + s(t, "userId") + "领取");
        }
        for (JsonElement c : sent.getAsJsonArray("categoryList")) {
            for (JsonElement g : c.getAsJsonObject().getAsJsonArray("goodsList")) {
                String goodsId = s(g.getAsJsonObject(), "goodsId");
                for (JsonElement l : g.getAsJsonObject().getAsJsonArray("orderGoodsList")) {
                    JsonObject sentLine = l.getAsJsonObject();
                    for (JsonElement e : t.getAsJsonArray("goods")) {
                        JsonObject line = e.getAsJsonObject();
                        if (goodsId.equals(s(line, "goodsId")) && s(line, "taskId").equals(s(sentLine, "taskId"))) {
                            int qty = sentLine.get("actualQty").getAsInt();
                            line.addProperty("actualQty", Math.max(0, Math.min(qty, line.get("planQty").getAsInt())));
                            line.addProperty("canceled", sentLine.has("canceled") && sentLine.get("canceled").getAsBoolean());
                        }
                    }
                }
            }
        }
        t.addProperty("orderStatus", 100);
        t.addProperty("finishTime", now());
        JsonArray data = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            boolean shortage = false;
            boolean cancelled = true;
            for (JsonElement g : t.getAsJsonArray("goods")) {
                JsonObject line = g.getAsJsonObject();
                if (line.get("taskId").getAsLong() != o.get("taskId").getAsLong()) {
                    continue;
                }
                int cancelledQty = line.has("canceled") && line.get("canceled").getAsBoolean() ? line.get("cancelQty").getAsInt() : 0;
                int expected = line.get("planQty").getAsInt() - cancelledQty;
                cancelled &= expected <= 0;
                shortage |= line.get("actualQty").getAsInt() < expected;
            }
            int status = cancelled ? 99 : shortage ? -20 : 20;
            o.addProperty("status", cancelled ? "CANCELED" : shortage ? "STOCK_OUT" : "FINISHED");
            if (!cancelled) {
                moveOrder(b, o, "自提".equals(s(o, "express")) ? "WAIT_PICKUP" : "WAIT_DELIVERY");
            }
            JsonObject d = new JsonObject();
            d.add("batchNo", t.get("picking_list_id"));
            d.add("mark", o.get("channel_name"));
            d.addProperty("message", cancelled ? "订单已取消" : shortage ? "缺货" : "");
            d.addProperty("status", status);
            for (String k : new String[]{"taskId", "channelOrderId", "channelSerial", "channelId", "subOrderId", "sequenceId"}) {
                d.add(k, o.get(k));
            }
            data.add(d);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** The user's finished lists, newest first; date (yyyy-MM-dd) and keyword narrow them when given. */
    private static List<JsonObject> finished(Backend b, Backend.Request r, String keyword, String date) {
        String me = b.user(r).get("account").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : tasks(b, r, 100)) {
            if (me.equals(s(t, "userId")) && (date.isEmpty() || s(t, "finishTime").startsWith(date)) && (keyword.isEmpty() || matches(t, keyword))) {
                found.add(t);
            }
        }
        found.sort((x, y) -> s(y, "finishTime").compareTo(s(x, "finishTime")));
        return found;
    }

    // ---- 应答的形状 ----

    /** OrderDetailBean */
    private static JsonObject toOrderDetail(JsonObject t) {
        JsonObject o = new JsonObject();
        o.add("picking_list_id", t.get("picking_list_id"));
        o.add("picking_list_number", t.get("picking_list_number"));
        o.add("orderStatus", t.get("orderStatus"));
        o.add("groupOutOrderId", t.get("groupOutOrderId"));
        JsonObject time = new JsonObject();
        time.addProperty("count_down", t.get("remindMinutes").getAsString());
        time.addProperty("pick_time_status", t.get("remindMinutes").getAsInt() < 0 ? "TIMEOUT" : "");
        o.add("picking_time", time);
        JsonArray orders = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("orders")) {
            JsonObject src = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.add("channel_name", src.get("channel_name"));
            c.add("trade_number", src.get("trade_number"));
            c.add("express", src.get("express"));
            c.add("batchStrategy", src.get("batchStrategy"));
            orders.add(c);
        }
        o.add("picking_list_orders", orders);
        return o;
    }

    /** PickupOrderData: the list's goods by category, each goods with its order lines, and its orders. */
    private static JsonObject toDetail(Backend b, JsonObject t) {
        JsonObject d = new JsonObject();
        d.add("batchNo", t.get("picking_list_id"));
        d.add("createTime", t.get("createTime"));
        d.add("remindMinutes", t.get("remindMinutes"));
        d.add("userId", t.get("userId"));
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        Map<String, JsonObject> goods = new LinkedHashMap<>();
        for (JsonElement e : t.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject c = categories.computeIfAbsent(s(line, "categoryId"), k -> {
                JsonObject x = new JsonObject();
                x.add("categoryId", line.get("categoryId"));
                x.add("categoryName", line.get("categoryName"));
                x.add("goodsList", new JsonArray());
                return x;
            });
            JsonObject item = catalogue(b, s(line, "goodsId"));
            JsonObject g = goods.computeIfAbsent(s(line, "categoryId") + "/" + s(line, "goodsId"), k -> {
                JsonObject x = new JsonObject();
                x.add("goodsId", line.get("goodsId"));
                x.add("goodsName", item.get("goodsName"));
                x.add("barCode", item.get("barcode"));
                x.add("floor", line.get("layer"));
                x.add("shelvesNumber", line.get("shelfid"));
                x.add("passageway", line.get("cellno"));
                x.add("sequence", line.get("line"));
                x.add("selfCode", line.get("cellno"));
                x.addProperty("availableStock", stock(b, s(t, "shopId"), s(line, "goodsId")));
                x.addProperty("goodsImageUrl", "");
                x.add("orderGoodsList", new JsonArray());
                c.getAsJsonArray("goodsList").add(x);
                return x;
            });
            JsonObject order = orderOf(t, line.get("taskId").getAsLong());
            JsonObject l = new JsonObject();
            l.addProperty("detailId", s(line, "taskId") + "-" + s(line, "goodsId"));
            for (String k : new String[]{"shelfid", "cellno", "line", "layer", "actualQty", "planQty", "taskId", "cancelQty"}) {
                l.add(k, line.get(k));
            }
            l.add("price", item.get("price"));
            l.add("normalPrice", item.get("price"));
            l.add("goodsName", item.get("goodsName"));
            l.add("barCode", item.get("barcode"));
            l.addProperty("goodsImg", "");
            l.add("taskNote", order.get("taskNote"));
            l.add("subOrderId", order.get("subOrderId"));
            l.addProperty("seqNo", seqNo(order));
            l.addProperty("dynamicASign", seqNo(order));
            l.addProperty("taskSubId", s(order, "subOrderId") + "-1");
            g.getAsJsonArray("orderGoodsList").add(l);
        }
        d.add("categoryList", Backend.GSON.toJsonTree(categories.values()));
        JsonArray orders = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject x = new JsonObject();
            for (String k : new String[]{"taskId", "channelOrderId", "taskNote", "receiverName", "receiverMobile", "channelId",
                    "orderId", "batchStrategy"}) {
                x.add(k, o.get(k));
            }
            x.addProperty("seqNo", seqNo(o));
            x.addProperty("dynamicASign", seqNo(o));
            x.add("confluenceID", o.get("sequenceId"));
            JsonObject detail = new JsonObject();
            detail.add("outerSubOrderId", o.get("channelOrderId"));
            detail.add("subOrderId", o.get("subOrderId"));
            detail.add("subOrderNumber", o.get("subOrderId"));
            detail.add("taskId", o.get("taskId"));
            detail.addProperty("taskSubId", s(o, "subOrderId") + "-1");
            JsonArray details = new JsonArray();
            details.add(detail);
            x.add("taskdetails", details);
            orders.add(x);
        }
        d.add("orderList", orders);
        return d;
    }

    /** The channel's letter and the serial, e.g. "A 15" (the 多A mark the lists show). */
    private static String seqNo(JsonObject order) {
        return "A" + s(order, "channelSerial");
    }

    private static JsonObject orderOf(JsonObject t, long taskId) {
        for (JsonElement e : t.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("taskId").getAsLong() == taskId) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail("任务不存在: " + taskId);
    }

    /** A goods of the shared catalogue by its goods code. */
    private static JsonObject catalogue(Backend b, String goodsId) {
        JsonObject g = b.find("goods", "uiGoodsCode", goodsId);
        if (g == null) {
            throw new Backend.Fail("商品不存在: " + goodsId);
        }
        return g;
    }

    private static int stock(Backend b, String shop, String goodsId) {
        int qty = 0;
        for (JsonObject st : b.filter("stock", x -> shop.equals(s(x, "shopId")) && goodsId.equals(s(x, "goodsId")))) {
            qty += st.get("qty").getAsInt();
        }
        return qty;
    }

    /** SearchFinishOrderBean / FinishOrderDetailListBean */
    private static JsonObject toFinished(JsonObject t) {
        JsonObject o = new JsonObject();
        o.add("picking_list_number", t.get("picking_list_number"));
        o.add("picking_list_finish_time", t.get("finishTime"));
        JsonArray orders = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("orders")) {
            JsonObject src = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            for (String k : new String[]{"subOrderId", "status", "channelOrderId", "channelId", "channelSerial",
                    "sequenceId", "taskId", "channel_name", "trade_number"}) {
                c.add(k, src.get(k));
            }
            orders.add(c);
        }
        o.add("picking_list_orders", orders);
        return o;
    }

    private interface Shape {
        JsonObject of(JsonObject t);
    }

    private static JsonObject result(List<JsonObject> items, Shape shape) {
        JsonArray out = new JsonArray();
        for (JsonObject t : items) {
            out.add(shape.of(t));
        }
        JsonObject o = new JsonObject();
        o.add("result", out);
        return o;
    }

    private static List<JsonObject> page(List<JsonObject> items, Backend.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Backend.page(items, r.integer("page"), r.integer("pageSize")).getAsJsonArray("pageData")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    // ---- 状态 ----

    /** The request's shop's pick lists in one status. */
    private static List<JsonObject> tasks(Backend b, Backend.Request r, int status) {
        return b.filter("pickTasks", t -> s(t, "shopId").equals(r.shop) && t.get("orderStatus").getAsInt() == status);
    }

    /** A pick list by its id (batch number). */
    static JsonObject task(Backend b, String id) {
        JsonObject t = b.find("pickTasks", "picking_list_id", id);
        if (t == null) {
            throw new Backend.Fail("拣货单不存在: " + id);
        }
        return t;
    }

    /** Moves the customer order behind a pick order on from "waiting to be picked", when "orders" holds it. */
    static void moveOrder(Backend b, JsonObject pickOrder, String status) {
        JsonObject o = b.find("orders", "id", s(pickOrder, "orderId"));
        if (o != null && "WAIT_PICK".equals(s(o, "view_status"))) {
            o.addProperty("view_status", status);
        }
    }

    /** 订单号/序号: the list number, an order's number, channel order id, serial or sequence id. */
    private static boolean matches(JsonObject t, String keyword) {
        if (s(t, "picking_list_number").contains(keyword) || s(t, "picking_list_id").contains(keyword)) {
            return true;
        }
        for (String k : new String[]{"orderId", "trade_number", "channelOrderId", "channelSerial", "sequenceId"}) {
            for (JsonElement o : t.getAsJsonArray("orders")) {
                String v = s(o.getAsJsonObject(), k);
                if (k.equals("channelSerial") ? v.equals(keyword) : v.contains(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasOrder(JsonObject t, String field, String value) {
        for (JsonElement o : t.getAsJsonArray("orders")) {
            if (value.equals(s(o.getAsJsonObject(), field))) {
                return true;
            }
        }
        return false;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
