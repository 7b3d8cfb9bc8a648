/*
 * Binds the row views of AliBagSealedListAdapter.ViewHolder by resource id when ButterKnife.bind
 * is called on that holder, and clears them again in unbind. Construction must come first, and
 * unbind may run only once, because a second call finds the target already cleared and throws.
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

public class AliBagSealedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AliBagSealedListAdapter.ViewHolder target;

  @UiThread
  public AliBagSealedListAdapter$ViewHolder_ViewBinding(AliBagSealedListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The quoted field name appears in that error message.
    target.tvTempId = Utils.findRequiredViewAsType(source, R.id.tv_temp_id, "field 'tvTempId'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.llGoodsList = Utils.findRequiredViewAsType(source, R.id.ll_goods_list, "field 'llGoodsList'", LinearLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvBagSealingOperation = Utils.findRequiredViewAsType(source, R.id.tv_bag_sealing_operation, "field 'tvBagSealingOperation'", TextView.class);
    target.tvBagId = Utils.findRequiredViewAsType(source, R.id.tv_bag_id, "field 'tvBagId'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliBagSealedListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTempId = null;
    target.tvOrderId = null;
    target.llGoodsList = null;
    target.tvTotalCount = null;
    target.tvBagSealingOperation = null;
    target.tvBagId = null;
    target.tvUserTime = null;
  }
}
