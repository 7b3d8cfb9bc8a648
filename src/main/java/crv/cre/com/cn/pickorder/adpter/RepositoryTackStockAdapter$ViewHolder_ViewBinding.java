/*
 * Binds the seven TextView fields of a RepositoryTackStockAdapter.ViewHolder to views found by id
 * in a row view, and unbind clears them again. Construction needs every id to be present as a
 * TextView, and unbind may run only once per instance.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class RepositoryTackStockAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null is the signal used to reject a second unbind.
   */
  private RepositoryTackStockAdapter.ViewHolder target;

  @UiThread
  public RepositoryTackStockAdapter$ViewHolder_ViewBinding(RepositoryTackStockAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a TextView, and the error message names the
    // field.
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
    RepositoryTackStockAdapter.ViewHolder target = this.target;
    // Rejects a repeated unbind instead of nulling the fields twice.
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
