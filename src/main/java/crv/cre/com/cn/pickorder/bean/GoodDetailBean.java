/*
 * Holds one goods record from the older interface: stock count, barcode, id, name, image URL and
 * price.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 旧接口商品信息
 */
public class GoodDetailBean implements Serializable {

    /**
     * available_stock is an int that is 0 when never set. The fields are public, so they can be
     * read and written without the accessors.
     */
    public int available_stock;
    public String bar_code;
    public String goods_id;
    public String name;
    public String image_url;
    /**
     * price is kept as a string, so any arithmetic on it needs parsing first, and a value that is
     * not a number is not rejected here.
     */
    public String price;

    public int getAvailable_stock() {
        return available_stock;
    }

    public void setAvailable_stock(int available_stock) {
        this.available_stock = available_stock;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
