/*
 * Wraps a list of PdSaveRequestData rows as the only field of a save request; the list is stored
 * and returned as given and stays null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class PdSaveRequestBean {
    private List<PdSaveRequestData> palletPdData0List;

    public List<PdSaveRequestData> getPalletPdData0List() {
        return palletPdData0List;
    }

    public void setPalletPdData0List(List<PdSaveRequestData> palletPdData0List) {
        this.palletPdData0List = palletPdData0List;
    }
}
