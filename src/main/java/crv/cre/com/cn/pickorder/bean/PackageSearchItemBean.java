package crv.cre.com.cn.pickorder.bean;

/**
 * 打包批次列表项，字段与批次详情相同
 */
public class PackageSearchItemBean extends BatchOrderSearchBean {
}
