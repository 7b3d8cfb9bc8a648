/*
 * Connects an AliPackageInfoDialog to its inflated layout: the constructor copies the content
 * container, the close icon and six text views into the dialog's fields, and unbind sets them back
 * to null.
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

public class AliPackageInfoDialog_ViewBinding implements Unbinder {
  private AliPackageInfoDialog target;

  @UiThread
  public AliPackageInfoDialog_ViewBinding(AliPackageInfoDialog target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing from source or the view found is of another class,
    // so dialog_ali_package_info must supply all eight ids before the dialog can show.
    target.llContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'llContentContainer'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvPackageCode = Utils.findRequiredViewAsType(source, R.id.tv_package_code, "field 'tvPackageCode'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    target.tvThermosphere = Utils.findRequiredViewAsType(source, R.id.tv_thermosphere, "field 'tvThermosphere'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliPackageInfoDialog target = this.target;
    // Throws on a second call, since the first one cleared target; clearing the fields drops the
    // dialog's hold on its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContentContainer = null;
    target.ivClose = null;
    target.tvPackageCode = null;
    target.tvOrderId = null;
    target.tvStation = null;
    target.tvBatch = null;
    target.tvThermosphere = null;
    target.tvTotalCount = null;
  }
}
