/*
 * Carries one print request: the template id list, a handover sheet number, a printer id, and
 * channel, task and sub-order identifiers. It is a Serializable holder with plain accessors and no
 * logic. Reference fields stay null and channelSerialId stays 0 until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

public class Print implements Serializable {
    /**
     * Stored and returned as given, without a copy, so changes by the caller show up here.
     */
    private List<String> printTempletIdList;
    private String sheetNo;//交接单id
    private String printId;//打印机Id
    private String channelSerial;
    private String channelOrderId;
    /**
     * The boxed Long taskId can be null, while the int channelSerialId defaults to 0 when unset.
     */
    private Long taskId;
    private int channelSerialId;
    private String channelId;//渠道编码


    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    private String subOrderId;//子单编码

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getChannelSerialId() {
        return channelSerialId;
    }

    public void setChannelSerialId(int channelSerialId) {
        this.channelSerialId = channelSerialId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }


    public String getSheetNo() {
        return sheetNo;
    }

    public void setSheetNo(String sheetNo) {
        this.sheetNo = sheetNo;
    }

    public String getPrintId() {
        return printId;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    /**
     * Returns the list held in the field, so edits through it change this request.
     */
    public List<String> getPrintTempletIdList() {
        return this.printTempletIdList;
    }

    public String getChannelSerial() {
        return channelSerial;
    }

    public void setChannelSerial(String channelSerial) {
        this.channelSerial = channelSerial;
    }

    public String getChannelOrderId() {
        return channelOrderId;
    }

    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }


    public void setPrintTempletIdList(List<String> printTempletIdList) {
        this.printTempletIdList = printTempletIdList;
    }
}
