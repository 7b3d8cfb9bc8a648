/*
 * Binds the nine views of a take-stock list row to the fields of TackStockListAdapter.ViewHolder,
 * and clears them again as ButterKnife's Unbinder. The constructor fills every field from the row
 * view by resource id. unbind nulls the same fields and the stored target, so each binding can be
 * released only once.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class TackStockListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are filled; unbind sets this to null, and that null marks the
   * binding as cleared.
   */
  private TackStockListAdapter.ViewHolder target;

  @UiThread
  public TackStockListAdapter$ViewHolder_ViewBinding(TackStockListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // or a wrong type throws, with the field name in the message, so the row view must contain all
    // nine ids.
    target.tvTackStockCode = Utils.findRequiredViewAsType(source, R.id.tv_tack_stock_code, "field 'tvTackStockCode'", TextView.class);
    target.tvTackStockStatus = Utils.findRequiredViewAsType(source, R.id.tv_tack_stock_status, "field 'tvTackStockStatus'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTakeStockDate = Utils.findRequiredViewAsType(source, R.id.tv_take_stock_date, "field 'tvTakeStockDate'", TextView.class);
    target.tvTakeStockType = Utils.findRequiredViewAsType(source, R.id.tv_take_stock_type, "field 'tvTakeStockType'", TextView.class);
    target.tvTakeStockDescribe = Utils.findRequiredViewAsType(source, R.id.tv_take_stock_describe, "field 'tvTakeStockDescribe'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rlTakeStockControlContainer = Utils.findRequiredViewAsType(source, R.id.rl_take_stock_control_container, "field 'rlTakeStockControlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TackStockListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of quietly nulling fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTackStockCode = null;
    target.tvTackStockStatus = null;
    target.tvCode = null;
    target.tvTakeStockDate = null;
    target.tvTakeStockType = null;
    target.tvTakeStockDescribe = null;
    target.tvSubmit = null;
    target.tvEdit = null;
    target.rlTakeStockControlContainer = null;
  }
}
