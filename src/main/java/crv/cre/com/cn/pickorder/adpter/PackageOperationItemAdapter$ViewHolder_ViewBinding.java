/*
 * Binds the four TextView fields of a package-batch row holder to views with matching ids in the
 * inflated row, and clears them on unbind. Lookups fail with the quoted field description if an id
 * is missing or has another type. unbind drops the target before nulling the fields, so a second
 * call throws.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class PackageOperationItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageOperationItemAdapter.ViewHolder target;

  @UiThread
  public PackageOperationItemAdapter$ViewHolder_ViewBinding(PackageOperationItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain all four ids, or binding throws at the first missing one.
    target.tvBatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_batch_number, "field 'tvBatchNumber'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageOperationItemAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeat call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBatchNumber = null;
    target.tvStatue = null;
    target.tvType = null;
    target.tvOperation = null;
  }
}
