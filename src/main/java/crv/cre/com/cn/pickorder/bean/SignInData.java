/*
 * Holds token fields (access, refresh, type, expiry, scope) together with user, enterprise, shop,
 * role and station identifiers. Each accessor stores or returns its field unchanged, and unset
 * fields read as null for Strings and 0 for numbers. Field and accessor names keep their
 * underscores, as in getAccess_token.
 */
package crv.cre.com.cn.pickorder.bean;

/**
 * Not Serializable, unlike the shop shift beans, so ObjectOutputStream cannot write it and any
 * persistence has to take another route.
 */
public class SignInData {

    private String access_token;
    private String token_type;
    private String refresh_token;
    private String user_name;
    private String user_code;
    /**
     * Identifier types differ: user_id, dataRangeId and roleId are longs, ent_id is an int and the
     * codes are Strings, so an id beyond the int range fits user_id but not ent_id.
     */
    private long user_id;
    private int ent_id;
    private String entCode;
    private String shop_code;
    private long dataRangeId;
    private long roleId;
    private String locale;
    /**
     * expires_in is a bare int with no receive time stored beside it, so turning it into a
     * deadline needs the caller to record when the value arrived.
     */
    private int expires_in;
    private String scope;
    private String stationId;
    private String erpCode;
    private String trace_id;
    private String shop_Name;

    /**
     * The accessor pair for shop_Name keeps the capital N, so it is getShop_Name, not
     * getShop_name.
     */
    public String getShop_Name() {
        return shop_Name;
    }

    public void setShop_Name(String shop_Name) {
        this.shop_Name = shop_Name;
    }


    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getDataRangeId() {
        return dataRangeId;
    }

    public void setDataRangeId(long dataRangeId) {
        this.dataRangeId = dataRangeId;
    }

    public String getEntCode() {
        return entCode;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public int getEnt_id() {
        return ent_id;
    }

    public void setEnt_id(int ent_id) {
        this.ent_id = ent_id;
    }

    public String getErpCode() {
        return erpCode;
    }

    public void setErpCode(String erpCode) {
        this.erpCode = erpCode;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getTrace_id() {
        return trace_id;
    }

    public void setTrace_id(String trace_id) {
        this.trace_id = trace_id;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

}
