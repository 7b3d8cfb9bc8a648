/*
 * Plain holder for one comment record. All fields are public and mutable, with no methods or
 * logic, and both score fields are ints that start at 0.
 */
package crv.cre.com.cn.pickorder.bean;

public class CommentBean {

    public String comment_id;
    public String status;
    public String comment_content;
    public String comment_time;
    public String reply_content;
    public String reply_time;
    public String order_id;
    public int comment_score;
    public int delivery_comment_score;
    public String comment_pictures;
    public String channel_id;
    public String shop_name;
    public String shop_id;
    public String comment_lables;
    public String praise_list;
    public String critic_list;
}
