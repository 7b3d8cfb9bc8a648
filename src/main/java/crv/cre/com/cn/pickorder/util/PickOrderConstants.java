package crv.cre.com.cn.pickorder.util;

/**
 * 常量：Intent 参数名和 EventBus 事件
 * <p>
 * 事件值不含 "," 和 ":"（带参数的事件以它们分隔），且互不包含，订阅方用 contains/startsWith 匹配。
 */
public class PickOrderConstants {

    /****************************Intent 参数*********************************/

    /**
     * 蓝牙打印类型（int）：0 面单，1 箱贴
     */
    public static final String EXTRA_BLUETOOTH_PRINT_TYPE = "extra_bluetooth_print_type";
    /**
     * 蓝牙打印的包裹号/箱号（String）
     */
    public static final String EXTRA_BLUETOOTH_PRINT_ID = "extra_bluetooth_print_id";
    /**
     * 是否本人拣货（boolean）
     */
    public static final String EXTRA_IS_PRINT_SELF = "extra_is_print_self";
    /**
     * 小票打印数据（List<PrintData>）
     */
    public static final String EXTRA_PRINTER_DATA = "extra_printer_data";
    /**
     * 小票打印单号（List<Print>）
     */
    public static final String EXTRA_PRINTER_IDS = "extra_printer_ids";
    /**
     * 小票模板（int）
     */
    public static final String EXTRA_PRINTER_THEME = "extra_printer_theme";
    /**
     * 盘点单号（String）
     */
    public static final String EXTRA_TAKE_STOCK_SHEET_ID = "extra_take_stock_sheet_id";
    /**
     * 拣货任务号（String）
     */
    public static final String EXTRA_TASK_ID = "extra_task_id";
    /**
     * 实时盘点数据
     */
    public static final String EXTRA_REPOSITORY_PD_DATA = "extra_repository_pd_data";
    /**
     * 虚拟店盘点数据
     */
    public static final String EXTRA_VIRTUAL_PD_DATA = "extra_virtual_pd_data";
    /**
     * 虚拟店报损数据
     */
    public static final String EXTRA_VIRTUAL_BREAKAGE_DATA = "extra_virtual_breakage_data";
    /**
     * 虚拟店验收单数据
     */
    public static final String EXTRA_VIRTUAL_SHOP_SHIFT_DATA = "extra_virtual_shop_shift_data";

    /****************************EventBus 事件*********************************/

    /**
     * 开始打包
     */
    public static final String EVENT_START_PACKAGING = "event_start_packaging";
    /**
     * 拣货筛选条件改变
     */
    public static final String EVENT_PICK_FILTRATE_CHANGE = "event_pick_filtrate_change";
    /**
     * 筛选侧栏已关闭
     */
    public static final String EVENT_FILTRATE_CLOSE = "event_filtrate_close";
    /**
     * 显示筛选入口
     */
    public static final String EVENT_SHOW_FILTRATE = "event_show_filtrate";
    /**
     * 隐藏筛选入口
     */
    public static final String EVENT_HIDE_FILTRATE = "event_hide_filtrate";
    /**
     * 有取消订单
     */
    public static final String EVENT_HAS_ORDER_CANCEL = "event_has_order_cancel";
    /**
     * 有待处理售后单
     */
    public static final String EVENT_HAS_AFTER_SALE = "event_has_after_sale";
    /**
     * 盘点提交成功
     */
    public static final String EVENT_VIRTUAL_PD_SUCCEED = "event_virtual_pd_succeed";
    /**
     * 蓝牙打印机已更换
     */
    public static final String EVENT_BLUETOOTH_CHANGE = "event_bluetooth_change";
    /**
     * 切换门店后重新登录
     */
    public static final String EVENT_RE_LOGIN = "event_shop_re_login";
    /**
     * 切换门店后 UPM 重新登录（刷新模块权限）
     */
    public static final String EVENT_UPM_RE_LOGIN = "event_upm_re_login";
    /**
     * 有新拣货单
     */
    public static final String EVENT_PICK_MESSAGE = "event_pick_message";
    /**
     * 售后申请数量改变
     */
    public static final String EVENT_AFTER_SALE_SUM_CHANGE = "event_after_sale_sum_change";
    /**
     * 切换日期，发送时为 EVENT_SWITCH_DATE + ":" + 日期
     */
    public static final String EVENT_SWITCH_DATE = "event_switch_date";
    /**
     * 已拣货搜索，发送时为 EVENT_PICKED_SEARCH + "," + 关键字
     */
    public static final String EVENT_PICKED_SEARCH = "event_picked_search";
    /**
     * 待拣货搜索，发送时为 EVENT_NO_PICK_SEARCH + "," + 关键字
     */
    public static final String EVENT_NO_PICK_SEARCH = "event_no_pick_search";
    /**
     * 拣货中搜索，发送时为 EVENT_PICKING_SEARCH + "," + 关键字
     */
    public static final String EVENT_PICKING_SEARCH = "event_picking_search";
    /**
     * 拣货中数量，发送时为 EVENT_PICKING_ORDER_NUMBER + "," + 数量
     */
    public static final String EVENT_PICKING_ORDER_NUMBER = "event_picking_order_number";
}
