/*
 * Outer holder whose public data field carries the SaleSaveResultData of a saved sheet.
 */
package crv.cre.com.cn.pickorder.bean;

public class SaleSaveResultBean {

    public SaleSaveResultData data;

}
