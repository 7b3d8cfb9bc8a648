/*
 * Connects TakeStockDetailActivity's layout views to its fields and routes clicks on three views
 * to its onViewClicked, then undoes both in unbind. The constructor looks up every required view
 * in the source view and assigns it to the activity. The three clickable views are also kept in
 * this object's fields so that unbind can detach their listeners. unbind works only once, because
 * it clears target before anything else.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class TakeStockDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a null value as the sign that bindings were already
   * cleared.
   */
  private TakeStockDetailActivity target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View view2131296883;

  private View view2131297066;

  private View view2131296551;

  @UiThread
  public TakeStockDetailActivity_ViewBinding(TakeStockDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every view in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeStockDetailActivity_ViewBinding(final TakeStockDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately when the view is absent or has another type, and
    // the description string names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTakeStockCode = Utils.findRequiredViewAsType(source, R.id.tv_take_stock_code, "field 'tvTakeStockCode'", TextView.class);
    target.etGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_goods_code, "field 'etGoodsCode'", EditText.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlSearchContainer = Utils.findRequiredViewAsType(source, R.id.rl_search_container, "field 'rlSearchContainer'", RelativeLayout.class);
    target.rlIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.rl_indicator_container, "field 'rlIndicatorContainer'", RelativeLayout.class);
    target.lvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lvSearchResult'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131296883 = view;
    // The debouncing listener forwards a click to the activity and drops repeated clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_button, "method 'onViewClicked'");
    view2131296551 = view;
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
    TakeStockDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw at the check above.
    this.target = null;

    target.viewPager = null;
    target.tvTakeStockCode = null;
    target.etGoodsCode = null;
    target.tvDelete = null;
    target.rlSearchContainer = null;
    target.rlIndicatorContainer = null;
    target.lvSearchResult = null;

    // Detaching the listener releases the anonymous class, which holds a reference to the
    // activity.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
