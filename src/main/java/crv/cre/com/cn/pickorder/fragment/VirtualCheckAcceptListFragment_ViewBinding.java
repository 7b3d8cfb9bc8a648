/*
 * Connects a VirtualCheckAcceptListFragment to the views of its inflated layout: the constructor
 * fills its list and pull-to-refresh fields, and unbind clears them.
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

public class VirtualCheckAcceptListFragment_ViewBinding implements Unbinder {
  private VirtualCheckAcceptListFragment target;

  @UiThread
  public VirtualCheckAcceptListFragment_ViewBinding(VirtualCheckAcceptListFragment target,
      View source) {
    this.target = target;

    target.lvTakeStock = Utils.findRequiredViewAsType(source, R.id.lv_take_stock, "field 'lvTakeStock'", ListView.class);
    target.ptrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptrl_refresh_layout, "field 'ptrlRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualCheckAcceptListFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null; nulling the
    // fields drops the fragment's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTakeStock = null;
    target.ptrlRefreshLayout = null;
  }
}
