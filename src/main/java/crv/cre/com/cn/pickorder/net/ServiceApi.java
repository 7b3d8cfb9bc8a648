/*
 * Sends the app's backend requests through one helper. Each public method passes post an endpoint
 * name, a Gson reply class and alternating body keys and values. post builds the JSON body, adds
 * headers read from preferences and hands the request to xUtils. Replies are parsed with the
 * shared Gson and passed to the caller's RequestCallback, and errorMessage turns failures into
 * text. The object is a lazily created singleton reached through getInstace. downloadApp is a
 * separate GET path that saves a file and forwards progress to a DownLoadCallback.
 */
package crv.cre.com.cn.pickorder.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.AccessSaveRequestBean;
import crv.cre.com.cn.pickorder.bean.AfterSaleOrderDetailBean;
import crv.cre.com.cn.pickorder.bean.AfterSaleOrderResultData;
import crv.cre.com.cn.pickorder.bean.AliAddBatchPackageBean;
import crv.cre.com.cn.pickorder.bean.AliOrderContainersResponse;
import crv.cre.com.cn.pickorder.bean.AliSearchBatchOrderBean;
import crv.cre.com.cn.pickorder.bean.AliSelectPackageGoodsBean;
import crv.cre.com.cn.pickorder.bean.AliUpdateContainerBean;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.BatchOrderSearchResponse;
import crv.cre.com.cn.pickorder.bean.BoxLabelPrintInfoResponse;
import crv.cre.com.cn.pickorder.bean.CancelOrdersBean;
import crv.cre.com.cn.pickorder.bean.ChangeShopResult;
import crv.cre.com.cn.pickorder.bean.CommentPageDataBean;
import crv.cre.com.cn.pickorder.bean.ConfluenceResultData;
import crv.cre.com.cn.pickorder.bean.DepositResultData;
import crv.cre.com.cn.pickorder.bean.FinishOrderResultBean;
import crv.cre.com.cn.pickorder.bean.GoodsDetailResultBean;
import crv.cre.com.cn.pickorder.bean.GoodsGetResultData;
import crv.cre.com.cn.pickorder.bean.LightColorResultData;
import crv.cre.com.cn.pickorder.bean.OrderPageResultBean;
import crv.cre.com.cn.pickorder.bean.OrderTraceResultDataBean;
import crv.cre.com.cn.pickorder.bean.PackagePrintInfoResponse;
import crv.cre.com.cn.pickorder.bean.PackageSearchResponse;
import crv.cre.com.cn.pickorder.bean.PalletPdResultData;
import crv.cre.com.cn.pickorder.bean.PalletPdSearchResultData;
import crv.cre.com.cn.pickorder.bean.PalletadjustVerifyResultBean;
import crv.cre.com.cn.pickorder.bean.PickAreaResultData;
import crv.cre.com.cn.pickorder.bean.PickOrderListBean;
import crv.cre.com.cn.pickorder.bean.PickupCompleteBean;
import crv.cre.com.cn.pickorder.bean.PickupOrderBean;
import crv.cre.com.cn.pickorder.bean.PickupStartBean;
import crv.cre.com.cn.pickorder.bean.PrintDataBean;
import crv.cre.com.cn.pickorder.bean.ReceiverPageBean;
import crv.cre.com.cn.pickorder.bean.ReportLossGood;
import crv.cre.com.cn.pickorder.bean.SaleSaveResultData;
import crv.cre.com.cn.pickorder.bean.SearchFinishOrderResultBean;
import crv.cre.com.cn.pickorder.bean.ShelfCellSearchResultData;
import crv.cre.com.cn.pickorder.bean.ShopShiftGoodsInfoResultBean;
import crv.cre.com.cn.pickorder.bean.ShopShiftOpinionsInfoResultBean;
import crv.cre.com.cn.pickorder.bean.ShopShiftOrderGoodsDetail;
import crv.cre.com.cn.pickorder.bean.ShopShiftOrderSearchResultBean;
import crv.cre.com.cn.pickorder.bean.ShopShiftReasonInfoResultBean;
import crv.cre.com.cn.pickorder.bean.ShopShiftReportCheckResultBean;
import crv.cre.com.cn.pickorder.bean.SignInNoEntBean;
import crv.cre.com.cn.pickorder.bean.StatusCountBean;
import crv.cre.com.cn.pickorder.bean.StockOutGoodsPageBean;
import crv.cre.com.cn.pickorder.bean.StockOutPageBean;
import crv.cre.com.cn.pickorder.bean.StockOutResultBean;
import crv.cre.com.cn.pickorder.bean.StockSearchResultData;
import crv.cre.com.cn.pickorder.bean.StockoutOrderDetailBean;
import crv.cre.com.cn.pickorder.bean.SubReportResultData;
import crv.cre.com.cn.pickorder.bean.SuspendListResultData;
import crv.cre.com.cn.pickorder.bean.TaskSearchResultData;
import crv.cre.com.cn.pickorder.bean.TempletInfoResultBean;
import crv.cre.com.cn.pickorder.bean.UpdateInfo;
import crv.cre.com.cn.pickorder.bean.UpmLoginResultData;
import crv.cre.com.cn.pickorder.bean.UpmResponse;
import crv.cre.com.cn.pickorder.bean.VerifyCodeResultData;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.config.UserConfig;
import crv.cre.com.cn.pickorder.util.config.UserConfigManager;

