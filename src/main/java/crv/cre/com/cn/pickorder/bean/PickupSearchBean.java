/*
 * Holds a pick-task search response, made of a data payload and a string return code, and converts
 * its page rows (PickupData) into three view shapes. copyData builds a paged pick-order list with
 * per-order channel info and a countdown map. copyToFinishOrder groups finished rows into day
 * buckets keyed by a modify-time prefix and returns them in sorted key order.
 * copyToSearchFinishOrder gives a flat list of finished rows, each with every order marked NORMAL.
 * Each converter builds new objects on every call and does not change this bean.
 */
package crv.cre.com.cn.pickorder.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 新接口捡货单的检索
 */

public class PickupSearchBean {

    private PickupSearchData data;
    private String returncode;

    public PickupSearchData getData() {
        return data;
    }

    public void setData(PickupSearchData data) {
        this.data = data;
    }

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    /**
     * Returns a PickOrderListBean whose data is null when the payload is null. When the payload
     * has no page data, the paging fields are still set, but the result list is null.
     */
    public PickOrderListBean copyData() {
        PickOrderListBean pickGoodsListBean = new PickOrderListBean();
        PickupSearchData _pickupSearchData = getData();
        PickOrderBean orderBean = null;
        ArrayList<OrderDetailBean> pickingOing = null;
        if (_pickupSearchData != null) {
            orderBean = new PickOrderBean();
            if (_pickupSearchData.getPageData() != null) {
                pickingOing = new ArrayList<OrderDetailBean>();
                for (PickupData _pickup : getData().getPageData()) {
                    OrderDetailBean orderDetail = new OrderDetailBean();
                    orderDetail.setGroupOutOrderId(_pickup.getGroupOutOrderId());
                    List<DetailsBean> _details = _pickup.getDetails();
                    List<OrderChannelBean> pickupOrders = null;
                    if (_details != null) {
                        pickupOrders = new ArrayList<OrderChannelBean>();
                        for (DetailsBean _detail : _details) {
                            OrderChannelBean information = new OrderChannelBean();
                            if (_detail.getNote() != null) {
                                // String.split drops trailing empty parts, so "A#B" gives channel
                                // A and trade number B, "A#B#C" ignores C, and "A#" or "A" sets
                                // only the channel name.
                                String[] noteSplitChar = _detail.getNote().split("#");
                                if (noteSplitChar.length > 0) {
                                    information.setChannel_name(noteSplitChar[0]);
                                }
                                if (noteSplitChar.length > 1) {
                                    information.setTrade_number(noteSplitChar[1]);
                                }
                            }
                            if (_detail.getTask() != null) {
                                information.setExpress(_detail.getTask().getExpress());
                                information.setBatchStrategy(_detail.getTask().getBatchStrategy());
                            }
                            pickupOrders.add(information);
                        }
                    }
                    orderDetail.setPicking_list_number(_pickup.getBatchNo());
                    orderDetail.setPicking_list_id(_pickup.getBatchNo());
                    orderDetail.setPicking_list_orders(pickupOrders);
                    orderDetail.setOrderStatus(_pickup.getProcessStatus());
                    // count_down is always set; pick_time_status is added only for negative
                    // minutes. For example, 15 gives {count_down=15} and -3 gives {count_down=-3,
                    // pick_time_status=TIMEOUT}, while 0 gets no status.
                    HashMap<String, String> map = new HashMap<String, String>(2);
                    map.put("count_down", _pickup.getRemindMinutes() + "");
                    if (_pickup.getRemindMinutes() < 0) {
                        map.put("pick_time_status", "TIMEOUT");
                    }
                    orderDetail.setPicking_time(map);
                    pickingOing.add(orderDetail);
                }
            }
            // The page number, page size, total and page count are taken from the payload as they
            // are, without being recomputed from the rows.
            orderBean.setPage(_pickupSearchData.getPageNo());
            orderBean.setResult(pickingOing);
            orderBean.setPer_page(_pickupSearchData.getPageSize());
            orderBean.setTotal_num(_pickupSearchData.getTotal());
            orderBean.setTotal_page(_pickupSearchData.getPageCount());
        }
        // Parsing the return code throws NumberFormatException when it is null or not numeric,
        // even when the payload is well formed.
        pickGoodsListBean.setCode(Integer.parseInt(getReturncode()));
        pickGoodsListBean.setData(orderBean);
        return pickGoodsListBean;
    }

