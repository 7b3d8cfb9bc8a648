/*
 * Receives the outcome of a request, typed by its response.
 */
package crv.cre.com.cn.pickorder.net;

public interface RequestCallback<T> {
    void onSuccess(T response);

    void onFail(String message);

    void finish();

    void onCancel();
}
