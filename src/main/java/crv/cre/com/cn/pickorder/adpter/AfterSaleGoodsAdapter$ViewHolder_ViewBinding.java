/*
 * Binds the twelve view fields of an AfterSaleGoodsAdapter.ViewHolder to their views in an
 * inflated row, and clears them on unbind. The fields are mostly TextViews, plus two ImageViews
 * for the quantity buttons and a LinearLayout for the control container. Binding happens once in
 * the constructor; unbind may run once and nulls its own holder reference before clearing every
 * field it set.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class AfterSaleGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AfterSaleGoodsAdapter.ViewHolder target;

  @UiThread
  public AfterSaleGoodsAdapter$ViewHolder_ViewBinding(AfterSaleGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row layout with the requested type, or binding fails when the row
    // is created.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.tvGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_bar_code, "field 'tvGoodsBarCode'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsOrderQty = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_qty, "field 'tvGoodsOrderQty'", TextView.class);
    target.tvGoodsAvailableQty = Utils.findRequiredViewAsType(source, R.id.tv_goods_available_qty, "field 'tvGoodsAvailableQty'", TextView.class);
    // The decrease and increase buttons are ImageViews, not TextViews, so the layout must use that
    // type for these two ids.
    target.reduceIv = Utils.findRequiredViewAsType(source, R.id.reduce_iv, "field 'reduceIv'", ImageView.class);
    target.tvSubmitQty = Utils.findRequiredViewAsType(source, R.id.tv_submit_qty, "field 'tvSubmitQty'", TextView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'addIv'", ImageView.class);
    target.tvNonsupport = Utils.findRequiredViewAsType(source, R.id.tv_nonsupport, "field 'tvNonsupport'", TextView.class);
    target.tvSumCount = Utils.findRequiredViewAsType(source, R.id.tv_sum_count, "field 'tvSumCount'", TextView.class);
    // The container is looked up as a LinearLayout, so the layout must declare it as one.
    target.llControlContainer = Utils.findRequiredViewAsType(source, R.id.ll_control_container, "field 'llControlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleGoodsAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so any later call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvGoodsCode = null;
    target.tvGoodsBarCode = null;
    target.tvGoodsPrice = null;
    target.tvGoodsOrderQty = null;
    target.tvGoodsAvailableQty = null;
    target.reduceIv = null;
    target.tvSubmitQty = null;
    target.addIv = null;
    target.tvNonsupport = null;
    target.tvSumCount = null;
    target.llControlContainer = null;
  }
}
