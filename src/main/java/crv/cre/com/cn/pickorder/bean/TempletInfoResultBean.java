/*
 * Models a template lookup result as nested holders. The outer bean holds a returncode and a
 * TempletInfo, which holds a list of PageData. Each PageData holds a printid, a name and a list of
 * PrintTempletId entries, each carrying a template id and file. Reaching a template file means
 * calling getData, then getPageData, then getPrintTempletIdList, and any of these can return null
 * because nothing initializes them.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

/**
 * 获取模板Bean
 */

public class TempletInfoResultBean {

    private TempletInfo data;
    private String returncode;


    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public TempletInfo getData() {
        return data;
    }

    public void setData(TempletInfo data) {
        this.data = data;
    }

    /**
     * Each entry pairs a template id with a file value; both are Strings that stay null until set.
     */
    public static class PrintTempletId {

        private String printTempletId;
        private String printTempleFile;

        public String getPrintTempletId() {
            return printTempletId;
        }

        public void setPrintTempletId(String printTempletId) {
            this.printTempletId = printTempletId;
        }

        public String getPrintTempleFile() {
            return printTempleFile;
        }

        public void setPrintTempleFile(String printTempleFile) {
            this.printTempleFile = printTempleFile;
        }


    }

    public static class TempletInfo{
        private List<TempletInfoResultBean.PageData> pageData;


        public List<TempletInfoResultBean.PageData> getPageData() {
            return pageData;
        }

        public void setPageData(List<TempletInfoResultBean.PageData> pageData) {
            this.pageData = pageData;
        }
    }

    public static class PageData {

        private String printid;
        /**
         * The field is printname, but its accessors are getPrintName and setPrintName, so the bean
         * property is printName while the field name differs in case.
         */
        private String printname;
        private List<PrintTempletId> printTempletIdList;

        public String getPrintid() {
            return printid;
        }

        public void setPrintid(String printid) {
            this.printid = printid;
        }

        public String getPrintName() {
            return printname;
        }

        public void setPrintName(String printName) {
            this.printname = printName;
        }

        public List<PrintTempletId> getPrintTempletIdList() {
            return printTempletIdList;
        }

        public void setPrintTempletIdList(List<PrintTempletId> printTempletIdList) {
            this.printTempletIdList = printTempletIdList;
        }
    }

}
