/*
 * Fills the four view fields of OrderCancelAdapter.ViewHolder from a row view by id, and unbind
 * nulls them again. The constructor fails at once if any id is absent or its view has a different
 * type. unbind works only once because it clears target first.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class OrderCancelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderCancelAdapter.ViewHolder target;

  @UiThread
  public OrderCancelAdapter$ViewHolder_ViewBinding(OrderCancelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when the id is missing or the view is
    // not a TextView.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelName'", TextView.class);
    target.llGoodsContainer = Utils.findRequiredViewAsType(source, R.id.ll_goods_container, "field 'llGoodsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvOrderId = null;
    target.tvChannelName = null;
    target.llGoodsContainer = null;
  }
}
