/*
 * Binds each TextView field of an AccessListAdapter.ViewHolder to the matching view inside an
 * inflated row, and clears them again on unbind. The constructor fills all seven fields from the
 * source view. unbind may run once: it drops its own reference to the holder, then sets every
 * field it filled back to null.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class AccessListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccessListAdapter.ViewHolder target;

  @UiThread
  public AccessListAdapter$ViewHolder_ViewBinding(AccessListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a TextView under its id, so the row layout has to contain all seven
    // ids with that view type or binding fails while the row is being created.
    target.tvPackageNum = Utils.findRequiredViewAsType(source, R.id.tv_package_num, "field 'tvPackageNum'", TextView.class);
    target.tvSuspendId = Utils.findRequiredViewAsType(source, R.id.tv_suspend_id, "field 'tvSuspendId'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvSkuNum = Utils.findRequiredViewAsType(source, R.id.tv_sku_num, "field 'tvSkuNum'", TextView.class);
    target.tvQtyNum = Utils.findRequiredViewAsType(source, R.id.tv_qty_num, "field 'tvQtyNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvTakeOut = Utils.findRequiredViewAsType(source, R.id.tv_take_out, "field 'tvTakeOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackageNum = null;
    target.tvSuspendId = null;
    target.tvOrderId = null;
    target.tvSkuNum = null;
    target.tvQtyNum = null;
    target.tvCreateTime = null;
    target.tvTakeOut = null;
  }
}
