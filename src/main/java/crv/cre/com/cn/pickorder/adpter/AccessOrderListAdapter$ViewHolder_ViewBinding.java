/*
 * Binds the four TextView fields of an AccessOrderListAdapter.ViewHolder to their views in an
 * inflated row, and clears them on unbind. unbind may run once; it nulls its holder reference
 * before nulling the fields.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class AccessOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccessOrderListAdapter.ViewHolder target;

  @UiThread
  public AccessOrderListAdapter$ViewHolder_ViewBinding(AccessOrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // All four ids must be present as TextViews in the row layout, or binding fails when the row
    // is created.
    target.tvChanel = Utils.findRequiredViewAsType(source, R.id.tv_chanel, "field 'tvChanel'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvSkuNum = Utils.findRequiredViewAsType(source, R.id.tv_sku_num, "field 'tvSkuNum'", TextView.class);
    target.tvQtyNum = Utils.findRequiredViewAsType(source, R.id.tv_qty_num, "field 'tvQtyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessOrderListAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChanel = null;
    target.tvOrderId = null;
    target.tvSkuNum = null;
    target.tvQtyNum = null;
  }
}
