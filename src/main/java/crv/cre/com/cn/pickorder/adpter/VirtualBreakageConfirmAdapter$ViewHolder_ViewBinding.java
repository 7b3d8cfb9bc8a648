/*
 * Binds the eleven views of a virtual breakage row to the fields of
 * VirtualBreakageConfirmAdapter.ViewHolder, and releases them as ButterKnife's Unbinder. The views
 * include the SwipeMenuLayout that slides open the edit and delete buttons. The constructor
 * resolves each field from the row view by resource id. unbind nulls the fields and the stored
 * target, so a later unbind is refused.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import crv.cre.com.cn.pickorder.R;

public class VirtualBreakageConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the check in unbind reads this field's null
   * state.
   */
  private VirtualBreakageConfirmAdapter.ViewHolder target;

  @UiThread
  public VirtualBreakageConfirmAdapter$ViewHolder_ViewBinding(
      VirtualBreakageConfirmAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call looks up the id under source and casts the view to the named class. It throws,
    // naming the field, if the view is absent or of another type, so the inflated row must supply
    // every id.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_bar_code, "field 'tvGoodsBarCode'", TextView.class);
    target.tvGoodsId = Utils.findRequiredViewAsType(source, R.id.tv_goods_id, "field 'tvGoodsId'", TextView.class);
    target.tvBreakageCount = Utils.findRequiredViewAsType(source, R.id.tv_breakage_count, "field 'tvBreakageCount'", TextView.class);
    target.tvGoodsAllocation = Utils.findRequiredViewAsType(source, R.id.tv_goods_allocation, "field 'tvGoodsAllocation'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvOpinion = Utils.findRequiredViewAsType(source, R.id.tv_opinion, "field 'tvOpinion'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    // The swipe container is bound like the other views; the adapter calls quickClose on it
    // whenever a menu button is pressed.
    target.cmlLayout = Utils.findRequiredViewAsType(source, R.id.cml_layout, "field 'cmlLayout'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualBreakageConfirmAdapter.ViewHolder target = this.target;
    // A repeat call throws rather than touching a holder that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvGoodsBarCode = null;
    target.tvGoodsId = null;
    target.tvBreakageCount = null;
    target.tvGoodsAllocation = null;
    target.tvReason = null;
    target.tvOpinion = null;
    target.content = null;
    target.btnEdit = null;
    target.btnDelete = null;
    target.cmlLayout = null;
  }
}
