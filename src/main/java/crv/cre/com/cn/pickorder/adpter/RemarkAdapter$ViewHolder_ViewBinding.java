/*
 * Fills the nine TextView fields of a RemarkAdapter.ViewHolder from a row view, and clears them
 * again on unbind. The constructor looks up each view by id and stores it in the holder, so every
 * id must exist in the row layout as a TextView. unbind nulls the same fields and may run only
 * once per instance.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class RemarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private RemarkAdapter.ViewHolder target;

  @UiThread
  public RemarkAdapter$ViewHolder_ViewBinding(RemarkAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a TextView, and it
    // puts the quoted field name into the error message.
    target.tvSeqNo = Utils.findRequiredViewAsType(source, R.id.tv_seq_no, "field 'tvSeqNo'", TextView.class);
    target.tvChanelSign = Utils.findRequiredViewAsType(source, R.id.tv_chanel_sign, "field 'tvChanelSign'", TextView.class);
    target.tvTaskIndex = Utils.findRequiredViewAsType(source, R.id.tv_task_index, "field 'tvTaskIndex'", TextView.class);
    target.tvConfluenceId = Utils.findRequiredViewAsType(source, R.id.tv_confluence_id, "field 'tvConfluenceId'", TextView.class);
    target.tvChanelOrderId = Utils.findRequiredViewAsType(source, R.id.tv_chanel_order_id, "field 'tvChanelOrderId'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverNumber = Utils.findRequiredViewAsType(source, R.id.tv_receiver_number, "field 'tvReceiverNumber'", TextView.class);
    target.tvTaskNote = Utils.findRequiredViewAsType(source, R.id.tv_task_note, "field 'tvTaskNote'", TextView.class);
    target.tvSubOrderId = Utils.findRequiredViewAsType(source, R.id.tv_sub_order_id, "field 'tvSubOrderId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkAdapter.ViewHolder target = this.target;
    // A repeated call throws here instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above trips on any later call.
    this.target = null;

    target.tvSeqNo = null;
    target.tvChanelSign = null;
    target.tvTaskIndex = null;
    target.tvConfluenceId = null;
    target.tvChanelOrderId = null;
    target.tvReceiverName = null;
    target.tvReceiverNumber = null;
    target.tvTaskNote = null;
    target.tvSubOrderId = null;
  }
}