    /**
     * Groups finished rows into FinishOrderBean entries, one per distinct 11-character modify-time
     * prefix. It returns a result with an empty list, not null, when the payload or page data is
     * missing.
     */
    public FinishOrderResultBean copyToFinishOrder() {
        Map<String, List<FinishOrderDetailListBean>> allFinishedOrder = new TreeMap<String, List<FinishOrderDetailListBean>>();
        PickupSearchData _pickupSearchData = getData();
        if (_pickupSearchData != null) {
            List<PickupData> _finishedOrders = _pickupSearchData.getPageData();
            if (_finishedOrders != null) {
                for (PickupData _finishedOrder : _finishedOrders) {
                    FinishOrderDetailListBean _item = new FinishOrderDetailListBean();
                    _item.setPicking_list_number(_finishedOrder.getBatchNo());
                    _item.setPicking_list_finish_time(_finishedOrder.getModifyTime());
                    List<FinishOrderDetailBean> _orders = null;
                    List<DetailsBean> _details = _finishedOrder.getDetails();
                    if (_details != null) {
                        _orders = new ArrayList<FinishOrderDetailBean>();
                        for (DetailsBean _detail : _details) {
                            FinishOrderDetailBean _order = new FinishOrderDetailBean();
                            _order.setChannel_name(_detail.getNote());
                            _order.setTaskId(_detail.getTaskId());
                            _order.setSequenceId(_detail.getSequenceId());
                            _order.setChannelOrderId(_detail.getChannelOrderId());
                            // Channel id and serial stay unset when the detail has no task.
                            if (_detail.getTask() != null) {
                                _order.setChannelId(_detail.getTask().getChannelId());
                                _order.setChannelSerial(_detail.getTask().getChannelSerial());
                            }
                            // Maps the detail status code to a label: 99 CANCELED, -20 STOCK_OUT,
                            // 10 ON_PICKING, 20 PICK_COMPLETED, and any other code NORMAL.
                            switch (_detail.getStatus()) {
                                case 99:
                                    _order.setStatus("CANCELED");
                                    break;
                                case -20:
                                    //缺货
                                    _order.setStatus("STOCK_OUT");
                                    break;
                                case 10:
                                    //捡货中
                                    _order.setStatus("ON_PICKING");
                                    break;
                                case 20:
                                    //完成
                                    _order.setStatus("PICK_COMPLETED");
                                    break;
                                default:
                                    _order.setStatus("NORMAL");
                                    break;
                            }
                            _order.setTrade_number(_detail.getChannelOrderId());
                            _orders.add(_order);
                        }
                    }
                    _item.setPicking_list_orders(_orders);
                    // TextUtils.isEmpty is true for null or zero-length strings, so rows without a
                    // modify time are built but then dropped from the result.
                    if(!TextUtils.isEmpty(_finishedOrder.getModifyTime())) {
                        List<FinishOrderDetailListBean> itemToFinish = null;
                        // The key is the first 11 characters of the modify time; a non-empty value
                        // shorter than 11 characters makes substring throw
                        // StringIndexOutOfBoundsException. Rows with the same prefix join one list
                        // in page order.
                        if (allFinishedOrder.containsKey(_finishedOrder.getModifyTime().substring(0, 11))) {
                            itemToFinish = allFinishedOrder.get(_finishedOrder.getModifyTime().substring(0, 11));
                        } else {
                            itemToFinish = new ArrayList<FinishOrderDetailListBean>();
                            allFinishedOrder.put(_finishedOrder.getModifyTime().substring(0, 11), itemToFinish);
                        }
                        itemToFinish.add(_item);
                    }
                }
            }
        }
        FinishOrderResultBean result = new FinishOrderResultBean();
        List<FinishOrderBean> _allResult = new ArrayList<FinishOrderBean>();
        // TreeMap iteration yields the day groups in ascending date order.
        for (String _day : allFinishedOrder.keySet()) {
            FinishOrderBean finishOrder = new FinishOrderBean();
            finishOrder.setFinish_pick_time(_day);
            finishOrder.setPicking_list(allFinishedOrder.get(_day));
            _allResult.add(finishOrder);
        }
        result.setResult(_allResult);
        return result;
    }

    /**
     * Unlike copyToFinishOrder, this keeps every row, including those without a modify time, and
     * does no grouping. The result list is null when the payload or page data is null.
     */
    public SearchFinishOrderResultBean copyToSearchFinishOrder() {
        SearchFinishOrderResultBean result = new SearchFinishOrderResultBean();
        PickupSearchData _pickupSearchData = getData();
        List<SearchFinishOrderBean> _result = null;
        if (_pickupSearchData != null) {
            List<PickupData> _finishedOrders = _pickupSearchData.getPageData();
            if (_finishedOrders != null) {
                _result = new ArrayList<SearchFinishOrderBean>();
                for (PickupData _finishedOrder : _finishedOrders) {
                    SearchFinishOrderBean _item = new SearchFinishOrderBean();
                    _item.setPicking_list_number(_finishedOrder.getBatchNo());
                    _item.setPicking_list_finish_time(_finishedOrder.getModifyTime());
                    List<FinishOrderDetailBean> _orders = null;
                    List<DetailsBean> _details = _finishedOrder.getDetails();
                    if (_details != null) {
                        _orders = new ArrayList<FinishOrderDetailBean>();
                        for (DetailsBean _detail : _details) {
                            FinishOrderDetailBean _order = new FinishOrderDetailBean();
                            _order.setChannel_name(_detail.getNote());
                            // As in copyToFinishOrder, the channel id stays unset without a task.
                            if (_detail.getTask() != null) {
                                _order.setChannelId(_detail.getTask().getChannelId());
                            }
                            // The sub-order id comes from the parent row, so every order built
                            // from one row gets the same value.
                            _order.setSubOrderId(_finishedOrder.getSubOrderId());
                            // The detail's status code is ignored here and every order is labeled
                            // NORMAL.
                            _order.setStatus("NORMAL");
                            _order.setTrade_number(_detail.getChannelOrderId());
                            _order.setTaskId(_detail.getTaskId());
                            _order.setSequenceId(_detail.getSequenceId());
                            _orders.add(_order);
                        }
                    }
                    _item.setPicking_list_orders(_orders);
                    _result.add(_item);
                }
            }
        }
        result.setResult(_result);
        return result;
    }
}
