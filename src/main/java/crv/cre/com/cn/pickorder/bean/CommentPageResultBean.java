/*
 * Outer holder whose single public field carries one comment page.
 */
package crv.cre.com.cn.pickorder.bean;

public class CommentPageResultBean {

    public CommentPageDataBean data;

}
