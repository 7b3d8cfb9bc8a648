/*
 * Holds one entry of six String fields behind pass-through getters and setters, field for field
 * the same as ShopShiftOpinionsInfoDetail; the two remain unrelated types, so code handling both
 * must convert between them.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

public class ShopShiftReasonInfoDetail implements Serializable{
    private String fieldvalue;
    private String lookup;
    private String note;
    /**
     * lookup and lookupid are separate Strings that nothing here keeps consistent, and
     * defaultvalue and selected are text too, so an unset entry has all six fields null.
     */
    private String lookupid;
    private String defaultvalue;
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
