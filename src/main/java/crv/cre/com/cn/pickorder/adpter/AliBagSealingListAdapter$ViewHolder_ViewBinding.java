/*
 * Binds the five views of one bag-sealing list row to the fields of its ViewHolder, and later
 * clears them. The constructor looks up each view by resource id in the row's root view and casts
 * it to the field's type. unbind releases the holder and nulls those same fields, and it can
 * succeed only once per binding.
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

public class AliBagSealingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the binding as already
   * cleared.
   */
  private AliBagSealingListAdapter.ViewHolder target;

  @UiThread
  public AliBagSealingListAdapter$ViewHolder_ViewBinding(AliBagSealingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks one of these ids fails here, and the
    // quoted field name appears in the error.
    target.tvTempId = Utils.findRequiredViewAsType(source, R.id.tv_temp_id, "field 'tvTempId'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.llGoodsList = Utils.findRequiredViewAsType(source, R.id.ll_goods_list, "field 'llGoodsList'", LinearLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvBagSealingOperation = Utils.findRequiredViewAsType(source, R.id.tv_bag_sealing_operation, "field 'tvBagSealingOperation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliBagSealingListAdapter.ViewHolder target = this.target;
    // A second unbind call throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTempId = null;
    target.tvOrderId = null;
    target.llGoodsList = null;
    target.tvTotalCount = null;
    target.tvBagSealingOperation = null;
  }
}
