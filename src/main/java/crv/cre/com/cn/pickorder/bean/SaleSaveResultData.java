/*
 * Holds the header of a saved sale adjustment sheet, with its item lines in items as a list of
 * SaleSaveData. The header's sheetid, shopid and splitCode sit beside each item's own sheetid,
 * shopId and splitCode, and nothing here keeps them in step. Accessors store and return values
 * unchanged, including the items list reference.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class SaleSaveResultData {

    private String adjType;
    private String editdate;
    private String editor;
    private String executedate;
    /**
     * executeflag and flag are plain ints defaulting to 0; their values are not interpreted here.
     */
    private int executeflag;
    private int flag;
    private List<SaleSaveData> items;
    private String operator;
    /**
     * Only stored; this class never increments it.
     */
    private int printcount;
    private String sheetid;
    /**
     * Named shopid in lower case here, while SaleSaveData uses shopId, so the accessors differ:
     * getShopid here and getShopId there.
     */
    private String shopid;
    private String splitCode;
    public String getAdjType() {
        return adjType;
    }

    public void setAdjType(String adjType) {
        this.adjType = adjType;
    }

    public String getEditdate() {
        return editdate;
    }

    public void setEditdate(String editdate) {
        this.editdate = editdate;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getExecutedate() {
        return executedate;
    }

    public void setExecutedate(String executedate) {
        this.executedate = executedate;
    }

    public int getExecuteflag() {
        return executeflag;
    }

    public void setExecuteflag(int executeflag) {
        this.executeflag = executeflag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<SaleSaveData> getItems() {
        return items;
    }

    public void setItems(List<SaleSaveData> items) {
        this.items = items;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public int getPrintcount() {
        return printcount;
    }

    public void setPrintcount(int printcount) {
        this.printcount = printcount;
    }

    public String getSheetid() {
        return sheetid;
    }

    public void setSheetid(String sheetid) {
        this.sheetid = sheetid;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getSplitCode() {
        return splitCode;
    }

    public void setSplitCode(String splitCode) {
        this.splitCode = splitCode;
    }


}
