/*
 * Connects a TakeStockDetailFragment to its inflated layout: the constructor copies the list view
 * and the pull-to-refresh layout into the target's fields, and unbind clears them again.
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

public class TakeStockDetailFragment_ViewBinding implements Unbinder {
  private TakeStockDetailFragment target;

  @UiThread
  public TakeStockDetailFragment_ViewBinding(TakeStockDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not of the given
    // class, so the layout must carry both ids.
    target.lvTakeStock = Utils.findRequiredViewAsType(source, R.id.lv_take_stock, "field 'lvTakeStock'", ListView.class);
    target.ptrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptrl_refresh_layout, "field 'ptrlRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeStockDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTakeStock = null;
    target.ptrlRefreshLayout = null;
  }
}
