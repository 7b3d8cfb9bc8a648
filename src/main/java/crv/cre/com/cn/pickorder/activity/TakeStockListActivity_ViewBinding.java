/*
 * Connects the TakeStockListActivity layout to the activity. It looks up the date field, the list
 * and the pull-to-refresh layout by id into the activity's fields. It gives the back, all and
 * date-container views debouncing listeners that forward to onViewClicked. unbind clears the three
 * fields and detaches the three listeners, and it throws if it runs twice.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

public class TakeStockListActivity_ViewBinding implements Unbinder {
  private TakeStockListActivity target;

  private View view2131297552;

  private View view2131298387;

  private View view2131297647;

  @UiThread
  public TakeStockListActivity_ViewBinding(TakeStockListActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeStockListActivity_ViewBinding(final TakeStockListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
    target.lvTakeStock = Utils.findRequiredViewAsType(source, R.id.lv_take_stock, "field 'lvTakeStock'", ListView.class);
    target.ptrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptrl_refresh_layout, "field 'ptrlRefreshLayout'", PullToRefreshLayout.class);
    // These three views get listeners only; their View fields exist so unbind can remove them.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_all, "method 'onViewClicked'");
    view2131298387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date_container, "method 'onViewClicked'");
    view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeStockListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps makes a repeated unbind fail at the check above.
    this.target = null;

    target.etDate = null;
    target.lvTakeStock = null;
    target.ptrlRefreshLayout = null;

    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131298387.setOnClickListener(null);
    view2131298387 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
  }
}
