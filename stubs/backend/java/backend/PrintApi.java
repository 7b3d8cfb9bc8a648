/*
 * Stand-in backend (see Backend): print data and the print queue.
 * State: "printers" (network printers of a shop: printid, printname, shop_code, printTempletIds),
 * "printTemplates" (printTempletId with its printTempleFile), "printQueue" (the jobs the app pushed),
 * "printInfos" (this area's own records, keyed by order id: the print-only fields of an order that
 * the other areas don't keep, such as the ticket's header, fees, route area and time tags).
 * Tickets, waybills and box labels are computed from the orders of the pick lists ("pickTasks"), the
 * packing batches ("batches") and the order area's tasks ("tasks"), completed by "printInfos", with the
 * packages and boxes of the packing area ("packages", "containers"), the goods catalogue and the shop.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PrintApi {
    /** Fields a ticket (PrintData) takes over from its order as they are. */
    private static final String[] TICKET_FIELDS = {"orderId", "subOrderId", "outerSubOrderId", "outerSrcOrderId",
            "sequenceId", "orderTime", "tokenId", "channelId", "channelOrderId", "channelSerial", "channelnote",
            "deliveryAreaName", "dynamicASign", "estimateTime", "pickupModeId", "express", "receiverAddress",
            "receiverMobile", "receiverName", "consigneeName", "consigneeMobile", "consigneeAddress", "taskNote",
            "telephone", "transportCost", "packageCost", "boxFee", "saleDiscValue", "transportDisc",
            "batchStrategyName"};
    /** Order fields a waybill (PackagePrintInfoBean) shows. */
    private static final String[] WAYBILL_FIELDS = {"aoiName", "mergeOrderTag", "timeOrderTag", "batchStrategyName",
            "fulfillDate", "waveTime", "consigneeAddress", "consigneeName", "consigneeMobile", "storeCondition",
            "nodeCode", "outerSrcOrderId", "logoname", "routeArea"};
    /** Ids an order is known by in the different areas. */
    private static final String[] ORDER_IDS = {"orderId", "channelOrderId", "outerOrderId", "outerSubOrderId",
            "outerSrcOrderId"};

    private PrintApi() {
    }

    static void register(Backend b) {
        b.on("getTempletInfo", r -> {
            String shop = shop(b, r);
            JsonArray pageData = new JsonArray();
            for (JsonObject p : b.filter("printers", p -> shop.equals(str(p, "shop_code")))) {
                JsonObject o = new JsonObject();
                o.add("printid", p.get("printid"));
                o.add("printname", p.get("printname"));
                JsonArray templets = new JsonArray();
                for (JsonElement id : array(p, "printTempletIds")) {
                    JsonObject t = b.find("printTemplates", "printTempletId", id.getAsString());
                    if (t != null) {
                        templets.add(t);
                    }
                }
                o.add("printTempletIdList", templets);
                pageData.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("pageData", pageData);
            return out;
        });
        b.on("pushTaskQueue", r -> push(b, r, "network"));
        b.on("pushPrintQueue", r -> push(b, r, "queue"));
        b.on("listPrintInfo", r -> {
            String shop = shop(b, r);
            List<JsonObject> orders = orders(b);
            JsonArray data = new JsonArray();
            for (JsonElement id : r.json("taskIds").getAsJsonArray()) {
                JsonObject order = order(orders, id.getAsString(), "taskId");
                if (order != null) {
                    data.add(ticket(b, order, shop));
                }
            }
            return data(data);
        });
        b.on("aliListPrintInfo", r -> {
            String shop = shop(b, r);
            List<JsonObject> orders = orders(b);
            JsonArray data = new JsonArray();
            for (JsonElement no : r.json("orderNos").getAsJsonArray()) {
                JsonObject order = order(orders, no.getAsString(), "outerSubOrderId", "outerOrderId", "outerSrcOrderId");
                if (order != null) {
                    data.add(ticket(b, order, shop));
                }
            }
            if (data.size() == 0) {
                throw new Backend.Fail("履约单不存在");
            }
            return data(data);
        });
        b.on("tmmdPrintInfos", r -> {
            JsonObject u = b.user(r);
            String code = r.str("packageCodeOrOrderNo");
            List<JsonObject> orders = orders(b);
            JsonArray data = new JsonArray();
            for (JsonElement p : b.list("packages")) {
                JsonObject pkg = p.getAsJsonObject();
                for (String f : new String[]{"packageCode", "outerOrderId", "outerSubOrderId", "outerSrcOrderId"}) {
                    if (!code.isEmpty() && code.equals(str(pkg, f))) {
                        data.add(waybill(pkg, orderOf(orders, pkg), u));
                        break;
                    }
                }
            }
            return data(data);
        });
        b.on("tmxtPrintInfos", r -> {
            JsonObject u = b.user(r);
            JsonObject box = b.find("containers", "containerCode", r.str("containerCode"));
            JsonArray data = new JsonArray();
            if (box != null && array(box, "packageCodes").size() > 0) {
                JsonArray codes = array(box, "packageCodes");
                JsonObject pkg = b.find("packages", "packageCode", codes.get(0).getAsString());
                JsonObject order = pkg == null ? null : orderOf(orders(b), pkg);
                JsonObject label = new JsonObject();
                for (String f : new String[]{"fulfillDate", "waveTime", "timeOrderTag"}) {
                    label.addProperty(f, order == null ? "" : str(order, f));
                }
                label.addProperty("nodeCode", order == null ? "" : first(order, "nodeCode", "stationName"));
                label.addProperty("shopName", shopName(b, shop(b, r)));
                label.addProperty("containerCode", str(box, "containerCode"));
                label.addProperty("packageTotal", codes.size());
                label.addProperty("operator", str(u, "user_name"));
                data.add(label);
            }
            return data(data);
        });
    }

    /**
     * Puts every entry of the pushed PrintRequestBean into the print queue as one job. A network
     * job must name a printer of the shop; a queue job goes to the shop's queue as it is.
     */
    private static Object push(Backend b, Backend.Request r, String mode) {
        JsonObject u = b.user(r);
        JsonObject req = r.json("json").getAsJsonObject();
        String shop = str(req, "shopid");
        if (!shop.equals(shop(b, r))) {
            throw new Backend.Fail("门店不符：" + shop);
        }
        JsonArray list = array(req, "printList");
        if (list.size() == 0) {
            throw new Backend.Fail("没有要打印的单据");
        }
        JsonArray queue = b.list("printQueue");
        JsonArray ids = new JsonArray();
        for (JsonElement e : list) {
            JsonObject p = e.getAsJsonObject();
            String printId = str(p, "printId");
            if ("network".equals(mode) && b.filter("printers",
                    o -> printId.equals(str(o, "printid")) && shop.equals(str(o, "shop_code"))).isEmpty()) {
                throw new Backend.Fail("打印机不存在：" + printId);
            }
            JsonObject job = new JsonObject();
            job.addProperty("jobId", queue.size() + 1);
            job.addProperty("mode", mode);
            job.addProperty("shopid", shop);
            job.addProperty("printId", printId);
            job.add("printTempletIdList", array(p, "printTempletIdList"));
            for (String f : new String[]{"taskId", "channelOrderId", "channelId", "channelSerial", "subOrderId", "sheetNo"}) {
                job.addProperty(f, str(p, f));
            }
            job.addProperty("operator", str(req, "operator"));
            job.addProperty("operatorName", str(u, "user_name"));
            job.addProperty("operationTime", str(req, "operationTime"));
            job.addProperty("source", str(req, "source"));
            job.addProperty("status", "待打印");
            queue.add(job);
            ids.add(job.get("jobId"));
        }
        return Backend.envelope("0", ids);
    }

    /**
     * Every order the backend holds, each with its goods lines: the orders of the pick lists (lines
     * of "pickTasks" by taskId, under "items"), of the packing batches, the order area's tasks and
     * this area's records. Each is completed with the fields the others keep for the same order.
     */
    private static List<JsonObject> orders(Backend b) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement t : b.list("pickTasks")) {
            JsonObject task = t.getAsJsonObject();
            for (JsonElement o : array(task, "orders")) {
                JsonObject v = o.getAsJsonObject().deepCopy();
                JsonArray lines = new JsonArray();
                for (JsonElement g : array(task, "goods")) {
                    if (str(v, "taskId").equals(str(g.getAsJsonObject(), "taskId"))) {
                        lines.add(g);
                    }
                }
                v.add("items", lines);
                all.add(v);
            }
        }
        for (JsonElement t : b.list("batches")) {
            for (JsonElement o : array(t.getAsJsonObject(), "orders")) {
                JsonObject v = o.getAsJsonObject().deepCopy();
                if (str(v, "taskId").isEmpty()) {
                    v.add("taskId", t.getAsJsonObject().get("taskId"));
                }
                all.add(v);
            }
        }
        for (JsonElement o : b.list("tasks")) {
            all.add(o.getAsJsonObject().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : records(b).entrySet()) {
            JsonObject v = e.getValue().getAsJsonObject().deepCopy();
            v.addProperty("orderId", e.getKey());
            all.add(v);
        }
        for (JsonObject v : all) {
            for (JsonObject w : all) {
                if (v != w && sameOrder(v, w)) {
                    for (Map.Entry<String, JsonElement> f : w.entrySet()) {
                        if (str(v, f.getKey()).isEmpty()) {
                            v.add(f.getKey(), f.getValue());
                        }
                    }
                }
            }
        }
        return all;
    }

    private static boolean sameOrder(JsonObject v, JsonObject w) {
        for (String f : ORDER_IDS) {
            for (String g : ORDER_IDS) {
                if (!str(v, f).isEmpty() && str(v, f).equals(str(w, g))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first order known by this number under one of the given fields, or null. */
    private static JsonObject order(List<JsonObject> orders, String no, String... fields) {
        for (JsonObject o : orders) {
            for (String f : fields) {
                if (!no.isEmpty() && no.equals(str(o, f))) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The order a package belongs to, by the order numbers the package carries. */
    private static JsonObject orderOf(List<JsonObject> orders, JsonObject pkg) {
        for (String f : new String[]{"outerSubOrderId", "outerOrderId", "outerSrcOrderId"}) {
            JsonObject o = order(orders, str(pkg, f), f);
            if (o != null) {
                return o;
            }
        }
        return null;
    }

    /** A ticket (PrintData) of an order: its header, the shop, its goods lines and the sums. */
    private static JsonObject ticket(Backend b, JsonObject order, String shop) {
        JsonObject t = new JsonObject();
        for (String f : TICKET_FIELDS) {
            if (order.has(f)) {
                t.add(f, order.get(f));
            }
        }
        long taskId = str(order, "taskId").isEmpty() ? 0 : Long.parseLong(str(order, "taskId"));
        t.addProperty("taskId", taskId);
        t.addProperty("shopId", shop);
        t.addProperty("shopname", shopName(b, shop));
        JsonArray detail = new JsonArray();
        double total = 0;
        int qty = 0;
        for (JsonObject item : items(order)) {
            JsonObject d = line(b, item);
            d.addProperty("taskId", taskId);
            d.addProperty("shopId", shop);
            detail.add(d);
            total += d.get("price").getAsDouble() * d.get("actualQty").getAsInt();
            qty += d.get("actualQty").getAsInt();
        }
        t.add("detail", detail);
        t.addProperty("skuNum", detail.size());
        t.addProperty("qtyNum", qty);
        // The amounts the order keeps, else the sums of its lines and fees.
        t.addProperty("totalSaleValue", order.has("totalSaleValue") ? num(order, "totalSaleValue") : round(total));
        t.addProperty("payValue", order.has("payValue") ? num(order, "payValue") : round(total
                + num(order, "transportCost") + num(order, "packageCost") + num(order, "boxFee")
                - num(order, "saleDiscValue") - num(order, "transportDisc")));
        return t;
    }

    /** A waybill (PackagePrintInfoBean) of a package: its order's delivery data and its goods total. */
    private static JsonObject waybill(JsonObject pkg, JsonObject order, JsonObject user) {
        JsonObject w = new JsonObject();
        for (String f : WAYBILL_FIELDS) {
            w.addProperty(f, str(pkg, f).isEmpty() && order != null ? str(order, f) : str(pkg, f));
        }
        int total = 0;
        for (JsonObject item : items(pkg)) {
            total += (int) qty(item, "actualQty");
        }
        if (order != null && str(w, "nodeCode").isEmpty()) {
            w.addProperty("nodeCode", str(order, "stationName"));
        }
        w.addProperty("packageCode", str(pkg, "packageCode"));
        w.addProperty("goodsTotal", "共" + total + "件");
        w.addProperty("operator", str(user, "user_name"));
        return w;
    }

    /** The goods lines of an order or package, under whichever name its area keeps them. */
    private static List<JsonObject> items(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (String f : new String[]{"items", "detail", "goods", "goodsInfos", "taskdetails", "goodsList"}) {
            if (o.has(f) && o.get(f).isJsonArray()) {
                for (JsonElement e : o.getAsJsonArray(f)) {
                    out.add(e.getAsJsonObject());
                }
                break;
            }
        }
        return out;
    }

    /** A goods line (DetailData): the quantities of the item with the name, barcode and price of the catalogue. */
    private static JsonObject line(Backend b, JsonObject item) {
        String id = first(item, "goodsId", "uiGoodsCode", "goodsCode");
        JsonObject g = id.isEmpty() ? null : b.find("goods", "uiGoodsCode", id);
        JsonObject d = new JsonObject();
        d.addProperty("goodsId", id);
        d.addProperty("goodsName", g != null ? str(g, "goodsName") : str(item, "goodsName"));
        d.addProperty("barCode", g != null ? str(g, "barcode") : first(item, "barCode", "barcode"));
        double price = g != null ? num(g, "price") : num(item, "price");
        d.addProperty("price", price);
        d.addProperty("normalPrice", price);
        d.addProperty("planQty", (int) qty(item, "planQty"));
        d.addProperty("actualQty", (int) qty(item, "actualQty"));
        return d;
    }

    /** A quantity of a goods line under its own name, else the planned quantity the area keeps. */
    private static double qty(JsonObject item, String name) {
        String v = first(item, name, "planQty", "quantity", "qty");
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static JsonObject data(JsonArray data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static JsonObject records(Backend b) {
        if (!b.state().has("printInfos")) {
            b.state().add("printInfos", new JsonObject());
        }
        return b.state().getAsJsonObject("printInfos");
    }

    private static JsonArray array(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    /** The logged-in user's current shop (the shop_code header, else the user's own). */
    private static String shop(Backend b, Backend.Request r) {
        JsonObject u = b.user(r);
        return r.shop.isEmpty() ? str(u, "shop_code") : r.shop;
    }

    private static String shopName(Backend b, String shop) {
        JsonObject s = b.find("shops", "shop_code", shop);
        return s == null ? "" : str(s, "shop_Name");
    }

    private static String first(JsonObject o, String... fields) {
        for (String f : fields) {
            if (!str(o, f).isEmpty()) {
                return str(o, f);
            }
        }
        return "";
    }

    private static double num(JsonObject o, String field) {
        String v = str(o, field);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
