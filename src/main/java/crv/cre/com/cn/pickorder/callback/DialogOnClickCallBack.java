/*
 * Implementers must handle cancel and the one-string confirm. The two-string confirm and the
 * other-button hook do nothing by default, so overriding them is optional.
 */
package crv.cre.com.cn.pickorder.callback;

public  abstract class DialogOnClickCallBack {
    public  abstract void cancleOnClick();
    public  abstract void confirmOnClick(String researchDeliveryWorker);
    public  void confirmOnClick(String researchDeliveryWorker,String biaozhu){}
    public void otherOnClick(){}
}
