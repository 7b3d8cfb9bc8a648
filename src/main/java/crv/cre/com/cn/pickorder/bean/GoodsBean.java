/*
 * Describes one goods line to pick, with quantity counters and, as nested beans, a pick route and
 * goods details. Every field has a getter/setter pair. channelName is the only private field; the
 * others can also be reached directly.
 */
package crv.cre.com.cn.pickorder.bean;

public class GoodsBean {


    /**
     * Because it is private, channelName can only be read and written through its accessors.
     */
    private String channelName;
    public String seqNo;
    public String channelOrderId;
    public String category_item_id;
    /**
     * The four quantities are independent ints, each set on its own. Any relation among them is
     * worked out outside this class; for example, need 5, finished 3 and cancelled 1 leaves 1
     * still open.
     */
    public int need_pick_quantity;
    public int finish_pick_quantity;
    public int cancel_quantity;
    /**
     * stock_out_quantity is an int here but a String in CommitDetailPickBean, so copying between
     * the two needs parsing or formatting.
     */
    public int stock_out_quantity;
    /**
     * pick_routes and picking_list_item_goods are nested beans held by reference, and they are
     * null until set.
     */
    public PickRouteBean pick_routes;
    public GoodDetailBean picking_list_item_goods;

    public String getChannelOrderId() {
        return channelOrderId;
    }

    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCategory_item_id() {
        return category_item_id;
    }

    public void setCategory_item_id(String category_item_id) {
        this.category_item_id = category_item_id;
    }

    public int getNeed_pick_quantity() {
        return need_pick_quantity;
    }

    public void setNeed_pick_quantity(int need_pick_quantity) {
        this.need_pick_quantity = need_pick_quantity;
    }

    public int getFinish_pick_quantity() {
        return finish_pick_quantity;
    }

    public void setFinish_pick_quantity(int finish_pick_quantity) {
        this.finish_pick_quantity = finish_pick_quantity;
    }

    public int getCancel_quantity() {
        return cancel_quantity;
    }

    public void setCancel_quantity(int cancel_quantity) {
        this.cancel_quantity = cancel_quantity;
    }

    public int getStock_out_quantity() {
        return stock_out_quantity;
    }

    public void setStock_out_quantity(int stock_out_quantity) {
        this.stock_out_quantity = stock_out_quantity;
    }

    public PickRouteBean getPick_routes() {
        return pick_routes;
    }

    public void setPick_routes(PickRouteBean pick_routes) {
        this.pick_routes = pick_routes;
    }

    public GoodDetailBean getPicking_list_item_goods() {
        return picking_list_item_goods;
    }

    public void setPicking_list_item_goods(GoodDetailBean picking_list_item_goods) {
        this.picking_list_item_goods = picking_list_item_goods;
    }
}
