/*
 * Connects a VirtualPdListFragment to its inflated layout: the constructor copies the list view
 * and pull-to-refresh layout into the fragment's fields, and unbind clears them.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

public class VirtualPdListFragment_ViewBinding implements Unbinder {
  private VirtualPdListFragment target;

  @UiThread
  public VirtualPdListFragment_ViewBinding(VirtualPdListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found has another class.
    target.lvTakeStock = Utils.findRequiredViewAsType(source, R.id.lv_take_stock, "field 'lvTakeStock'", ListView.class);
    target.ptrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptrl_refresh_layout, "field 'ptrlRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualPdListFragment target = this.target;
    // A second call finds target null and throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTakeStock = null;
    target.ptrlRefreshLayout = null;
  }
}
