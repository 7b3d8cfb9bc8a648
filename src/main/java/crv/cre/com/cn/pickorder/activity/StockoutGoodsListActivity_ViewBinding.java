/*
 * Connects StockoutGoodsListActivity to its layout: the constructor looks up the refresh layout
 * and list view, stores them in the activity's fields, and wires the back area to onClick. unbind
 * undoes this and may run only once.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

public class StockoutGoodsListActivity_ViewBinding implements Unbinder {
  private StockoutGoodsListActivity target;

  /**
   * The back view is kept only so unbind can remove its listener.
   */
  private View view2131296883;

  @UiThread
  public StockoutGoodsListActivity_ViewBinding(StockoutGoodsListActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockoutGoodsListActivity_ViewBinding(final StockoutGoodsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.orderlist_refresh_layout = Utils.findRequiredViewAsType(source, R.id.orderlist_refresh_layout, "field 'orderlist_refresh_layout'", PullToRefreshLayout.class);
    target.orderlist_lv = Utils.findRequiredViewAsType(source, R.id.orderlist_lv, "field 'orderlist_lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onClick'");
    view2131296883 = view;
    // The debouncing listener drops quick repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockoutGoodsListActivity target = this.target;
    // A second unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderlist_refresh_layout = null;
    target.orderlist_lv = null;

    // Clearing the listener removes the view's reference back to the activity through the
    // anonymous listener.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
