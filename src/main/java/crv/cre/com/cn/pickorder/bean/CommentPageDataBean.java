/*
 * Wraps one page of comment records as a public CommentBean list.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class CommentPageDataBean {

    public List<CommentBean> pageData;


}
