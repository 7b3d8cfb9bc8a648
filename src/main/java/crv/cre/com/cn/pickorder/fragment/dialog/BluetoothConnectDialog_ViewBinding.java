/*
 * Connects BluetoothConnectDialog to its inflated view. The constructor looks up the list and
 * title views and routes clicks on the close icon to onClick through a debouncing listener; unbind
 * reverses all of it.
 */
package crv.cre.com.cn.pickorder.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class BluetoothConnectDialog_ViewBinding implements Unbinder {
  private BluetoothConnectDialog target;

  /**
   * Kept so that unbind can detach the click listener from the close icon.
   */
  private View view2131296532;

  @UiThread
  public BluetoothConnectDialog_ViewBinding(final BluetoothConnectDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has another type, so the layout must contain these ids.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothConnectDialog target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvTitle = null;

    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
