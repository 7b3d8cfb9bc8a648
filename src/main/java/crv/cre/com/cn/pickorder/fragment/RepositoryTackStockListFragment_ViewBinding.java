/*
 * Connects RepositoryTackStockListFragment's list and refresh-layout fields to the views under a
 * given root, and unbind clears them so the binding can be released only once.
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

public class RepositoryTackStockListFragment_ViewBinding implements Unbinder {
  private RepositoryTackStockListFragment target;

  @UiThread
  public RepositoryTackStockListFragment_ViewBinding(RepositoryTackStockListFragment target,
      View source) {
    this.target = target;

    // Throws if either id is missing or has a different view type.
    target.lvTakeStock = Utils.findRequiredViewAsType(source, R.id.lv_take_stock, "field 'lvTakeStock'", ListView.class);
    target.ptrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptrl_refresh_layout, "field 'ptrlRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepositoryTackStockListFragment target = this.target;
    // A second unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTakeStock = null;
    target.ptrlRefreshLayout = null;
  }
}
