/*
 * Stand-in backend (see Backend): after-sale cases and customer reviews.
 * State: "afterSales" (cases with goods, amounts, reasons, photos, progress, statuses),
 * "afterSaleReasons" ({id, reason}), "comments" (reviews with stars, channel, dates, replies).
 * Customer orders ("orders") belong to OrderApi and are only read here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Serves the after-sale and review requests from JSON lists held by Backend: each handler
 * registered by register looks up the case through own or inStatus, which check the user's shop
 * and the expected view_status, then changes its statuses and calls act, which dims earlier
 * progress steps and appends a highlighted new one. The application path goes applyForm, then
 * checkAfterSaleMonkey, then createAfterSaleApplication; amounts and canApply recompute the
 * allowed quantities and the refund on each call, so a stale form is refused. Refunds are
 * BigDecimal rounded half up to two places.
 */
final class AfterSaleApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private AfterSaleApi() {
    }

    static void register(Backend b) {
        b.on("fetchAfterSaleOrderList", r -> list(b, r));
        b.on("refundMoney", r -> {
            JsonObject c = review(b, r);
            c.addProperty("audit_status", "CHECK_PASS");
            c.addProperty("return_type", "REFUND");
            c.addProperty("view_status", "COMPLETED");
            return act(b, r, c, "同意退款", "门店同意仅退款，退款 ¥" + str(c, "refund_amount"));
        });
        b.on("refundGoods", r -> {
            JsonObject c = review(b, r);
            c.addProperty("audit_status", "CHECK_PASS");
            c.addProperty("return_type", "RETURN_GOODS");
            c.addProperty("view_status", "WAITING_IN_WAREHOUSE");
            c.addProperty("warehouse_status", "WAIT_STORAGE");
            c.addProperty("confirm_storage_timeout", LocalDateTime.now().plusDays(1).format(TIME));
            return act(b, r, c, "同意退货", "门店同意退货，等待商品退回");
        });
        b.on("rejectApply", r -> {
            JsonObject c = review(b, r);
            String reason = r.str("content").trim();
            if (reason.isEmpty()) {
                throw new Backend.Fail("请输入驳回原因");
            }
            c.addProperty("audit_status", "CHECK_REJECT");
            c.addProperty("view_status", "REJECTED");
            c.addProperty("reject_reason", reason);
            return act(b, r, c, "驳回申请", reason);
        });
        b.on("confirmStockIn", r -> {
            JsonObject c = inStatus(b, r, "WAITING_IN_WAREHOUSE", "该售后单不在待入库状态");
            c.addProperty("warehouse_status", "STORAGED");
            c.addProperty("view_status", "COMPLETED");
            return act(b, r, c, "退货入库", "退回商品已入库，退款 ¥" + str(c, "refund_amount"));
        });
        b.on("backOutSaleOrder", r -> {
            JsonObject c = inStatus(b, r, "WAITING_IN_WAREHOUSE", "该售后单不能撤销");
            if (!"MERCHANT".equals(str(c, "apply_user_type"))) {
                throw new Backend.Fail("只能撤销门店发起的售后申请");
            }
            c.addProperty("view_status", "CANCELED");
            return act(b, r, c, "撤销申请", "门店撤销售后申请");
        });
        b.on("afterSaleConfirm", r -> {
            JsonObject c = inStatus(b, r, "WAITING_CONFIRM", "该售后单不在待确认状态");
            c.addProperty("view_status", "COMPLETED");
            return act(b, r, c, "门店确认", "门店确认售后完成");
        });
        b.on("getAfterSaleOrder", r -> applyForm(b, r));
        b.on("checkAfterSaleMonkey", r -> {
            JsonObject order = order(b, r, r.json("json").getAsJsonObject());
            return Backend.envelope("0", amounts(b, order, r.json("json").getAsJsonObject()));
        });
        b.on("createAfterSaleApplication", r -> create(b, r));
        b.on("fetchCommentOrderList", r -> comments(b, r));
        b.on("answerOrder", r -> {
            String shop = b.user(r).get("shop_code").getAsString();
            JsonObject c = b.find("comments", "comment_id", r.str("commentId"));
            if (c == null || !shop.equals(str(c, "shop_id")) || !str(c, "channel_id").equals(r.str("channelId"))) {
                throw new Backend.Fail("评价不存在");
            }
            if (r.str("content").trim().isEmpty()) {
                throw new Backend.Fail("请输入回复内容");
            }
            if ("3".equals(str(c, "status"))) {
                throw new Backend.Fail("该评价已回复");
            }
            c.addProperty("reply_content", r.str("content").trim());
            c.addProperty("reply_time", now());
            c.addProperty("status", "3");
            return Backend.envelope("0", true);
        });
    }

    /** fetchDetailOrder with apiMethod "pickup-other.aftersale.get" (called by OrderApi): one case as AfterSaleOrderDetailBean. */
    static Object detail(Backend b, Backend.Request r) {
        JsonObject c = own(b, r, r.str("id")).deepCopy();
        JsonArray pics = new JsonArray();
        for (JsonElement p : c.getAsJsonArray("question_pics")) {
            pics.add(picture(r, p.getAsString()));
        }
        c.add("question_pics", pics);
        return c;
    }

    /** Cases of a shop waiting for the store's review (the "new after-sale" count). */
    static int waitingReview(Backend b, String shopCode) {
        return b.filter("afterSales", c -> shopCode.equals(str(c, "shop_id"))
                && "WAITING_REVIEW".equals(str(c, "view_status"))).size();
    }

    // ---- after-sale cases ----

    private static Object list(Backend b, Backend.Request r) {
        String shop = b.user(r).get("shop_code").getAsString();
        String status = r.str("status");
        String key = r.str("keyword").trim();
        String type = r.str("afterSaleType");
        String start = r.str("startTime");
        String end = r.str("endTime");
        Predicate<JsonObject> p = c -> shop.equals(str(c, "shop_id"))
                && (status.isEmpty() || "ALL".equals(status) || status.equals(str(c, "view_status")))
                && (key.isEmpty() || str(c, "outer_order_id").contains(key) || str(c, "outer_after_sale_id").contains(key)
                    || key.equals(str(c, "id")) || key.equals(str(c, "customer_phone")))
                && (type.isEmpty() || "ALL".equals(type)
                    || ("REJECT".equals(type) ? "CHECK_REJECT".equals(str(c, "audit_status")) : type.equals(str(c, "return_type"))))
                && (start.isEmpty() || str(c, "apply_time").compareTo(start) >= 0)
                && (end.isEmpty() || str(c, "apply_time").compareTo(end) <= 0);
        List<JsonObject> found = b.filter("afterSales", p);
        found.sort(Comparator.comparing((JsonObject c) -> str(c, "apply_time")).reversed());
        return Backend.page(found, r.integer("page"), r.integer("pageSize"));
    }

    /** The case named by the request's "id", of the logged-in user's shop. */
    private static JsonObject own(Backend b, Backend.Request r, String id) {
        String shop = b.user(r).get("shop_code").getAsString();
        JsonObject c = b.find("afterSales", "id", id);
        if (c == null || !shop.equals(str(c, "shop_id"))) {
            throw new Backend.Fail("售后单不存在");
        }
        return c;
    }

    private static JsonObject inStatus(Backend b, Backend.Request r, String viewStatus, String refusal) {
        JsonObject c = own(b, r, r.str("id"));
        if (!viewStatus.equals(str(c, "view_status"))) {
            throw new Backend.Fail(refusal);
        }
        return c;
    }

    private static JsonObject review(Backend b, Backend.Request r) {
        return inStatus(b, r, "WAITING_REVIEW", "该售后单已审核");
    }

    /** Records who did what on a case and when, as a new progress step. */
    private static Object act(Backend b, Backend.Request r, JsonObject c, String step, String note) {
        JsonObject u = b.user(r);
        String time = now();
        c.addProperty("operate_time", time);
        c.addProperty("operate_user_name", u.get("user_name").getAsString());
        c.addProperty("operate_user_type", "SHOP");
        for (JsonElement e : c.getAsJsonArray("progresses")) {
            e.getAsJsonObject().addProperty("highlight", false);
        }
        JsonObject p = new JsonObject();
        p.addProperty("status_name", step);
        p.addProperty("progress_status", str(c, "view_status"));
        p.addProperty("operate_time", time);
        p.addProperty("note", note);
        p.addProperty("operator", u.get("user_name").getAsString());
        p.addProperty("highlight", true);
        c.getAsJsonArray("progresses").add(p);
        return Backend.envelope("0", true);
    }

    // ---- the store's own application for a customer order ----

    /** The customer order of the user's shop whose outer_order_id (or id) is given. */
    private static JsonObject order(Backend b, Backend.Request r, String outerOrderId) {
        String shop = b.user(r).get("shop_code").getAsString();
        JsonObject o = b.find("orders", "outer_order_id", outerOrderId);
        if (o == null) {
            o = b.find("orders", "id", outerOrderId);
        }
        if (o == null || !shop.equals(str(o, "shop_id"))) {
            throw new Backend.Fail("订单不存在");
        }
        if (!"COMPLETED".equals(str(o, "view_status"))) {
            throw new Backend.Fail("订单未完成，不能申请售后");
        }
        return o;
    }

    private static JsonObject order(Backend b, Backend.Request r, JsonObject req) {
        return order(b, r, str(req, "outer_order_id"));
    }

    private static Object applyForm(Backend b, Backend.Request r) {
        JsonObject o = order(b, r, r.str("outerOrderId").trim());
        JsonObject out = new JsonObject();
        out.add("outer_order_id", o.get("outer_order_id"));
        out.addProperty("consignee_name", str(o, "consignee_name"));
        out.addProperty("consignee_mobile", str(o, "consignee_mobile"));
        out.addProperty("consignee_address", str(o, "consignee_address"));
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject i = new JsonObject();
            i.addProperty("goods_id", str(g, "goods_id"));
            i.addProperty("name", name(g));
            i.addProperty("barcode", str(g, "barcode"));
            i.add("price", g.get("price"));
            i.add("excute_price", g.get("price"));
            i.addProperty("promotion_type", "");
            i.addProperty("quantity", g.get("quantity").getAsInt());
            i.addProperty("can_apply_quantity", canApply(b, o, g));
            i.addProperty("submit_quantity", 0);
            items.add(i);
        }
        out.add("goods_items", items);
        out.add("after_sale_reasons", b.list("afterSaleReasons").deepCopy());
        return out;
    }

    /** An order line's quantity less what open or finished cases of that order already claim. */
    private static int canApply(Backend b, JsonObject order, JsonObject goods) {
        int n = goods.get("quantity").getAsInt();
        for (JsonObject c : b.filter("afterSales", c -> str(c, "outer_order_id").equals(str(order, "outer_order_id"))
                && !"REJECTED".equals(str(c, "view_status")) && !"CANCELED".equals(str(c, "view_status")))) {
            for (JsonElement e : c.getAsJsonArray("after_sale_goods")) {
                if (str(e.getAsJsonObject(), "goods_id").equals(str(goods, "goods_id"))) {
                    n -= e.getAsJsonObject().get("quantity").getAsInt();
                }
            }
        }
        return Math.max(n, 0);
    }

    /**
     * The refund of a request's refund_items: price x apply_quantity of each line; the freight and
     * packing fee are refunded too when every line of the order is given back in full.
     */
    private static JsonObject amounts(Backend b, JsonObject order, JsonObject req) {
        BigDecimal goods = BigDecimal.ZERO;
        boolean whole = true;
        int sum = 0;
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            int apply = 0;
            for (JsonElement i : req.getAsJsonArray("refund_items")) {
                if (str(i.getAsJsonObject(), "goods_id").equals(str(g, "goods_id"))) {
                    apply = Integer.parseInt(str(i.getAsJsonObject(), "apply_quantity"));
                }
            }
            if (apply < 0 || apply > canApply(b, order, g)) {
                throw new Backend.Fail(name(g) + " 申请数量超出可申请数量");
            }
            sum += apply;
            whole &= apply == g.get("quantity").getAsInt();
            goods = goods.add(new BigDecimal(str(g, "price")).multiply(BigDecimal.valueOf(apply)));
        }
        if (sum == 0) {
            throw new Backend.Fail("申请售后数量不能为0");
        }
        BigDecimal freight = whole ? money(order, "freight_fee") : BigDecimal.ZERO;
        BigDecimal pack = whole ? money(order, "package_fee") : BigDecimal.ZERO;
        JsonObject a = new JsonObject();
        a.addProperty("outerOrderNumber", str(order, "outer_order_id"));
        a.addProperty("goodsAmount", fmt(goods));
        a.addProperty("refundAmount", fmt(goods.add(freight).add(pack)));
        a.addProperty("refundFreightFee", fmt(freight));
        a.addProperty("refundPackageFee", fmt(pack));
        return a;
    }

    private static Object create(Backend b, Backend.Request r) {
        JsonObject req = r.json("json").getAsJsonObject();
        JsonObject o = order(b, r, req);
        JsonObject a = amounts(b, o, req);
        JsonObject reason = b.find("afterSaleReasons", "id", str(req, "reason_id"));
        if (reason == null) {
            throw new Backend.Fail("请选择售后原因");
        }
        if (str(req, "question_description").trim().isEmpty()) {
            throw new Backend.Fail("请输入问题描述");
        }
        JsonArray goods = new JsonArray();
        int quantity = 0;
        for (JsonElement e : req.getAsJsonArray("refund_items")) {
            JsonObject i = e.getAsJsonObject();
            int apply = Integer.parseInt(str(i, "apply_quantity"));
            if (apply == 0) {
                continue;
            }
            for (JsonElement ge : o.getAsJsonArray("goods")) {
                JsonObject g = ge.getAsJsonObject();
                if (str(g, "goods_id").equals(str(i, "goods_id"))) {
                    JsonObject line = new JsonObject();
                    line.addProperty("goods_id", str(g, "goods_id"));
                    line.addProperty("goods_name", name(g));
                    line.addProperty("barcode", str(g, "barcode"));
                    line.addProperty("price", str(g, "price"));
                    line.addProperty("quantity", apply);
                    line.addProperty("refund_amount", fmt(new BigDecimal(str(g, "price")).multiply(BigDecimal.valueOf(apply))));
                    goods.add(line);
                    quantity += apply;
                }
            }
        }
        int seq = b.list("afterSales").size() + 1;
        String id;
        do {
            id = String.valueOf(70000 + seq++);
        } while (b.find("afterSales", "id", id) != null);
        String time = now();
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("outer_after_sale_id", "AS" + time.replaceAll("\\D", "").substring(0, 8) + id);
        c.addProperty("order_id", str(o, "id"));
        c.addProperty("outer_order_id", str(o, "outer_order_id"));
        c.addProperty("shop_id", str(o, "shop_id"));
        c.addProperty("shop_name", str(o, "shop_name"));
        c.addProperty("channel_id", str(o, "channel_id"));
        c.addProperty("channel_name", str(o, "channel_name"));
        c.addProperty("apply_user_type", "MERCHANT");
        c.addProperty("apply_reason", reason.get("reason").getAsString());
        c.addProperty("apply_time", time);
        c.addProperty("audit_status", "CHECK_PASS");
        c.addProperty("return_type", "RETURN_GOODS");
        c.addProperty("view_status", "WAITING_IN_WAREHOUSE");
        c.addProperty("warehouse_status", "WAIT_STORAGE");
        c.addProperty("confirm_storage_timeout", LocalDateTime.now().plusDays(1).format(TIME));
        c.addProperty("customer_name", str(o, "consignee_name"));
        c.addProperty("customer_phone", str(o, "consignee_mobile"));
        c.addProperty("question_description", str(req, "question_description").trim());
        c.add("question_pics", new JsonArray());
        c.addProperty("refund_quantity", String.valueOf(quantity));
        c.add("goods_amount", a.get("goodsAmount"));
        c.add("freight", a.get("refundFreightFee"));
        c.addProperty("package_fee", a.get("refundPackageFee").getAsDouble());
        c.add("refund_amount", a.get("refundAmount"));
        c.add("after_sale_goods", goods);
        c.add("progresses", new JsonArray());
        b.list("afterSales").add(c);
        act(b, r, c, "门店发起售后", "门店代客户申请退货退款");
        return Backend.envelope("0", id);
    }

    // ---- customer reviews ----

    private static Object comments(Backend b, Backend.Request r) {
        String shop = b.user(r).get("shop_code").getAsString();
        String line = r.str("lineType");
        String key = r.str("keyword").trim();
        String channel = r.str("channelType");
        String star = r.str("starType");
        String start = r.str("startTime");
        String end = r.str("endTime");
        List<JsonObject> found = b.filter("comments", c -> shop.equals(str(c, "shop_id"))
                && (line.isEmpty() || line.equals(str(c, "status")))
                && (key.isEmpty() || str(c, "comment_id").contains(key) || str(c, "order_id").contains(key))
                && (channel.isEmpty() || channel.equals(str(c, "channel_id")))
                && (star.isEmpty() || star.equals(str(c, "comment_score")))
                && (start.isEmpty() || str(c, "comment_time").compareTo(start) >= 0)
                && (end.isEmpty() || str(c, "comment_time").compareTo(end) <= 0));
        found.sort(Comparator.comparing((JsonObject c) -> str(c, "comment_time")).reversed());
        JsonObject page = Backend.page(found, r.integer("page"), r.integer("pageSize"));
        JsonArray data = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("pageData")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (!str(c, "comment_pictures").isEmpty()) {
                StringBuilder pics = new StringBuilder();
                for (String p : str(c, "comment_pictures").split(",")) {
                    pics.append(pics.length() == 0 ? "" : ",").append(picture(r, p));
                }
                c.addProperty("comment_pictures", pics.toString());
            }
            data.add(c);
        }
        page.add("pageData", data);
        return page;
    }

    // ---- helpers ----

    /** A stored picture name as an address on this backend (which holds no images: the app shows its placeholder). */
    private static String picture(Backend.Request r, String name) {
        return "http://" + r.host + "/pictures/" + name;
    }

    private static String name(JsonObject g) {
        return g.has("goods_name") ? str(g, "goods_name") : str(g, "name");
    }

    private static BigDecimal money(JsonObject o, String field) {
        return str(o, field).isEmpty() ? BigDecimal.ZERO : new BigDecimal(str(o, field));
    }

    private static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
