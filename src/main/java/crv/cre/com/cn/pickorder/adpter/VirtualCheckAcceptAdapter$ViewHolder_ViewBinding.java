/*
 * Binds the seven text views of a check-accept row to the fields of
 * VirtualCheckAcceptAdapter.ViewHolder, and releases them as ButterKnife's Unbinder. Construction
 * resolves every field by id from the row view. unbind nulls those fields and the target, so it
 * succeeds only once per binding.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class VirtualCheckAcceptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VirtualCheckAcceptAdapter.ViewHolder target;

  @UiThread
  public VirtualCheckAcceptAdapter$ViewHolder_ViewBinding(
      VirtualCheckAcceptAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent under source or the view found
    // is not a TextView.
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
    VirtualCheckAcceptAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a repeat call throws.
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
