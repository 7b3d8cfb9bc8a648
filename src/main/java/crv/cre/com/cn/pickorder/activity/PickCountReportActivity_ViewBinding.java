/*
 * Connects PickCountReportActivity's 18 TextView fields and its back-button click to views in the
 * layout. The one-argument constructor uses the window's decor view as the search root. Each field
 * is looked up by id with Utils.findRequiredViewAsType, which throws if the view is missing or has
 * the wrong type. The back view's clicks go through a DebouncingOnClickListener to onViewClicked.
 * unbind reverses all of this, and a second call fails.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class PickCountReportActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null in unbind and doubles as the marker that the bindings were already cleared.
   */
  private PickCountReportActivity target;

  /**
   * The back view is kept so unbind can detach its listener later.
   */
  private View view2131296883;

  @UiThread
  public PickCountReportActivity_ViewBinding(PickCountReportActivity target) {
    // The decor view holds the whole window content, so ids set by setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickCountReportActivity_ViewBinding(final PickCountReportActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the exception message when the id is missing or the view is
    // not a TextView.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTodayCount = Utils.findRequiredViewAsType(source, R.id.tv_today_count, "field 'tvTodayCount'", TextView.class);
    target.tvTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_total_sum, "field 'tvTotalSum'", TextView.class);
    target.tvTotalSubSum = Utils.findRequiredViewAsType(source, R.id.tv_total_sub_sum, "field 'tvTotalSubSum'", TextView.class);
    target.tvTotalTimeUsed = Utils.findRequiredViewAsType(source, R.id.tv_total_time_used, "field 'tvTotalTimeUsed'", TextView.class);
    target.tvAverageTime = Utils.findRequiredViewAsType(source, R.id.tv_average_time, "field 'tvAverageTime'", TextView.class);
    target.tvSubAverageTime = Utils.findRequiredViewAsType(source, R.id.tv_sub_average_time, "field 'tvSubAverageTime'", TextView.class);
    target.tvMonthCount = Utils.findRequiredViewAsType(source, R.id.tv_month_count, "field 'tvMonthCount'", TextView.class);
    target.tvMonthSum = Utils.findRequiredViewAsType(source, R.id.tv_month_sum, "field 'tvMonthSum'", TextView.class);
    target.tvMonthSubSum = Utils.findRequiredViewAsType(source, R.id.tv_month_sub_sum, "field 'tvMonthSubSum'", TextView.class);
    target.tvMonthTimeUsed = Utils.findRequiredViewAsType(source, R.id.tv_month_time_used, "field 'tvMonthTimeUsed'", TextView.class);
    target.tvMonthAverageTime = Utils.findRequiredViewAsType(source, R.id.tv_month_average_time, "field 'tvMonthAverageTime'", TextView.class);
    target.tvMonthSubAverageTime = Utils.findRequiredViewAsType(source, R.id.tv_month_sub_average_time, "field 'tvMonthSubAverageTime'", TextView.class);
    target.tvTotalQtyNum = Utils.findRequiredViewAsType(source, R.id.tv_total_qty_num, "field 'tvTotalQtyNum'", TextView.class);
    target.tvAverageQtyUsed = Utils.findRequiredViewAsType(source, R.id.tv_average_qty_used, "field 'tvAverageQtyUsed'", TextView.class);
    target.tvMonthTotalQtyNum = Utils.findRequiredViewAsType(source, R.id.tv_month_total_qty_num, "field 'tvMonthTotalQtyNum'", TextView.class);
    target.tvMonthAverageQtyUsed = Utils.findRequiredViewAsType(source, R.id.tv_month_average_qty_used, "field 'tvMonthAverageQtyUsed'", TextView.class);
    // Here the view only needs to exist, not to have a particular type, because it only receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131296883 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so finish is not triggered twice by a double tap.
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
    PickCountReportActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.tvAccount = null;
    target.tvName = null;
    target.tvTodayCount = null;
    target.tvTotalSum = null;
    target.tvTotalSubSum = null;
    target.tvTotalTimeUsed = null;
    target.tvAverageTime = null;
    target.tvSubAverageTime = null;
    target.tvMonthCount = null;
    target.tvMonthSum = null;
    target.tvMonthSubSum = null;
    target.tvMonthTimeUsed = null;
    target.tvMonthAverageTime = null;
    target.tvMonthSubAverageTime = null;
    target.tvTotalQtyNum = null;
    target.tvAverageQtyUsed = null;
    target.tvMonthTotalQtyNum = null;
    target.tvMonthAverageQtyUsed = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
