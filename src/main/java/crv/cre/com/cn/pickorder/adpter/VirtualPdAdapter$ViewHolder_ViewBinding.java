/*
 * Binds the seven TextView fields of VirtualPdAdapter.ViewHolder to views inside one inflated row,
 * and later releases them. The constructor looks up each view by id in the given source view.
 * unbind then nulls every field and clears the stored target, so the calls must come in that order
 * and unbind may run only once.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class VirtualPdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VirtualPdAdapter.ViewHolder target;

  @UiThread
  public VirtualPdAdapter$ViewHolder_ViewBinding(VirtualPdAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks that id or the
    // view is not a TextView, so the layout must hold all seven ids.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_bar_code, "field 'tvGoodsBarCode'", TextView.class);
    target.tvTackStockCount = Utils.findRequiredViewAsType(source, R.id.tv_tack_stock_count, "field 'tvTackStockCount'", TextView.class);
    target.tvPlanCount = Utils.findRequiredViewAsType(source, R.id.tv_plan_count, "field 'tvPlanCount'", TextView.class);
    target.tvReceivedCount = Utils.findRequiredViewAsType(source, R.id.tv_received_count, "field 'tvReceivedCount'", TextView.class);
    target.tvDifferenceCount = Utils.findRequiredViewAsType(source, R.id.tv_difference_count, "field 'tvDifferenceCount'", TextView.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualPdAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvGoodsBarCode = null;
    target.tvTackStockCount = null;
    target.tvPlanCount = null;
    target.tvReceivedCount = null;
    target.tvDifferenceCount = null;
    target.tvGoodsCode = null;
  }
}
