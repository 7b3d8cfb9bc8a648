/*
 * Connects AliPackageRemarkDialog to its layout. The constructor finds the close icon and the row
 * container in the given root view and stores them in the dialog's fields. unbind clears those
 * fields and the stored target. Both lookups are required, so a layout missing either id, or
 * holding another view type under it, fails in the constructor.
 */
package crv.cre.com.cn.pickorder.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

/**
 * Binds the close button and the row container of AliPackageRemarkDialog; both ids are required.
 */
public class AliPackageRemarkDialog_ViewBinding implements Unbinder {
  private AliPackageRemarkDialog target;

  @UiThread
  public AliPackageRemarkDialog_ViewBinding(AliPackageRemarkDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'llContentContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliPackageRemarkDialog target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.llContentContainer = null;
  }
}