/**
 * 后台接口（xUtils 3 + Gson）。
 * 所有接口都以同一种方式请求：POST 到 service_url + 方法名，请求体为参数名作键的 JSON 对象
 * （JSON 字符串参数以嵌套对象放入），请求头带 access_token、shop_code、account。
 * HTTP 200 时响应体即回调类型 T 的 JSON；其它状态码的响应体为 {"message": "..."}，走 onFail。
 * 回调在主线程执行，onSuccess/onFail/onCancel 之后总会调用 finish。
 */
public class ServiceApi {
    private static final String TAG = "ServiceApi";

    /**
     * volatile makes the double-checked lock in getInstace correct: without it, another thread
     * could see a non-null reference to an object that is not fully constructed.
     */
    private static volatile ServiceApi instance;

    /**
     * Gson instances are thread-safe, so this one is shared for building bodies, parsing replies
     * and parsing error bodies.
     */
    private final Gson gson = new Gson();

    /**
     * Private, so getInstace is the only way to obtain the object.
     */
    private ServiceApi() {
    }

    public static ServiceApi getInstace() {
        // The first check skips the lock once the instance exists, which keeps later calls cheap.
        if (instance == null) {
            synchronized (ServiceApi.class) {
                // The second check, inside the lock, stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new ServiceApi();
                }
            }
        }
        return instance;
    }

    // ------------------------------------------------------------------ 请求

    /**
     * 唯一的请求入口：keyValues 为 键,值,键,值...，值用 Gson 转成 JSON（JsonElement 原样放入）。
     */
    private <T> void post(String method, final Type type, final RequestCallback<T> callback, Object... keyValues) {
        // The body is always a JSON object, even with no pairs; checkVersion passes none and so
        // sends {}.
        JsonObject body = new JsonObject();
        // Walks the arguments as key/value pairs. The test i + 1 < length stops before an unpaired
        // trailing key, so ("a", 1, "b") sends only a.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Keys must be Strings or the cast throws. toJsonTree keeps Java types: ("page", 2)
            // becomes the number 2, ("all", true) the boolean true, and beans and lists become
            // objects and arrays. A null value becomes JsonNull.
            body.add((String) keyValues[i], gson.toJsonTree(keyValues[i + 1]));
        }
        // No separator is inserted between the two parts, so service_url must already end with
        // whatever the endpoint paths need.
        RequestParams params = new RequestParams(baseUrl() + method);
        // Headers are read again from preferences on every request, so a new token or store
        // applies to the next call without any other step.
        setHeaders(params);
        // Marks the request as JSON content, so the string set next is sent as the raw body
        // instead of as form fields.
        params.setAsJsonContent(true);
        params.setBodyContent(gson.toJson(body));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                T response;
                try {
                    // The Type is used exactly as given, so a generic Type also works. A blank
                    // body parses to null, and onSuccess receives that null unchanged.
                    response = gson.fromJson(result, type);
                } catch (JsonParseException e) {
                    callback.onFail("数据解析失败：" + e.getMessage());
                    return;
                }
                // Called outside the try, so an exception thrown by the caller's own onSuccess is
                // not reported as a parse failure. xUtils passes it to onError with isOnCallback
                // set, and there it is only logged.
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (isOnCallback) {
                    // 异常来自调用方的 onSuccess，请求本身已成功
                    Log.e(TAG, "callback error", ex);
                    return;
                }
                // Reached for network errors, timeouts and non-200 replies. errorMessage never
                // returns null, so onFail always gets text.
                callback.onFail(errorMessage(ex));
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request reports onCancel, not onFail; finish still follows.
                callback.onCancel();
            }

            @Override
            public void onFinished() {
                // Runs after success, failure or cancellation alike, so finish is the one place
                // for work that must happen on every outcome.
                callback.finish();
            }
        });
    }

    private String baseUrl() {
        // Read from the string resources on each request, not cached.
        return PickApplication.getInstance().getString(R.string.service_url);
    }

    private void setHeaders(RequestParams params) {
        // These three session values go with every POST. Several methods below also copy shop_code
        // and account into the body.
        for (String key : new String[]{"access_token", "shop_code", "account"}) {
            String value = PreferencesUtils.getInstance().getString(key);
            // A missing preference is sent as an empty header value rather than leaving the header
            // out.
            params.setHeader(key, value == null ? "" : value);
        }
    }

    /** 非 200 时取响应体中的 message，否则用异常信息 */
    private String errorMessage(Throwable ex) {
        // xUtils raises HttpException for non-success status codes, and getResult holds the
        // response body.
        if (ex instanceof HttpException) {
            HttpException httpEx = (HttpException) ex;
            try {
                // A null or empty body parses to null and falls through to the status-code
                // message.
                JsonObject error = gson.fromJson(httpEx.getResult(), JsonObject.class);
                // Uses the message only when it is present and not JSON null. A 500 reply with
                // body {} or {"message": null} falls back to the text carrying the code 500.
                if (error != null && error.has("message") && !error.get("message").isJsonNull()) {
                    return error.get("message").getAsString();
                }
            } catch (RuntimeException ignored) {
                // 响应体不是 JSON
            }
            // Also reached when the body is not JSON, or is JSON but not an object; those parse
            // errors are caught above.
            return "请求失败(" + httpEx.getCode() + ")";
        }
        // Other failures, such as timeouts, use the exception message, or toString when that
        // message is null, so the result is never null.
        return ex.getMessage() == null ? ex.toString() : ex.getMessage();
    }

    /** 调用方拼好的 JSON 字符串作为嵌套对象放入请求体 */
    private JsonElement json(String json) {
        // Null passes through unchanged; post then adds it as JsonNull under the json key.
        if (json == null) {
            return null;
        }
        try {
            // Valid JSON text is embedded as a nested value, so the body becomes {"json": {...}}
            // rather than {"json": "{...}"}.
            return JsonParser.parseString(json);
        } catch (JsonParseException e) {
            // Text that does not parse is sent as a plain JSON string instead of failing the call;
            // for example, "{broken" arrives as the string "{broken".
            return new JsonPrimitive(json);
        }
    }

    private static String pref(String key) {
        // Same null-to-empty rule as setHeaders, applied to values placed in the body.
        String value = PreferencesUtils.getInstance().getString(key);
        return value == null ? "" : value;
    }

    // ------------------------------------------------------------------ 登录 / 设备 / 会话

    /** 账号密码（或手机号+验证码）登录 */
    public void signInNoEnt(String account, String pwd, RequestCallback<SignInNoEntBean> callback) {
        // The credentials go as plain body fields. The headers still come from preferences, which
        // may be empty before any session is stored.
        post("signInNoEnt", SignInNoEntBean.class, callback, "account", account, "pwd", pwd);
    }

    /** 账号绑定设备 */
    public void bindDevice(String username, String deviceUuid, RequestCallback<BaseResponse> callback) {
        // The body key here is username, while unBindDevice uses account for the same role.
        post("bindDevice", BaseResponse.class, callback, "username", username, "deviceUuid", deviceUuid);
    }

    /** 解除账号与设备的绑定 */
    public void unBindDevice(String account, String deviceUuid, RequestCallback<BaseResponse> callback) {
        post("unBindDevice", BaseResponse.class, callback, "account", account, "deviceUuid", deviceUuid);
    }

    /** UPM 发送短信验证码 */
    public void upmSmsSend(String phone, RequestCallback<UpmResponse> callback) {
        // UpmResponse declares no fields, so Gson fills nothing and the caller learns only success
        // or failure.
        post("upmSmsSend", UpmResponse.class, callback, "phone", phone);
    }

    /** UPM 登录：loginType "0" 账号密码，"1" 手机号+验证码（上线） */
    public void upmLogin(String mobile, String account, String pwd, String loginType, RequestCallback<UpmLoginResultData> callback) {
        // All four keys go into the body whatever loginType is, so the pair unused by that type is
        // sent with whatever the caller passed.
        post("upmLogin", UpmLoginResultData.class, callback, "mobile", mobile, "account", account, "pwd", pwd, "loginType", loginType);
    }

    /** 下线 */
    public void signOut(String userAccount, String shopCode, String userCompany, RequestCallback<BaseResponse> callback) {
        // The user, shop and company are passed explicitly here rather than taken from
        // preferences.
        post("signOut", BaseResponse.class, callback, "userAccount", userAccount, "shopCode", shopCode, "userCompany", userCompany);
    }

    /** 切换门店 */
    public void changeShop(String account, String shopNo, RequestCallback<ChangeShopResult> callback) {
        // The new store is sent as shopNo, but headers keep reading shop_code from preferences.
        // The next requests carry the new store only once the caller saves it there.
        post("changeShop", ChangeShopResult.class, callback, "account", account, "shopNo", shopNo);
    }

    /** 分配灯光颜色 */
    public void allowcationLightColor(String shopCode, String account, RequestCallback<LightColorResultData> callback) {
        // Same two keys as modifyLightColor below; only the endpoint and the reply type differ.
        post("allowcationLightColor", LightColorResultData.class, callback, "shopCode", shopCode, "account", account);
    }

    /** 释放灯光颜色 */
    public void modifyLightColor(String shopCode, String account, RequestCallback<BaseResponse> callback) {
        post("modifyLightColor", BaseResponse.class, callback, "shopCode", shopCode, "account", account);
    }

    /** 检查新版本 */
    public void checkVersion(RequestCallback<UpdateInfo> callback) {
        // No pairs, so the body is {} and only the headers identify the caller.
        post("checkVersion", UpdateInfo.class, callback);
    }

    /** 下载安装包到 outputFile */
    public Callback.Cancelable downloadApp(String appUrl, File outputFile, final DownLoadCallback callback) {
        // appUrl is the full address: it is not joined to service_url, and no session headers are
        // added.
        RequestParams params = new RequestParams(appUrl);
        // outputFile must be non-null; its absolute path becomes the save target.
        params.setSaveFilePath(outputFile.getAbsolutePath());
        // Keeps the exact file name given, instead of letting xUtils choose another.
        params.setAutoRename(false);
        // Always downloads from the start rather than continuing a partial file at that path.
        params.setAutoResume(false);
        // Returns the Cancelable so the caller can stop the download; stopping leads to onCancel
        // and then finish.
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                callback.onStarted();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Byte totals and counts pass through unscaled.
                callback.onLoading(total, current, isDownloading);
            }

            @Override
            public void onSuccess(File result) {
                // result is the saved file at outputFile's path.
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // As in post, an exception from the caller's own callback is only logged, so it is
                // not reported as a failed download.
                if (isOnCallback) {
                    Log.e(TAG, "callback error", ex);
                    return;
                }
                // Shares errorMessage with post, so HTTP errors during the download read the same
                // way.
                callback.onFail(errorMessage(ex));
            }

            @Override
            public void onCancelled(CancelledException cex) {
                callback.onCancel();
            }

            @Override
            public void onFinished() {
                callback.finish();
            }
        });
    }

    // ------------------------------------------------------------------ 拣货单

    /** 待拣货列表；渠道为空时取用户筛选配置，配送方式、拣货区域取自用户筛选配置 */
    public void pickupSearch(String keyword, int status, String pickChannel, int page, int pageSize, RequestCallback<PickOrderListBean> callback) {
        // Read once per call. A null config means no saved filters, and each filter is then sent
        // as an empty string.
        UserConfig config = UserConfigManager.getInstance().getConfig();
        // An explicit pickChannel wins over the saved one. For example, pickChannel "" with a
        // saved channel "2" sends "2", while pickChannel "5" sends "5" whatever is saved.
        post("pickupSearch", PickOrderListBean.class, callback, "keyword", keyword, "status", status, "page", page, "pageSize", pageSize,
                "pickChannel", !TextUtils.isEmpty(pickChannel) ? pickChannel : config == null ? "" : config.getPickChannel(),
                "pickDelivery", config == null ? "" : config.getPickDelivery(),
                "pickArea", config == null ? "" : config.getPickArea());
    }

    /** 拣货中列表；all 为 true 时查所有拣货员；筛选条件同 pickupSearch */
    public void pickingSearch(String keyword, int status, boolean all, int page, int pageSize, RequestCallback<PickOrderListBean> callback) {
        UserConfig config = UserConfigManager.getInstance().getConfig();
        // Unlike pickupSearch there is no channel argument, so the channel always comes from the
        // saved config.
        post("pickingSearch", PickOrderListBean.class, callback, "keyword", keyword, "status", status, "all", all, "page", page, "pageSize", pageSize,
                "pickChannel", config == null ? "" : config.getPickChannel(),
                "pickDelivery", config == null ? "" : config.getPickDelivery(),
                "pickArea", config == null ? "" : config.getPickArea());
    }

    /** 开始拣货（领取拣货单） */
    public void pickupStart(String pickingListId, String company, String userAccount, boolean isGroupOut, RequestCallback<PickupStartBean> callback) {
        // isGroupOut is sent as a JSON boolean, not as a string.
        post("pickupStart", PickupStartBean.class, callback, "pickingListId", pickingListId, "company", company, "userAccount", userAccount, "isGroupOut", isGroupOut);
    }

    /** 拣货单详情 */
    public void pickupOrderDetail(String batchNo, RequestCallback<PickupOrderBean> callback) {
        post("pickupOrderDetail", PickupOrderBean.class, callback, "batchNo", batchNo);
    }

    /** 完成拣货前检查订单是否取消（天猫） */
    public void checkCancelOrder(String json, RequestCallback<CancelOrdersBean> callback) {
        // The caller's JSON text goes through json(), so it becomes a nested value under the json
        // key.
        post("checkCancelOrder", CancelOrdersBean.class, callback, "json", json(json));
    }

    /** 完成拣货 */
    public void pickupComplete(String json, RequestCallback<PickupCompleteBean> callback) {
        post("pickupComplete", PickupCompleteBean.class, callback, "json", json(json));
    }

    /** 已完成拣货单（按天分组） */
    public void pickupFinishSearch(String keyword, int page, int pageSize, RequestCallback<FinishOrderResultBean> callback) {
        // Shares the endpoint with the date overload below. Without a date key, the reply is
        // parsed as the day-grouped FinishOrderResultBean.
        post("pickupFinishSearch", FinishOrderResultBean.class, callback, "keyword", keyword, "page", page, "pageSize", pageSize);
    }

    /** 某天的已完成拣货单，date 为 yyyy-MM-dd */
    public void pickupFinishSearch(String keyword, String date, int page, int pageSize, RequestCallback<SearchFinishOrderResultBean> callback) {
        // Same endpoint as above, with a date key added. The reply is parsed as
        // SearchFinishOrderResultBean, so the two overloads expect different reply shapes.
        post("pickupFinishSearch", SearchFinishOrderResultBean.class, callback, "keyword", keyword, "date", date, "page", page, "pageSize", pageSize);
    }

    /** 按关键字搜索已完成拣货单 */
    public void pickupKeywordSearch(String keyword, int page, int pageSize, RequestCallback<SearchFinishOrderResultBean> callback) {
        post("pickupKeywordSearch", SearchFinishOrderResultBean.class, callback, "keyword", keyword, "page", page, "pageSize", pageSize);
    }

    /** 门店拣货区域 */
    public void pickupAreaSearch(RequestCallback<PickAreaResultData> callback) {
        // shop_code and account go in the body as well as in the headers; both are read from
        // preferences at call time.
        post("pickupAreaSearch", PickAreaResultData.class, callback, "shop_code", pref("shop_code"), "account", pref("account"));
    }

    /** 拣货员拣货统计 */
    public void taskSubLoginIdReport(String beginDate, String loginId, boolean isLoading, RequestCallback<SubReportResultData> callback) {
        // beginDate is sent exactly as given, with no format check here.
        post("taskSubLoginIdReport", SubReportResultData.class, callback, "beginDate", beginDate, "loginId", loginId, "isLoading", isLoading);
    }

    /** 合流单列表 */
    public void confluenceSearch(int page, int pageSize, int packageStatus, int taskStatus, String keyword, RequestCallback<ConfluenceResultData> callback) {
        // The two status filters are sent as JSON numbers, keyword as a string.
        post("confluenceSearch", ConfluenceResultData.class, callback, "page", page, "pageSize", pageSize, "packageStatus", packageStatus, "taskStatus", taskStatus, "keyword", keyword);
    }

    /** 合流打包 */
    public void confluencePackage(String taskid, String confluenceId, int type, RequestCallback<BaseResponse> callback) {
        post("confluencePackage", BaseResponse.class, callback, "taskid", taskid, "confluenceId", confluenceId, "type", type);
    }

    /** 暂存区订单列表 */
    public void suspendArea(int page, int pageSize, String keyword, String status, String channelId, String suspendAreaId, String orderBy, RequestCallback<SuspendListResultData> callback) {
        // status is a string here, while the pick-order searches above send an int.
        post("suspendArea", SuspendListResultData.class, callback, "page", page, "pageSize", pageSize, "keyword", keyword, "status", status,
                "channelId", channelId, "suspendAreaId", suspendAreaId, "orderBy", orderBy);
    }

    /** 暂存订单取出 */
    public void updateSuspendArea(String channelOrderId, RequestCallback<BaseResponse> callback) {
        post("updateSuspendArea", BaseResponse.class, callback, "channelOrderId", channelOrderId);
    }

    /** 订单暂存（存入暂存区） */
    public void saveSuspendArea(AccessSaveRequestBean request, RequestCallback<DepositResultData> callback) {
        // Gson serializes the request bean field by field under the request key.
        post("saveSuspendArea", DepositResultData.class, callback, "request", request);
    }

    /** 已接单订单列表 */
    public void fetchReceiverOrderList(String keyword, int page, int pageSize, RequestCallback<ReceiverPageBean> callback) {
        post("fetchReceiverOrderList", ReceiverPageBean.class, callback, "keyword", keyword, "page", page, "pageSize", pageSize);
    }

    /** 已接单订单开始拣货 */
    public void receiverOrderPickup(String sheetno, RequestCallback<BaseResponse> callback) {
        post("receiverOrderPickup", BaseResponse.class, callback, "sheetno", sheetno);
    }

    // ------------------------------------------------------------------ 渠道订单 / 售后

    /** 订单列表，status 为订单状态，date 仅全部订单时传 yyyy-MM-dd */
    public void fetchOrderList(String status, String keyword, int page, int pageSize, String date, RequestCallback<OrderPageResultBean> callback) {
        // All filters are always added, so an unused date is sent as whatever the caller passes.
        post("fetchOrderList", OrderPageResultBean.class, callback, "status", status, "keyword", keyword, "page", page, "pageSize", pageSize, "date", date);
    }

    /** 订单/售后单详情，apiMethod 区分订单与售后单 */
    public void fetchDetailOrder(String apiMethod, String id, RequestCallback<AfterSaleOrderDetailBean> callback) {
        post("fetchDetailOrder", AfterSaleOrderDetailBean.class, callback, "apiMethod", apiMethod, "id", id);
    }

    /** 订单物流轨迹 */
    public void fetchOrderTrances(String orderNo, RequestCallback<OrderTraceResultDataBean> callback) {
        post("fetchOrderTrances", OrderTraceResultDataBean.class, callback, "orderNo", orderNo);
    }

    /** 订单的履约任务（打印用） */
    public void taskSearch(String outerOrderId, RequestCallback<TaskSearchResultData> callback) {
        post("taskSearch", TaskSearchResultData.class, callback, "outerOrderId", outerOrderId);
    }

    /** 自提码核销 */
    public void oleVerifyCode(String code, String eventType, RequestCallback<VerifyCodeResultData> callback) {
        // Both verify calls parse into VerifyCodeResultData, where code "0" marks success.
        post("oleVerifyCode", VerifyCodeResultData.class, callback, "code", code, "eventType", eventType);
    }

    /** 指定订单的自提码核销 */
    public void oleVerifyOrderCod(String code, String outerOrderId, RequestCallback<VerifyCodeResultData> callback) {
        post("oleVerifyOrderCod", VerifyCodeResultData.class, callback, "code", code, "outerOrderId", outerOrderId);
    }

    /** 重新呼叫骑手 */
    public void reCallDelivery(String orderId, RequestCallback<BaseResponse> callback) {
        post("reCallDelivery", BaseResponse.class, callback, "orderId", orderId);
    }

    /** 确认退货入库 */
    public void confirmReturn(String orderId, RequestCallback<BaseResponse> callback) {
        post("confirmReturn", BaseResponse.class, callback, "orderId", orderId);
    }

    /** 同意取消订单 */
    public void refundAgree(String orderId, RequestCallback<BaseResponse> callback) {
        post("refundAgree", BaseResponse.class, callback, "orderId", orderId);
    }

    /** 拒绝取消订单 */
    public void refundReject(String orderId, String reason, RequestCallback<BaseResponse> callback) {
        post("refundReject", BaseResponse.class, callback, "orderId", orderId, "reason", reason);
    }

    /** 售后单列表 */
    public void fetchAfterSaleOrderList(String status, String keyword, int page, int pageSize, String startTime, String endTime, String afterSaleType, RequestCallback<OrderPageResultBean> callback) {
        // Parses into the same OrderPageResultBean as fetchOrderList, so both lists share one
        // reply shape.
        post("fetchAfterSaleOrderList", OrderPageResultBean.class, callback, "status", status, "keyword", keyword, "page", page, "pageSize", pageSize,
                "startTime", startTime, "endTime", endTime, "afterSaleType", afterSaleType);
    }

    /** 同意仅退款 */
    public void refundMoney(String id, RequestCallback<BaseResponse> callback) {
        post("refundMoney", BaseResponse.class, callback, "id", id);
    }

    /** 同意退货退款 */
    public void refundGoods(String id, RequestCallback<BaseResponse> callback) {
        post("refundGoods", BaseResponse.class, callback, "id", id);
    }

    /** 驳回售后申请 */
    public void rejectApply(String id, String content, RequestCallback<BaseResponse> callback) {
        post("rejectApply", BaseResponse.class, callback, "id", id, "content", content);
    }

    /** 确认退货已入库 */
    public void confirmStockIn(String id, RequestCallback<BaseResponse> callback) {
        post("confirmStockIn", BaseResponse.class, callback, "id", id);
    }

    /** 撤销商家发起的售后单 */
    public void backOutSaleOrder(String id, RequestCallback<BaseResponse> callback) {
        post("backOutSaleOrder", BaseResponse.class, callback, "id", id);
    }

    /** 售后最终确认 */
    public void afterSaleConfirm(String id, RequestCallback<BaseResponse> callback) {
        post("afterSaleConfirm", BaseResponse.class, callback, "id", id);
    }

    /** 查询可申请售后的订单 */
    public void getAfterSaleOrder(String outerOrderId, RequestCallback<AfterSaleOrderResultData> callback) {
        post("getAfterSaleOrder", AfterSaleOrderResultData.class, callback, "outerOrderId", outerOrderId);
    }

    /** 计算售后退款金额 */
    public void checkAfterSaleMonkey(String json, RequestCallback<BaseResponse> callback) {
        // The reply is parsed as BaseResponse, so any computed amount arrives in its fields.
        post("checkAfterSaleMonkey", BaseResponse.class, callback, "json", json(json));
    }

    /** 创建售后申请 */
    public void createAfterSaleApplication(String json, RequestCallback<BaseResponse> callback) {
        post("createAfterSaleApplication", BaseResponse.class, callback, "json", json(json));
    }

    // ------------------------------------------------------------------ 缺货

    /** 缺货单列表 */
    public void fetchStockOutOrderList(String keyword, int page, int pageSize, RequestCallback<StockOutPageBean> callback) {
        post("fetchStockOutOrderList", StockOutPageBean.class, callback, "keyword", keyword, "page", page, "pageSize", pageSize);
    }

    /** 缺货单处理，sheettype 为处理方式 */
    public void orderStockOutOperater(StockOutResultBean stockOutResultBean, RequestCallback<BaseResponse> callback) {
        // The whole bean goes under the stockOutResultBean key; its sheettype field carries the
        // chosen handling.
        post("orderStockOutOperater", BaseResponse.class, callback, "stockOutResultBean", stockOutResultBean);
    }

    /** 缺货单详情 */
    public void fetchStockOutDetailOrder(String taskId, RequestCallback<StockoutOrderDetailBean> callback) {
        post("fetchStockOutDetailOrder", StockoutOrderDetailBean.class, callback, "taskId", taskId);
    }

    /** 缺货商品列表 */
    public void fetchStockOutGoodsList(int page, int pageSize, RequestCallback<StockOutGoodsPageBean> callback) {
        post("fetchStockOutGoodsList", StockOutGoodsPageBean.class, callback, "page", page, "pageSize", pageSize);
    }

    /** 按万家编码/苏果编码查询缺货商品 */
    public void fetchStockOutGoodsList(String wanjiaCode, String suguoCode, int page, int pageSize, RequestCallback<StockOutGoodsPageBean> callback) {
        // Same endpoint as the paged list above, with the two code filters added.
        post("fetchStockOutGoodsList", StockOutGoodsPageBean.class, callback, "wanjiaCode", wanjiaCode, "suguoCode", suguoCode, "page", page, "pageSize", pageSize);
    }

    /** 按商品编码或条码查商品 */
    public void getGoodsDetails(String keyword, RequestCallback<GoodsDetailResultBean> callback) {
        post("getGoodsDetails", GoodsDetailResultBean.class, callback, "keyword", keyword);
    }

    /** 缺货登记 */
    public void addStockOut(String json, RequestCallback<Object> callback) {
        // Object.class makes Gson return generic structures, such as a map for an object or a list
        // for an array, so callers receive untyped data.
        post("addStockOut", Object.class, callback, "json", json(json));
    }

    /** 取消/恢复缺货标记 */
    public void cancelStockOut(String json, RequestCallback<Object> callback) {
        post("cancelStockOut", Object.class, callback, "json", json(json));
    }

    // ------------------------------------------------------------------ 盘点 / 库存 / 货位

    /** 盘点单列表，pdDate 为 yyyy-MM-dd 或空 */
    public void palletPdDataGroupSearch(String pdDate, int page, int pageSize, RequestCallback<PalletPdResultData> callback) {
        post("palletPdDataGroupSearch", PalletPdResultData.class, callback, "pdDate", pdDate, "page", page, "pageSize", pageSize);
    }

    /** 盘点单明细 */
    public void palletPdDataSearch(String sheetId, RequestCallback<PalletPdSearchResultData> callback) {
        post("palletPdDataSearch", PalletPdSearchResultData.class, callback, "sheetId", sheetId);
    }

    /** 保存/提交盘点单 */
    public void palletPdSave(String json, RequestCallback<BaseResponse> callback) {
        post("palletPdSave", BaseResponse.class, callback, "json", json(json));
    }

    /** 虚拟盘点提交 */
    public void palletPdSaveQty(String json, RequestCallback<BaseResponse> callback) {
        post("palletPdSaveQty", BaseResponse.class, callback, "json", json(json));
    }

    /** 仓库盘点提交 */
    public void palletPdSaveReview(String json, RequestCallback<BaseResponse> callback) {
        post("palletPdSaveReview", BaseResponse.class, callback, "json", json(json));
    }

    /** 库存查询（商品编码 / 商品名称 / 条码或商品编码） */
    public void stockSearch(String goodsCode, String goodsName, String barCode, RequestCallback<StockSearchResultData> callback) {
        // All three search fields are sent every time, so unused ones carry whatever the caller
        // passed.
        post("stockSearch", StockSearchResultData.class, callback, "goodsCode", goodsCode, "goodsName", goodsName, "barCode", barCode);
    }

    /** 货位查询 */
    public void shelfcellSearch(String cellKeyword, RequestCallback<ShelfCellSearchResultData> callback) {
        post("shelfcellSearch", ShelfCellSearchResultData.class, callback, "cellKeyword", cellKeyword);
    }

    /** 货位是否可用，data 为 "true" 或不可用原因 */
    public void checkStockCell(String cellno, RequestCallback<BaseResponse> callback) {
        post("checkStockCell", BaseResponse.class, callback, "cellno", cellno);
    }

    /** 门店商品信息（条码或商品编码） */
    public void shopShiftGoodsInfo(String barcodeOrGoodsId, RequestCallback<ShopShiftGoodsInfoResultBean> callback) {
        post("shopShiftGoodsInfo", ShopShiftGoodsInfoResultBean.class, callback, "barcodeOrGoodsId", barcodeOrGoodsId);
    }

    // ------------------------------------------------------------------ 上下架 / 移库 / 验收 / 报损

    /** 按商品编码或条码取商品 */
    public void goodsGet(String uiGoodsCode, String barcode, RequestCallback<GoodsGetResultData> callback) {
        post("goodsGet", GoodsGetResultData.class, callback, "uiGoodsCode", uiGoodsCode, "barcode", barcode);
    }

    /** 上架/下架/货位变更 */
    public void onSaleSaveReview(String json, RequestCallback<SaleSaveResultData> callback) {
        post("onSaleSaveReview", SaleSaveResultData.class, callback, "json", json(json));
    }

    /** 移库单据查询，businessType "1" 验收，"3" 配送上架 */
    public void shopShiftOrderSearch(String billNo, String businessType, RequestCallback<ShopShiftOrderSearchResultBean> callback) {
        post("shopShiftOrderSearch", ShopShiftOrderSearchResultBean.class, callback, "billNo", billNo, "businessType", businessType);
    }

    /** 验收数量校验 */
    public void palletadjustVerify(String busiNo, String type, List<ShopShiftOrderGoodsDetail> goods, RequestCallback<PalletadjustVerifyResultBean> callback) {
        // goods is serialized as a JSON array of detail objects.
        post("palletadjustVerify", PalletadjustVerifyResultBean.class, callback, "busiNo", busiNo, "type", type, "goods", goods);
    }

    /** 验收/配送上架/报损下架提交 */
    public void shopSaveReview(String json, RequestCallback<SaleSaveResultData> callback) {
        post("shopSaveReview", SaleSaveResultData.class, callback, "json", json(json));
    }

    /** 报损原因 */
    public void shopShiftReasonInfo(RequestCallback<ShopShiftReasonInfoResultBean> callback) {
        // Same preference-sourced body as pickupAreaSearch; only the endpoint and the reply type
        // differ.
        post("shopShiftReasonInfo", ShopShiftReasonInfoResultBean.class, callback, "shop_code", pref("shop_code"), "account", pref("account"));
    }

    /** 报损处理意见 */
    public void shopShiftOpinionsInfo(RequestCallback<ShopShiftOpinionsInfoResultBean> callback) {
        post("shopShiftOpinionsInfo", ShopShiftOpinionsInfoResultBean.class, callback, "shop_code", pref("shop_code"), "account", pref("account"));
    }

    /** 报损校验 */
    public void shopShiftReportCheck(List<ReportLossGood> goods, RequestCallback<ShopShiftReportCheckResultBean> callback) {
        post("shopShiftReportCheck", ShopShiftReportCheckResultBean.class, callback, "goods", goods);
    }

    // ------------------------------------------------------------------ 天猫打包 / 封袋 / 装箱 / 面单

    /** 波次打包列表，status 0 全部 40 可打包 50 打包中 60 已打包 */
    public void packageSearch(int status, String keyword, int page, int pageSize, RequestCallback<PackageSearchResponse> callback) {
        post("packageSearch", PackageSearchResponse.class, callback, "status", status, "keyword", keyword, "page", page, "pageSize", pageSize);
    }

    /** 查询波次单 */
    public void searchBatchOrder(String batchNo, RequestCallback<AliSearchBatchOrderBean> callback) {
        post("searchBatchOrder", AliSearchBatchOrderBean.class, callback, "batchNo", batchNo);
    }

    /** 开始打包，返回波次订单 */
    public void packageStart(String batchNo, String taskId, RequestCallback<BatchOrderSearchResponse> callback) {
        // Both batchNo and taskId are sent, and the reply carries the batch's orders.
        post("packageStart", BatchOrderSearchResponse.class, callback, "batchNo", batchNo, "taskId", taskId);
    }

    /** 封袋（生成包裹） */
    public void addOrderPackage(String json, RequestCallback<AliAddBatchPackageBean> callback) {
        post("addOrderPackage", AliAddBatchPackageBean.class, callback, "json", json(json));
    }

    /** 查询包裹商品，mode "info" 为查看 */
    public void selectPackageGoods(String packageCode, String mode, RequestCallback<AliSelectPackageGoodsBean> callback) {
        post("selectPackageGoods", AliSelectPackageGoodsBean.class, callback, "packageCode", packageCode, "mode", mode);
    }

    /** 新建/修改箱子 */
    public void updateContainer(String json, RequestCallback<AliUpdateContainerBean> callback) {
        post("updateContainer", AliUpdateContainerBean.class, callback, "json", json(json));
    }

    /** 箱内包裹 */
    public void orderContainers(String code, RequestCallback<AliOrderContainersResponse> callback) {
        post("orderContainers", AliOrderContainersResponse.class, callback, "code", code);
    }

    /** 包裹面单打印信息（包裹号或履约单号） */
    public void tmmdPrintInfos(String packageCodeOrOrderNo, RequestCallback<PackagePrintInfoResponse> callback) {
        post("tmmdPrintInfos", PackagePrintInfoResponse.class, callback, "packageCodeOrOrderNo", packageCodeOrOrderNo);
    }

    /** 箱标打印信息 */
    public void tmxtPrintInfos(String containerCode, RequestCallback<BoxLabelPrintInfoResponse> callback) {
        post("tmxtPrintInfos", BoxLabelPrintInfoResponse.class, callback, "containerCode", containerCode);
    }

    /** 按履约单号取小票打印数据 */
    public void aliListPrintInfo(List<String> orderNos, RequestCallback<PrintDataBean> callback) {
        // Sent as a JSON array of strings.
        post("aliListPrintInfo", PrintDataBean.class, callback, "orderNos", orderNos);
    }

    // ------------------------------------------------------------------ 打印

    /** 按任务号取小票打印数据 */
    public void listPrintInfo(List<Long> taskIds, RequestCallback<PrintDataBean> callback) {
        // Task ids go as a JSON array of numbers, for example [101, 102].
        post("listPrintInfo", PrintDataBean.class, callback, "taskIds", taskIds);
    }

    /** 网络打印 */
    public void pushTaskQueue(String json, RequestCallback<BaseResponse> callback) {
        post("pushTaskQueue", BaseResponse.class, callback, "json", json(json));
    }

    /** 队列打印 */
    public void pushPrintQueue(String json, RequestCallback<BaseResponse> callback) {
        post("pushPrintQueue", BaseResponse.class, callback, "json", json(json));
    }

    /** 门店打印机及模板 */
    public void getTempletInfo(RequestCallback<TempletInfoResultBean.TempletInfo> callback) {
        // Parsed directly into the nested TempletInfo class, not into the outer result bean.
        post("getTempletInfo", TempletInfoResultBean.TempletInfo.class, callback, "shop_code", pref("shop_code"), "account", pref("account"));
    }

    // ------------------------------------------------------------------ 消息 / 状态数量

    /** 新消息数量（新拣货单、取消单） */
    public void getNewStatusCount(RequestCallback<StatusCountBean> callback) {
        post("getNewStatusCount", StatusCountBean.class, callback, "shop_code", pref("shop_code"), "account", pref("account"));
    }

    /** 状态数量（待处理售后） */
    public void getStatusCount(RequestCallback<StatusCountBean> callback) {
        // Same body as getNewStatusCount; only the endpoint differs.
        post("getStatusCount", StatusCountBean.class, callback, "shop_code", pref("shop_code"), "account", pref("account"));
    }

    // ------------------------------------------------------------------ 评价

    /** 评价列表 */
    public void fetchCommentOrderList(String lineType, String keyword, int page, int pageSize, String channelType, String startTime, String endTime, String starType, RequestCallback<CommentPageDataBean> callback) {
        // Every filter is added even when empty, so the server receives all eight keys on each
        // page request.
        post("fetchCommentOrderList", CommentPageDataBean.class, callback, "lineType", lineType, "keyword", keyword, "page", page, "pageSize", pageSize,
                "channelType", channelType, "startTime", startTime, "endTime", endTime, "starType", starType);
    }

    /** 回复评价 */
    public void answerOrder(String commentId, String channelId, String content, RequestCallback<BaseResponse> callback) {
        // channelId is sent alongside commentId, so both must match the same comment.
        post("answerOrder", BaseResponse.class, callback, "commentId", commentId, "channelId", channelId, "content", content);
    }
}
