/*
 * Wraps a list of finished picking lists in result, a public field also reachable through
 * getResult and setResult; it is null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

public class SearchFinishOrderResultBean  implements Serializable {

    public List<SearchFinishOrderBean> getResult() {
        return result;
    }

    public void setResult(List<SearchFinishOrderBean> result) {
        this.result = result;
    }

    public List<SearchFinishOrderBean> result;

}
