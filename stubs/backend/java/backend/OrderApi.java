/*
 * Stand-in backend (see Backend): customer orders: lists, detail, rider, returns, cancellations, pickup codes, packing, temporary storage.
 * State keys: "orders" (with goods, amounts, footprints "progresses", delivery "trace", "pickup_code"), "tasks" (the
 * orders' fulfilment tasks), "confluences" (merged orders to pack), "suspends" (temporary storage),
 * "receiverOrders" (accepted orders not yet picked).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class OrderApi {
    /** Channel id → the letter before its serial number (as res/xml/pick_chanel_config.xml). */
    private static final String LETTERS = "1J2M4E5S6O8W9T";

    private OrderApi() {
    }

    static void register(Backend b) {
        b.on("fetchOrderList", r -> fetchOrderList(b, r));
        b.on("fetchDetailOrder", r -> {
            if ("pickup-other.aftersale.get".equals(r.str("apiMethod"))) {
                return AfterSaleApi.detail(b, r);
            }
            JsonObject o = order(b, r, r.str("id")).deepCopy();
            o.remove("trace");
            o.remove("pickup_code");
            return o;
        });
        b.on("fetchOrderTrances", r -> {
            JsonObject t = order(b, r, r.str("orderNo")).getAsJsonObject("trace").deepCopy();
            t.add("order_status", order(b, r, r.str("orderNo")).get("view_status"));
            return t;
        });
        b.on("taskSearch", r -> {
            String no = r.str("outerOrderId");
            return pageData(b.filter("tasks", t -> shop(b, r).equals(s(t, "shopId"))
                    && (no.equals(s(t, "channelOrderId")) || no.equals(s(t, "orderId")))));
        });
        b.on("fetchStockOutDetailOrder", r -> stockOutDetail(b, r.str("taskId")));
        b.on("reCallDelivery", r -> {
            JsonObject o = order(b, r, r.str("orderId"));
            if (!"WAIT_RETURN_GOODS".equals(s(o, "view_status")) && !"WAIT_DELIVERY".equals(s(o, "view_status"))) {
                throw new Backend.Fail("当前订单状态不能呼叫骑手");
            }
            o.addProperty("recall_time", now());
            trace(o, "商家重新呼叫骑手", b.user(r));
            return Backend.envelope("0", true);
        });
        b.on("confirmReturn", r -> {
            JsonObject o = order(b, r, r.str("orderId"));
            expect(o, "WAIT_RETURN_GOODS", "订单不在待商品退回状态");
            o.addProperty("view_status", "CANCELLED");
            o.addProperty("warehouse_status", "STORAGED");
            trace(o, "退回商品已入库", b.user(r));
            return Backend.envelope("0", true);
        });
        b.on("refundAgree", r -> {
            JsonObject o = order(b, r, r.str("orderId"));
            expect(o, "WAITING_REVIEW", "订单不在取消审核中");
            o.addProperty("view_status", "CANCELLED");
            o.addProperty("audit_status", "AGREE");
            return Backend.envelope("0", true);
        });
        b.on("refundReject", r -> {
            JsonObject o = order(b, r, r.str("orderId"));
            expect(o, "WAITING_REVIEW", "订单不在取消审核中");
            if (r.str("reason").trim().isEmpty()) {
                throw new Backend.Fail("请输入驳回原因");
            }
            o.addProperty("view_status", o.has("review_from") ? s(o, "review_from") : "WAIT_DELIVERY");
            o.addProperty("audit_status", "REJECT");
            o.addProperty("reject_reason", r.str("reason"));
            return Backend.envelope("0", true);
        });
        b.on("oleVerifyCode", r -> verify(b, r, b.filter("orders", o -> shop(b, r).equals(s(o, "shop_id"))
                && s(o, "channel_id").equals(r.str("eventType")) && r.str("code").equals(s(o, "pickup_code")))));
        b.on("oleVerifyOrderCod", r -> verify(b, r, b.filter("orders", o -> shop(b, r).equals(s(o, "shop_id"))
                && s(o, "outer_order_id").equals(r.str("outerOrderId")) && r.str("code").equals(s(o, "pickup_code")))));
        b.on("confluenceSearch", r -> {
            int pkg = r.integer("packageStatus");
            int task = r.integer("taskStatus");
            String key = r.str("keyword");
            List<JsonObject> items = b.filter("confluences", c -> shop(b, r).equals(s(c, "shopID"))
                    && (pkg == -1 || c.get("packageStatus").getAsInt() == pkg)
                    && (task == -1 || c.get("taskStatus").getAsInt() == task)
                    && s(c, "channelOrderId").contains(key));
            return Backend.page(items, r.integer("page"), r.integer("pageSize"));
        });
        b.on("confluencePackage", r -> {
            List<JsonObject> found = b.filter("confluences", c -> s(c, "confluenceID").equals(r.str("confluenceId"))
                    && s(c, "taskid").equals(r.str("taskid")));
            if (found.isEmpty()) {
                throw new Backend.Fail("合流单不存在");
            }
            JsonObject c = found.get(0);
            if (c.get("packageStatus").getAsInt() == 100) {
                throw new Backend.Fail("该订单已打包");
            }
            if (c.get("orderStatus").getAsInt() != 20) {
                throw new Backend.Fail("订单未拣货完成");
            }
            c.addProperty("packageStatus", 100);
            c.addProperty("packager", s(b.user(r), "account"));
            return Backend.envelope("0", true);
        });
        b.on("suspendArea", r -> suspendArea(b, r));
        b.on("updateSuspendArea", r -> {
            List<JsonObject> found = b.filter("suspends", x -> shop(b, r).equals(s(x, "shopID"))
                    && s(x, "channelOrderId").equals(r.str("channelOrderId")) && x.get("suspendStatus").getAsInt() == 0);
            if (found.isEmpty()) {
                throw new Backend.Fail("该订单未暂存或已取出");
            }
            found.get(0).addProperty("suspendStatus", 1);
            found.get(0).addProperty("takeouttime", now());
            return Backend.envelope("0", true);
        });
        b.on("saveSuspendArea", r -> saveSuspendArea(b, r));
        b.on("fetchReceiverOrderList", r -> {
            String key = r.str("keyword");
            return pageData(Backend.page(b.filter("receiverOrders", x -> shop(b, r).equals(s(x, "shopId"))
                            && "RECEIVED".equals(s(x, "orderStage"))
                            && (s(x, "sheetno").contains(key) || s(x, "channelSheetno").contains(key))),
                    r.integer("page"), r.integer("pageSize")));
        });
        b.on("receiverOrderPickup", r -> {
            JsonObject x = b.find("receiverOrders", "sheetno", r.str("sheetno"));
            if (x == null || !"RECEIVED".equals(s(x, "orderStage"))) {
                throw new Backend.Fail("订单不存在或已开始拣货");
            }
            x.addProperty("orderStage", "PICKING");
            x.addProperty("orderStatus", "20");
            x.addProperty("picker", s(b.user(r), "account"));
            return Backend.envelope("0", true);
        });
    }

    private static Object fetchOrderList(Backend b, Backend.Request r) {
        String status = r.str("status");
        String key = r.str("keyword");
        String date = r.str("date");
        // A review's number (CommentOrderListActivity) finds the order the review is about.
        JsonObject review = key.isEmpty() ? null : b.find("comments", "comment_id", key);
        String reviewed = review == null ? "" : s(review, "order_id");
        List<JsonObject> items = b.filter("orders", o -> shop(b, r).equals(s(o, "shop_id"))
                && (status.isEmpty() || "ALL".equals(status) || status.equals(s(o, "view_status")))
                && s(o, "create_time").startsWith(date)
                && (key.isEmpty() || key.equals(s(o, "id")) || s(o, "outer_order_id").contains(key)
                || key.equals(s(o, "sequence_number")) || key.equals(s(o, "member_mobile"))
                || reviewed.equals(s(o, "outer_order_id"))));
        items.sort(Comparator.comparing((JsonObject o) -> s(o, "create_time")).reversed());
        JsonObject p = Backend.page(items, r.integer("page"), r.integer("pageSize")).deepCopy();
        for (JsonElement e : p.getAsJsonArray("pageData")) {
            JsonObject o = e.getAsJsonObject();
            o.remove("goods");
            o.remove("progresses");
            o.remove("trace");
            o.remove("pickup_code");
        }
        return p;
    }

    /** A task with its lines and log: one of "tasks", or the task of a stock-out sheet (VirtualApi's "stockouts"). */
    private static Object stockOutDetail(Backend b, String id) {
        List<JsonObject> found = b.filter("tasks", t -> s(t, "taskId").equals(id));
        if (!found.isEmpty()) {
            return found.get(0);
        }
        JsonObject sheets = b.state().getAsJsonObject("stockouts");
        for (JsonElement e : sheets == null ? new JsonArray() : sheets.getAsJsonArray("orders")) {
            JsonObject sheet = e.getAsJsonObject();
            if (id.equals(s(sheet, "taskid"))) {
                JsonObject t = sheet.getAsJsonObject("task").deepCopy();
                JsonArray lines = new JsonArray();
                for (JsonElement i : sheet.getAsJsonArray("items")) {
                    lines.add(i.getAsJsonObject().get("taskdetail"));
                }
                t.add("taskdetails", lines);
                JsonObject log = new JsonObject();
                log.addProperty("taskid", id);
                log.addProperty("taskstatus", -20);
                log.add("operator", sheet.get("markloginid"));
                log.add("recordtime", t.get("taskCreateTime"));
                log.addProperty("workcontent", "缺货");
                JsonArray logs = new JsonArray();
                logs.add(log);
                t.add("taskloglist", logs);
                return t;
            }
        }
        throw new Backend.Fail("任务不存在");
    }

    /** Hands over the self-pickup order the code belongs to: {code, msg, order_details}. */
    private static Object verify(Backend b, Backend.Request r, List<JsonObject> found) {
        JsonObject out = new JsonObject();
        if (found.isEmpty() || !"WAIT_PICKUP".equals(s(found.get(0), "view_status"))) {
            out.addProperty("code", "1");
            out.addProperty("msg", found.isEmpty() ? "自提码无效" : "该订单已核销");
            return out;
        }
        JsonObject o = found.get(0);
        o.addProperty("view_status", "COMPLETED");
        o.addProperty("pickup_time", now());
        trace(o, "顾客已自提", b.user(r));
        JsonObject d = new JsonObject();
        d.add("consignee_mobile", o.get("consignee_mobile"));
        d.add("consignee_name", o.get("consignee_name"));
        d.add("note", o.get("remark"));
        d.add("outer_order_id", o.get("outer_order_id"));
        d.add("paid_amount", o.get("paid_amount"));
        d.add("quantity", o.get("goods_quantity"));
        d.add("sequence_number", o.get("sequence_number"));
        out.addProperty("code", "0");
        out.addProperty("msg", "核销成功");
        out.add("order_details", d);
        return out;
    }

    private static Object suspendArea(Backend b, Backend.Request r) {
        String key = r.str("keyword");
        String status = r.str("status");
        String channel = r.str("channelId");
        String area = r.str("suspendAreaId");
        String orderBy = r.str("orderBy");
        List<JsonObject> items = b.filter("suspends", x -> shop(b, r).equals(s(x, "shopID"))
                && (s(x, "channelOrderId").contains(key) || s(x, "channelSerialId").equalsIgnoreCase(key))
                && (status.isEmpty() || status.equals(s(x, "suspendStatus")))
                && (channel.isEmpty() || channel.equals(s(x, "channelId")))
                && (area.isEmpty() || area.equalsIgnoreCase(s(x, "suspendID"))));
        if ("serial_asc".equals(orderBy)) {
            items.sort(Comparator.comparingInt(x -> x.get("channelSerial").getAsInt()));
        } else if ("time_asc".equals(orderBy)) {
            items.sort(Comparator.comparing(x -> s(x, "createtime")));
        } else {
            items.sort(Comparator.comparing((JsonObject x) -> s(x, "createtime")).reversed());
        }
        JsonObject p = Backend.page(items, r.integer("page"), r.integer("pageSize"));
        JsonObject out = new JsonObject();
        out.add("total", p.get("total"));
        out.add("pageData", p.get("pageData"));
        return out;
    }

    private static Object saveSuspendArea(Backend b, Backend.Request r) {
        JsonObject q = r.json("request").getAsJsonObject();
        String no = s(q, "channelOrderId");
        if (s(q, "suspendID").trim().isEmpty()) {
            throw new Backend.Fail("请输入暂存编号");
        }
        List<JsonObject> tasks = b.filter("tasks", t -> shop(b, r).equals(s(t, "shopId")) && no.equals(s(t, "channelOrderId")));
        if (tasks.isEmpty()) {
            throw new Backend.Fail("订单不存在");
        }
        if (!b.filter("suspends", x -> no.equals(s(x, "channelOrderId")) && x.get("suspendStatus").getAsInt() == 0).isEmpty()) {
            throw new Backend.Fail("该订单已暂存");
        }
        JsonObject t = tasks.get(0);
        String channel = s(t, "channelId");
        int i = LETTERS.indexOf(channel);
        String serialId = (i >= 0 && channel.length() == 1 ? LETTERS.substring(i + 1, i + 2) : "") + s(t, "channelSerial");
        JsonObject x = new JsonObject();
        x.addProperty("suspendID", s(q, "suspendID").trim());
        x.addProperty("suspendStatus", 0);
        x.addProperty("taskid", s(t, "taskId"));
        x.addProperty("channelId", channel);
        x.addProperty("channelOrderId", no);
        x.add("channelSerial", t.get("channelSerial"));
        x.addProperty("channelSerialId", serialId);
        x.addProperty("createtime", now());
        x.addProperty("depositor", s(q, "depositname"));
        x.add("gooodsQty", t.get("qtyNum"));
        x.add("sumSku", t.get("skuNum"));
        x.addProperty("orderStatus", 20);
        x.add("receiverName", t.get("receiverName"));
        x.add("receiverMobile", t.get("receiverMobile"));
        x.addProperty("shopID", shop(b, r));
        x.addProperty("splitCode", "");
        x.addProperty("type", 1);
        b.list("suspends").add(x);
        JsonObject out = new JsonObject();
        out.addProperty("channelId", channel);
        out.addProperty("channelOrderId", no);
        out.add("channelSerial", t.get("channelSerial"));
        out.addProperty("channelSerialId", serialId);
        out.add("skuNum", t.get("skuNum"));
        out.add("qtyNum", t.get("qtyNum"));
        return out;
    }

    /** The order of the user's shop with this id (or order_id); refuses an unknown one. */
    private static JsonObject order(Backend b, Backend.Request r, String id) {
        List<JsonObject> found = b.filter("orders", o -> shop(b, r).equals(s(o, "shop_id"))
                && (id.equals(s(o, "id")) || id.equals(s(o, "order_id"))));
        if (id.isEmpty() || found.isEmpty()) {
            throw new Backend.Fail("订单不存在");
        }
        return found.get(0);
    }

    private static void expect(JsonObject o, String status, String msg) {
        if (!status.equals(s(o, "view_status"))) {
            throw new Backend.Fail(msg);
        }
    }

    /** Adds an entry to the order's delivery trace. */
    private static void trace(JsonObject o, String content, JsonObject user) {
        JsonObject t = new JsonObject();
        t.addProperty("content", content);
        t.addProperty("create_time", now());
        t.add("operator", user.get("user_name"));
        t.addProperty("note", "");
        o.getAsJsonObject("trace").getAsJsonArray("traces").add(t);
    }

    private static JsonObject pageData(Object page) {
        JsonObject out = new JsonObject();
        out.add("pageData", page instanceof JsonObject ? ((JsonObject) page).get("pageData")
                : Backend.GSON.toJsonTree(page));
        return out;
    }

    private static String shop(Backend b, Backend.Request r) {
        return s(b.user(r), "shop_code");
    }

    private static String s(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
