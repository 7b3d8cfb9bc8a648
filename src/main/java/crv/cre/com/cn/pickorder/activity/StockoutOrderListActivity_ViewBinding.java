/*
 * Binds the activity's views with ButterKnife: each view is found by id in the source view and
 * stored in the activity's matching field. The delete and back views get debouncing click
 * listeners that forward to the activity's onClick. unbind clears those fields and listeners
 * again.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

public class StockoutOrderListActivity_ViewBinding implements Unbinder {
  private StockoutOrderListActivity target;

  /**
   * Kept so unbind can remove the click listener from the delete_tv view.
   */
  private View view2131296388;

  /**
   * Kept so unbind can remove the click listener from the back layout, which has no field in the
   * activity.
   */
  private View view2131296883;

  @UiThread
  public StockoutOrderListActivity_ViewBinding(StockoutOrderListActivity target) {
    // With no source given, views are looked up under the window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockoutOrderListActivity_ViewBinding(final StockoutOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'onClick'");
    target.delete_tv = Utils.castView(view, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderlist_refresh_layout = Utils.findRequiredViewAsType(source, R.id.orderlist_refresh_layout, "field 'orderlist_refresh_layout'", PullToRefreshLayout.class);
    target.orderlist_lv = Utils.findRequiredViewAsType(source, R.id.orderlist_lv, "field 'orderlist_lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onClick'");
    view2131296883 = view;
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
    StockoutOrderListActivity target = this.target;
    // A second unbind call throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_et = null;
    target.delete_tv = null;
    target.orderlist_refresh_layout = null;
    target.orderlist_lv = null;

    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
