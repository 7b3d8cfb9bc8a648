/*
 * Carries a pick commit: an id, an access token and the list of stock-out item lines. It holds
 * values only, with no checks, so a list that was never set stays null.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

/**
 * 提交拣货
 */
public class CommitPickBean {

    /**
     * These fields are public, so callers can set them directly as well as through the setters.
     */
    public String id;
    public String access_token;
    public List<CommitDetailPickBean> stock_out_items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public List<CommitDetailPickBean> getStock_out_items() {
        return stock_out_items;
    }

    public void setStock_out_items(List<CommitDetailPickBean> stock_out_items) {
        this.stock_out_items = stock_out_items;
    }
}
