/*
 * Holds one selectable option: display strings, a selection flag, and a key, chanelName and
 * eventType that the three-argument constructor fills.
 */
package crv.cre.com.cn.pickorder.bean;

public class OptionBean {
    private String shortName;
    private String sortLetter;
    private String color;
    /**
     * Boxed Boolean starting at false; setSel(null) is accepted, after which unboxing getSel()
     * into a boolean throws NullPointerException.
     */
    private Boolean isSel = false;
    public OptionBean() {
    }

    /**
     * Sets only key, chanelName and eventType; shortName, sortLetter and color stay null and isSel
     * stays false.
     */
    public OptionBean(String key,String chanelName,String eventType){
        this.key=key;
        this.chanelName=chanelName;
        this.eventType=eventType;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Boolean getSel() {
        return isSel;
    }

    public void setSel(Boolean sel) {
        isSel = sel;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getChanelName() {
        return chanelName;
    }

    public void setChanelName(String chanelName) {
        this.chanelName = chanelName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Declared after the accessors but still ordinary instance fields, null unless set by the
     * constructor or setters.
     */
    private String key;
    private String chanelName;
    private String eventType;
}
