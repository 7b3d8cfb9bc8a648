/*
 * Stand-in backend (see Backend): the personal centre: shop switch, pick statistics.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

final class AccountApi {
    private AccountApi() {
    }

    static void register(Backend b) {
        // Moves the logged-in user to another of the shops in its "shops" list; the next
        // signInNoEnt answers with that shop. The light colour held in the old shop is released.
        b.on("changeShop", r -> {
            JsonObject u = b.user(r);
            if (LoginApi.byLogin(b, r.str("account")) != u) {
                throw new Backend.Fail("用户账号不匹配");
            }
            String shopNo = r.str("shopNo");
            if (b.find("shops", "shop_code", shopNo) == null) {
                throw new Backend.Fail("门店不存在");
            }
            boolean allowed = false;
            for (JsonElement s : u.getAsJsonArray("shops")) {
                allowed |= s.getAsString().equals(shopNo);
            }
            if (!allowed) {
                throw new Backend.Fail("无该门店权限");
            }
            u.addProperty("shop_code", shopNo);
            u.addProperty("lightColor", "");
            return new JsonObject();
        });
        b.on("taskSubLoginIdReport", r -> report(b, r));
    }

    /**
     * The picker's statistics for the day beginDate (yyyy-MM-dd) and its month, from the finished
     * pick tasks of the user's current shop. Times are in minutes. No finished task in the month:
     * an empty pageData.
     */
    private static Object report(Backend b, Backend.Request r) {
        b.user(r);
        JsonObject u = LoginApi.byLogin(b, r.str("loginId"));
        String shop = u.get("shop_code").getAsString();
        String day = r.str("beginDate");
        String month = day.length() >= 7 ? day.substring(0, 7) : day;
        Stats today = new Stats();
        Stats inMonth = new Stats();
        for (JsonElement e : b.list("pickTasks")) {
            JsonObject t = e.getAsJsonObject();
            String finished = PickTask.finishTime(t);
            if (finished.isEmpty() || !PickTask.picker(t).equals(u.get("account").getAsString())
                    || !shop.equals(PickTask.shop(t))) {
                continue;
            }
            if (finished.startsWith(month)) {
                inMonth.add(t);
                if (finished.startsWith(day)) {
                    today.add(t);
                }
            }
        }
        JsonObject out = new JsonObject();
        JsonArray rows = new JsonArray();
        out.add("pageData", rows);
        if (inMonth.tasks == 0) {
            return out;
        }
        JsonObject row = new JsonObject();
        row.addProperty("shopId", shop);
        row.add("shopName", b.find("shops", "shop_code", shop).get("shop_Name"));
        row.addProperty("startDate", day);
        row.addProperty("loginId", r.str("loginId"));
        row.addProperty("totalTaskNum", today.tasks);
        row.addProperty("totalSkuNum", today.skus);
        row.addProperty("totalQtyNum", today.qty);
        row.addProperty("totalPickupUsed", today.minutes);
        row.addProperty("averagePickupUsed", per(today.minutes, today.tasks));
        row.addProperty("averageSkuUsed", per(today.minutes, today.skus));
        row.addProperty("averageQtyUsed", per(today.minutes, today.qty));
        row.addProperty("monthTotalTaskNum", inMonth.tasks);
        row.addProperty("monthTotalSkuNum", inMonth.skus);
        row.addProperty("monthTotalQtyNum", inMonth.qty);
        row.addProperty("monthTotalPickupUsed", inMonth.minutes);
        row.addProperty("monthAveragePickupUsed", per(inMonth.minutes, inMonth.tasks));
        row.addProperty("monthAverageSkuUsed", per(inMonth.minutes, inMonth.skus));
        row.addProperty("monthAverageQtyUsed", per(inMonth.minutes, inMonth.qty));
        rows.add(row);
        return out;
    }

    private static double per(double minutes, int n) {
        return n == 0 ? 0 : Math.round(minutes / n * 100) / 100.0;
    }

    /** Sums over finished tasks: tasks, goods lines (SKUs), pieces and minutes used. */
    private static final class Stats {
        int tasks;
        int skus;
        int qty;
        double minutes;

        void add(JsonObject t) {
            tasks++;
            skus += PickTask.skus(t);
            qty += PickTask.qty(t);
            minutes += PickTask.minutes(t);
        }
    }

    /**
     * How a pick list of "pickTasks" (the pick area's key, see PickApi) is read here: finished when
     * orderStatus is 100, its picker (userId), shop (shopId), goods lines with the picked actualQty,
     * and the minutes from startTime (or createTime) to finishTime.
     */
    private static final class PickTask {
        private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        static String picker(JsonObject t) {
            return PickApi.s(t, "userId");
        }

        static String shop(JsonObject t) {
            return PickApi.s(t, "shopId");
        }

        /** "" while the list is not finished. */
        static String finishTime(JsonObject t) {
            return t.get("orderStatus").getAsInt() == 100 ? PickApi.s(t, "finishTime") : "";
        }

        static int skus(JsonObject t) {
            return t.getAsJsonArray("goods").size();
        }

        static int qty(JsonObject t) {
            int n = 0;
            for (JsonElement g : t.getAsJsonArray("goods")) {
                n += g.getAsJsonObject().get("actualQty").getAsInt();
            }
            return n;
        }

        static double minutes(JsonObject t) {
            String start = PickApi.s(t, "startTime").isEmpty() ? PickApi.s(t, "createTime") : PickApi.s(t, "startTime");
            try {
                return (TIME.parse(PickApi.s(t, "finishTime")).getTime() - TIME.parse(start).getTime()) / 60000.0;
            } catch (ParseException e) {
                return 0;
            }
        }
    }
}
