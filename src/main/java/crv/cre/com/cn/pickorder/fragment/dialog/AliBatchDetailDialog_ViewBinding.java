/*
 * Connects an AliBatchDetailDialog to its inflated layout: the constructor fills the content
 * container, close icon and batch number text fields from the view, and unbind clears them.
 */
package crv.cre.com.cn.pickorder.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class AliBatchDetailDialog_ViewBinding implements Unbinder {
  private AliBatchDetailDialog target;

  @UiThread
  public AliBatchDetailDialog_ViewBinding(AliBatchDetailDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another class, so
    // dialog_ali_batch_detail must supply all three ids.
    target.llContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'llContentContainer'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvBatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_batch_number, "field 'tvBatchNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliBatchDetailDialog target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContentContainer = null;
    target.ivClose = null;
    target.tvBatchNumber = null;
  }
}
