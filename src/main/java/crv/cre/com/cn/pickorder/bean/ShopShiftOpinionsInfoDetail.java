/*
 * Holds one entry of six String fields with pass-through getters and setters; its field set
 * matches ShopShiftReasonInfoDetail exactly, yet the two are separate types, so one cannot be
 * assigned to the other without copying each field.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

public class ShopShiftOpinionsInfoDetail implements Serializable{
    private String fieldvalue;
    private String lookup;
    private String note;
    private String lookupid;
    private String defaultvalue;
    /**
     * selected is text rather than a boolean, so what it means rests on the string values a caller
     * compares it against; unset, it is null.
     */
    private String selected;

    public String getFieldvalue() {
        return fieldvalue;
    }

    public void setFieldvalue(String fieldvalue) {
        this.fieldvalue = fieldvalue;
    }

    public String getLookup() {
        return lookup;
    }

    public void setLookup(String lookup) {
        this.lookup = lookup;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLookupid() {
        return lookupid;
    }

    public void setLookupid(String lookupid) {
        this.lookupid = lookupid;
    }

    public String getDefaultvalue() {
        return defaultvalue;
    }

    public void setDefaultvalue(String defaultvalue) {
        this.defaultvalue = defaultvalue;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
