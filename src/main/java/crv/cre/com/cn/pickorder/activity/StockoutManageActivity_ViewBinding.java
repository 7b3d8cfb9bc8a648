/*
 * Binds StockoutManageActivity's seven view fields to their layout ids and routes five clickable
 * views to the one onViewClicked handler, which tells them apart by id. ButterKnife.bind in
 * onCreate runs this constructor before initView reads the fields. unbind nulls the fields,
 * removes each click listener and may run only once.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

public class StockoutManageActivity_ViewBinding implements Unbinder {
  private StockoutManageActivity target;

  /**
   * Each clickable view is kept in its own field only so unbind can detach its listener.
   */
  private View view2131297076;

  private View view2131297075;

  private View view2131297091;

  private View view2131297094;

  private View view2131296883;

  @UiThread
  public StockoutManageActivity_ViewBinding(StockoutManageActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockoutManageActivity_ViewBinding(final StockoutManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted description
    // names the field in that error.
    target.searchEtWanjia = Utils.findRequiredViewAsType(source, R.id.search_et_wanjia, "field 'searchEtWanjia'", EditText.class);
    target.deleteTvWanjia = Utils.findRequiredViewAsType(source, R.id.delete_tv_wanjia, "field 'deleteTvWanjia'", TextView.class);
    target.searchEtSuguo = Utils.findRequiredViewAsType(source, R.id.search_et_suguo, "field 'searchEtSuguo'", EditText.class);
    target.deleteTvSuguo = Utils.findRequiredViewAsType(source, R.id.delete_tv_suguo, "field 'deleteTvSuguo'", TextView.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.lvStockOutGoods = Utils.findRequiredViewAsType(source, R.id.lv_stock_out_goods, "field 'lvStockOutGoods'", ListView.class);
    target.ptrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptrl_refresh_layout, "field 'ptrlRefreshLayout'", PullToRefreshLayout.class);
    // The local view is reused for each clickable id in turn, so it is copied into a field before
    // the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.tv_select_wanjia, "method 'onViewClicked'");
    view2131297076 = view;
    // Every listener forwards to the same onViewClicked; the debouncing base class drops quick
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_suguo, "method 'onViewClicked'");
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stockout_cancel, "method 'onViewClicked'");
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stockout_register, "method 'onViewClicked'");
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131296883 = view;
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
    StockoutManageActivity target = this.target;
    // A second unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.searchEtWanjia = null;
    target.deleteTvWanjia = null;
    target.searchEtSuguo = null;
    target.deleteTvSuguo = null;
    target.cbCheckAll = null;
    target.lvStockOutGoods = null;
    target.ptrlRefreshLayout = null;

    // Removing the listeners cuts each view's reference back to the activity, since every
    // anonymous listener holds target.
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
