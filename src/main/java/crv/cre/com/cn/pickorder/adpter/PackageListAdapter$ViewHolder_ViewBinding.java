/*
 * Binds the eight TextView fields of a package-list row holder to the views with matching ids
 * inside the inflated row, and clears them again on unbind. The constructor looks up each id under
 * the source view and stores it on the holder, failing with the quoted field description if a view
 * is missing or has another type. unbind drops the target first and then nulls every field, so a
 * second unbind throws instead of clearing twice.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class PackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it turns null after the first unbind, which is how a repeated unbind is
   * detected.
   */
  private PackageListAdapter.ViewHolder target;

  @UiThread
  public PackageListAdapter$ViewHolder_ViewBinding(PackageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches under source and casts to TextView; a missing id or wrong view type
    // raises an exception that names the field, so the row layout must contain all eight ids.
    target.tvPackageNum = Utils.findRequiredViewAsType(source, R.id.tv_package_num, "field 'tvPackageNum'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.tvChannelNum = Utils.findRequiredViewAsType(source, R.id.tv_channel_num, "field 'tvChannelNum'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverMobile = Utils.findRequiredViewAsType(source, R.id.tv_receiver_mobile, "field 'tvReceiverMobile'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageListAdapter.ViewHolder target = this.target;
    // Guard for a second call: once target is null, unbind refuses rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above trips even if
    // clearing is interrupted.
    this.target = null;

    target.tvPackageNum = null;
    target.tvStatue = null;
    target.tvChannelNum = null;
    target.tvOrderId = null;
    target.tvReceiverName = null;
    target.tvReceiverMobile = null;
    target.tvRemark = null;
    target.tvPackage = null;
  }
}
